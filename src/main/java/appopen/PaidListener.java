package appopen;

import com.bumptech.glide.AdEventLogger;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenLoadCallback;

/**
 * Reports the paid events of the app-open ad that AppOpenManager shows on return to the app.
 */
public final class PaidListener implements OnPaidEventListener {
    public final AppOpenLoadCallback callback;
    public final AppOpenAd ad;

    public PaidListener(AppOpenLoadCallback callback, AppOpenAd ad) {
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // The activity is read when the event fires, not when the ad loaded. The ad unit id comes
        // from the ad this listener was made for.
        AdEventLogger.logPaidEvent(this.callback.manager.currentActivity, adValue, this.ad.getAdUnitId(), "Admob");
    }
}

package callbacks;

import android.app.Activity;

import com.bumptech.glide.AdEventLogger;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ui.nav.SplashAdLoadCallback;

/**
 * Reports the paid events of full-screen and banner ads. Kind 9: the splash's app-open ad (owner
 * is its SplashAdLoadCallback); kind 10: a banner (owner is the activity); kind 11: an
 * interstitial (owner is the activity).
 */
public final class PaidEventHandler implements OnPaidEventListener {
    public final int kind;
    public final Object owner;
    public final Object ad;

    public PaidEventHandler(int kind, Object owner, Object ad) {
        this.kind = kind;
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Kind 11 and any other kind fall to the default branch, which casts the ad to
        // InterstitialAd.
        switch (this.kind) {
            case 9:
                // For the app-open ad the activity is the splash reached through its load
                // callback, not the owner itself.
                AdEventLogger.logPaidEvent(((SplashAdLoadCallback) this.owner).splash, adValue, ((AppOpenAd) this.ad).getAdUnitId(), "Admob");
                return;
            case 10:
                AdEventLogger.logPaidEvent((Activity) this.owner, adValue, ((AdView) this.ad).getAdUnitId(), "Admob");
                return;
            default:
                AdEventLogger.logPaidEvent((Activity) this.owner, adValue, ((InterstitialAd) this.ad).getAdUnitId(), "Admob");
                return;
        }
    }
}

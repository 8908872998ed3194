/*
 * Keeps a freshly loaded app-open ad in the shared AppOpenManager. The ad goes into appOpenAd and
 * the current epoch time in milliseconds into loadTime. A paid-event listener built from this
 * callback and the ad is then attached. A failed load only reaches the superclass and leaves the
 * manager's fields unchanged.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import drop.shadow.dropshadow.googlestartupad.AppOpenManager;

import appopen.PaidListener;

import java.util.Date;

public final class AppOpenLoadCallback
extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        AppOpenManager manager = this.manager;
        manager.appOpenAd = ad;
        manager.loadTime = new Date().getTime();
        // The listener is set through the manager's field, so it must follow the assignment above
        // or it would act on the previous ad.
        manager.appOpenAd.setOnPaidEventListener(new PaidListener(this, ad));
    }
}

/*
 * Receives the result of loading the splash screen's app-open ad. On failure it falls back to
 * NativeAdHelper.loadAd and logs the event. On success it stores the ad, swaps in a fresh
 * FullscreenDialog, schedules an AppStepRunnable step 800 ms later and attaches a paid-event
 * listener.
 */
package app.ui.nav;

import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.FullscreenDialog;
import app.ads.NativeAdHelper;

import drop.shadow.dropshadow.activity.SplashScreen;

import callbacks.PaidEventHandler;

import utils.AppUtils;

public final class SplashAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final SplashScreen splash;

    public SplashAdLoadCallback(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        NativeAdHelper.loadAd(splash);
        AppUtils.logEvent(null, "sp_open_app_ad_failed_to_loaded");
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        AppUtils.logEvent(null, "sp_open_app_ad_loaded");
        splash.appOpenAd = ad;
        // The old progress dialog is hidden before the field is replaced, so it is not left on
        // screen without a reference.
        splash.hideProgressDialog();
        splash.progressDialog = new FullscreenDialog(splash, 0);
        splash.progressDialog.show();
        new Handler().postDelayed(new AppStepRunnable(splash, 20), 800L);
        ad.setOnPaidEventListener(new PaidEventHandler(9, this, ad));
    }
}

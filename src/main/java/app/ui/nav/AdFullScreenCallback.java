/*
 * Reacts to full-screen ad lifecycle events for three kinds of owner, chosen by mode: the splash
 * screen, the app-open manager and an interstitial shown over an activity. The callbacks
 * communicate through static state: AppOpenManager.isShowingAd, NativeAdHelper's interstitial
 * slot, and the isDisabled flag on the AppOpenManager singleton. In the interstitial branch,
 * showing an ad sets isDisabled, and dismissal or failure clears it again. App-open ads are
 * therefore held off while an interstitial is on screen.
 */
package app.ui.nav;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.NativeAdHelper;

import drop.shadow.dropshadow.activity.SplashScreen;
import drop.shadow.dropshadow.googlestartupad.AppOpenManager;

import utils.AppUtils;

/**
 * Mode picks the target type. In mode 0 the target is an AppStepRunnable wrapping a
 * SplashScreen, in mode 1 one wrapping an AppOpenManager, and in other modes an Activity. A target
 * of another type causes ClassCastException.
 */
public final class AdFullScreenCallback extends FullScreenContentCallback {

    /**
     * Fixed at construction and read by every callback to choose its branch.
     */
    public final int mode;

    public final Object target;

    public AdFullScreenCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0:
                super.onAdDismissedFullScreenContent();
                AppUtils.logEvent(null, "sp_open_app_ad_closed");
                SplashScreen splash = (SplashScreen) ((AppStepRunnable) target).owner;
                splash.hideProgressDialog();
                // adShown is set before navigateNext runs, so it is already true during that call.
                splash.adShown = true;
                NativeAdHelper.loadAd(splash);
                splash.navigateNext();
                return;
            case 1:
                super.onAdDismissedFullScreenContent();
                ((AppOpenManager) ((AppStepRunnable) target).owner).dismissDialog();
                AppOpenManager appOpenManager = (AppOpenManager) ((AppStepRunnable) target).owner;
                // Clearing appOpenAd and the static isShowingAd flag before loadAd leaves the
                // manager free to load and show a fresh ad. onAdShowedFullScreenContent set that
                // flag to true.
                appOpenManager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.loadAd();
                return;
            default:
                // In interstitial mode the static slot is emptied and marked not loaded before a
                // new load starts for the same activity.
                NativeAdHelper.interstitialAd = null;
                NativeAdHelper.interstitialLoaded = false;
                NativeAdHelper.loadAd((Activity) target);
                // Re-enables app-open ads, which onAdShowedFullScreenContent disabled while the
                // interstitial was showing.
                AppOpenManager.getInstance().isDisabled = false;
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            case 0:
                super.onAdFailedToShowFullScreenContent(adError);
                AppUtils.logEvent(null, "sp_open_app_ad_failed_to_show");
                // Unlike dismissal, a failed show neither sets adShown nor calls navigateNext. It
                // only hides the dialog and calls loadAd.
                SplashScreen splash = (SplashScreen) ((AppStepRunnable) target).owner;
                splash.hideProgressDialog();
                NativeAdHelper.loadAd(splash);
                return;
            case 1:
                super.onAdFailedToShowFullScreenContent(adError);
                ((AppOpenManager) ((AppStepRunnable) target).owner).dismissDialog();
                // A failed show in mode 1 only dismisses the dialog. appOpenAd and isShowingAd
                // keep their values and no new load starts.
                return;
            default:
                // Clears the interstitial state and re-enables app-open ads, but starts no new
                // load, unlike dismissal.
                NativeAdHelper.interstitialAd = null;
                NativeAdHelper.interstitialLoaded = false;
                AppOpenManager.getInstance().isDisabled = false;
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdImpression() {
        switch (mode) {
            // Mode 2 returns without calling the superclass, and every other mode defers to it.
            case 2:
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0:
                super.onAdShowedFullScreenContent();
                AppUtils.logEvent(null, "sp_open_app_ad_opened");
                return;
            case 1:
                super.onAdShowedFullScreenContent();
                // This flag is static, so it is shared by every AppOpenManager user until the mode
                // 1 dismissal clears it.
                AppOpenManager.isShowingAd = true;
                return;
            default:
                // Every mode other than 0 and 1 disables app-open ads until dismissal or failure
                // resets the flag.
                AppOpenManager.getInstance().isDisabled = true;
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdClicked() {
        switch (mode) {
            case 1:
                super.onAdClicked();
                // Reports the click through AdEventLogger with the manager's current activity and
                // a fixed ad unit string.
                com.bumptech.glide.AdEventLogger.logClick(((AppOpenManager) ((AppStepRunnable) target).owner).currentActivity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                return;
            case 2:
                return;
            default:
                super.onAdClicked();
                return;
        }
    }
}

/*
 * Records the result of an interstitial load in NativeAdHelper's static fields and signals the
 * splash screen. On success and on failure alike, it sets interstitialAd and interstitialLoaded
 * and then sends message 1004 to SplashScreen.mainHandler. A loaded ad also gets a
 * PaidEventHandler of kind 11.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import callbacks.PaidEventHandler;

import drop.shadow.dropshadow.activity.SplashScreen;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;

    public InterstitialLoadCallback(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        loadAdError.toString();
        NativeAdHelper.interstitialAd = null;
        NativeAdHelper.interstitialLoaded = false;
        final Handler mainHandler = SplashScreen.mainHandler;
        // When the handler is null the fields are still updated, but no message is sent.
        if (mainHandler != null) {
            mainHandler.sendEmptyMessage(1004);
        }
    }

    @Override
    public final void onAdLoaded(final InterstitialAd loaded) {
        // The fields are set before the message is sent, so whatever reads them on 1004 sees the
        // new state.
        NativeAdHelper.interstitialAd = loaded;
        NativeAdHelper.interstitialLoaded = true;
        Log.i("InterstitialAd", "onAdLoaded");
        final Handler mainHandler = SplashScreen.mainHandler;
        if (mainHandler != null) {
            mainHandler.sendEmptyMessage(1004);
        }
        loaded.setOnPaidEventListener(new PaidEventHandler(11, this.activity, loaded));
    }
}

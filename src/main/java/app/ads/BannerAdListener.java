/*
 * Follows the lifecycle of one banner AdView. Each callback logs a named event through AppUtils
 * with a null first argument, and a click also reports the activity and ad unit id to
 * AdEventLogger. A successful load swaps the placeholder for the content and attaches a
 * PaidEventHandler of kind 10 bound to the activity and this AdView.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import callbacks.PaidEventHandler;

import utils.AppUtils;

public final class BannerAdListener extends AdListener {
    public final ViewGroup placeholder;
    public final ViewGroup content;
    public final AdView adView;
    public final Activity activity;
    public final String adUnitId;

    public BannerAdListener(final ViewGroup placeholder, final ViewGroup content,
                             final AdView adView, final Activity activity,
                             final String adUnitId) {
        this.placeholder = placeholder;
        this.content = content;
        this.adView = adView;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdClicked() {
        // The click is logged before the activity and ad unit id are handed on.
        AppUtils.logEvent(null, "banner_ad_clicked");
        com.bumptech.glide.AdEventLogger.logClick(this.activity, this.adUnitId);
    }

    @Override
    public final void onAdClosed() {
        AppUtils.logEvent(null, "banner_ad_closed");
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        // A failed load only logs, so the placeholder and content keep whatever visibility they
        // had.
        AppUtils.logEvent(null, "banner_ad_failed_to_load");
    }

    @Override
    public final void onAdLoaded() {
        AppUtils.logEvent(null, "banner_ad_load");
        this.placeholder.setVisibility(View.GONE);
        // Content may be null, and then only the placeholder changes.
        if (this.content != null) {
            this.content.setVisibility(View.VISIBLE);
        }
        // This runs on every load, so a reload sets a new handler on the same AdView.
        this.adView.setOnPaidEventListener(new PaidEventHandler(10, this.activity, this.adView));
    }

    @Override
    public final void onAdOpened() {
        AppUtils.logEvent(null, "banner_ad_open");
    }
}

/*
 * When a native ad loads, attaches a paid-event listener of kind 1. It then hands the ad,
 * activity, shimmer layout, container and layout id to NativeAdHelper.showNativeAd for display.
 * The container is accepted as a FrameLayout but stored as a ViewGroup.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;

public final class ShimmerNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final String placement;
    public final ShimmerFrameLayout shimmerLayout;
    public final ViewGroup container;
    public final int layoutId;

    public ShimmerNativeAdListener(final Activity activity, final String placement,
                                    final ShimmerFrameLayout shimmerLayout,
                                    final FrameLayout container, final int layoutId) {
        this.activity = activity;
        this.placement = placement;
        this.shimmerLayout = shimmerLayout;
        this.container = container;
        this.layoutId = layoutId;
    }

    @Override
    public final void onNativeAdLoaded(final NativeAd nativeAd) {
        // The paid listener is attached before the ad is passed on for display, so revenue
        // reported after it shows is already routed.
        nativeAd.setOnPaidEventListener(new PaidEventListener(this.activity, this.placement, nativeAd, 1));
        NativeAdHelper.showNativeAd(this.activity, nativeAd, this.shimmerLayout, this.container, this.layoutId);
    }
}

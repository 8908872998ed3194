/*
 * Stores a newly loaded native ad in one of four static NativeAdHelper slots, picked by slot. It
 * attaches a PaidEventListener that carries the activity and placement.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdSlotListener implements NativeAd.OnNativeAdLoadedListener { public final int slot;
    public final Activity activity;
    public final String placement;

    public NativeAdSlotListener(final Activity activity, final int slot, final String placement) {
        this.slot = slot;
        this.activity = activity;
        this.placement = placement;
    }

    // Replaces the stored ad for this slot, destroying the previous one.
    @Override
    public final void onNativeAdLoaded(final NativeAd nativeAd) { switch (this.slot) {
        // The old ad is destroyed before its reference is overwritten, because nothing here keeps
        // it afterward. The paid-event kind does not match the slot: slot 0 uses kind 2, slot 1
        // uses kind 0 and slot 2 uses kind 3.
        case 0: { if (NativeAdHelper.preloadedAd != null) NativeAdHelper.preloadedAd.destroy();
                NativeAdHelper.preloadedAd = nativeAd;
                nativeAd.setOnPaidEventListener(new PaidEventListener(this.activity, this.placement, nativeAd, 2)); return; }
        case 1: { if (NativeAdHelper.preloadedPermissionAd != null) NativeAdHelper.preloadedPermissionAd.destroy();
                NativeAdHelper.preloadedPermissionAd = nativeAd;
                nativeAd.setOnPaidEventListener(new PaidEventListener(this.activity, this.placement, nativeAd, 0)); return; }
        case 2: { if (NativeAdHelper.preloadedLanguageAd != null) NativeAdHelper.preloadedLanguageAd.destroy();
                NativeAdHelper.preloadedLanguageAd = nativeAd;
                nativeAd.setOnPaidEventListener(new PaidEventListener(this.activity, this.placement, nativeAd, 3)); return; }
        // Any slot other than 0 to 2, such as 3 or -1, ends up here, fills tutorialNativeAd and
        // tags paid events with kind 4.
        default: { if (NativeAdHelper.tutorialNativeAd != null) NativeAdHelper.tutorialNativeAd.destroy();
                NativeAdHelper.tutorialNativeAd = nativeAd;
                nativeAd.setOnPaidEventListener(new PaidEventListener(this.activity, this.placement, nativeAd, 4)); break; }
    } }
}

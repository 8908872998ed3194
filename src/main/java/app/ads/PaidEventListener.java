/*
 * Reports each paid event from a native ad to AdEventLogger with the activity, the placement and
 * the name of the network that served the ad. Every switch branch makes the same call, so kind
 * does not change what is logged. NativeAdSlotListener creates it with kinds 0, 2, 3 or 4, and
 * ShimmerNativeAdListener uses kind 1.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class PaidEventListener implements OnPaidEventListener { public final int kind;
    public final Activity activity;
    public final String placement;
    public final NativeAd nativeAd;

    public PaidEventListener(final Activity activity, final String placement,
                              final NativeAd nativeAd, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.placement = placement;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onPaidEvent(final AdValue adValue) { switch (this.kind) {
        // The network name is the mediation adapter class name from the ad's response info. If the
        // response info is null, the literal "Admob" is logged in its place. getResponseInfo is
        // called twice, once for the null test and once for the read.
        case 0: { com.bumptech.glide.AdEventLogger.logPaidEvent(this.activity, adValue, this.placement,
                this.nativeAd.getResponseInfo() != null ? this.nativeAd.getResponseInfo().getMediationAdapterClassName() : "Admob"); return; }
        case 1: { com.bumptech.glide.AdEventLogger.logPaidEvent(this.activity, adValue, this.placement,
                this.nativeAd.getResponseInfo() != null ? this.nativeAd.getResponseInfo().getMediationAdapterClassName() : "Admob"); return; }
        case 2: { com.bumptech.glide.AdEventLogger.logPaidEvent(this.activity, adValue, this.placement,
                this.nativeAd.getResponseInfo() != null ? this.nativeAd.getResponseInfo().getMediationAdapterClassName() : "Admob"); return; }
        case 3: { com.bumptech.glide.AdEventLogger.logPaidEvent(this.activity, adValue, this.placement,
                this.nativeAd.getResponseInfo() != null ? this.nativeAd.getResponseInfo().getMediationAdapterClassName() : "Admob"); return; }
        default: { com.bumptech.glide.AdEventLogger.logPaidEvent(this.activity, adValue, this.placement,
                this.nativeAd.getResponseInfo() != null ? this.nativeAd.getResponseInfo().getMediationAdapterClassName() : "Admob"); return; }
    } }
}

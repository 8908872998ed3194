// Stand-in for Google Mobile Ads' NativeAd (play-services-ads is not served here): a plain ad
// whose headline is taken from the ad unit id it was loaded for.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private final String adUnitId;
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() { return "Ad: " + adUnitId; }

    public String getBody() { return adUnitId; }

    public String getCallToAction() { return "Open"; }

    public ResponseInfo getResponseInfo() { return null; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    public boolean isDestroyed() { return destroyed; }

    public void destroy() { destroyed = true; }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

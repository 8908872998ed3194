// Stand-in for Google Mobile Ads' MediationNativeListener (play-services-ads is not served here);
// zzd/zze are the SDK's custom-template callbacks under their shipped names.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.ads.zzbkh;

public interface MediationNativeListener {
    void onAdClicked(MediationNativeAdapter adapter);

    void onAdClosed(MediationNativeAdapter adapter);

    void onAdFailedToLoad(MediationNativeAdapter adapter, AdError adError);

    void onAdImpression(MediationNativeAdapter adapter);

    void onAdLoaded(MediationNativeAdapter adapter, UnifiedNativeAdMapper mapper);

    void onAdOpened(MediationNativeAdapter adapter);

    void zzd(MediationNativeAdapter adapter, zzbkh ad);

    void zze(MediationNativeAdapter adapter, zzbkh ad, String assetName);
}

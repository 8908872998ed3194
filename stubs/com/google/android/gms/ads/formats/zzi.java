// Stand-in for a Google Mobile Ads internal listener (play-services-ads is not served here):
// told when a unified native ad has loaded.
package com.google.android.gms.ads.formats;

public interface zzi {
    void zza(UnifiedNativeAd unifiedNativeAd);
}

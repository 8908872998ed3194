// Stand-in for a Google Mobile Ads internal listener (play-services-ads is not served here):
// told when a custom-template ad's asset is clicked.
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbkh;

public interface zzg {
    void zzb(zzbkh ad, String assetName);
}

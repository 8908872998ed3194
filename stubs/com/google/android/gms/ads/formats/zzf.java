// Stand-in for a Google Mobile Ads internal listener (play-services-ads is not served here):
// told when a custom-template ad has loaded.
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbkh;

public interface zzf {
    void zzc(zzbkh ad);
}

// Stand-in for Google Mobile Ads' formats.UnifiedNativeAd (play-services-ads is not served here);
// the getters keep the SDK's shipped names.
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class UnifiedNativeAd {
    /** extras */
    public abstract Object zza();

    /** icon */
    public abstract Object zzb();

    /** star rating */
    public abstract Double zzc();

    /** media content */
    public abstract Object zzd();

    /** advertiser */
    public abstract String zze();

    /** body */
    public abstract String zzf();

    /** call to action */
    public abstract String zzg();

    /** headline */
    public abstract String zzh();

    /** price */
    public abstract String zzi();

    /** store */
    public abstract String zzj();

    /** images */
    public abstract List<?> zzk();
}

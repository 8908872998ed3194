// Stand-in for Google Mobile Ads' MediationNativeAdapter (play-services-ads is not served here).
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter {
}

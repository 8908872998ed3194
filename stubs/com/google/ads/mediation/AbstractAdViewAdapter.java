// Stand-in for Google Mobile Ads' AbstractAdViewAdapter (play-services-ads is not served here).
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public abstract class AbstractAdViewAdapter implements MediationNativeAdapter {
}

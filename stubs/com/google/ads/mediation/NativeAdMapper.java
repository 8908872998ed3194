// Stand-in for the Google Mobile Ads mapper that AbstractAdViewAdapter fills from a loaded
// unified native ad (play-services-ads is not served here; the name is the one the app's code uses).
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public final class NativeAdMapper extends UnifiedNativeAdMapper {
}

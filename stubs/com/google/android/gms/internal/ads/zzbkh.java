// Stand-in for a Google Mobile Ads internal type (play-services-ads is not served here): a
// custom-template native ad.
package com.google.android.gms.internal.ads;

public interface zzbkh {
}

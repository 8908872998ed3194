/*
 * Static helper that returns the show config built by a rewarded-interstitial show-config builder.
 */
package com.facebook.ads;

public abstract class com4_2 {
   public static FullScreenAd.ShowAdConfig do_(RewardedInterstitialAd.RewardedInterstitialAdShowConfigBuilder showConfigBuilder) {
      return showConfigBuilder.build_2();
   }
}

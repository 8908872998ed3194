/*
 * Static helpers for rewarded-interstitial load-config builders: one returns the built load
 * config, and the other passes a bid string to withBid_2.
 */
package com.facebook.ads;

public abstract class com3_2 {
   public static Ad.LoadAdConfig do_(RewardedInterstitialAd.RewardedInterstitialAdLoadConfigBuilder loadConfigBuilder) {
      return loadConfigBuilder.build_2();
   }

   public static Ad.LoadConfigBuilder if_(RewardedInterstitialAd.RewardedInterstitialAdLoadConfigBuilder loadConfigBuilder, String bid) {
      return loadConfigBuilder.withBid_2(bid);
   }
}

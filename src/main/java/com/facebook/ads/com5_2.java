/*
 * Static helpers for rewarded-video load-config builders: one returns the result of build_2, and
 * the other applies a bid string through withBid_2.
 */
package com.facebook.ads;

public abstract class com5_2 {
   public static Ad.LoadAdConfig do_(RewardedVideoAd.RewardedVideoAdLoadConfigBuilder loadConfigBuilder) {
      return loadConfigBuilder.build_2();
   }

   public static Ad.LoadConfigBuilder if_(RewardedVideoAd.RewardedVideoAdLoadConfigBuilder loadConfigBuilder, String bid) {
      return loadConfigBuilder.withBid_2(bid);
   }
}

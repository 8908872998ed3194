/*
 * Static helpers for interstitial load-config builders: one returns the built load config, and the
 * other applies a bid string through withBid_2.
 */
package com.facebook.ads;

public abstract class prn_2 {
   public static Ad.LoadAdConfig do_(InterstitialAd.InterstitialAdLoadConfigBuilder loadConfigBuilder) {
      return loadConfigBuilder.build_2();
   }

   public static Ad.LoadConfigBuilder if_(InterstitialAd.InterstitialAdLoadConfigBuilder loadConfigBuilder, String bid) {
      return loadConfigBuilder.withBid_2(bid);
   }
}

/*
 * Static helpers for native-ad load-config builders: one builds the load config, and the other
 * passes a bid string to withBid_2.
 */
package com.facebook.ads;

public abstract class com2_2 {
   public static Ad.LoadAdConfig do_(NativeAdBase.NativeAdLoadConfigBuilder loadConfigBuilder) {
      return loadConfigBuilder.build_2();
   }

   public static Ad.LoadConfigBuilder if_(NativeAdBase.NativeAdLoadConfigBuilder loadConfigBuilder, String bid) {
      return loadConfigBuilder.withBid_2(bid);
   }
}

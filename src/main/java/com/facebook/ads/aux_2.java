/*
 * Static helpers that call build_2 and withBid_2 on an AdView load-config builder from outside its
 * class.
 */
package com.facebook.ads;

public abstract class aux_2 {
   public static Ad.LoadAdConfig do_(AdView.AdViewLoadConfigBuilder loadConfigBuilder) {
      return loadConfigBuilder.build_2();
   }

   public static Ad.LoadConfigBuilder if_(AdView.AdViewLoadConfigBuilder loadConfigBuilder, String bid) {
      return loadConfigBuilder.withBid_2(bid);
   }
}

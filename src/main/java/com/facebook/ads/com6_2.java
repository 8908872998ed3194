/*
 * Static helper that returns the show config built by a rewarded-video show-config builder.
 */
package com.facebook.ads;

public abstract class com6_2 {
   public static FullScreenAd.ShowAdConfig do_(RewardedVideoAd.RewardedVideoAdShowConfigBuilder showConfigBuilder) {
      return showConfigBuilder.build_2();
   }
}

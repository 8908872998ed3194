/*
 * Static helper that returns the show config built by an interstitial show-config builder's
 * build_2.
 */
package com.facebook.ads;

public abstract class com1_2 {
   public static FullScreenAd.ShowAdConfig do_(InterstitialAd.InterstitialAdShowConfigBuilder showConfigBuilder) {
      return showConfigBuilder.build_2();
   }
}

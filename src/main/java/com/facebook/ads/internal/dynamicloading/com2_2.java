/*
 * Runnable that reports a dex loading failure: run calls onError on the stored listener for the
 * stored ad, passing an AdError with code -1.
 */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class com2_2 implements Runnable {
   public final AdListener goto_;
   public final Ad this_;

   public com2_2(AdListener listener, Ad ad) {
      this.goto_ = listener;
      this.this_ = ad;
   }

   @Override
   public final void run() {
      AdError error = new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder.");
      this.goto_.onError(this.this_, error);
   }
}

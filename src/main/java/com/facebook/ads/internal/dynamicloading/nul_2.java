/*
 * Runnable that tells an init listener that initialization failed: run turns the stored throwable
 * into an error InitResult through DynamicLoaderFactory and passes it to onInitialized.
 */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.AudienceNetworkAds;

public final class nul_2 implements Runnable {
   public final AudienceNetworkAds.InitListener goto_;
   public final Throwable this_;

   public nul_2(AudienceNetworkAds.InitListener listener, Throwable error) {
      this.goto_ = listener;
      this.this_ = error;
   }

   @Override
   public final void run() {
      AudienceNetworkAds.InitResult initResult = DynamicLoaderFactory.createErrorInitResult(this.this_);
      this.goto_.onInitialized(initResult);
   }
}

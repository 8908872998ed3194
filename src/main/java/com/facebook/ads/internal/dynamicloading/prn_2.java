/*
 * InitResult for a failed initialization: isSuccess always returns false, and getMessage builds
 * its text from the stored throwable through DynamicLoaderFactory on each call.
 */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.AudienceNetworkAds;

public final class prn_2 implements AudienceNetworkAds.InitResult {
   public final Throwable do_;

   public prn_2(Throwable error) {
      this.do_ = error;
   }

   @Override
   public final String getMessage() {
      return DynamicLoaderFactory.createErrorMessage(this.do_);
   }

   @Override
   public final boolean isSuccess() {
      return false;
   }
}

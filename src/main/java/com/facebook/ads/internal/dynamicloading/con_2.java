/*
 * Runnable that sets up the SDK. It registers activity lifecycle callbacks, then makes up to three
 * attempts to build a DynamicLoader while holding the DynamicLoaderFactory class lock, sleeping
 * 200 ms after each of the first two failures. The loader, or the final failure, goes to
 * doCallInitialize together with the settings bundle and the listener, and sInitializing is
 * cleared afterward.
 */
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.os.SystemClock;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;
import com.facebook.ads.internal.util.common.ANActivityLifecycleCallbacksListener;

public final class con_2 implements Runnable {
   public final Context goto_;
   public final boolean this_;
   public final MultithreadedBundleWrapper break_;
   public final AudienceNetworkAds.InitListener catch_;

   public con_2(Context context, MultithreadedBundleWrapper bundleWrapper, AudienceNetworkAds.InitListener initListener, boolean skipErrorReporting) {
      this.goto_ = context;
      this.this_ = skipErrorReporting;
      this.break_ = bundleWrapper;
      this.catch_ = initListener;
   }

   @Override
   public final void run() {
      ANActivityLifecycleCallbacksListener.registerActivityCallbacks(this.goto_);
      DynamicLoader dynamicLoader = null;
      Throwable errorTriggered = null;
      synchronized (DynamicLoaderFactory.class) {
         int count = 0;

         // Attempts 0 and 1 sleep after failing and attempt 2 keeps the error, so sleeping totals
         // at most 400 ms and dynamicLoader stays null if all three attempts fail.
         while (count < 3) {
            try {
               dynamicLoader = DynamicLoaderFactory.doMakeLoader(this.goto_, false);
               break;
            } catch (Throwable t) {
               if (count == 2) {
                  // Last attempt failed: report the issue and switch to fallback mode
                  if (!this.this_) {
                     String customErrorMessage = DynamicLoaderFactory.createErrorMessage(t);
                     double samplingRate = 0.1;
                     DexLoadErrorReporter.reportDexLoadingIssue(this.goto_, customErrorMessage, samplingRate);
                     // When this_ is true, both the report and fallback mode are skipped, and the
                     // error is only kept for doCallInitialize.
                     DynamicLoaderFactory.setFallbackMode(true);
                  }
                  errorTriggered = t;
               } else {
                  SystemClock.sleep(200L);
               }
            }
            count++;
         }
      }
      DynamicLoaderFactory.doCallInitialize(this.goto_, dynamicLoader, errorTriggered, this.this_, this.break_, this.catch_);
      // The flag is cleared only after doCallInitialize has returned.
      DynamicLoaderFactory.sInitializing.set(false);
   }
}

/*
 * Singleton StateListener that records the time the app last moved from background to foreground.
 * It is built at class load with a mode-0 ForegroundDetector and a KindPageTransformer of kind 2.
 * On each rising edge it stamps the current time. When notifying is on, it also hands a copy of
 * that time to the publisher of every window target in TrackerRegistry.
 */
package app.foreground;

import androidx.work.KindPageTransformer;

import java.util.Collections;
import java.util.Date;

import publisher.StatePublisher;
import session.RealCall;

public final class ForegroundTracker implements StateListener {

   public Date lastChange;
   public KindPageTransformer delegate;
   public boolean foreground;
   public boolean notifying;
   public ForegroundDetector detector;

   static {
      ForegroundDetector foregroundDetector = new ForegroundDetector(0);
      ForegroundTracker foregroundTracker = new ForegroundTracker();
      foregroundTracker.delegate = new KindPageTransformer(2);
      foregroundTracker.detector = foregroundDetector;
      instance = foregroundTracker;
   }

   public static final ForegroundTracker instance;

   @Override
   public final void onStateChanged(boolean isForeground) {
      // Only a change from false to true is acted on, while foreground itself is updated on every
      // call.
      if (!this.foreground && isForeground) {
         Date now;
         switch (this.delegate.kind) {
            case 2:
               now = new Date();
               break;
            default:
               now = new Date();
               break;
         }
         Date lastChange;
         // Keeps lastChange from moving backwards, for example when the clock has been set back.
         if (this.lastChange == null || now.after(this.lastChange)) {
            this.lastChange = now;
            if (this.notifying) {
               for (Object item : Collections.unmodifiableCollection(TrackerRegistry.instance.windowTargets)) {
                  RealCall call = (RealCall) item;
                  StatePublisher publisher = call.publisher;
                  if (this.lastChange != null) {
                     // Date is mutable, so each publisher gets its own clone and cannot alter
                     // lastChange.
                     lastChange = (Date) this.lastChange.clone();
                  } else {
                     lastChange = null;
                  }
                  publisher.setLastActivity(lastChange);
               }
            }
         }
      }
      this.foreground = isForeground;
   }
}

/*
 * ForegroundDetector subclass that sends each state change to the registered view targets and
 * counts window focus of any registered window view as foreground.
 */
package app.foreground;

import android.view.View;

import java.util.Collections;

import bridge.ScriptBridge;
import publisher.StatePublisher;
import session.RealCall;

public final class ViewForegroundDetector extends ForegroundDetector {

   public static final ViewForegroundDetector instance = new ViewForegroundDetector(0);

   public ViewForegroundDetector(int mode) {
      super(mode);
   }

   @Override
   public final void notifyState(boolean foreground) {
      // Skips targets whose publisher no longer holds its target, and calls setState with
      // "foregrounded" or "backgrounded" on the rest.
      for (Object item : Collections.unmodifiableCollection(TrackerRegistry.instance.viewTargets)) {
         RealCall target = (RealCall) item;
         StatePublisher publisher = target.publisher;
         if (publisher.targetRef.get() != null) {
            String valueOf = foreground ? "foregrounded" : "backgrounded";
            ScriptBridge.startFun(publisher.getTarget(), "setState", valueOf);
         }
      }
   }

   @Override
   public final boolean hasFocus() {
      // Returns true at the first window target whose view is still reachable and has window
      // focus; an empty list gives false.
      for (Object item : Collections.unmodifiableCollection(TrackerRegistry.instance.windowTargets)) {
         RealCall target = (RealCall) item;
         View view = (View) target.viewRef.get();
         if (view != null && view.hasWindowFocus()) {
            return true;
         }
      }
      return false;
   }
}

/*
 * Tracks whether the app process is in the foreground by listening to activity lifecycle
 * callbacks. register attaches the callbacks, but only when it is given an Application context.
 * start marks the detector registered, computes the initial state and passes it to notifyState.
 * After that, an activity start forces the state to foreground, while an activity stop checks
 * process importance and hasFocus again, since other UI may still be visible. setForeground
 * reports only real changes, and only after start: first to notifyState, then to the listener,
 * which is cast to StateListener or VisibilityListener according to mode. Here notifyState does
 * nothing and hasFocus returns false, so subclasses supply both.
 */
package app.foreground;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.lifecycle.VisibilityListener;

public class ForegroundDetector implements Application.ActivityLifecycleCallbacks {

   /**
    * Last known state; setForeground compares against it so that a repeated value is not sent
    * again.
    */
   public boolean foregroundFlag;
   /**
    * Must implement the interface that mode selects, or the cast in setForeground throws
    * ClassCastException.
    */
   public Object listener;
   /**
    * Set only by start; until then setForeground updates foregroundFlag without telling anyone.
    */
   public boolean registered;
   // 0 notifies a StateListener, any other value a VisibilityListener.
   public final int mode;

   public ForegroundDetector(int mode) {
      this.mode = mode;
   }

   /**
    * Both mode branches run the same steps: mark the detector registered, then compute the initial
    * state and publish it through notifyState only, not through the listener.
    */
   public final void start() {
      switch (this.mode) {
         case 0:
            this.registered = true;
            foregroundFlag = computeForeground();
            notifyState(this.foregroundFlag);
            return;
         default:
            this.registered = true;
            foregroundFlag = computeForeground();
            notifyState(this.foregroundFlag);
            return;
      }
   }

   /**
    * Any context that is not an Application is ignored, so no lifecycle events will ever reach
    * this detector.
    */
   public final void register(Context context) {
      switch (this.mode) {
         case 0:
            if (context instanceof Application) {
               ((Application) context).registerActivityLifecycleCallbacks(this);
               return;
            }
            return;
         default:
            if (context instanceof Application) {
               ((Application) context).registerActivityLifecycleCallbacks(this);
               return;
            }
            return;
      }
   }

   // Importance 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND.
   public final boolean computeForeground() {
      // Fills a RunningAppProcessInfo for this process through getMyMemoryState; when the
      // importance is not foreground, hasFocus can still make the result true. Every branch of
      // both switches runs the same query.
      switch (this.mode) {
         case 0:
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo;
            switch (this.mode) {
               case 0:
                  runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                  ActivityManager.getMyMemoryState(runningAppProcessInfo);
                  break;
               default:
                  runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                  ActivityManager.getMyMemoryState(runningAppProcessInfo);
                  break;
            }
            return runningAppProcessInfo.importance == 100 || hasFocus();
         default:
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo2;
            switch (this.mode) {
               case 0:
                  runningAppProcessInfo2 = new ActivityManager.RunningAppProcessInfo();
                  ActivityManager.getMyMemoryState(runningAppProcessInfo2);
                  break;
               default:
                  runningAppProcessInfo2 = new ActivityManager.RunningAppProcessInfo();
                  ActivityManager.getMyMemoryState(runningAppProcessInfo2);
                  break;
            }
            return runningAppProcessInfo2.importance == 100 || hasFocus();
      }
   }

   /**
    * Example: with the flag false and start already called, passing true sets the flag, runs
    * notifyState(true), then gives the listener true. Passing the current value does nothing.
    * Before start, the flag still changes but nobody is told.
    */
   public final void setForeground(boolean foreground) {
      switch (this.mode) {
         case 0:
            if (this.foregroundFlag != foreground) {
               this.foregroundFlag = foreground;
               if (this.registered) {
                  notifyState(foreground);
                  if (this.listener != null) {
                     ((StateListener) this.listener).onStateChanged(foreground);
                  }
               }
            }
            break;
         default:
            if (this.foregroundFlag != foreground) {
               this.foregroundFlag = foreground;
               if (this.registered) {
                  notifyState(foreground);
                  if (this.listener != null) {
                     ((VisibilityListener) this.listener).onVisibilityChanged(foreground);
                  }
               }
            }
            break;
      }
   }

   /**
    * Hook for subclasses: start calls it with the initial state, and setForeground calls it on
    * each change after start.
    */
   public void notifyState(boolean foreground) {
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
   }

   @Override
   public final void onActivityPaused(Activity activity) {
   }

   @Override
   public final void onActivityResumed(Activity activity) {
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      // A started activity means the app has visible UI, so foreground is set without asking the
      // system.
      switch (this.mode) {
         case 0:
            setForeground(true);
            return;
         default:
            setForeground(true);
            return;
      }
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      // A stopped activity does not prove the app is in the background, because another activity
      // or a focused window may remain, so the state is recomputed.
      switch (this.mode) {
         case 0:
            setForeground(computeForeground());
            return;
         default:
            setForeground(computeForeground());
            return;
      }
   }

   /**
    * Fallback that computeForeground uses when importance is not foreground; this base version
    * never reports focus.
    */
   public boolean hasFocus() {
      return false;
   }
}

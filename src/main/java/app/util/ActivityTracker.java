/*
 * Lifecycle callbacks that remember the most recently created, started or resumed activity. A
 * WeakReference holds it, so this tracking alone does not keep a finished activity in memory.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

   public static final ActivityTracker instance = new ActivityTracker();

   // Computes the identity hash of the object; the result is not used.
   public static void logIdentity(Object obj) {
      if (obj != null) {
         Integer.toHexString(obj.hashCode());
      }
   }

   /**
    * Null until the first tracked callback; after that, get() returns null once the activity has
    * been garbage-collected.
    */
   public WeakReference activityRef;

   public final void onActivityCreated(Activity activity, Bundle bundle) {
      logIdentity(activity);
      int level = Logs.defaultValue;
      // Replaced on each create, start and resume, so it follows the latest activity; stop and
      // destroy leave it pointing at the previous one.
      this.activityRef = new WeakReference(activity);
   }

   public final void onActivityDestroyed(Activity activity) {
   }

   public final void onActivityPaused(Activity activity) {
   }

   public final void onActivityResumed(Activity activity) {
      logIdentity(activity);
      int level = Logs.defaultValue;
      // Resume also refreshes the reference, so it covers an activity returning without being
      // started again.
      this.activityRef = new WeakReference(activity);
   }

   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   public final void onActivityStarted(Activity activity) {
      logIdentity(activity);
      int level = Logs.defaultValue;
      this.activityRef = new WeakReference(activity);
   }

   public final void onActivityStopped(Activity activity) {
   }
}

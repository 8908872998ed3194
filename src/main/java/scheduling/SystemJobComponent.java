/*
 * Holds a ComponentName that points at SystemJobService in the caller's application package, built
 * once per instance.
 */
package scheduling;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.KindPageTransformer;

public final class SystemJobComponent {

   public static final int DEFAULT_VALUE;

   public final ComponentName componentName;

   static {
       DEFAULT_VALUE = 0;
       // Runs once when the class is first initialized, so it runs before any constructor.
       KindPageTransformer.throws_("SystemJobInfoConverter");
   }

   public SystemJobComponent(final Context context) {
       final Context appContext = context.getApplicationContext();
       componentName = new ComponentName(appContext, SystemJobService.class);
   }
}

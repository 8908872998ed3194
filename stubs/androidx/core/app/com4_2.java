// Stand-in for androidx.core's package-private ActivityRecreator.LifecycleCheckCallbacks: the
// lifecycle callbacks that remember the activity (goto_) seen while a recreate is pending.
package androidx.core.app;

import android.app.Application;

public abstract class com4_2 implements Application.ActivityLifecycleCallbacks {
    public Object goto_;
}

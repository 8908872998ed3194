// Stand-in for androidx.core's package-private ActivityRecreator.LifecycleCheckCallbacks: the
// lifecycle callbacks that remember the activity seen while a recreate is pending.
package androidx.core.app;

import android.app.Application;

public abstract class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingActivity;
}

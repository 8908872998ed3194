// Stand-in for WorkManager's DelayedWorkTracker, whose scheduler field is package-private in
// work-runtime 2.9.1: it hands delayed work to the real androidx.work.impl.Scheduler.
package schedule;

import androidx.work.impl.Scheduler;

public class DelayedWorkRunner {
    public static final String TAG = "DelayedWorkTracker";
    public static int counter;
    public final Scheduler scheduler;

    public DelayedWorkRunner(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}

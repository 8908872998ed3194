// Stand-in for WorkManager's ConstraintTrackingWorker state (its lock, constraints-unmet flag and
// result future are private in work-runtime 2.9.1); the future is the real SettableFuture.
package work;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
}

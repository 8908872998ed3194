// Stand-in for WorkManager's ConstraintTrackingWorker state (its lock, constraints-unmet flag and
// result future are private in work-runtime 2.9.1); the future is the real SettableFuture.
package work;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {
    public final Object this_ = new Object();
    public volatile boolean break_;
    public final SettableFuture<ListenableWorker.Result> catch_ = SettableFuture.create();
}

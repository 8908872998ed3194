// Stand-in for WorkManager's WorkerWrapper (its fields are package-private in 2.9.1): the work
// spec, the worker and its future, the result, and the clean-up step.
package execution;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class WorkerWrapper {
    public static final String TAG = "WorkerWrapper";
    public WorkSpec workSpec;
    public ListenableWorker worker;
    public ListenableFuture workerFuture;
    public ListenableWorker.Result result;

    public abstract void cleanup();
}

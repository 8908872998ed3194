// Stand-in for kotlinx.coroutines' internal LimitedDispatcher: a dispatcher that drains its own
// queue on the underlying dispatcher (app.task.TaskRunnable kind 25 is its worker).
package limited;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class LimitedRunner extends CoroutineDispatcher {
    public static final AtomicIntegerFieldUpdater<LimitedRunner> RUNNING =
            AtomicIntegerFieldUpdater.newUpdater(LimitedRunner.class, "runningWorkers");
    public volatile int runningWorkers;
    public CoroutineDispatcher dispatcher;

    public abstract Runnable nextTask();
}

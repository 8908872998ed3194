/*
 * Reacts to a finished BaseResult by handing a TaskRunnable to an executor, and the constructor
 * used decides which outcome triggers this. The ListLayoutHelper constructor reacts only to
 * failures and the NavHandler one only to successes. Each runnable gets this notifier and the
 * result, so it can reach the delegate.
 */
package app.task;

import app.task.TaskRunnable;

import app.ui.nav.NavHandler;

import helper.ListLayoutHelper;

import tasks.BaseResult;

import tasks.ResultListener;

import util.TaskExecutor;

import java.util.concurrent.Executor;

public final class CompletionNotifier implements ResultListener {

    public final Executor executor;
    public final Object delegate;
    /**
     * 0 when built with a ListLayoutHelper and 1 with a NavHandler; dispatchResult branches on it.
     */
    public final int mode;
    public final Object lock = new Object();

    public CompletionNotifier(TaskExecutor executor, ListLayoutHelper delegate) {
        mode = 0;
        this.executor = executor;
        this.delegate = delegate;
    }

    public CompletionNotifier(TaskExecutor executor, NavHandler delegate) {
        mode = 1;
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public final void dispatchResult(final BaseResult result) {
        switch (mode) {
            case 0: {
                // A successful result is ignored in this mode.
                if (!result.isSuccess()) {
                    executor.execute(new TaskRunnable(14, this, result));
                }
                return;
            }
            // Covers mode 1, the only other value the constructors set; a failed result is ignored
            // here.
            default: {
                if (result.isSuccess()) {
                    executor.execute(new TaskRunnable(15, this, result));
                }
                return;
            }
        }
    }
}

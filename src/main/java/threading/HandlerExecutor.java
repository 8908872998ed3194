/*
 * Executor that routes each task through a mode fixed at construction, either posting it to a
 * Handler or wrapping it for another Executor.
 */
package threading;

import app.compat.ResourceHolder;

import tasks.WrappedRunnable;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {

    // 0: target holds a Handler, 1: target is an Executor, otherwise target is a Handler
    public final int mode;
    public final Object target;

    /**
     * Mode and target must match; execute casts without checking, so a mismatch throws
     * ClassCastException only on the first task.
     */
    public HandlerExecutor(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    public HandlerExecutor() {
        mode = 2;
        target = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(final Runnable r) {
        switch (mode) {
            // The holder's handler field is read again on each call, so whichever Handler it holds
            // at that moment gets the task.
            case 0:
                ((Handler) ((ResourceHolder) target).handler).post(r);
                break;
            case 1:
                ((Executor) target).execute(new WrappedRunnable(r, 0));
                break;
            default:
                ((Handler) target).post(r);
        }
    }
}

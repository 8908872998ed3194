/*
 * Holds a task's outcome, a value or an exception plus a completed flag, and passes it to
 * CompletionNotifier listeners. Each read and the listener list are guarded by the single lock
 * object. addListener queues a listener until completion, or dispatches at once if the result is
 * already completed. notifyListeners dispatches to every queued listener and then drops the list.
 */
package app.task;

import tasks.BaseResult;

import tasks.ResultListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskResult extends BaseResult {

    public final Object lock = new Object();
    public Exception exception;
    public boolean completed;
    public Object result;
    public ArrayList listeners = new ArrayList();

    public final boolean isCompletedLocked() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final boolean isSuccess() {
        boolean z;
        synchronized (lock) {
            // Success needs both a true completed flag and no exception, so a result that is not
            // completed reports false even when no exception is set.
            if (completed && exception == null) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final Object getResult() {
        synchronized (lock) {
            // An exception wins over any stored value and is rethrown wrapped in a
            // RuntimeException. With neither set, the raw result field is returned whether or not
            // the task completed, so it may be null.
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public final void addListener(CompletionNotifier listener) {
        boolean isCompleted;
        synchronized (lock) {
            // isCompletedLocked takes the same lock again, which a Java monitor allows for the
            // thread already holding it.
            isCompleted = isCompletedLocked();
            if (!isCompleted) {
                listeners.add(listener);
            }
        }
        // Dispatch runs after the lock is released, so the listener's callback does not run while
        // holding lock.
        if (isCompleted) {
            listener.dispatchResult(this);
        }
    }

    public final void notifyListeners() {
        synchronized (lock) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ResultListener listener = (ResultListener) it.next();
                try {
                    ((CompletionNotifier) listener).dispatchResult(this);
                } catch (RuntimeException e) {
                    // A RuntimeException from one listener ends the loop, so later listeners are
                    // not notified and the list is not dropped.
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            // addListener adds to this list only while completed is false.
            listeners = null;
        }
    }
}

/*
 * Bridges a completed Task to a suspended continuation: a failure resumes it with a failure
 * result, a cancellation cancels it, and success resumes it with the task's result. The
 * continuation must be supplied at construction and is resumed once per completion callback.
 */
package app.concurrent;

import result.Results;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import coroutines.Resumable;
import coroutines.ResumableImpl;

public final class TaskCompletionListener implements OnCompleteListener {
    public final Resumable continuation;

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Resumable continuation = this.continuation;
        Exception exception = task.getException();
        // The exception is checked first, so a failed task is never reported as cancelled.
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
            } else {
                continuation.resumeWith(task.getResult());
            }
        } else {
            continuation.resumeWith(Results.toFailure(exception));
        }
    }

    public TaskCompletionListener(ResumableImpl continuationImpl) {
        this.continuation = continuationImpl;
    }
}

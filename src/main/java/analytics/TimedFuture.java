/*
 * Pairs a Future with the elapsed-realtime clock reading taken when the wrapper is built, so
 * callers can measure how long the task has been pending.
 */
package analytics;

import android.os.SystemClock;

import java.util.concurrent.Future;

public final class TimedFuture {
    public final Future future;
    public final long startTime;

    public TimedFuture(Future future) {
        this.future = future;
        this.startTime = SystemClock.elapsedRealtime();
    }
}

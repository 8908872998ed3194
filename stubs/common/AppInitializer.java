// Stand-in for Guava's Futures.getDone (Guava is not served): the value of a future that must
// already be done, waiting through interrupts.
package common;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class AppInitializer {
    private AppInitializer() {
    }

    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}

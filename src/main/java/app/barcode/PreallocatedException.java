/*
 * Provides one shared exception instance that carries an empty stack trace, so it can be thrown
 * repeatedly without allocating.
 */
package app.barcode;

public final class PreallocatedException extends StacklessException {
    public static final PreallocatedException INSTANCE;

    static {
        PreallocatedException preallocatedException = new PreallocatedException();
        INSTANCE = preallocatedException;
        // The trace is emptied right after creation, so the shared instance never reports a trace.
        preallocatedException.setStackTrace(StacklessException.EMPTY_STACK_TRACE);
    }
}

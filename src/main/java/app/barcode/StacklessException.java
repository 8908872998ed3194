/*
 * A checked exception base whose stack-trace capture is disabled, plus a shared empty trace and a
 * flag for test runs.
 */
package app.barcode;

public abstract class StacklessException extends Exception {
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    public static final boolean IS_TESTING;

    static {
        // True only when the surefire test class path system property is set.
        IS_TESTING = System.getProperty("surefire.test.class.path") != null;
        EMPTY_STACK_TRACE = new StackTraceElement[0];
    }

    @Override // java.lang.Throwable
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}

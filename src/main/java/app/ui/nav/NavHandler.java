package app.ui.nav;

/**
 * Receives the value of a task that completed successfully.
 */
public interface NavHandler {
    /**
     * The result is typed Object, so implementers cast it to whatever their task yields.
     */
    void onResult(Object result);
}

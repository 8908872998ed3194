// Stand-in for Glide's internal GlideExecutor thread factory settings (private in Glide): whether a
// worker thread forbids network access, and the strategy object for uncaught task failures.
package app.task;

public class ThreadConfig {
    public boolean preventNetworkOperations;
    public Object throwableStrategy;
}

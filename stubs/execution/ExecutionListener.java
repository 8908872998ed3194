// Stand-in for WorkManager 2.7's ExecutionListener (2.9.1 takes a WorkGenerationalId instead).
package execution;

public interface ExecutionListener {
    void onExecuted(String workSpecId, boolean needsReschedule);
}

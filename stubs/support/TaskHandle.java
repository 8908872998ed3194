// Stand-in for the library task handle that app.task.TaskRunnable kind 4 only checks for null.
package support;

public interface TaskHandle {
}

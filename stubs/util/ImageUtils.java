// Stand-in for kotlinx.coroutines' internal task-context hook (TaskContext.afterTask) that
// app.task.TaskRunnable kind 5 calls after running a task; a Runnable context is run as its hook.
package util;

public final class ImageUtils {
    private ImageUtils() {
    }

    public static void finish(Object taskContext) {
        if (taskContext instanceof Runnable) {
            ((Runnable) taskContext).run();
        }
    }
}

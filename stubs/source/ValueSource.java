// Stand-in for a library value holder (app.task.TaskRunnable kind 7): its current value.
package source;

public class ValueSource {
    public volatile Object current;
}

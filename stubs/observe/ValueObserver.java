// Stand-in for a library observer (app.task.TaskRunnable kind 7): it is handed the source's
// current value under its key.
package observe;

public abstract class ValueObserver {
    public Object key;
    public Object value;

    public abstract void onChanged(Object key, Object value);
}

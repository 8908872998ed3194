// Stand-in for androidx.core's package-private font-request callback holder (CallbackWithHandler):
// the FontCallback a retrieved typeface goes to (app.worker.TaskRunnable kind 0).
package app.compat;

public class FontRequestHolder {
    public Object callback;
}

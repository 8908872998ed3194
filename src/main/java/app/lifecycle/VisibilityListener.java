/*
 * Callback that receives the new visibility flag each time it changes.
 */
package app.lifecycle;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}

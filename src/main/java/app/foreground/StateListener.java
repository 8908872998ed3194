/*
 * Callback that receives the foreground state as a boolean, with true meaning foreground.
 */
package app.foreground;

public interface StateListener {

   void onStateChanged(boolean foreground);
}

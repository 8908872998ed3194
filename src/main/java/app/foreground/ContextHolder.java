/*
 * Process-wide singleton holding a mutable Context that callers set and read directly.
 */
package app.foreground;

import android.content.Context;

public final class ContextHolder {

   public static final ContextHolder instance = new ContextHolder();

   public Context context;

}

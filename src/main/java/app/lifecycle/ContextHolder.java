/*
 * Holds one Context in a shared, publicly writable singleton field.
 */
package app.lifecycle;

import android.content.Context;

public final class ContextHolder {
    public static final ContextHolder INSTANCE = new ContextHolder();
    public Context appContext;
}

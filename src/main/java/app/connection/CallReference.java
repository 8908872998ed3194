/*
 * A weak reference to a RealCall that also keeps a strong hold on an accompanying call stack trace
 * object.
 */
package app.connection;

import java.lang.ref.WeakReference;

public final class CallReference extends WeakReference {
    public final Object callStackTrace;

    public CallReference(RealCall realCall, Object callStackTrace) {
        super(realCall);
        this.callStackTrace = callStackTrace;
    }
}

/*
 * Binder-based base class for local RemoteCallback implementations.
 */
package app.parcel;

import android.os.Binder;

public abstract class CallbackStub extends Binder implements RemoteCallback {
    public static final int NO_TRANSACTION = 0;
}

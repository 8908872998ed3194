/*
 * Binder-based base class for local RemoteService implementations.
 */
package app.parcel;

import android.os.Binder;

public abstract class ServiceStub extends Binder implements RemoteService {
    public static final int NO_TRANSACTION = 0;
}

/*
 * A RemoteCallback whose asBinder returns the remote field, null until assigned.
 */
package app.parcel;

import android.os.IBinder;

public final class CallbackProxy implements RemoteCallback {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}

/*
 * A RemoteService whose asBinder returns the remote field, null until assigned.
 */
package app.parcel;

import android.os.IBinder;

public final class ServiceProxy implements RemoteService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}

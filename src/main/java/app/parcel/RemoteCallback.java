/*
 * Binder interface adding nothing beyond IInterface's asBinder.
 */
package app.parcel;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {
}

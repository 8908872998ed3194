/*
 * A final BinderBase subclass whose local-interface lookup is synchronized on the instance and
 * otherwise defers to BinderBase.
 */
package app.binder;

import android.os.IInterface;

import ipc.BinderBase;

public final class BinderProxy extends BinderBase {

    public static final int defaultFlags;


    @Override
    public final synchronized IInterface getLocalInterface() {
        return super.getLocalInterface();
    }

    static {
        defaultFlags = 0;
    }
}

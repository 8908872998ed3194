/*
 * A weak reference with no extra state or behaviour of its own.
 */
package app.cache;

import java.lang.ref.WeakReference;

public final class CacheRef extends WeakReference
{

    public CacheRef(Object referent) {
        super(referent);
    }

}

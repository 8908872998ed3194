/*
 * A SizedCache subclass whose constructor always passes 10.
 */
package com.google.android.gms.internal.base;

import support.SizedCache;

public final class zak extends SizedCache {
    public zak() {
        super(10);
    }
}

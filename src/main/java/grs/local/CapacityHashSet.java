/*
 * HashSet subclass whose only addition is a constructor that presets the initial capacity.
 */
package grs.local;

import java.util.HashSet;

public final class CapacityHashSet<T> extends HashSet<T> {
    public CapacityHashSet(int initialCapacity) {
        super(initialCapacity);
    }
}

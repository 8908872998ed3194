package app.sequence;

import java.util.Iterator;

/**
 * Source of values that hands out a fresh Iterator on each call.
 */
public interface Sequence {
    Iterator iterator();
}

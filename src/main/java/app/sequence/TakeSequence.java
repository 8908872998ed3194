/*
 * Sequence limited to a count of elements taken from a source sequence, with the count checked
 * when it is built.
 */
package app.sequence;

import java.util.Iterator;

import app.collect.lpt6_2;
import app.collect.lpt8_2;

public final class TakeSequence implements Sequence {
    public final int count;
    public final Sequence source;

    public TakeSequence(Sequence sequence, int i) {
        lpt8_2.import_(sequence, "sequence");
        this.source = sequence;
        this.count = i;
        StringBuilder sb;
        // Zero is accepted; for example -1 throws "count must be non-negative, but was -1."
        if (!(this.count >= 0)) {
            sb = new StringBuilder().append("count must be non-negative, but was ");
            sb.append(this.count).append('.');
            throw new IllegalArgumentException(sb.toString().toString());
        }
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a new lpt6_2 over this sequence, so iterations are independent.
        return new lpt6_2(this);
    }
}

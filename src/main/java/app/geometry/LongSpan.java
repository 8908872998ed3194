/*
 * An immutable pair of long values marking the start and end of a span.
 */
package app.geometry;

public final class LongSpan {
    public final long end;
    public final long start;

    public LongSpan(long start, long end) {
        this.start = start;
        this.end = end;
    }
}

/*
 * A mutable holder for one long value, plus an EMPTY constant of zero.
 */
package app.constants;

public final class Marker
{
    public static final int EMPTY = 0;
    public long value;
}

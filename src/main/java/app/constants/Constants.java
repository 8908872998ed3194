/*
 * Holds one shared Marker whose value is -1, used as a sentinel.
 */
package app.constants;

public abstract class Constants
{
    public static final Marker SENTINEL;

    static {
        Marker marker = new Marker();
        marker.value = -1L;
        SENTINEL = marker;
    }
}

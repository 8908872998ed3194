/*
 * Two fixed RouteSelection presets kept as shared static constants.
 */
package app.shadow;

import route.RouteSelection;

public abstract class ShadowPresets {
    public static final RouteSelection FIRST_PRESET = new RouteSelection(1, 2, 7);
    public static final RouteSelection SECOND_PRESET = new RouteSelection(2, 3, 8);
}

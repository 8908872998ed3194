/*
 * Declares no members; PresetGridFragment types its listener field with it.
 */
package app.ui.fragment;

public interface Marker {
}

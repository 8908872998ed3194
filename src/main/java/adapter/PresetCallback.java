package adapter;

/**
 * Listener of an EffectAdapter: the background colour (kind 1), the outline colour (kind 0), or a
 * filter (filter list) the user tapped.
 */
public interface PresetCallback {
    void onColorPicked(int color);

    void applyOutlineColor(int color);

    /**
     * EffectAdapter always passes 1.0 as intensity and the TypedId's type as filterId.
     */
    void applyFilter(float intensity, int filterId);

    void commitPreset();
}

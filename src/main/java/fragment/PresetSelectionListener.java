package fragment;

import editor.preset.NewPreset;

/**
 * Applies a saved preset chosen in the preset list.
 */
public interface PresetSelectionListener {
    /**
     * Called with the preset tapped in the list.
     */
    void applyPreset(NewPreset preset);
}

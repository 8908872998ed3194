package fragment;

import editor.preset.NewPreset;

/**
 * Opens the preset name dialog: isNewPreset true saves the preset under a new name, false renames
 * it.
 */
public interface ImageEditorListener {
    /**
     * Called by the screen that owns the preset.
     */
    void showPresetFragment(NewPreset preset, boolean isNewPreset);
}

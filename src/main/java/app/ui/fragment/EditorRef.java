package app.ui.fragment;

import editor.preset.Preset;

/**
 * The editor screen as its fragments see it: they read and replace the current preset and push it
 * to the canvas and its history.
 */
public interface EditorRef {
    void commitPreset();

    /**
     * Only replaces the current preset. Recording it is a separate call to commitPreset.
     */
    void updateCurrentPreset(Preset preset);
}

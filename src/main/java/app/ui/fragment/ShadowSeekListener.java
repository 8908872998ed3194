/*
 * Applies the shadow tool's blur, opacity and vertical offset sliders to the editor's current
 * preset while they move, and records a history entry and clears the fragment's undo history when
 * one is released. Every callback does nothing while fragment.host is null.
 */
package app.ui.fragment;

import drop.shadow.dropshadow.activity.ImageEditorActivity;
import drop.shadow.dropshadow.comman.IndicatorSeekBar;

import editor.preset.Shadow;

import seekbar.OnSeekChangeListener;
import seekbar.SeekParams;

/**
 * Shadow tool sliders: 0 the corner (blur radius, unscaled), 1 the opacity and 2 the vertical
 * offset (both percent). Moving redraws the canvas; letting go records a history entry.
 */
public final class ShadowSeekListener implements OnSeekChangeListener {
    public final ShadowFragment fragment;
    public final int index;

    public ShadowSeekListener(ShadowFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onSeeking(SeekParams seekParams) {
        ImageEditorActivity host = (ImageEditorActivity) fragment.host;
        if (host == null) {
            return;
        }
        int progress = seekParams.progress;
        // Blur keeps raw progress, so 12 means a radius of 12, and goes through applyShadowBlur
        // instead of the preset, editor state and setPreset path below.
        if (index == 0) {
            fragment.blurRadius = progress;
            host.applyShadowBlur(progress);
            return;
        }
        Shadow shadow = host.currentPreset.shadow;
        if (index == 1) {
            // Percent to fraction: progress 75 gives opacity 0.75. Index 2, or any value other
            // than 0 and 1, sets the vertical offset instead.
            fragment.opacity = progress / 100.0F;
            shadow.opacity = fragment.opacity;
            ImageEditorActivity.editorState.shadowOpacity = fragment.opacity;
        } else {
            fragment.offsetY = progress / 100.0F;
            shadow.offset.y = fragment.offsetY;
            ImageEditorActivity.editorState.offsetY = fragment.offsetY;
        }
        host.binding.canvasView.setPreset(host.currentPreset);
    }

    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        ImageEditorActivity host = (ImageEditorActivity) fragment.host;
        if (host != null) {
            host.recordPreset();
            ShadowFragment.clearUndoHistory(fragment);
        }
    }
}

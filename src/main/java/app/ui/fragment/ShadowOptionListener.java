/*
 * Applies the shadow tool's colour grid and its offset and spread sliders to the editor's current
 * preset. Each change writes the value to three places, the fragment's field, the preset's shadow
 * and the static editor state, then redraws the canvas with setPreset. commitPreset then records a
 * history entry and clears the fragment's undo history. Every entry point first checks
 * fragment.host and does nothing while it is null.
 */
package app.ui.fragment;

import adapter.PresetCallback;

import drop.shadow.dropshadow.activity.ImageEditorActivity;
import drop.shadow.dropshadow.comman.IndicatorSeekBar;

import editor.preset.Shadow;

import seekbar.OnSeekChangeListener;
import seekbar.SeekParams;

/**
 * Shadow tool options: 0 the colour grid (shadow colour), 1 the horizontal offset and 2 the spread
 * (both percent). A change redraws the canvas; a colour or a released slider records a history
 * entry.
 */
public final class ShadowOptionListener implements OnSeekChangeListener, PresetCallback {
    public final ShadowFragment fragment;
    /**
     * In onSeeking only 1 selects the horizontal offset; any other value, 2 included, drives the
     * spread.
     */
    public final int index;

    public ShadowOptionListener(ShadowFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onSeeking(SeekParams seekParams) {
        ImageEditorActivity host = (ImageEditorActivity) fragment.host;
        if (host == null) {
            return;
        }
        Shadow shadow = host.currentPreset.shadow;
        if (index == 1) {
            // Slider progress is a percent, so progress 40 becomes an offset of 0.4.
            fragment.offsetX = seekParams.progress / 100.0F;
            shadow.offset.x = fragment.offsetX;
            ImageEditorActivity.editorState.offsetX = fragment.offsetX;
        } else {
            fragment.spread = seekParams.progress / 100.0F;
            shadow.spread = fragment.spread;
            ImageEditorActivity.editorState.shadowSpread = fragment.spread;
        }
        host.binding.canvasView.setPreset(host.currentPreset);
    }

    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        commitPreset();
    }

    /**
     * The colour grid's choice: the shadow colour.
     */
    @Override
    public final void onColorPicked(int color) {
        ImageEditorActivity host = (ImageEditorActivity) fragment.host;
        if (host == null) {
            return;
        }
        host.currentPreset.shadow.color = color;
        ImageEditorActivity.editorState.shadowColor = color;
        host.binding.canvasView.setPreset(host.currentPreset);
        commitPreset();
    }

    @Override
    public final void applyOutlineColor(int color) {
        // The outline colour callback also sets the shadow colour, redrawing and recording exactly
        // like a grid pick.
        onColorPicked(color);
    }

    /**
     * Filter callbacks leave the shadow untouched.
     */
    @Override
    public final void applyFilter(float intensity, int filterId) {
    }

    @Override
    public final void commitPreset() {
        ImageEditorActivity host = (ImageEditorActivity) fragment.host;
        if (host != null) {
            host.recordPreset();
            ShadowFragment.clearUndoHistory(fragment);
        }
    }
}

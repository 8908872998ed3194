/*
 * Slider fragment driven by ImageEditorActivity through host. The value field is the slider
 * position as a fraction from 0 to 1, and the bar shows it as a percent. Each drag step writes
 * that fraction into shadowSize on both the current preset and the shared editor state, then hands
 * the preset back to the canvas. Releasing the bar records the preset and clears the canvas's
 * undone list. Every callback casts host, so host must already hold the ImageEditorActivity before
 * the slider is touched.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ui.binding.SeekBarLayoutBinding;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.ImageEditorActivity;

import editor.preset.Preset;

import seekbar.OnSeekChangeListener;
import seekbar.SeekParams;

import drop.shadow.dropshadow.comman.IndicatorSeekBar;

/**
 * The size tool: one slider for the image size on the canvas (value, 0..1, shown as percent).
 * Moving it redraws the canvas; letting go records a history entry and drops redo.
 */
public class BlurFragment extends Fragment implements OnSeekChangeListener {
    /**
     * The fraction from 0 to 1; set it before the view is created so the bar starts at that
     * position.
     */
    public float value;
    public Object host;
    public SeekBarLayoutBinding binding;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scale, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.seekBar.setIndicatorTextFormat("${PROGRESS}%");
        // The bar works in percent, so a value of 0.35 places it at 35.
        binding.seekBar.setProgress(value * 100.0F);
        binding.seekBar.setOnSeekChangeListener(this);
    }

    @Override
    public final void onSeeking(SeekParams seekParams) {
        ImageEditorActivity editor = (ImageEditorActivity) host;
        // Progress 42 becomes 0.42 in both the preset and the shared state.
        value = seekParams.progress / 100.0F;
        Preset preset = editor.currentPreset;
        preset.shadowSize = value;
        ImageEditorActivity.editorState.shadowSize = value;
        editor.binding.canvasView.setPreset(preset);
    }

    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        ImageEditorActivity editor = (ImageEditorActivity) host;
        editor.recordPreset();
        // Clearing the undone presets right after recording means any new edit ends the redo path.
        editor.binding.canvasView.getUndonePresets().clear();
    }
}

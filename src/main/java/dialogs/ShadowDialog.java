/*
 * Edits MainActivity's shadow from a bottom sheet and redraws the canvas on every change. Bars and
 * buttons all report to this object: each user change updates a local copy, MainActivity's current
 * shadow and its static saved preset settings, then goes through redraw, which points the canvas
 * at the current state, invalidates it and sets changed. The opener fills radius, blur, opacity
 * and the offsets before the view is made, since they seed the bars. Dismissal calls refreshCanvas
 * once if anything changed.
 */
package dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SeekBarLayoutBindingBase;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.MainActivity;
import drop.shadow.dropshadow.comman.IndicatorSeekBar;

import seekbar.OnSeekChangeListener;
import seekbar.SeekParams;

/**
 * Shadow sheet of MainActivity (layout shadow_frag, as the image editor's shadow panel): five
 * direction buttons, bars for radius, blur, opacity and the two offsets (fractions shown × 100),
 * and the shadow colour grid. Every change redraws the canvas at once; closing the sheet after a
 * change records one history entry.
 */
public class ShadowDialog extends BottomSheetDialogFragment implements View.OnClickListener, OnSeekChangeListener {

    public interface Listener {
        void refreshCanvas();
    }

    /**
     * Static, so the chosen direction survives the sheet being closed. 0 means none chosen yet;
     * MainActivity.finish resets it.
     */
    public static int selectedTab;

    public Listener listener;
    /**
     * blur, opacity and the offsets are fractions shown as progress × 100; radius is shown as is.
     */
    public float blur;
    public float offsetX;
    public float offsetY;
    public float opacity;
    public float radius;
    public boolean changed;
    public SeekBarLayoutBindingBase binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.shadow_frag, container, false);
        changed = false;
        binding.firstSeekBar.setProgress(radius);
        binding.secondSeekBar.setProgress(blur * 100f);
        binding.thirdSeekBar.setProgress(opacity * 100f);
        binding.fourthSeekBar.setProgress(offsetX * 100f);
        binding.fifthSeekBar.setProgress(offsetY * 100f);
        binding.firstSeekBar.setOnSeekChangeListener(this);
        binding.secondSeekBar.setOnSeekChangeListener(this);
        binding.thirdSeekBar.setOnSeekChangeListener(this);
        binding.fourthSeekBar.setOnSeekChangeListener(this);
        binding.fifthSeekBar.setOnSeekChangeListener(this);
        binding.firstButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);
        binding.thirdButton.setOnClickListener(this);
        binding.fourthButton.setOnClickListener(this);
        binding.fifthButton.setOnClickListener(this);
        // Button order does not follow the tab numbers: tab 3 is the fourth button, 4 the fifth
        // and 5 the third, and selectTab and onClick use the same mapping.
        binding.firstButton.setSelected(selectedTab == 1);
        binding.secondButton.setSelected(selectedTab == 2);
        binding.fourthButton.setSelected(selectedTab == 3);
        binding.fifthButton.setSelected(selectedTab == 4);
        binding.thirdButton.setSelected(selectedTab == 5);

        final MainActivity activity = (MainActivity) listener;
        RecyclerView colorList = binding.getRoot().findViewById(R.id.settingsList);
        colorList.setLayoutManager(new GridLayoutManager(getContext(), 6));
        // Shares the state's colour list and marks the current shadow colour; a tap writes the
        // colour and redraws without closing the sheet.
        colorList.setAdapter(new ColorSwatchAdapter(activity.currentState.colors, activity.currentState.shadow.color, new ColorSwatchAdapter.OnColorClickListener() {
            @Override
            public void onColorClick(int color) {
                activity.currentState.shadow.color = color;
                MainActivity.savedPresetSettings.shadowColor = color;
                redraw();
            }
        }));
        return binding.getRoot();
    }

    /** Directions 1 to 4 put the shadow at a corner (±12 on both bars), 5 centres it. */
    public void selectTab(int tab) {
        selectedTab = tab;
        binding.firstButton.setSelected(tab == 1);
        binding.secondButton.setSelected(tab == 2);
        binding.fourthButton.setSelected(tab == 3);
        binding.fifthButton.setSelected(tab == 4);
        binding.thirdButton.setSelected(tab == 5);
        // Worked values: tab 1 gives x -12, y 12; tab 2 gives 12, 12; tab 3 gives -12, -12; tab 4
        // gives 12, -12; tab 5 gives 0, 0. The bars take them as shown and the state gets them
        // divided by 100, so tab 1 sets offsets -0.12 and 0.12.
        float x = tab == 5 ? 0f : (tab == 1 || tab == 3 ? -12f : 12f);
        float y = tab == 5 ? 0f : (tab == 1 || tab == 2 ? 12f : -12f);
        binding.fourthSeekBar.setProgress(x);
        binding.fifthSeekBar.setProgress(y);
        setOffset(x / 100f, y / 100f);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.firstButton) {
            selectTab(1);
        } else if (v == binding.secondButton) {
            selectTab(2);
        } else if (v == binding.fourthButton) {
            selectTab(3);
        } else if (v == binding.fifthButton) {
            selectTab(4);
        } else if (v == binding.thirdButton) {
            selectTab(5);
        }
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        if (!seekParams.fromUser) {
            return;
        }
        MainActivity activity = (MainActivity) listener;
        IndicatorSeekBar bar = seekParams.seekBar;
        // Bars are told apart by identity against the binding, so binding must be the one inflated
        // in onCreateView.
        if (bar == binding.firstSeekBar) {
            // Radius is stored unscaled and goes to the saved settings' shadowBlur, while blur
            // goes to shadowSpread, the same crossing PresetListDialog.applyPreset reverses.
            radius = seekParams.progress;
            activity.currentState.shadow.radius = radius;
            MainActivity.savedPresetSettings.shadowBlur = radius;
        } else if (bar == binding.secondSeekBar) {
            blur = seekParams.progress / 100f;
            activity.currentState.shadow.blur = blur;
            MainActivity.savedPresetSettings.shadowSpread = blur;
        } else if (bar == binding.thirdSeekBar) {
            opacity = seekParams.progress / 100f;
            activity.currentState.shadow.opacity = opacity;
            MainActivity.savedPresetSettings.shadowOpacity = opacity;
        } else if (bar == binding.fourthSeekBar) {
            // The offset branches return because setOffset already redraws; the untouched axis
            // keeps its stored value.
            setOffset(seekParams.progress / 100f, offsetY);
            return;
        } else if (bar == binding.fifthSeekBar) {
            setOffset(offsetX, seekParams.progress / 100f);
            return;
        }
        redraw();
    }

    /**
     * Writes one offset pair to the local fields, the current shadow and the saved settings
     * together so the three stay equal, then redraws.
     */
    public void setOffset(float x, float y) {
        MainActivity activity = (MainActivity) listener;
        offsetX = x;
        offsetY = y;
        activity.currentState.shadow.offset.x = x;
        activity.currentState.shadow.offset.y = y;
        MainActivity.savedPresetSettings.offsetX = x;
        MainActivity.savedPresetSettings.offsetY = y;
        redraw();
    }

    public void redraw() {
        MainActivity activity = (MainActivity) listener;
        activity.binding.canvasView.canvasState = activity.currentState;
        activity.binding.canvasView.invalidate();
        // Set here so every path that changes the picture, including colour taps and direction
        // buttons, leads to one refresh on dismissal.
        changed = true;
    }

    @Override
    public void onStartTrackingTouch() {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (changed) {
            // Cleared first so a second dismiss call cannot refresh twice.
            changed = false;
            listener.refreshCanvas();
        }
    }
}

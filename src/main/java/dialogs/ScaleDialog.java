/*
 * Lets the user set the image scale with a seek bar. The opener sets scale before the view is
 * made; the bar starts at scale × 100, and each user move divides the progress by 100 back into
 * MainActivity's current state and its saved preset settings, then redraws the canvas directly.
 * The history refresh is left to dismissal and runs only if a move happened.
 */
package dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.SeekBarLayoutBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.MainActivity;
import drop.shadow.dropshadow.comman.IndicatorSeekBar;

import seekbar.OnSeekChangeListener;
import seekbar.SeekParams;

/**
 * Image size sheet of MainActivity (layout fragment_scale). The bar shows scale × 100; moving it
 * redraws the canvas at once, and closing the sheet after a change records one history entry.
 */
public class ScaleDialog extends BottomSheetDialogFragment implements OnSeekChangeListener {

    public interface Listener {
        void refreshCanvas();
    }

    public Listener listener;
    public float scale;
    public boolean changed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SeekBarLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scale, container, false);
        changed = false;
        // For example a scale of 0.73 starts the bar at 73, and moving it to 150 gives a scale of
        // 1.5.
        binding.seekBar.setProgress(scale * 100f);
        binding.seekBar.setOnSeekChangeListener(this);
        return binding.getRoot();
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        // Progress set by code is ignored, so only user moves change the state or mark the sheet
        // changed.
        if (!seekParams.fromUser) {
            return;
        }
        MainActivity activity = (MainActivity) listener;
        scale = seekParams.progress / 100f;
        activity.currentState.scale = scale;
        MainActivity.savedPresetSettings.shadowSize = scale;
        activity.binding.canvasView.canvasState = activity.currentState;
        activity.binding.canvasView.invalidate();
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
            changed = false;
            listener.refreshCanvas();
        }
    }
}

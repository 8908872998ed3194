/*
 * Handles MainActivity's blur bar, which acts only when the finger lifts, so one drag gives one
 * blur instead of one per step. The released progress is stored as blurRadius and passed to
 * applyBlur.
 */
package handlers;

import drop.shadow.dropshadow.activity.MainActivity;
import drop.shadow.dropshadow.comman.IndicatorSeekBar;

import seekbar.OnSeekChangeListener;
import seekbar.SeekParams;

/** MainActivity's background blur bar: a released bar blurs the background at its progress. */
public final class BlurSeekListener implements OnSeekChangeListener {
    public final MainActivity activity;

    public BlurSeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
    }

    @Override
    public void onStartTrackingTouch() {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        activity.blurRadius = seekBar.getProgress();
        activity.applyBlur(seekBar.getProgress());
    }
}

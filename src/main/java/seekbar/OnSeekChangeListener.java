package seekbar;

import drop.shadow.dropshadow.comman.IndicatorSeekBar;

/**
 * Listener of an IndicatorSeekBar: progress changes while seeking, and the start and end of a touch.
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch();

    /**
     * Only the end of a touch hands over the bar, for reading its final state.
     */
    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}

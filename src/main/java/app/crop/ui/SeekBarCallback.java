/*
 * Callback contract for a seek bar: bind it, react to a changed SeekPoint, and start.
 */
package app.crop.ui;

import drop.shadow.dropshadow.comman.IndicatorSeekBar;

public interface SeekBarCallback {

    void bindSeekBar(IndicatorSeekBar seekBar);

    void onPointChanged(SeekPoint seekPoint);

    void onStart();
}

package seekbar;

import drop.shadow.dropshadow.comman.IndicatorSeekBar;

/**
 * What an IndicatorSeekBar reports while seeking: the bar, its progress and whether a touch moved it.
 */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    /**
     * True when a touch moved the bar, false for progress set in code.
     */
    public boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}

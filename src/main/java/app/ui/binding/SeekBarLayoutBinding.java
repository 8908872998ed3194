/*
 * Abstract data-binding holder exposing an IndicatorSeekBar and its RelativeLayout container as
 * final fields, assigned once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import drop.shadow.dropshadow.comman.IndicatorSeekBar;

public abstract class SeekBarLayoutBinding extends ViewDataBinding {

    public final RelativeLayout container;


    public final IndicatorSeekBar seekBar;

    /**
     * The seek bar comes before the container in the arguments.
     */
    public SeekBarLayoutBinding(Object obj, View view, IndicatorSeekBar indicatorSeekBar, RelativeLayout relativeLayout) {
        super(view, 0, obj);
        this.seekBar = indicatorSeekBar;
        this.container = relativeLayout;
    }
}

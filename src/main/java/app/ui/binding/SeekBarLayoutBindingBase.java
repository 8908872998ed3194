/*
 * Holds the views of a layout with five buttons, five indicator seek bars, a relative-layout
 * container and a title. Each is a final public field set once by the constructor, after the root,
 * a count of 0 and the component are passed to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import drop.shadow.dropshadow.comman.IndicatorSeekBar;

public abstract class SeekBarLayoutBindingBase extends ViewDataBinding {
    public final RelativeLayout buttonContainer;
    public final Button fifthButton;
    public final IndicatorSeekBar fifthSeekBar;
    public final Button firstButton;
    public final IndicatorSeekBar firstSeekBar;
    public final Button fourthButton;
    public final IndicatorSeekBar fourthSeekBar;
    public final Button secondButton;
    public final IndicatorSeekBar secondSeekBar;
    public final Button thirdButton;
    public final IndicatorSeekBar thirdSeekBar;
    public final TextView titleView;

    /**
     * The parameters run as buttons fifth, first, fourth, second and third, then the container,
     * then the seek bars in that same fifth, first, fourth, second, third order, then the title.
     * Callers must follow this order, because the five views of each kind share a type and a swap
     * compiles without error.
     */
    public SeekBarLayoutBindingBase(Object bindingComponent, View root,
                                       Button fifthButton, Button firstButton, Button fourthButton, Button secondButton, Button thirdButton,
                                       RelativeLayout buttonContainer, IndicatorSeekBar fifthSeekBar, IndicatorSeekBar firstSeekBar,
                                       IndicatorSeekBar fourthSeekBar, IndicatorSeekBar secondSeekBar, IndicatorSeekBar thirdSeekBar, TextView titleView) {
        // The count of 0 is handed over together with the root and the component.
        super(root, 0, bindingComponent);
        this.fifthButton = fifthButton;
        this.firstButton = firstButton;
        this.fourthButton = fourthButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.buttonContainer = buttonContainer;
        this.fifthSeekBar = fifthSeekBar;
        this.firstSeekBar = firstSeekBar;
        this.fourthSeekBar = fourthSeekBar;
        this.secondSeekBar = secondSeekBar;
        this.thirdSeekBar = thirdSeekBar;
        this.titleView = titleView;
    }
}

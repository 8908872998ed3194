/*
 * An abstract base that holds a Lottie animation view and a title text view as final fields. The
 * constructor sets them after passing the root, a count of 0 and the component upward.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLayoutBindingBase extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final TextView titleView;

    public LottieLayoutBindingBase(Object bindingComponent, View root, LottieAnimationView animationView, TextView titleView) {
        super(root, 0, bindingComponent);
        this.animationView = animationView;
        this.titleView = titleView;
    }
}

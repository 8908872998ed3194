/*
 * An abstract base for a settings layout. It holds an animation view, a root ConstraintLayout,
 * eight images, five texts, two frames and a nested binding for an included layout, all as final
 * fields. The constructor assigns each field once and passes a count of 1 to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SettingsLayoutBindingBase extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final ImageView eighthImage;
    public final ImageView fifthImage;
    public final TextView fifthText;
    public final FrameLayout firstFrame;
    public final ImageView firstImage;
    public final TextView firstText;
    public final ImageView fourthImage;
    public final TextView fourthText;
    /**
     * This is a nested binding for an included layout, not a view.
     */
    public final ShimmerBaseBinding includedBinding;
    public final ConstraintLayout rootLayout;
    public final FrameLayout secondFrame;
    public final ImageView secondImage;
    public final TextView secondText;
    public final ImageView seventhImage;
    public final ImageView sixthImage;
    public final ImageView thirdImage;
    public final TextView thirdText;

    /**
     * The parameter order differs from the field declarations, and many parameters share ImageView
     * or TextView. Callers must pass views in exactly this order, because a swap compiles and
     * silently lands in the wrong field.
     */
    public SettingsLayoutBindingBase(Object bindingComponent, View root, LottieAnimationView animationView, ConstraintLayout rootLayout, ImageView firstImage,
                                        ImageView secondImage, ImageView thirdImage, TextView firstText,
                                        ImageView fourthImage, FrameLayout firstFrame, TextView secondText,
                                        ImageView fifthImage, ImageView sixthImage, ImageView seventhImage,
                                        FrameLayout secondFrame, ImageView eighthImage, TextView thirdText,
                                        TextView fourthText, TextView fifthText, ShimmerBaseBinding includedBinding) {
        // Passes 1, as the other base here that holds a nested binding does.
        super(root, 1, bindingComponent);
        this.animationView = animationView;
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.fourthImage = fourthImage;
        this.firstFrame = firstFrame;
        this.secondText = secondText;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.secondFrame = secondFrame;
        this.eighthImage = eighthImage;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.includedBinding = includedBinding;
    }
}

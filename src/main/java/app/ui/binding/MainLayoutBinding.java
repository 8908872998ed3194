/*
 * Abstract data-binding holder for a layout with a ViewPager, a tab bar, four frames and a title,
 * plus an included ShimmerBaseBinding, all exposed as final fields set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class MainLayoutBinding extends ViewDataBinding {

    public final View divider;


    public final View overlay;

    public final FrameLayout bottomFrame;


    public final ShimmerBaseBinding includedBinding;

    public final FrameLayout topFrame;


    public final ConstraintLayout contentLayout;

    public final FrameLayout sideFrame;


    public final FrameLayout rootFrame;

    public final TextView titleText;

    public final LinearLayout tabBar;

    public final ViewPager pager;



    /**
     * Argument order: the four FrameLayouts become rootFrame, topFrame and bottomFrame, and then,
     * after the ConstraintLayout, sideFrame. The two trailing Views become divider then overlay.
     */
    public MainLayoutBinding(Object obj, View view, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, ConstraintLayout constraintLayout, FrameLayout frameLayout4, LinearLayout linearLayout, ViewPager viewPager, TextView textView, ShimmerBaseBinding shimmerBaseBinding, View view2, View view3) {
        // The middle superclass argument is 1, as in ImageGridBinding, the other holder with an
        // included binding.
        super(view, 1, obj);
        this.rootFrame = frameLayout;
        this.topFrame = frameLayout2;
        this.bottomFrame = frameLayout3;
        this.contentLayout = constraintLayout;
        this.sideFrame = frameLayout4;
        this.tabBar = linearLayout;
        this.pager = viewPager;
        this.titleText = textView;
        this.includedBinding = shimmerBaseBinding;
        this.divider = view2;
        this.overlay = view3;
    }
}

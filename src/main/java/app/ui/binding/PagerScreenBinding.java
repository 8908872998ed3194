/*
 * Abstract base that stores public final references to fourteen views of a pager screen: a
 * ConstraintLayout row, an image, a frame, six other layouts, two TextViews, a pager widget and
 * two plain Views. A subclass constructor passes them in, and they are copied after
 * ViewDataBinding is set up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import drop.shadow.dropshadow.ultraviewpager.UltraViewPager;

public abstract class PagerScreenBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout languageRow;
    public final ImageView imageView;
    public final FrameLayout frameLayout;
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    public final ConstraintLayout layoutThree;
    public final ConstraintLayout layoutFour;
    public final ConstraintLayout layoutFive;
    public final TextView textOne;
    public final LinearLayout layoutSix;
    public final TextView textTwo;
    public final UltraViewPager pager;
    public final View viewOne;
    public final View viewTwo;

    /**
     * Six parameters are ConstraintLayouts (languageRow and layoutOne to layoutFive) and two are
     * TextViews separated by layoutSix; swapping same-typed arguments in a subclass still compiles
     * but wires views to the wrong fields.
     */
    public PagerScreenBinding(Object _bindingComponent, View _root,
            ConstraintLayout languageRow,
            ImageView imageView,
            FrameLayout frameLayout,
            ConstraintLayout layoutOne,
            ConstraintLayout layoutTwo,
            ConstraintLayout layoutThree,
            ConstraintLayout layoutFour,
            ConstraintLayout layoutFive,
            TextView textOne,
            LinearLayout layoutSix,
            TextView textTwo,
            UltraViewPager pager,
            View viewOne,
            View viewTwo
            ) {
        // Only the base-class setup runs before the copies, and no argument is checked for null.
        super(_root, 0, _bindingComponent);
        this.languageRow = languageRow;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.textOne = textOne;
        this.layoutSix = layoutSix;
        this.textTwo = textTwo;
        this.pager = pager;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
    }
}

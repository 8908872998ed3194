/*
 * An abstract base for the pager screen that keeps its image layers, three frame containers, two
 * text views, a nested binding for the included layout and the pager as final fields. The
 * constructor assigns each field once from its positional argument and passes a count of 1 to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import drop.shadow.dropshadow.ultraviewpager.UltraViewPager;

public abstract class PagerLayoutBindingBase extends ViewDataBinding {
    public final ImageView backgroundView;
    public final ImageView fifthShineView;
    public final ImageView firstBackdrop;
    public final ImageView fourthShineView;
    public final ImageView secondBackdrop;
    public final ImageView sixthShineView;
    public final ImageView thirdBackdrop;
    public final FrameLayout titleContainer;
    public final FrameLayout volumeContainer;
    public final FrameLayout volumeLevelsContainer;
    public final TextView volumeLevelText;
    public final TextView volumeText;
    /**
     * This is the binding of the included layout, not a view. PagerLayoutBinding forwards its
     * executeBindings, hasPendingBindings and invalidateAll calls to it.
     */
    public final ShimmerBaseBinding zeroshimmer;
    public final UltraViewPager pager;

    /**
     * The arguments are positional and do not follow field order. After the root come the
     * background, three backdrops, three shine views, three containers, two texts, the nested
     * binding and the pager. Many share a type, so a swap compiles without error.
     */
    public PagerLayoutBindingBase(Object obj, View view, ImageView backgroundView,
                                     ImageView firstBackdrop, ImageView secondBackdrop, ImageView thirdBackdrop, ImageView fourthShineView,
                                     ImageView fifthShineView, ImageView sixthShineView,
                                     FrameLayout volumeContainer, FrameLayout titleContainer, FrameLayout volumeLevelsContainer,
                                     TextView volumeText, TextView volumeLevelText,
                                     ShimmerBaseBinding zeroshimmer, UltraViewPager pager) {
        // Passes 1 rather than 0, as SettingsLayoutBindingBase does. Both of them hold an included
        // binding.
        super(view, 1, obj);
        this.backgroundView = backgroundView;
        this.fifthShineView = fifthShineView;
        this.firstBackdrop = firstBackdrop;
        this.fourthShineView = fourthShineView;
        this.secondBackdrop = secondBackdrop;
        this.sixthShineView = sixthShineView;
        this.thirdBackdrop = thirdBackdrop;
        this.volumeContainer = volumeContainer;
        this.titleContainer = titleContainer;
        this.volumeLevelsContainer = volumeLevelsContainer;
        this.volumeText = volumeText;
        this.volumeLevelText = volumeLevelText;
        this.zeroshimmer = zeroshimmer;
        this.pager = pager;
    }
}

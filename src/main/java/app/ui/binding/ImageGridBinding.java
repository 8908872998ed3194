/*
 * Abstract data-binding holder for a layout with a RecyclerView, two images and four frames, plus
 * the binding of an included ShimmerBaseBinding layout, all exposed as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageGridBinding extends ViewDataBinding {

    public final View divider;

    public final ConstraintLayout bannerLayout;


    public final FrameLayout frameMiddle;



    public final ImageView imageBottom;


    public final RecyclerView recyclerView;

    public final ImageView imageTop;


    public final FrameLayout frameTop;

    public final ShimmerBaseBinding includedBinding;


    public final FrameLayout frameRight;

    public final View spacer;

    public final FrameLayout frameLeft;

    public final View overlay;

    /**
     * Argument order: imageView becomes imageTop and imageView2 imageBottom. The four FrameLayouts
     * go to frameTop, frameMiddle, frameLeft and frameRight, and the three trailing Views go to
     * divider, overlay and spacer.
     */
    public ImageGridBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView2, FrameLayout frameLayout3, FrameLayout frameLayout4, RecyclerView recyclerView, ShimmerBaseBinding shimmerBaseBinding, View view2, View view3, View view4) {
        // Passes 1 as the middle superclass argument, like MainLayoutBinding, the other holder
        // with an included binding; the rest pass 0.
        super(view, 1, obj);
        this.bannerLayout = constraintLayout;
        this.imageTop = imageView;
        this.frameTop = frameLayout;
        this.frameMiddle = frameLayout2;
        this.imageBottom = imageView2;
        this.frameLeft = frameLayout3;
        this.frameRight = frameLayout4;
        this.recyclerView = recyclerView;
        this.includedBinding = shimmerBaseBinding;
        this.divider = view2;
        this.overlay = view3;
        this.spacer = view4;
    }
}

/*
 * Abstract data-binding holder that exposes the views of a layout built around a CropImageView as
 * final fields, set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;

public abstract class CropLayoutBinding extends ViewDataBinding {

    public final CropImageView cropView;


    public final FrameLayout bottomFrame;

    public final ConstraintLayout bannerLayout;


    public final RecyclerView recyclerView;


    public final FrameLayout topFrame;

    public final View separatorTop;
    public final View separatorBottom;


    /**
     * Arguments come in layout order, not field order: the first FrameLayout becomes topFrame and
     * the second bottomFrame, and the two trailing Views become separatorTop then separatorBottom.
     * Subclasses must pass them in this order.
     */
    public CropLayoutBinding(Object obj, View view, ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, CropImageView cropImageView, RecyclerView recyclerView, View view2, View view3) {
        super(view, 0, obj);
        this.bannerLayout = constraintLayout;
        this.topFrame = frameLayout;
        this.bottomFrame = frameLayout2;
        this.cropView = cropImageView;
        this.recyclerView = recyclerView;
        this.separatorTop = view2;
        this.separatorBottom = view3;
    }
}

/*
 * Abstract data-binding holder for a layout with a Toolbar, a GridView and a ListView. It exposes
 * these and the surrounding frames and text views as final fields, set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GridListBinding extends ViewDataBinding {

    public final GridView gridView;


    public final FrameLayout bottomFrame;

    public final ConstraintLayout bannerLayout;

    public final ListView listView;


    public final View overlay;


    public final FrameLayout topFrame;


    public final View divider;

    public final Toolbar toolbar;


    public final TextView titleText;
    public final TextView subtitleText;


    /**
     * Argument order differs from field order: the first FrameLayout is topFrame and the second
     * bottomFrame, the TextViews are titleText then subtitleText, and the last two Views are
     * divider then overlay.
     */
    public GridListBinding(Object obj, View view, ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, GridView gridView, ListView listView, Toolbar toolbar, TextView textView, TextView textView2, View view2, View view3) {
        super(view, 0, obj);
        this.bannerLayout = constraintLayout;
        this.topFrame = frameLayout;
        this.bottomFrame = frameLayout2;
        this.gridView = gridView;
        this.listView = listView;
        this.toolbar = toolbar;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.divider = view2;
        this.overlay = view3;
    }
}

/*
 * Abstract holder for a list screen's views: a CoordinatorLayout, a RecyclerView, a TextView and a
 * divider View. The constructor hands the root and binding component to ViewDataBinding, with 0 as
 * the middle argument, then stores each view in a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class CoordinatorListBaseBinding extends  ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final View divider;
    public  CoordinatorListBaseBinding( Object _bindingComponent,
                                        View root,  CoordinatorLayout coordinatorLayout,  RecyclerView recyclerView,  TextView textView, View divider) {
        super( root, 0,  _bindingComponent);
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.divider = divider;
    }
}

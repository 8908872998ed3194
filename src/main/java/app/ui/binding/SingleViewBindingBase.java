/*
 * An abstract base that keeps one child view in a final field typed View. It has two constructors,
 * one taking an ImageView and one taking a ConstraintLayout, and both store the argument unchanged
 * and pass a count of 0. The static type of the argument decides which constructor is chosen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBindingBase extends ViewDataBinding {
    public final View view;

    public SingleViewBindingBase(Object bindingComponent, View root, ImageView view) {
        super(root, 0, bindingComponent);
        this.view = view;
    }

    public SingleViewBindingBase(Object bindingComponent, View root, ConstraintLayout view) {
        super(root, 0, bindingComponent);
        this.view = view;
    }
}

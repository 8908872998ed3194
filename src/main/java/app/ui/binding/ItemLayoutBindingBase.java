/*
 * An abstract base that keeps the icon and title views of an item layout as final fields. The
 * constructor sets them after handing the root and a count of 0 to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutBindingBase extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;

    public ItemLayoutBindingBase(Object bindingComponent, View root, ImageView iconView, TextView titleView) {
        super(root, 0, bindingComponent);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}

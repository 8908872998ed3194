/*
 * Abstract base that keeps public final references to a LinearLayout container, an ImageView icon
 * and a TextView, each set once by a subclass constructor that has already found those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class IconTextBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView text;

    public IconTextBinding(Object _bindingComponent, View _root,
            LinearLayout container,
            ImageView icon,
            TextView text
            ) {
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.icon = icon;
        this.text = text;
    }
}

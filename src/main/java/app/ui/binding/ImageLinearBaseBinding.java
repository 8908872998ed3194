/*
 * Holds an ImageView and a LinearLayout as public final fields for subclasses such as
 * ImageRowBinding, which find and cast them before this constructor stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class ImageLinearBaseBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView icon;

  public final LinearLayout linearLayout;

  public ImageLinearBaseBinding(Object _bindingComponent, View _root, ImageView icon,
      LinearLayout linearLayout) {
    super(_root, 0, _bindingComponent);
    this.icon = icon;
    this.linearLayout = linearLayout;
  }
}

/*
 * Holds an ImageView and two TextViews as public final fields; ImageTextItemBinding passes them in
 * from its mapped array, and this constructor stores them after ViewDataBinding's constructor
 * runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBaseBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView icon;

  public final TextView titleText;

  public final TextView subtitleText;

  public ImageTextBaseBinding(Object _bindingComponent, View _root, ImageView icon,
      TextView titleText, TextView subtitleText) {
    super(_root, 0, _bindingComponent);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}

/*
 * Holds a LinearLayout and a TextView as public final fields; TwoTextItemBinding finds both by id,
 * casts them and passes them to this constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SimpleTextBaseBinding extends androidx.databinding.ViewDataBinding {
  public final LinearLayout container;

  public final TextView titleText;

  public SimpleTextBaseBinding(Object _bindingComponent, View _root, LinearLayout container,
      TextView titleText) {
    super(_root, 0, _bindingComponent);
    this.container = container;
    this.titleText = titleText;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Base class for single TextView binding classes.
 * <p>
 * This abstract class holds a reference to a TextView.
 * It extends androidx.databinding.ViewDataBinding to provide the binding framework functionality.
 */
public abstract class SingleTextBinding extends androidx.databinding.ViewDataBinding {

  /** The TextView that this binding references */
  public final TextView label;

  /**
   * Constructor to initialize the binding with the layout view and the TextView.
   *
   * @param bindingComponent The binding component.
   * @param root The root view from the inflated layout.
   * @param label The TextView to bind.
   */
  public SingleTextBinding(Object bindingComponent, View root, TextView label) {
    // The 0 passed on is the count of observed fields; this layout observes none.
    super(root, 0, bindingComponent);
    this.label = label;
  }
}

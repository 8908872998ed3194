/*
 * Holds the views of a row built on SwipeRevealLayout, two buttons, an image, a frame and a title,
 * as public final fields. The constructor passes root and component to ViewDataBinding, then
 * stores each view as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import drop.shadow.dropshadow.SwipeRevealLayout;

public abstract class SwipeRevealBaseBinding extends androidx.databinding.ViewDataBinding {
  public final Button leftButton;

  public final Button rightButton;

  public final ImageView icon;

  public final FrameLayout frame;

  public final SwipeRevealLayout swipeLayout;

  public final TextView titleText;

  public SwipeRevealBaseBinding(Object _bindingComponent, View _root, Button leftButton,
      Button rightButton, ImageView icon, FrameLayout frame, SwipeRevealLayout swipeLayout,
      TextView titleText) {
    super(_root, 0, _bindingComponent);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.icon = icon;
    this.frame = frame;
    this.swipeLayout = swipeLayout;
    this.titleText = titleText;
  }
}

/*
 * Keeps references to a row's views, four frames, two texts, a container, two dividers and a
 * nested ShimmerBaseBinding, as public final fields. The constructor hands root and component to
 * ViewDataBinding, then stores each argument as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ListItemBaseBinding extends androidx.databinding.ViewDataBinding {
  public final FrameLayout frameOne;

  public final FrameLayout frameTwo;

  public final TextView titleText;

  public final FrameLayout frameThree;

  public final ConstraintLayout container;

  public final FrameLayout frameFour;

  public final TextView subtitleText;

  /**
   * A child binding object rather than a view; its own shimmerLayout field holds the
   * ShimmerFrameLayout.
   */
  public final ShimmerBaseBinding shimmerItem;

  public final View dividerTop;

  public final View dividerBottom;

  public ListItemBaseBinding(Object _bindingComponent, View _root, FrameLayout frameOne,
      FrameLayout frameTwo, TextView titleText, FrameLayout frameThree, ConstraintLayout container,
      FrameLayout frameFour, TextView subtitleText, ShimmerBaseBinding shimmerItem, View dividerTop,
      View dividerBottom) {
    // Passes 1 where the other base bindings here pass 0; this is the only base binding here that
    // holds a nested binding.
    super(_root, 1, _bindingComponent);
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.titleText = titleText;
    this.frameThree = frameThree;
    this.container = container;
    this.frameFour = frameFour;
    this.subtitleText = subtitleText;
    this.shimmerItem = shimmerItem;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }
}

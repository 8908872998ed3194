/*
 * Keeps references to eight views, among them a RecyclerView, two frames and two divider views, as
 * public final fields; CardItemBinding supplies them from its mapped array. The constructor passes
 * root and component up to ViewDataBinding first, then stores each view unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentBaseBinding extends androidx.databinding.ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView image;

  public final FrameLayout frameOne;

  public final FrameLayout frameTwo;

  public final RecyclerView recycler;

  public final TextView titleText;

  public final View dividerTop;

  public final View dividerBottom;

  public ContentBaseBinding(Object _bindingComponent, View _root, ConstraintLayout container,
      ImageView image, FrameLayout frameOne, FrameLayout frameTwo, RecyclerView recycler,
      TextView titleText, View dividerTop, View dividerBottom) {
    // The second argument is 0, the same value every base binding here passes except
    // ListItemBaseBinding.
    super(_root, 0, _bindingComponent);
    this.container = container;
    this.image = image;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.recycler = recycler;
    this.titleText = titleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }
}

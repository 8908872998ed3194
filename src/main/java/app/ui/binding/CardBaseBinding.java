/*
 * Holds the views of a layout built around a CardView as public final fields, so callers reach
 * them without lookups; a subclass such as CardRowBinding finds and casts each view, and this
 * constructor hands root and component to ViewDataBinding before storing them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

public abstract class CardBaseBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView icon;

  public final TextView titleText;

  public final View divider;

  public final AppCompatImageView actionIcon;

  public final CardView cardView;

  public CardBaseBinding(Object _bindingComponent, View _root, ImageView icon, TextView titleText,
      View divider, AppCompatImageView actionIcon, CardView cardView) {
    super(_root, 0, _bindingComponent);
    this.icon = icon;
    this.titleText = titleText;
    this.divider = divider;
    this.actionIcon = actionIcon;
    this.cardView = cardView;
  }
}

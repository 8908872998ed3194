/*
 * Holds the views, offsets, popup window and binding used to show a seek-bar popup; setContent
 * swaps whatever the binding's container shows for one new view.
 */
package app.crop.ui;

import android.view.View;
import android.widget.PopupWindow;

import drop.shadow.dropshadow.comman.IndicatorSeekBar;

import app.ui.binding.SimpleTextBaseBinding;

public final class PopupHolder {
   public IndicatorSeekBar seekBar;
   public View arrowView;
   public View anchorView;
   public int offsetX;
   public int offsetY;
   public PopupWindow popupWindow;
   public SimpleTextBaseBinding binding;
   public View triggerView;

   public final void setContent(View view) {
      // Clearing first keeps the container at a single child, so repeated calls replace content
      // instead of stacking it.
      this.binding.container.removeAllViews();
      this.binding.container.addView(view);
   }
}

/*
 * Handles taps on a RecyclerView of crop-ratio items inside CropImageViewActivity. When the
 * gesture detector accepts an event, it finds the tapped item, sets the crop shape to oval or
 * rectangle, applies or clears the item's aspect ratio, and moves the adapter's selection to that
 * item. It never intercepts, so the RecyclerView still handles every touch itself.
 */
package app.crop.ui;

import helper.ListLayoutHelper;

import com.canhub.cropper.CropImageView.CropShape;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.TemplateAdapter;

import com.canhub.cropper.CropImageView;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.CropImageViewActivity;

import editor.preset.TextStyle;

import kotlin.jvm.internal.Intrinsics;

public final class TouchListener implements RecyclerView.OnItemTouchListener {
   public ListLayoutHelper listener;
   public GestureDetector gestureDetector;

   @Override
   public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
      View child;
      // Nothing happens unless a child lies under the touch, listener is set, and gestureDetector
      // reports the event as a gesture it handled.
      if ((child = rv.findChildViewUnder(e.getX(), e.getY())) != null && this.listener != null && this.gestureDetector.onTouchEvent(e)) {
         final int position = rv.getChildAdapterPosition(child);
         // Position 0 skips the shape check; it is the item that clears the aspect ratio below.
         if (position > 0) {
            // An item whose fontName equals the circle string resource switches the crop to OVAL.
            // Any other item turns an oval crop back into a RECTANGLE and leaves other shapes as
            // they are.
            if (((TextStyle)((CropImageViewActivity)this.listener.activity).selectedItems.get(position)).fontName.equals(((CropImageViewActivity)this.listener.activity).getResources().getString(R.string.circle))) {
               ((CropImageViewActivity)this.listener.activity).binding.cropView.setCropShape(CropShape.OVAL);
            } else if (((CropImageViewActivity)this.listener.activity).binding.cropView.getCropShape() == CropShape.OVAL) {
               ((CropImageViewActivity)this.listener.activity).binding.cropView.setCropShape(CropShape.RECTANGLE);
            }
         }

         CropImageViewActivity activity = ((CropImageViewActivity)this.listener.activity);
         // getChildAdapterPosition returns NO_POSITION (-1) while the adapter position is unknown,
         // and indexing selectedItems with it would throw.
         if (position != RecyclerView.NO_POSITION) {
            activity.ratioForCrop = ((TextStyle)activity.selectedItems.get(position)).fontName;
         }

         if (position == 0) {
            activity.binding.cropView.clearAspectRatio();
         } else if (activity.selectedItems.size() > 0 && position >= 0) {
            String[] ratio = ((TextStyle)activity.selectedItems.get(position)).text.split(":", 0);
            int ratioX = Integer.parseInt(ratio[0]);
            int ratioY = Integer.parseInt(ratio[1]);
            CropImageView cropOverlayView = activity.binding.cropView;
            Intrinsics.checkNotNull(cropOverlayView);
            cropOverlayView.setAspectRatio(ratioX, ratioY);
            cropOverlayView.setFixedAspectRatio(true);
         }

         // NO_POSITION is not filtered here, so -1 can end up as both selectedIndex and the
         // adapter's selectedPosition.
         activity.selectedIndex = position;
         TemplateAdapter templateAdapter = activity.adapter;
         int oldIndex = templateAdapter.selectedPosition;
         templateAdapter.selectedPosition = position;
         // The old row is redrawn only if it differs from the new one, so it loses its highlight.
         // The new row and then the whole list are refreshed after it.
         if (position != oldIndex) {
            templateAdapter.notifyItemChanged(oldIndex);
         }

         templateAdapter.notifyItemChanged(templateAdapter.selectedPosition);
         activity.adapter.notifyDataSetChanged();
      }

      // Returning false keeps this listener from taking over the gesture, so scrolling and clicks
      // in the list still work.
      return false;
   }

   @Override
   public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
   }

   @Override
   public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
   }
}

package app.crop.ui;

import helper.ListLayoutHelper;

import imagecrop.CropShape;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b0_2;

import app.ui.TemplateAdapter;

import com.canhub.cropper.CropOverlayView;

import drop.shadow.dropshadow.R;
import drop.shadow.dropshadow.activity.CropImageViewActivity;

import editor.preset.TextStyle;

import runtime.RuntimeChecks;

public final class TouchListener implements b0_2 {
   public ListLayoutHelper listener;
   public GestureDetector gestureDetector;

   @Override
   public final boolean if_(RecyclerView rv, MotionEvent e) {
      View child;
      // Acts only on a tap over a child that the gesture detector accepts. The method always
      // returns false whether or not it acts.
      if ((child = rv.findChildViewUnder(e.getX(), e.getY())) != null && this.listener != null && this.gestureDetector.onTouchEvent(e)) {
         final int position = rv.getChildAdapterPosition(child);
         // Position 0 skips the shape step. A circle entry forces an oval, and any other entry
         // turns an oval back into a rectangle.
         if (position > 0) {
            if (((TextStyle)((CropImageViewActivity)this.listener.activity).selectedItems.get(position)).name.equals(((CropImageViewActivity)this.listener.activity).getResources().getString(R.string.circle))) {
               ((CropImageViewActivity)this.listener.activity).binding.shapeSwitch.setCropShape(CropShape.OVAL);
            } else if (((CropImageViewActivity)this.listener.activity).binding.shapeSwitch.getCropShape() == CropShape.OVAL) {
               ((CropImageViewActivity)this.listener.activity).binding.shapeSwitch.setCropShape(CropShape.RECTANGLE);
            }
         }

         CropImageViewActivity activity = ((CropImageViewActivity)this.listener.activity);
         // -1 means the child has no adapter position, so it is never used to index the list.
         if (position != -1) {
            activity.ratioForCrop = ((TextStyle)activity.selectedItems.get(position)).name;
         }

         // Position 0 resets the crop view. Other entries need a ratio of two integers around a
         // colon, or parseInt throws; for example "4:3" fixes the aspect to 4 by 3.
         if (position == 0) {
            activity.binding.shapeSwitch.reset();
         } else if (activity.selectedItems.size() > 0 && position >= 0) {
            String[] ratio = ((TextStyle)activity.selectedItems.get(position)).ratio.split(":", 0);
            int ratioX = Integer.parseInt(ratio[0]);
            int ratioY = Integer.parseInt(ratio[1]);
            CropOverlayView cropOverlayView = activity.binding.shapeSwitch.cropOverlay;
            RuntimeChecks.checkNotNull(cropOverlayView);
            cropOverlayView.setAspectRatioX(ratioX);
            cropOverlayView.setAspectRatioY(ratioY);
            cropOverlayView.setFixedAspectRatio(true);
         }

         // Stored even when position is -1.
         activity.selectedIndex = position;
         TemplateAdapter templateAdapter = activity.adapter;
         int oldIndex = templateAdapter.selectedIndex;
         templateAdapter.selectedIndex = position;
         // The old row is updated only when it differs, so one row is not updated twice before the
         // refresh.
         if (position != oldIndex) {
            templateAdapter.updateSelection(oldIndex);
         }

         templateAdapter.updateSelection(templateAdapter.selectedIndex);
         activity.adapter.refresh();
      }

      return false;
   }

   @Override
   public final void do_() {
   }

   @Override
   public final void onTouchEvent(MotionEvent e) {
   }
}

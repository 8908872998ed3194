/*
 * Draws a text label over a filled path at a fixed size taken from its own fields. The path is
 * painted in pathColor, then the same Paint is recoloured to backgroundColor for the text. path,
 * paint, width, height and textSize are not set by the constructor and must be assigned before the
 * first measure and draw.
 */
package app.crop.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public final class ProgressLabelView extends View {
   public String progressText;
   public Path path;
   public Paint paint;
   public int backgroundColor;
   public float width;
   public float height;
   public int pathColor;
   public float textSize;

   @Override
   public final void onDraw(Canvas canvas) {
      this.paint.setColor(this.pathColor);
      canvas.drawPath(this.path, this.paint);
      this.paint.setColor(this.backgroundColor);
      // x is width / 2 and the baseline sits a quarter of textSize below the middle; for example,
      // height 40 and textSize 16 give a baseline at y = 20 + 4 = 24.
      canvas.drawText(this.progressText, this.width / 2.0F, this.height / 2.0F + this.textSize / 4.0F, this.paint);
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // The measure specs are ignored, so the parent's limits never change the size; fractions are
      // cut off, so a width of 59.7 measures as 59.
      this.setMeasuredDimension((int)this.width, (int)this.height);
   }

   public void setProgress(String progress) {
      this.progressText = progress;
      // invalidate asks for a redraw so the new text appears on the next onDraw.
      this.invalidate();
   }

   public ProgressLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}

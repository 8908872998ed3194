// Stand-in for the colour picker library's wheel view (not served from Maven Central).
package pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import core.ColorRenderer;

import java.util.ArrayList;

/**
 * A colour wheel: a touch picks the colour under the finger, marks it and tells the listeners in
 * colorSelectedListeners (OnColorSelectedListener entries; other entries are kept but not told).
 */
public class ColorPickerView extends View {
    public ColorRenderer renderer = new ColorRenderer(0);
    public int density = 10;
    public int selectedColor = Color.WHITE;
    public float markerX = -1.0f;
    public float markerY = -1.0f;
    public final ArrayList colorSelectedListeners = new ArrayList();
    public final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(4.0f);
        markerPaint.setColor(Color.BLACK);
    }

    public void setRenderer(ColorRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (size == 0) {
            size = (int) (260 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(canvas, getWidth(), getHeight(), density, 1.0f);
        if (markerX >= 0.0f) {
            canvas.drawCircle(markerX, markerY, getWidth() / (float) density / 2.0f, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            markerX = event.getX();
            markerY = event.getY();
            selectedColor = renderer.colorAt(markerX, markerY, getWidth(), getHeight(), 1.0f);
            invalidate();
            if (action == MotionEvent.ACTION_UP) {
                for (Object listener : colorSelectedListeners) {
                    if (listener instanceof OnColorSelectedListener) {
                        ((OnColorSelectedListener) listener).onColorSelected(selectedColor);
                    }
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}

// Stand-in for the colour picker library's colour wheel renderer (not served from Maven Central).
package core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws the picker wheel as rings of colour dots: hue round the circle, saturation outwards.
 * Kind 0 draws the dots growing outwards (flower), kind 1 all the same size (circle).
 */
public final class ColorRenderer {
    public final int kind;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorRenderer(int kind) {
        this.kind = kind;
    }

    public final void draw(Canvas canvas, int width, int height, int density, float lightness) {
        float cx = width / 2.0f;
        float cy = height / 2.0f;
        float radius = Math.min(width, height) / 2.0f;
        float step = radius / density;
        for (int ring = 0; ring < density; ring++) {
            float r = ring * step;
            int dots = Math.max(1, (int) (Math.PI * 2 * ring));
            float dot = kind == 0 ? step * (0.3f + 0.4f * ring / density) : step * 0.45f;
            for (int i = 0; i < dots; i++) {
                double angle = Math.PI * 2 * i / dots;
                float x = cx + (float) (Math.cos(angle) * r);
                float y = cy + (float) (Math.sin(angle) * r);
                paint.setColor(colorAt(x, y, width, height, lightness));
                canvas.drawCircle(x, y, dot, paint);
            }
        }
    }

    /**
     * The wheel colour at (x, y): hue from the angle, saturation from the distance to the centre.
     */
    public final int colorAt(float x, float y, int width, int height, float lightness) {
        float cx = width / 2.0f;
        float cy = height / 2.0f;
        float radius = Math.max(1.0f, Math.min(width, height) / 2.0f);
        double angle = Math.atan2(y - cy, x - cx);
        float hue = (float) ((Math.toDegrees(angle) + 360.0) % 360.0);
        float saturation = Math.min(1.0f, (float) Math.hypot(x - cx, y - cy) / radius);
        return Color.HSVToColor(new float[]{hue, saturation, lightness});
    }
}

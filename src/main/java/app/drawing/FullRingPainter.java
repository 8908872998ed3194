/*
 * Paints concentric rings of filled circles on the DrawState canvas. It records each circle's
 * centre and HSV colour in items in drawing order, updating earlier ColorPoints and appending only
 * past the list's starting size. Hue follows the circle's angle, saturation its distance from the
 * centre over length, and brightness comes from the state. Circle size varies with the ring index,
 * scaled by alphaScale.
 */
package app.drawing;

import app.compat.PainterBase;
import app.points.ColorPoint;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

public final class FullRingPainter extends PainterBase
{
    public float[] hsv;
    public float alphaScale;
    public Paint paint;

    @Override
    public final void draw()
    {
        final int size = ((List) this.items).size();
        final float center = ((DrawState) this.state).canvas.getWidth() / 2.f;
        final DrawState state = (DrawState) this.state;

        final int count = state.count;

        final float gap = state.gap;
        final float max = state.length;
        final float radius = state.radius;
        for(int i = 0,index=0; i < count; i++)
        {
            final float relativePosition = i / (float) (count - 1);
            final float positionRadius = max * relativePosition;

            // Ring 0 keeps the base radius, while other rings shift it by (i - count/2)/count of
            // alphaScale*radius; for example, with count 4, ring 3 adds a quarter. The floor of
            // 1.5 + gap keeps the drawn radius at least 1.5.
            final float radiusCorrection = i==0 ? 0.f : (i - count / 2.f) / count * (this.alphaScale*radius);
            final float itemRadius = Math.max(1.5f + gap, radius + radiusCorrection);

            // number of circles that fit on this ring, capped at twice the ring count
            final int total = Math.max(1, (int) (0.5 + 3.063052912151454 / Math.asin(itemRadius / positionRadius)));
            // At ring 0 positionRadius is zero, so the asin is NaN and the cast gives 0, and max
            // turns that into a single centre circle.
            final int items = Math.min(total, count * 2);
            // Even-numbered rings are rotated by half a slot so adjacent rings interleave; for
            // example, 6 circles start at 30 degrees.
            final double shift = Math.PI / items * ((i + 1) % 2);
            for(int j = 0; j < items; ++j,++index)
            {
                final double theta = shift + j * (2 * Math.PI) / items;
                final float x = ((float) (positionRadius * Math.cos(theta))) + center;
                final float y = ((float) (positionRadius * Math.sin(theta))) + center;
                hsv[0] = (float) (180. * theta / Math.PI);
                hsv[1] = positionRadius / max;
                hsv[2] = ((DrawState) this.state).brightness;
                final var color = Color.HSVToColor(hsv);

                paint.setColor(color);
                paint.setAlpha(Math.round(255*((DrawState) this.state).alpha));
                ((DrawState) this.state).canvas.drawCircle(x, y, itemRadius - gap, paint);

                if(index >= size)
                {
                    ((List) this.items).add(new ColorPoint(x,y,hsv));
                }
                else
                {
                    ((ColorPoint) ((List) this.items).get(index)).set(x,y,hsv);
                }
            }
        }
    }

    public FullRingPainter(int cacheSize)
    {
        super(cacheSize);
    }
}

/*
 * Paints concentric rings of equal-sized circles, each drawn with radius minus gap, on the
 * DrawState canvas. It stores every circle's centre and HSV colour in items in drawing order,
 * updating existing ColorPoints and appending past the list's starting size. Hue tracks the angle
 * and saturation the distance from the centre relative to length.
 */
package app.drawing;

import app.compat.PainterBase;
import app.points.ColorPoint;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

public final class ShrinkingRingPainter extends PainterBase
{
    public float[] hsv;
    public Paint paint;

    @Override
    public final void draw()
    {
        final int size = ((List) this.items).size();
        final float center = ((DrawState) this.state).canvas.getWidth() / 2.f;
        final DrawState state = (DrawState) this.state;

        int count = state.count;
        float max = state.length;
        for(int i = 0,index=0; i < count; ++i)
        {
            // Ring i is placed at length * i / (count - 1), with ring 0 at the centre; a single
            // ring stays there.
            float relativePosition = count > 1 ? i / (float) (count - 1) : 0.0f;
            var positionRadius = max * relativePosition;
            final float radius = ((DrawState) this.state).radius;
            // number of circles that fit on this ring
            final int total = Math.max(1, (int) (0.5 + 3.063052912151454 / Math.asin(radius / positionRadius)));
            // The count is uncapped, so outer rings get more circles. A ring where
            // radius/positionRadius exceeds 1, including the centre, makes asin NaN, so the cast
            // gives 0 and max leaves one circle.
            final int items = total;
            // Even-numbered rings start half a slot around, so the circles of adjacent rings
            // alternate.
            final double shift = Math.PI / items * ((i + 1) % 2);

            for(int j = 0; j < items; ++j,++index)
            {
                final double theta = shift + j * (2 * Math.PI) / items;
                final float x = ((float) (positionRadius * Math.cos(theta))) + center;
                final float y = ((float) (positionRadius * Math.sin(theta))) + center;
                // Hue in degrees stays below 360 because theta peaks at 2π minus π/items.
                hsv[0] = (float) (180. * theta / Math.PI);
                hsv[1] = positionRadius / max;
                hsv[2] = ((DrawState) this.state).brightness;
                var color = Color.HSVToColor(hsv);

                this.paint.setColor(color);
                this.paint.setAlpha(Math.round(255*((DrawState) this.state).alpha));
                DrawState current = (DrawState) this.state;
                current.canvas.drawCircle(x, y, radius - current.gap, this.paint);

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

    public ShrinkingRingPainter(int cacheSize)
    {
        super(cacheSize);
    }
}

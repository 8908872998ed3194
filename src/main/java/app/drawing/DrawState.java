/*
 * Mutable parameters the ring painters read: canvas, ring geometry, count, brightness and alpha.
 */
package app.drawing;

import android.graphics.Canvas;

public final class DrawState
{
    public Canvas canvas;
    public float radius;
    public float length;
    public float gap;
    public int count;
    public float brightness;
    public float alpha;
}

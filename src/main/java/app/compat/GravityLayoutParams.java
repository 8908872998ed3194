/*
 * Margin layout parameters that also carry a gravity value. The width and height constructor sets
 * a default gravity, copying another GravityLayoutParams keeps its gravity, and the other
 * constructors leave gravity at 0.
 */
package app.compat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class GravityLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity;

    public GravityLayoutParams(int width, int height) {
        super(width, height);
        // The default gravity for params created in code from a width and height.
        this.gravity = 8388627;
    }

    public GravityLayoutParams(GravityLayoutParams source) {
        super(source);
        this.gravity = 0;
        this.gravity = source.gravity;
    }

    public GravityLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        // Plain LayoutParams have no gravity to copy, so it is 0.
        this.gravity = 0;
    }

    public GravityLayoutParams(Context context, AttributeSet attrs) {
        // gravity is not read from attrs here, so it stays at the int default of 0.
        super(context, attrs);
    }
}

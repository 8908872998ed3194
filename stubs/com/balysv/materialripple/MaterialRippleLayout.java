// Stand-in for com.balysv:material-ripple's MaterialRippleLayout (the served 1.0.2 keeps these fields
// private): the fields app.task.TaskRunnable kind 10 uses to start the long-press ripple over the
// wrapped child view.
package com.balysv.materialripple;

import android.animation.Animator;
import android.content.Context;
import android.util.Property;
import android.view.View;
import android.widget.FrameLayout;

public class MaterialRippleLayout extends FrameLayout {
    /** set when the press was cancelled */
    public boolean eventCancelled;
    /** the wrapped child view */
    public View childView;
    /** rippleOverlay-enabled flag (ripple on long press) */
    public boolean rippleOverlay;
    /** ripple already running */
    public boolean rippleRunning;
    /** the running ripple animator */
    public Animator rippleAnimator;
    /** current ripple radius */
    public float radius;
    /** the radius property animated by the ripple */
    public final Property<MaterialRippleLayout, Float> radiusProperty =
            new Property<MaterialRippleLayout, Float>(Float.class, "radius") {
                @Override
                public Float get(MaterialRippleLayout layout) {
                    return layout.radius;
                }

                @Override
                public void set(MaterialRippleLayout layout, Float value) {
                    layout.radius = value;
                    layout.invalidate();
                }
            };

    public MaterialRippleLayout(Context context) {
        super(context);
    }
}

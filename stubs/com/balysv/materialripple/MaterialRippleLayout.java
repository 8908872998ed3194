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
    /** eventCancelled */
    public boolean abstract_;
    /** the wrapped child view */
    public View throws_;
    /** rippleOverlay-enabled flag (ripple on long press) */
    public boolean class_;
    /** ripple already running */
    public boolean private_;
    /** the running ripple animator */
    public Animator extends_;
    /** current ripple radius */
    public float const_;
    /** the radius property animated by the ripple */
    public final Property<MaterialRippleLayout, Float> transient_ =
            new Property<MaterialRippleLayout, Float>(Float.class, "radius") {
                @Override
                public Float get(MaterialRippleLayout layout) {
                    return layout.const_;
                }

                @Override
                public void set(MaterialRippleLayout layout, Float value) {
                    layout.const_ = value;
                    layout.invalidate();
                }
            };

    public MaterialRippleLayout(Context context) {
        super(context);
    }
}

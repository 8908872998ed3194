/*
 * Lifecycle operation of type 0 that calls onInflate with the stored activity and both Bundles.
 * The delegate comes from DeferredLifecycleHelper.a(helper), not from the apply argument.
 */
package dynamic.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.hms.feature.dynamic.DeferredLifecycleHelper;
import com.huawei.hms.feature.dynamic.LifecycleDelegate;

public final class InflateAction implements LifecycleOp {
    public final DeferredLifecycleHelper helper;
    public final Activity activity;
    public final Bundle persistentState;
    public final Bundle savedState;

    /**
     * Takes savedState before persistentState, and onInflate receives them in that same order.
     */
    public InflateAction(DeferredLifecycleHelper helper, Activity activity, Bundle savedState, Bundle persistentState) {
        this.helper = helper;
        this.activity = activity;
        this.savedState = savedState;
        this.persistentState = persistentState;
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final void apply(LifecycleDelegate delegate) {
        DeferredLifecycleHelper.a(this.helper).onInflate(this.activity, this.savedState, this.persistentState);
    }
}

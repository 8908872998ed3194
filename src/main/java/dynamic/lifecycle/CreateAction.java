/*
 * Lifecycle operation of type 1: it calls DeferredLifecycleHelper's static a() and then onCreate
 * with the stored saved-state Bundle, on the delegate passed to apply.
 */
package dynamic.lifecycle;

import android.os.Bundle;

import com.huawei.hms.feature.dynamic.DeferredLifecycleHelper;
import com.huawei.hms.feature.dynamic.LifecycleDelegate;

public final class CreateAction implements LifecycleOp {
    public final Bundle savedState;

    public CreateAction(Bundle savedState) {
        this.savedState = savedState;
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final void apply(LifecycleDelegate delegate) {
        DeferredLifecycleHelper.a();
        delegate.onCreate(this.savedState);
    }
}

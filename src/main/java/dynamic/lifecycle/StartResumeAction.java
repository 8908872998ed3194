/*
 * One lifecycle operation covering two steps, chosen by stage. Stage 0 has type 4 and calls
 * onStart on the given delegate. Any other stage, such as 1, has type 5 and calls onResume. Both
 * paths call the helper's static a() first.
 */
package dynamic.lifecycle;

import com.huawei.hms.feature.dynamic.DeferredLifecycleHelper;
import com.huawei.hms.feature.dynamic.LifecycleDelegate;

public final class StartResumeAction implements LifecycleOp {

    public final int stage;

    public StartResumeAction(int stage) {
        this.stage = stage;
    }

    @Override
    public final int getType() {
        switch (this.stage) {
            case 0:
                return 4;
            default:
                return 5;
        }
    }

    @Override
    public final void apply(LifecycleDelegate delegate) {
        switch (this.stage) {
            case 0:
                DeferredLifecycleHelper.a();
                delegate.onStart();
                return;
            default:
                DeferredLifecycleHelper.a();
                delegate.onResume();
        }
    }
}

/*
 * Contract for a deferred lifecycle step: getType gives its numeric kind and apply runs it on a
 * delegate.
 */
package dynamic.lifecycle;

import com.huawei.hms.feature.dynamic.LifecycleDelegate;

public interface LifecycleOp {
    int getType();

    void apply(LifecycleDelegate lifecycleDelegate);
}

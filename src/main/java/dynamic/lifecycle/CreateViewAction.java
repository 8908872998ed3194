/*
 * Lifecycle operation of type 2 that builds the delegate's view and makes it the only child of the
 * container FrameLayout. apply ignores its delegate argument. It takes the delegate from
 * DeferredLifecycleHelper.a(helper) and passes it the stored inflater, parent and saved Bundle
 * through onCreateView.
 */
package dynamic.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.feature.dynamic.DeferredLifecycleHelper;
import com.huawei.hms.feature.dynamic.LifecycleDelegate;

public final class CreateViewAction implements LifecycleOp {
    public final DeferredLifecycleHelper helper;
    public final Bundle savedState;
    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final ViewGroup parentView;

    public CreateViewAction(DeferredLifecycleHelper helper, FrameLayout container, LayoutInflater inflater, ViewGroup parentView, Bundle savedState) {
        this.helper = helper;
        this.container = container;
        this.inflater = inflater;
        this.parentView = parentView;
        this.savedState = savedState;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final void apply(LifecycleDelegate delegate) {
        // Clearing first means a repeated apply replaces the earlier view instead of stacking a
        // second one.
        this.container.removeAllViews();
        this.container.addView(DeferredLifecycleHelper.a(this.helper).onCreateView(this.inflater, this.parentView, this.savedState));
    }
}

/*
 * Binds a layout that pairs a Lottie animation view with a title. The public constructor gathers
 * the views by key into a four-slot array, and the private one passes the animation and title to
 * the base. It then tags the binding onto the root and marks it dirty. The binding methods only
 * manage the flag and ask for a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieLayoutBinding extends  LottieLayoutBindingBase  {

    public static final SparseIntArray viewIds;

    static
    {
        viewIds = new SparseIntArray();
        viewIds.put(2131296765, 1);
        viewIds.put(2131297407, 2);
        viewIds.put(2131296399, 3);
    }

    public long dirtyFlags = -1L;

    public LottieLayoutBinding(View view) {
        // The array of 4 covers the root and the three table slots. The animation comes from slot
        // 3 and the title from slot 2.
        this(view, ViewDataBinding.mapBindings(view, 4, null, viewIds));
    }

    private LottieLayoutBinding(View view, Object[] bindings) {
        super(null, view, (LottieAnimationView)bindings[3], (TextView)bindings[2]);
        ((ConstraintLayout)bindings[0]).setTag (null);
        // Records this binding on the root view under a fixed tag key.
        view.setTag(2131296555, this);
        // Must follow the field setup, because it triggers requestRebind on this instance.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        // Taken together with the writers' locks, this keeps the check and the reset from
        // interleaving across threads.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

/*
 * Binds a layout with a single image view. The public constructor collects views by key into a
 * four-slot array and passes slot 1 to the base. It then tags the binding onto the root and marks
 * it dirty. Later rebinds only clear the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class SingleViewBinding extends  SingleViewBindingBase  {

    public static final SparseIntArray viewIds;

    static
    {
        viewIds = new SparseIntArray();
        viewIds.put(2131296765, 1);
        viewIds.put(2131296647, 2);
        viewIds.put(2131297378, 3);
    }

    public long dirtyFlags = -1L;

    public SingleViewBinding(View view) {
        // The array of 4 holds the root and three table slots, and only slot 1 reaches the
        // superclass.
        this(view, ViewDataBinding.mapBindings(view, 4, null, viewIds));
    }

    private SingleViewBinding(View view, Object[] bindings) {
        // Casting to ImageView picks the ImageView constructor of the base at compile time.
        super(null, view, (ImageView)bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag (null);
        // Records this binding on the root view under a fixed tag key.
        view.setTag(2131296555, this);
        // Sets the flag to 1 and requests a rebind once setup is complete.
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

package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for a layout with one shimmer view and no bound variables, so a single dirty bit is all
 * the state it keeps.
 */
public final class ShimmerBinding extends ShimmerBaseBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Maps a layout view id to its slot in the inflated views array; slot 0 is left for the
        // root.
        viewIds.put(2131297407, 1);
    }

    // No variables to bind; only the dirty flags are cleared
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // True while bindings are pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Marks the binding dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings() report pending work, and executeBindings() resets it to zero.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public ShimmerBinding(Object bindingComponent, View root, ShimmerFrameLayout shimmer) {
        super(bindingComponent, root, shimmer);
    }
}

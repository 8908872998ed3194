package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import drop.shadow.dropshadow.SwipeRevealLayout;

/**
 * Binding for a swipe row; it has no bound variables, so one dirty bit is the only state.
 */
public final class SwipeItemBinding extends SwipeRevealBaseBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Layout view ids map to slots 1 to 5 of the views array; slot 0 stays for the root.
        viewIds = new SparseIntArray();
        viewIds.put(2131296561, 1);
        viewIds.put(2131297135, 2);
        viewIds.put(2131296760, 3);
        viewIds.put(2131297421, 4);
        viewIds.put(2131296455, 5);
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
            // Set under the lock so that hasPendingBindings() and executeBindings() on another thread see a consistent value.
            dirtyFlags = 1;
        }
        // Called outside the lock, so the rebind request never runs while this binding's monitor
        // is held.
        requestRebind();
    }
    public SwipeItemBinding(Object bindingComponent, View root,
            Button btDelete, 
            Button btEdit, 
            ImageView btFav, 
            FrameLayout imgDisplay, 
            SwipeRevealLayout swipeLayout, 
            TextView txtShow) {
        super(bindingComponent, root, btDelete, btEdit, btFav, imgDisplay, swipeLayout, txtShow);
    }
}

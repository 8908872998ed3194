/*
 * Concrete binding for the list layout that tracks one pending-rebind flag and binds no values.
 * invalidateAll() raises the flag and asks for a rebind, hasPendingBindings() reports it, and
 * executeBindings() only clears it. Every access to dirtyFlags holds the binding's own lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CoordinatorListBinding extends  CoordinatorListBaseBinding {
    public long dirtyFlags;
    public static final SparseIntArray VIEW_ID_MAP;

    public  CoordinatorListBinding( Object _bindingComponent,  View root_,  CoordinatorLayout coordinatorLayout,  RecyclerView recyclerView,  TextView textView, View divider) {
        // Nothing here sets dirtyFlags, so it starts at 0 until invalidateAll() is called.
        super( _bindingComponent,  root_,  coordinatorLayout,  recyclerView,  textView, divider);
    }

    @Override
    public final void executeBindings() {
         synchronized ( this) {
dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
         synchronized ( this) {
             if ( dirtyFlags != 0L) {
                 return true;
             }
}
        return false;
    }

    @Override
    public final void invalidateAll() {
         synchronized ( this) {
// 1 is the only bit used here; any nonzero value makes hasPendingBindings() return true until
// executeBindings() sets it back to 0.
dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
         // Filled once when the class loads; the values 1 to 4 are slot numbers keyed by view id.
         VIEW_ID_MAP =  new SparseIntArray();
        VIEW_ID_MAP.put(2131297420, 1);
        VIEW_ID_MAP.put(2131297443, 2);
        VIEW_ID_MAP.put(2131297150, 3);
        VIEW_ID_MAP.put(2131297422, 4);
    }
}

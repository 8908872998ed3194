package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for an icon and label row with no bound variables.
 */
public final class IconLabelBinding extends IconTextBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Views map to slots 1 and 2; slot 0 is the root.
        viewIds.put(2131296686, 1);
        viewIds.put(2131297314, 2);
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
            // Set under the lock, with requestRebind() called after the lock is released.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    public IconLabelBinding(Object bindingComponent, View root,
            LinearLayout container,
            ImageView icon,
            TextView text
    ) {
        super(bindingComponent, root, container,
    icon,
    text);
    }
}

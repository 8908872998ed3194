/*
 * Binds a list item that has an icon and a title. Views found through the key table are cast into
 * the base fields, then the binding is tagged onto the root and marked dirty. Later rebinds only
 * clear the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ItemLayoutBinding extends  ItemLayoutBindingBase  {

    public static final SparseIntArray viewIds;

    static
    {
        viewIds = new SparseIntArray();
        viewIds.put(2131296765, 1);
        viewIds.put(2131297378, 2);
    }

    /**
     * The -1 marks everything pending until the first executeBindings, although the constructor's
     * invalidateAll sets the value to 1 first.
     */
    public long dirtyFlags = -1L;

    public ItemLayoutBinding(View view) {
        // The array of 3 holds the root in slot 0, the icon in slot 1 and the title in slot 2.
        this(view, ViewDataBinding.mapBindings(view, 3, null, viewIds));
    }

    private ItemLayoutBinding(View view, Object[] bindings) {
        super(null, view, (ImageView)bindings[1], (TextView)bindings[2]);
        ((ConstraintLayout)bindings[0]).setTag (null);
        view.setTag(2131296555, this);
        // Leaves dirtyFlags at 1 and requests a rebind.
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
        // Reads the flag under the same lock that executeBindings and invalidateAll use to write
        // it.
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

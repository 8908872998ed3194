/*
 * Binds a card layout that holds a card view and two images, and it binds no data expressions of
 * its own. Its three binding methods only set, test and clear a dirty flag under the object's
 * lock, and invalidateAll then asks the superclass to rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class CardLayoutBinding extends  CardLayoutBindingBase  {

    /**
     * A static table that pairs each key with a slot index, numbered from 1 upward.
     */
    public static final SparseIntArray viewIds;

    static
    {
        viewIds = new SparseIntArray();
        viewIds.put(2131296695, 1);
        viewIds.put(2131296700, 2);
        viewIds.put(2131296709, 3);
    }

    /**
     * This starts at 0, so a new instance reports no pending bindings until invalidateAll runs.
     */
    public long dirtyFlags;

    public CardLayoutBinding(Object bindingComponent, View view, CardView cardView, ImageView firstImage, ImageView secondImage) {
        super(bindingComponent, view, cardView, firstImage, secondImage);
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
        // This is called after the lock is released, so the rebind request does not run while the
        // monitor is held.
        requestRebind();
    }
}

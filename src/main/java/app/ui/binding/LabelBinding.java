package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A simple View binding class that contains a single TextView.
 * <p>
 * This class extends SingleTextBinding to handle a layout with just one TextView.
 */
public final class LabelBinding extends SingleTextBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131296403, 1);
    }

    /**
     * Constructor to initialize the binding with the root view.
     *
     * @param root The root view inflated from the layout.
     */
    public LabelBinding(View root) {
        // Map the root layout and the TextView
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 2, null, viewIds));
    }

    /**
     * views[0] is the root LinearLayout and views[1] the TextView; the array size of 2 must cover
     * every slot put into viewIds.
     */
    private LabelBinding(View root, Object[] views) {
        super(null, root, (TextView) views[1]);

        // Store initial dirty flags
        dirtyFlags = 0xffffffffffffffffL;

        // Clear the tag of the root layout
        ((android.widget.LinearLayout) views[0]).setTag(null);

        // Set binding as tag of root view
        root.setTag(2131296555, this);

        // Mark everything dirty and request a rebind
        invalidateAll();
    }

    /**
     * Clears the dirty flags; there are no variables to bind.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * @return true if there are pending bindings to execute.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks the binding dirty and requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}

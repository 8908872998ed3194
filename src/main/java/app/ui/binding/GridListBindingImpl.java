/*
 * Concrete GridListBinding that finds its views in an inflated root through
 * ViewDataBinding.mapBindings, using a static table from view ids to array slots. The constructor
 * hands the slots to the superclass, clears the tags of the two slots without an id entry, tags
 * the root with this binding and marks everything dirty. It has no bound expressions, so a rebind
 * only resets dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class GridListBindingImpl extends GridListBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    public GridListBindingImpl(View root) {
        // 13 slots, one more than the highest index used by the table and the constructor (12).
        this(root, ViewDataBinding.mapBindings(root, 13, null, viewIdMap));
    }

    private GridListBindingImpl(View view, Object[] objArr) {
        // Slot 0 is the root and slot 1 is bottomFrame. Neither has an id in viewIdMap, and they
        // are the two views whose tags are cleared below.
        super(null, view, (ConstraintLayout) objArr[9], (FrameLayout) objArr[11], (FrameLayout) objArr[1], (GridView) objArr[6], (ListView) objArr[7], (Toolbar) objArr[3], (TextView) objArr[8], (TextView) objArr[5], (View) objArr[12], (View) objArr[10]);
        // -1 sets every bit until invalidateAll narrows it to 1 at the end of the constructor.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[4];
        RelativeLayout relativeLayout = (RelativeLayout) objArr[2];
        this.bottomFrame.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Stores this binding on the root under a fixed tag key, so it can be read back from the
        // root view with getTag and the same key.
        view.setTag(2131296555, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131297182, 2);
        sparseIntArray.put(2131297337, 3);
        sparseIntArray.put(2131296815, 4);
        sparseIntArray.put(2131297418, 5);
        sparseIntArray.put(2131296661, 6);
        sparseIntArray.put(2131296799, 7);
        sparseIntArray.put(2131297380, 8);
        sparseIntArray.put(2131296386, 9);
        sparseIntArray.put(2131297449, 10);
        sparseIntArray.put(2131296427, 11);
        sparseIntArray.put(2131297440, 12);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending exactly while dirtyFlags is nonzero, for example 1 after construction until
            // executeBindings stores 0.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The flag is set before requestRebind, so the scheduled pass sees the pending work.
        requestRebind();
    }
}

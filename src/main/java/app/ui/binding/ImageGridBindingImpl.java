/*
 * Concrete ImageGridBinding: mapBindings fills 17 slots from the root, using viewIdMap for views
 * with ids and includeLayout for one included layout, whose binding lands in slot 3. The
 * constructor passes the slots up, clears the tags of the three views without entries, links the
 * included binding back, tags the root and invalidates. executeBindings, hasPendingBindings and
 * invalidateAll each also reach the included binding, so its state follows this one's.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import drop.shadow.dropshadow.R;

import app.ui.binding.BindingIncludes;

public final class ImageGridBindingImpl extends ImageGridBinding {

    public static final BindingIncludes includeLayout;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    public ImageGridBindingImpl(View root) {
        // 17 is one more than the highest slot (16) and matches the count given to
        // BindingIncludes.
        this(root, ViewDataBinding.mapBindings(root, 17, includeLayout, viewIdMap));
    }

    private ImageGridBindingImpl(View view, Object[] objArr) {
        // Slots 0, 1 and 2 (the root, frameLeft and frameMiddle) have no entry in viewIdMap or the
        // includes, and they are exactly the three whose tags are cleared below.
        super(null, view, (ConstraintLayout) objArr[13], (ImageView) objArr[5], (FrameLayout) objArr[15], (FrameLayout) objArr[2], (ImageView) objArr[6], (FrameLayout) objArr[1], (FrameLayout) objArr[12], (RecyclerView) objArr[10], (ShimmerBaseBinding) objArr[3], (View) objArr[7], (View) objArr[16], (View) objArr[14]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[11];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArr[4];
        TextView textView = (TextView) objArr[9];
        TextView textView2 = (TextView) objArr[8];
        this.frameMiddle.setTag(null);
        this.frameLeft.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // the included layout's binding points back to this one
        androidx.databinding.ViewDataBinding included = this.includedBinding;
        // Guards the back link against an empty include slot.
        if (included != null) {
            included.containingBinding = this;
        }
        view.setTag(2131296555, this);
        // Marks both this and the included binding dirty, and schedules a rebind.
        invalidateAll();
    }

    static {
        BindingIncludes includes = new BindingIncludes(17);
        includeLayout = includes;
        // Registers one included layout, keyed by 1, whose binding fills slot 3, the
        // ShimmerBaseBinding cast in the constructor.
        includes.setIncludes(1, new int[]{3}, new String[]{"loading_ads_txt"}, new int[]{2131492965});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // This slot is keyed by R.id.top rather than a literal id; slots 5 to 16 follow.
        sparseIntArray.put(R.id.top, 4);
        sparseIntArray.put(2131296422, 5);
        sparseIntArray.put(2131296583, 6);
        sparseIntArray.put(2131297437, 7);
        sparseIntArray.put(2131297404, 8);
        sparseIntArray.put(2131297375, 9);
        sparseIntArray.put(2131297196, 10);
        sparseIntArray.put(2131296532, 11);
        sparseIntArray.put(2131297082, 12);
        sparseIntArray.put(2131296386, 13);
        sparseIntArray.put(2131297449, 14);
        sparseIntArray.put(2131296427, 15);
        sparseIntArray.put(2131297440, 16);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Its own flags are cleared first, and then the included binding runs its pending
            // work.
            this.dirtyFlags = 0L;
        }
        this.includedBinding.executeBindingsInternal();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Its own flag is checked under the lock and the included binding's after the lock is
            // released, so the two checks are not one atomic read.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 2 here, where the holders without an include use 1; any nonzero value reads as
            // pending.
            this.dirtyFlags = 2L;
        }
        // Invalidating the include as well means the next rebind refreshes both.
        this.includedBinding.invalidateAll();
        requestRebind();
    }
}

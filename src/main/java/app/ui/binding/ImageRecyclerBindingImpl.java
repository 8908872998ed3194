/*
 * Concrete ImageRecyclerBinding that maps five slots from the root, passes slot 2 as the image and
 * slot 4 as the RecyclerView, clears the root's tag, tags the root with itself and invalidates.
 * Its only state is dirtyFlags, which is 1 while a rebind is pending and 0 after executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageRecyclerBindingImpl extends ImageRecyclerBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    public ImageRecyclerBindingImpl(View root) {
        // 5 is one more than the highest slot in viewIdMap (4).
        this(root, ViewDataBinding.mapBindings(root, 5, null, viewIdMap));
    }

    private ImageRecyclerBindingImpl(View view, Object[] objArr) {
        // Slot 0, the root, is the only slot with no id in viewIdMap, so it is the only view whose
        // tag is cleared.
        super(null, view, (ImageView) objArr[2], (RecyclerView) objArr[4]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
        TextView textView = (TextView) objArr[3];
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(2131296555, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131296537, 1);
        sparseIntArray.put(2131296779, 2);
        sparseIntArray.put(2131297401, 3);
        sparseIntArray.put(2131297197, 4);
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
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        // Sets the flag to 1 and then requests a rebind, which in turn runs executeBindings and
        // resets the flag to 0.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

/*
 * Binding for a LinearLayout root with one id-bearing ImageView, mapped into two slots. It extends
 * BaseBinding rather than an abstract holder, declares no view fields of its own, and keeps only a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class ImageLinearBindingImpl extends BaseBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    public ImageLinearBindingImpl(View root) {
        // Two slots: 0 for the root, and 1 for the view with the single id in viewIdMap.
        this(root, ViewDataBinding.mapBindings(root, 2, null, viewIdMap));
    }

    private ImageLinearBindingImpl(View view, Object[] objArr) {
        super(view, 0, null);
        this.dirtyFlags = -1L;
        ImageView imageView = (ImageView) objArr[1];
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(2131296555, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131297129, 1);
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
            // Example: after construction dirtyFlags is 1, so this returns true until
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
        requestRebind();
    }
}

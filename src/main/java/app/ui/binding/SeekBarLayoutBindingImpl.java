/*
 * Concrete SeekBarLayoutBinding that receives its views directly instead of mapping them from a
 * root, with the same dirtyFlags bookkeeping as the other bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import drop.shadow.dropshadow.comman.IndicatorSeekBar;

public final class SeekBarLayoutBindingImpl extends SeekBarLayoutBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    /**
     * The constructor leaves dirtyFlags at Java's default of 0, so hasPendingBindings reports
     * false until invalidateAll sets it to 1.
     */
    public SeekBarLayoutBindingImpl(Object obj, View view, IndicatorSeekBar indicatorSeekBar, RelativeLayout relativeLayout) {
        super(obj, view, indicatorSeekBar, relativeLayout);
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
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // Pairs three ids with slots 1 to 3.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131296492, 1);
        sparseIntArray.put(2131297410, 2);
        sparseIntArray.put(2131296742, 3);
    }
}

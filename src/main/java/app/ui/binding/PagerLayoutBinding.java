/*
 * Binds a pager screen that embeds one included layout, whose own binding sits in slot 2. The
 * static include record and the key table both feed mapBindings. The constructor links the nested
 * binding back to this one. After handling this object's flag, executeBindings, hasPendingBindings
 * and invalidateAll each forward to the nested binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import drop.shadow.dropshadow.ultraviewpager.UltraViewPager;


public final class PagerLayoutBinding extends PagerLayoutBindingBase {
    public static final BindingIncludes includes;
    public static final SparseIntArray viewIds;

    static {
        // Sized at 20 to match the array length given to mapBindings.
        includes = new BindingIncludes(20);
        // Records that the view in slot 1 contains the named layout and that the layout's binding
        // belongs in slot 2. Slot 1 becomes volumeContainer and slot 2 becomes zeroshimmer.
        includes.setIncludes(1, new int[]{2}, new String[]{"loading_ads_txt"}, new int[]{2131492965});
        viewIds = new SparseIntArray();
        viewIds.put(2131296537, 3);
        viewIds.put(2131296424, 4);
        viewIds.put(2131297418, 5);
        viewIds.put(2131296457, 6);
        viewIds.put(2131296505, 7);
        viewIds.put(2131297377, 8);
        viewIds.put(2131297387, 9);
        viewIds.put(2131297134, 10);
        viewIds.put(2131297425, 11);
        viewIds.put(2131296704, 12);
        viewIds.put(2131297082, 13);
        viewIds.put(2131296794, 14);
        viewIds.put(2131296456, 15);
        viewIds.put(2131296463, 16);
        viewIds.put(2131296459, 17);
        viewIds.put(2131296458, 18);
        viewIds.put(2131296462, 19);
    }

    /**
     * -1 makes the binding pending from creation, before invalidateAll replaces the value with 2.
     */
    public long dirtyFlags = -1L;

    public PagerLayoutBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 20, includes, viewIds));
    }

    private PagerLayoutBinding(View view, Object[] bindings) {
        super(null, view, ((ImageView) bindings[4]), ((ImageView) bindings[6]), ((ImageView) bindings[17]), ((ImageView) bindings[16]), ((ImageView) bindings[18]), ((ImageView) bindings[15]), ((ImageView) bindings[19]), (FrameLayout) bindings[1], (FrameLayout) bindings[13], (FrameLayout) bindings[10], (TextView) bindings[8], (TextView) bindings[9], (ShimmerBaseBinding) bindings[2], (UltraViewPager) bindings[11]);
        // Clears the tag on the container view that hosts the included layout.
        this.volumeContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The included layout's binding points back to this binding.
        if (this.zeroshimmer != null) {
            // This link is set only when the included binding was found. A null in slot 2 skips
            // it.
            this.zeroshimmer.containingBinding = this;
        }
        view.setTag(2131296555, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs after this binding's flag is cleared, so the nested layout is rebound in the same
        // pass.
        this.zeroshimmer.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (this.zeroshimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 2 where the other bindings use 1. This class only tests whether the value is
            // nonzero.
            this.dirtyFlags = 2;
        }
        // Invalidates the nested binding before the rebind request, so both bindings are dirty
        // when it runs.
        this.zeroshimmer.invalidateAll();
        requestRebind();
    }
}

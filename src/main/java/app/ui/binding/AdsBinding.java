/*
 * Binding for a list-item layout with no bound variables, which wraps one nested shimmerItem
 * binding. Its only mutable state is dirtyFlags, guarded by the instance lock. Each of the three
 * overrides handles that flag and then passes the same call on to shimmerItem, so both bindings
 * are executed, queried and invalidated together. The static tables give the view-id-to-slot map
 * and the one include, and the constructor only hands already-located views to the superclass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AdsBinding extends ListItemBaseBinding {

    public static final BindingIncludes loadingAdsRequest;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // 21 slots cover indexes 0 to 20, and 20 is the highest slot in viewIds below; slots 2 and
        // 3, given to setIncludes, are among the slots 0 to 3 that viewIds leaves unassigned.
        loadingAdsRequest = new BindingIncludes(21);
        loadingAdsRequest.setIncludes(2, new int[] {3}, new String[] {"loading_ads_txt"}, new int[] {2131492965});
        viewIds = new SparseIntArray();
        viewIds.put(2131296770, 4);
        viewIds.put(2131296538, 5);
        viewIds.put(2131297367, 6);
        viewIds.put(2131297395, 7);
        viewIds.put(2131297405, 8);
        viewIds.put(2131296536, 9);
        viewIds.put(2131297391, 10);
        viewIds.put(2131297399, 11);
        viewIds.put(2131296467, 12);
        viewIds.put(2131297403, 13);
        viewIds.put(2131296480, 14);
        viewIds.put(2131297402, 15);
        viewIds.put(2131296386, 16);
        viewIds.put(2131297449, 17);
        viewIds.put(2131296427, 18);
        viewIds.put(2131297440, 19);
        viewIds.put(2131297082, 20);
    }

    // Clears the dirty flags and runs the included shimmer binding
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs after the lock is released, so the nested binding is never executed while this
        // object's monitor is held.
        shimmerItem.executeBindingsInternal();
    }

    // Pending if this binding or the included one is dirty
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Only reached when this binding's own flags are zero, and the nested check runs outside
        // this object's lock.
        if (shimmerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks this and the included binding dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, since hasPendingBindings only compares against
            // zero.
            dirtyFlags = 2;
        }
        shimmerItem.invalidateAll();
        requestRebind();
    }

    public AdsBinding(Object bindingComponent, View root,
                      FrameLayout bodyContainer,
                      FrameLayout bodyWrapper,
                      TextView callToActionView,
                      FrameLayout background,
                      ConstraintLayout callToActionLayout,
                      FrameLayout headlineWrapper,
                      TextView badgeView,
                      ShimmerBaseBinding shimmerItem,
                      View taglineWrapper,
                      View titleWrapper
    ) {
        // The views arrive already found; nothing here consults viewIds or loadingAdsRequest.
        super(bindingComponent, root,
                bodyContainer,
                bodyWrapper,
                callToActionView,
                background,
                callToActionLayout,
                headlineWrapper,
                badgeView,
                shimmerItem,
                taglineWrapper,
                titleWrapper
        );
    }
}

package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding for the loading screen, which includes a shimmer layout at slot 3.
 */
public final class LoadingAdsBinding extends MainLayoutBinding {
  // included layouts of this screen
  public static final BindingIncludes includes = new BindingIncludes(14);

  static {
    // Declares that slot 2 holds an include whose own root goes to slot 3.
    includes.setIncludes(2, new int[] {3}, new String[] {"loading_ads_txt"}, new int[] {2131492965});
  }

  // view id -> index in the mapped bindings array
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(2131297353, 4);
    viewsWithIds.put(2131296584, 5);
    viewsWithIds.put(2131297352, 6);
    viewsWithIds.put(2131296772, 7);
    viewsWithIds.put(2131297379, 8);
    viewsWithIds.put(2131296386, 9);
    viewsWithIds.put(2131297449, 10);
    viewsWithIds.put(2131296427, 11);
    viewsWithIds.put(2131297440, 12);
    viewsWithIds.put(2131297082, 13);
  }

  public long dirtyFlags;

  public LoadingAdsBinding(View view) {
    // The array size of 14 must exceed the highest slot used, which is 13.
    this(null, view, mapBindings(view, 14, includes, viewsWithIds));
  }

  private LoadingAdsBinding(Object component, View root, Object[] objects) {
    super(component, root, (FrameLayout) objects[11], (FrameLayout) objects[1], (FrameLayout) objects[2], (ConstraintLayout) objects[7], (FrameLayout) objects[13], (LinearLayout) objects[6], (ViewPager) objects[4], (TextView) objects[8], (ShimmerBaseBinding) objects[3], (View) objects[12], (View) objects[10]);
    this.dirtyFlags = -1;
    // these layouts have no field; they are only checked for their type
    ConstraintLayout ignoredLayout = (ConstraintLayout) objects[9];
    ConstraintLayout ignoredLayout2 = (ConstraintLayout) objects[5];
    (this.topFrame).setTag(null);
    (this.bottomFrame).setTag(null);
    ((ConstraintLayout) objects[0]).setTag(null);
    // the included shimmer binding points back to this one
    androidx.databinding.ViewDataBinding shimmer = this.includedBinding;
    if (shimmer != null) {
      // Makes the included binding report to this one as its parent.
      shimmer.containingBinding = this;
    }
    root.setTag(2131296555, this);
    invalidateAll();
  }

  // clears the dirty flags and runs the included binding
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // The included binding runs its own pending work after this one clears its flags.
    includedBinding.executeBindingsInternal();
  }

  // true while this or the included binding has pending bindings
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending for this screen too.
    if (includedBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // marks everything dirty, including the included binding, and asks for a rebind
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // This layout uses bit 0x2 instead of 0x1 for a full rebind.
        dirtyFlags = 0x2;
    }
    // The included binding is marked dirty too, so both rebind together.
    includedBinding.invalidateAll();
    requestRebind();
  }

}

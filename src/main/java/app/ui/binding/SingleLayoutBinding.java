package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding whose single layout view is passed in ready-made instead of looked up from an array.
 */
public final class SingleLayoutBinding extends SingleViewBindingBase {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // The table maps ids to slots 1 and 2; this class never reads it itself.
    viewsWithIds.put(2131296769, 1);
    viewsWithIds.put(2131296784, 2);
  }

  public long dirtyFlags;

  public SingleLayoutBinding(Object component, View root, ConstraintLayout layout) {
    // Unlike the sibling bindings, this constructor neither tags the root nor calls invalidateAll().
    super(component, root, layout);
  }

  // clears the dirty flags
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  // true while bindings are pending
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // marks everything dirty and asks for a rebind
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1;
    }
    requestRebind();
  }

}

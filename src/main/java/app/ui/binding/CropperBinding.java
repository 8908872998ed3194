package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;

/**
 * Binding for the cropper layout built around a CropImageView.
 */
public final class CropperBinding extends CropLayoutBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(2131296548, 2);
    viewsWithIds.put(2131297151, 3);
    viewsWithIds.put(2131296386, 4);
    viewsWithIds.put(2131297449, 5);
    viewsWithIds.put(2131296427, 6);
    viewsWithIds.put(2131297440, 7);
  }

  public long dirtyFlags;

  public CropperBinding(View view) {
    // The array size of 8 must exceed the highest slot used, which is 7.
    this(null, view, mapBindings(view, 8, null, viewsWithIds));
  }

  private CropperBinding(Object component, View root, Object[] objects) {
    super(component, root, (ConstraintLayout) objects[4], (FrameLayout) objects[6], (FrameLayout) objects[1], (CropImageView) objects[2], (RecyclerView) objects[3], (View) objects[7], (View) objects[5]);
    // All bits set until invalidateAll() narrows the flags to the single defined bit.
    this.dirtyFlags = -1;
    (this.bottomFrame).setTag(null);
    ((ConstraintLayout) objects[0]).setTag(null);
    // Lets a later lookup on the root view find this binding again.
    root.setTag(2131296555, this);
    invalidateAll();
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

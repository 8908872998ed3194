package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Binding for a row made of an icon and a linear layout.
 */
public final class ImageRowBinding extends ImageLinearBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(2131296686, 1);
    viewsWithIds.put(2131297241, 2);
  }

  public long dirtyFlags;

  public ImageRowBinding(View view) {
    // The array size of 3 covers slot 0 for the root plus two id-mapped slots.
    this(null, view, mapBindings(view, 3, null, viewsWithIds));
  }

  private ImageRowBinding(Object component, View root, Object[] objects) {
    super(component, root, (ImageView) objects[1], (LinearLayout) objects[2]);
    // All bits set so the binding counts as pending before invalidateAll() runs.
    this.dirtyFlags = -1;
    ((LinearLayout) objects[0]).setTag(null);
    // Lets a later lookup on the root view return this binding.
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

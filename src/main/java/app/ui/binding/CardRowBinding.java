package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

/**
 * Binding for a card row; the card itself sits at slot 1.
 */
public final class CardRowBinding extends CardBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(2131297291, 1);
    viewsWithIds.put(2131296833, 2);
    viewsWithIds.put(2131297242, 3);
    viewsWithIds.put(2131297243, 4);
    viewsWithIds.put(2131297081, 5);
  }

  public long dirtyFlags;

  public CardRowBinding(View view) {
    // The array size of 6 covers slot 0 for the root plus five id-mapped slots.
    this(null, view, mapBindings(view, 6, null, viewsWithIds));
  }

  private CardRowBinding(Object component, View root, Object[] objects) {
    super(component, root, (ImageView) objects[2], (TextView) objects[5], (View) objects[3], (AppCompatImageView) objects[4], (CardView) objects[1]);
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

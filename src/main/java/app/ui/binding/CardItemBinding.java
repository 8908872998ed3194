/*
 * Connects a layout's views to ContentBaseBinding: viewsWithIds turns view ids into slots of the
 * array from mapBindings, and the private constructor casts those slots to the expected types.
 * dirtyFlags is state shared under this object's lock: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CardItemBinding extends ContentBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(2131296486, 2);
    viewsWithIds.put(2131296423, 3);
    viewsWithIds.put(2131297152, 4);
    viewsWithIds.put(2131297411, 5);
    viewsWithIds.put(2131296386, 6);
    viewsWithIds.put(2131297449, 7);
    viewsWithIds.put(2131296427, 8);
    viewsWithIds.put(2131297440, 9);
  }

  public long dirtyFlags;

  public CardItemBinding(View view) {
    // Ten slots cover indices 0 to 9; the id map fills 2 to 9, and the constructor also reads
    // slots 0 and 1.
    this(null, view, mapBindings(view, 10, null, viewsWithIds));
  }

  private CardItemBinding(Object component, View root, Object[] objects) {
    // Slot order is not parameter order: slot 6 becomes container, 1 becomes frameTwo, 9 becomes
    // dividerTop and 7 becomes dividerBottom.
    super(component, root, (ConstraintLayout) objects[6], (ImageView) objects[3], (FrameLayout) objects[8], (FrameLayout) objects[1], (RecyclerView) objects[4], (TextView) objects[5], (View) objects[9], (View) objects[7]);
    this.dirtyFlags = -1;
    // the card has no field; it is only checked for its type
    CardView card = (CardView) objects[2];
    (this.frameTwo).setTag(null);
    ((ConstraintLayout) objects[0]).setTag(null);
    // Stores this binding on the root view under that key, so it can be read back from the view
    // with getTag.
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

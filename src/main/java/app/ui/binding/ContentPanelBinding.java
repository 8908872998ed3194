/*
 * Builds a binding for a content panel directly from an inflated view tree. The public constructor
 * collects the tagged views into a 40-slot array, and the private one casts fourteen of them into
 * the superclass's fields. It then clears the root tag, registers the binding on the root and
 * marks it dirty. A later executeBindings only resets the flag, so a rebind does no view work in
 * this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import drop.shadow.dropshadow.ultraviewpager.UltraViewPager;

public final class ContentPanelBinding extends PagerScreenBinding  {

    /**
     * Each key is placed in the array slot named by its value, from 1 to 39. Slot 0 is read as the
     * root ConstraintLayout in the private constructor.
     */
    public static final SparseIntArray viewIds;

    static
    {
        viewIds = new SparseIntArray();
        viewIds.put(2131296777, 1);
        viewIds.put(2131297389, 2);
        viewIds.put(2131296504, 3);
        viewIds.put(2131297372, 4);
        viewIds.put(2131297439, 5);
        viewIds.put(2131297172, 6);
        viewIds.put(2131296759, 7);
        viewIds.put(2131297374, 8);
        viewIds.put(2131297361, 9);
        viewIds.put(2131296505, 10);
        viewIds.put(2131297377, 11);
        viewIds.put(2131297387, 12);
        viewIds.put(2131297134, 13);
        viewIds.put(2131297425, 14);
        viewIds.put(2131296506, 15);
        viewIds.put(2131297381, 16);
        viewIds.put(2131297442, 17);
        viewIds.put(2131297185, 18);
        viewIds.put(2131296774, 19);
        viewIds.put(2131297386, 20);
        viewIds.put(2131297398, 21);
        viewIds.put(2131297186, 22);
        viewIds.put(2131296778, 23);
        viewIds.put(2131297392, 24);
        viewIds.put(2131297399, 25);
        viewIds.put(2131297184, 26);
        viewIds.put(2131296771, 27);
        viewIds.put(2131297354, 28);
        viewIds.put(2131297355, 29);
        viewIds.put(2131297397, 30);
        viewIds.put(2131297187, 31);
        viewIds.put(2131296780, 32);
        viewIds.put(2131297406, 33);
        viewIds.put(2131297400, 34);
        viewIds.put(2131297183, 35);
        viewIds.put(2131296764, 36);
        viewIds.put(2131297369, 37);
        viewIds.put(2131297396, 38);
        viewIds.put(2131297383, 39);
    }

    /**
     * This starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows the value to 1.
     */
    public long dirtyFlags = -1L;

    public ContentPanelBinding(View view) {
        // 40 is the array length: one slot for the root plus the 39 table entries. A slot with no
        // matching view stays null, and its cast passes null on.
        this(view, ViewDataBinding.mapBindings(view, 40, null, viewIds));
    }

    private ContentPanelBinding(View view, Object[] bindings) {
        // Each slot is cast to the superclass parameter type at its position. A view of another
        // type in that slot throws ClassCastException here.
        super(null, view, (ConstraintLayout)bindings[3], (ImageView)bindings[1], (FrameLayout)bindings[13], (ConstraintLayout)bindings[35], (ConstraintLayout)bindings[26], (ConstraintLayout)bindings[18], (ConstraintLayout)bindings[22], (ConstraintLayout)bindings[31], (TextView)bindings[11], (LinearLayout)bindings[39], (TextView)bindings[12], (UltraViewPager)bindings[14], (View)bindings[5], (View)bindings[17]);
        ((ConstraintLayout)bindings[0]).setTag (null);
        // Stores this binding on the root view under a fixed tag key. This happens after the tag
        // of slot 0 was cleared on the line above.
        view.setTag(2131296555, this);
        // This runs last, once every field is assigned, so the rebind request sees a fully built
        // binding.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, so afterwards hasPendingBindings returns
            // false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is -1 from the field initializer or
            // 1 from invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The value is replaced, not combined with earlier bits.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

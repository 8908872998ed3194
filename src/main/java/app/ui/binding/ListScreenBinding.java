/*
 * Binding for a screen layout with no bound variables. The public constructor runs mapBindings
 * over the root to fill a 77-slot view array. The private one hands chosen slots to the
 * superclass, tags the root with this binding and marks it dirty. dirtyFlags, read and written
 * only under the instance lock, is the only state: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it and executeBindings clears it. Slot numbers tie together viewIds,
 * the mapBindings size and the casts in the private constructor, so all three must change
 * together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding extends binding.ActivityProfilePictureBinding {

    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set and is assigned right after the superclass constructor returns;
     * invalidateAll at the end of the constructor then replaces it with 1, and either value reads
     * as pending.
     */
    public long dirtyFlags = -1L;
    static {
        // Keys are view resource ids and values are slots in the array mapBindings returns; slots
        // 2 to 76 are listed, slot 0 is read as the root ConstraintLayout, and slot 1 has no entry
        // here.
        viewIds = new SparseIntArray();
        viewIds.put(2131297340, 2);
        viewIds.put(2131296756, 3);
        viewIds.put(2131297404, 4);
        viewIds.put(2131297388, 5);
        viewIds.put(2131297167, 6);
        viewIds.put(2131296826, 7);
        viewIds.put(2131296688, 8);
        viewIds.put(2131296689, 9);
        viewIds.put(2131296687, 10);
        viewIds.put(2131296438, 11);
        viewIds.put(2131296690, 12);
        viewIds.put(2131296691, 13);
        viewIds.put(2131296692, 14);
        viewIds.put(2131297168, 15);
        viewIds.put(2131296801, 16);
        viewIds.put(2131297357, 17);
        viewIds.put(2131296614, 18);
        viewIds.put(2131296807, 19);
        viewIds.put(2131297358, 20);
        viewIds.put(2131296620, 21);
        viewIds.put(2131296808, 22);
        viewIds.put(2131297359, 23);
        viewIds.put(2131296621, 24);
        viewIds.put(2131296809, 25);
        viewIds.put(2131297360, 26);
        viewIds.put(2131296622, 27);
        viewIds.put(2131296810, 28);
        viewIds.put(2131297364, 29);
        viewIds.put(2131296623, 30);
        viewIds.put(2131296811, 31);
        viewIds.put(2131297368, 32);
        viewIds.put(2131296624, 33);
        viewIds.put(2131296812, 34);
        viewIds.put(2131297370, 35);
        viewIds.put(2131296625, 36);
        viewIds.put(2131296813, 37);
        viewIds.put(2131297371, 38);
        viewIds.put(2131296626, 39);
        viewIds.put(2131296814, 40);
        viewIds.put(2131297373, 41);
        viewIds.put(2131296627, 42);
        viewIds.put(2131296802, 43);
        viewIds.put(2131297382, 44);
        viewIds.put(2131296615, 45);
        viewIds.put(2131296803, 46);
        viewIds.put(2131297384, 47);
        viewIds.put(2131296616, 48);
        viewIds.put(2131296804, 49);
        viewIds.put(2131297390, 50);
        viewIds.put(2131296617, 51);
        viewIds.put(2131296805, 52);
        viewIds.put(2131297393, 53);
        viewIds.put(2131296618, 54);
        viewIds.put(2131296806, 55);
        viewIds.put(2131297356, 56);
        viewIds.put(2131296619, 57);
        viewIds.put(2131296816, 58);
        viewIds.put(2131297154, 59);
        viewIds.put(2131297155, 60);
        viewIds.put(2131297156, 61);
        viewIds.put(2131297157, 62);
        viewIds.put(2131297158, 63);
        viewIds.put(2131297159, 64);
        viewIds.put(2131297160, 65);
        viewIds.put(2131297161, 66);
        viewIds.put(2131297162, 67);
        viewIds.put(2131297163, 68);
        viewIds.put(2131297164, 69);
        viewIds.put(2131297165, 70);
        viewIds.put(2131297166, 71);
        viewIds.put(2131297153, 72);
        viewIds.put(2131296386, 73);
        viewIds.put(2131297449, 74);
        viewIds.put(2131296427, 75);
        viewIds.put(2131297440, 76);
    }
    // No variables to bind; only the dirty flags are cleared
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    // True while bindings are pending
    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same monitor that invalidateAll and executeBindings use for their
        // writes.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    // Marks the binding dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called outside the synchronized block, so the rebind request is made without holding
        // this object's monitor.
        requestRebind();
    }

    public ListScreenBinding(View _root) {
        // 77 is one more than 76, the highest slot in viewIds, so every listed slot has a place in
        // the returned array.
        this(_root, androidx.databinding.ViewDataBinding.mapBindings(_root, 77, null, viewIds));
    }

    private ListScreenBinding(View _root, Object[] views) {
        // Arguments are grouped by view type in the superclass's parameter order, not by slot. The
        // ImageView run, for example, starts 18, 45, 48 and ends 10, 13, 14, 3, so each slot must
        // sit at the position of the parameter it fills. A wrong cast throws ClassCastException
        // during construction, and any slot left unfilled arrives as null.
        super(null, _root,
                (ConstraintLayout) views[73], (FrameLayout) views[75], (FrameLayout) views[1],
                (RelativeLayout) views[11], (ImageView) views[18], (ImageView) views[45],
                (ImageView) views[48], (ImageView) views[51],
                (ImageView) views[54], (ImageView) views[57], (ImageView) views[21],
                (ImageView) views[24],
                (ImageView) views[27],
                (ImageView) views[30],
                (ImageView) views[33],
                (ImageView) views[36],
                (ImageView) views[39],
                (ImageView) views[42],
                (ImageView) views[10],
                (ImageView) views[13],
                (ImageView) views[14],
                (ImageView) views[3],
                (LinearLayout) views[16],
                (LinearLayout) views[43],
                (LinearLayout) views[46], (LinearLayout) views[49],
                (LinearLayout) views[52], (LinearLayout) views[55],
                (LinearLayout) views[19], (LinearLayout) views[22],
                (LinearLayout) views[25], (LinearLayout) views[28],
                (LinearLayout) views[31], (LinearLayout) views[34],
                (LinearLayout) views[37], (LinearLayout) views[40],
                (LinearLayout) views[58], (RelativeLayout) views[7],
                (RecyclerView) views[72], (RecyclerView) views[59], (RecyclerView) views[60],
                (RecyclerView) views[61], (RecyclerView) views[62], (RecyclerView) views[63],
                (RecyclerView) views[64], (RecyclerView) views[65], (RecyclerView) views[66],
                (RecyclerView) views[67], (RecyclerView) views[68], (RecyclerView) views[69],
                (RecyclerView) views[70], (RecyclerView) views[71],
                (TextView) views[56], (TextView) views[17], (TextView) views[20],
                (TextView) views[23], (TextView) views[26], (TextView) views[29],
                (TextView) views[32], (TextView) views[35], (TextView) views[38],
                (TextView) views[41], (TextView) views[44], (TextView) views[47],
                (TextView) views[5], (TextView) views[50], (TextView) views[53],
                (View) views[76],
                (View) views[74]
    );
        // Views mapped by the layout but not kept as fields
        ImageView extraImage1 = (ImageView) views[8];
        // These casts, with the one above, still throw ClassCastException if slots 8, 9, 12, 6,
        // 15, 2 or 4 hold a different view type, even though the views are not passed on.
        ImageView extraImage2 = (ImageView) views[9];
        ImageView extraImage3 = (ImageView) views[12];
        RelativeLayout extraRelative = (RelativeLayout) views[6];
        HorizontalScrollView extraScroll = (HorizontalScrollView) views[15];
        ConstraintLayout extraConstraint = (ConstraintLayout) views[2];
        TextView extraText = (TextView) views[4];
        // Clears the plain tags of frameHeader, a superclass field that is readable only after
        // super returns, and of the root view in slot 0; the keyed tag set next is stored
        // separately from these.
        frameHeader.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) views[0]).setTag(null);
        // The binding is tagged on the root before invalidateAll() requests a rebind.
        _root.setTag(2131296555, this);
        // Overwrites the all-ones initial dirtyFlags with 1, so hasPendingBindings stays true
        // until the first executeBindings.
        invalidateAll();
    }
}

/*
 * Binding for a seek bar list layout with a RelativeLayout root. The public constructor maps the
 * view tree into a seven-slot array with VIEW_ID_MAP. The private constructor hands three slots to
 * SeekBarBaseBinding, reads the others locally, stores itself on the root and calls
 * invalidateAll(). Rebinding only sets and clears one dirty flag under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import drop.shadow.dropshadow.comman.IndicatorSeekBar;

public final class SeekBarListBinding extends  SeekBarBaseBinding {
    public long dirtyFlags;
    public static final  SparseIntArray VIEW_ID_MAP;

    @Override
    public final void executeBindings() {
         synchronized ( this) {
dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
         synchronized ( this) {
             if ( dirtyFlags != 0L) {
                 return true;
             }
}
        return false;
    }

    @Override
    public final void invalidateAll() {
         synchronized ( this) {
dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public   SeekBarListBinding( View view) {
        // Maps the layout's views once and hands them to the constructor below
        this(view, ViewDataBinding.mapBindings(view, 7, null, VIEW_ID_MAP));
    }

    private SeekBarListBinding(View view, Object[] bindings) {
        // Slots are not passed in numeric order: slot 5 becomes imageView, 6 becomes recyclerView
        // and 2 becomes seekBar, matching the view ids mapped to those numbers in the static
        // block.
        super( null, view, (ImageView) bindings[5], (RecyclerView) bindings[6], (IndicatorSeekBar) bindings[2]);
        // Starts at -1, but invalidateAll() at the end of the constructor overwrites it with 1.
        dirtyFlags = -1L;
        RelativeLayout layout = (RelativeLayout) bindings[3];
        TextView secondText = (TextView) bindings[4];
        TextView firstText = (TextView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag( null);
        view.setTag( 2131296555, this);
        invalidateAll();
    }

    static {
         // Six ids fill slots 1 to 6, and the constructor reads slot 0 as the root, which is why
         // the array size passed to mapBindings is 7.
         VIEW_ID_MAP =  new SparseIntArray();
        VIEW_ID_MAP.put(2131297409, 1);
        VIEW_ID_MAP.put(2131297238, 2);
        VIEW_ID_MAP.put(2131296425, 3);
        VIEW_ID_MAP.put(2131297408, 4);
        VIEW_ID_MAP.put(2131296758, 5);
        VIEW_ID_MAP.put(2131297193, 6);
    }
}

/*
 * Binding for a layout with a RelativeLayout root, two images and a progress bar. The public
 * constructor maps the view tree into four slots via VIEW_ID_MAP. The private constructor passes
 * slots 1 to 3 to the base class, tags the root and raises the single dirty flag.
 * executeBindings() later clears that flag without binding any value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public final class ProgressImageBinding extends ProgressImageBaseBinding {
    public long dirtyFlags;
    public static final SparseIntArray VIEW_ID_MAP;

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



    static {
         VIEW_ID_MAP =  new SparseIntArray();
        VIEW_ID_MAP.put(2131296514, 1);
        VIEW_ID_MAP.put(2131296647, 2);
        VIEW_ID_MAP.put(2131297141, 3);
    }
    public  ProgressImageBinding( View view) {
        // Maps the layout's views once and hands them to the constructor below
        this(view, ViewDataBinding.mapBindings(view, 4, null, VIEW_ID_MAP));
    }

    private ProgressImageBinding(View view, Object[] bindings) {
        // Slot order follows VIEW_ID_MAP: 1 and 2 are the images and 3 is the progress bar. A view
        // of another type in any of those slots makes the cast throw ClassCastException.
        super( null, view, (ImageView) bindings[1], (ImageView) bindings[2], (ProgressBar) bindings[3]);
        // Replaced with 1 by the invalidateAll() call at the end of the constructor.
        dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag( null);
        view.setTag( 2131296555, this);
        invalidateAll();
    }
}

/*
 * Binding for a layout whose root is a LinearLayout; it tracks one dirty flag and binds no values.
 * The public constructor maps the view tree into a five-slot array. The private constructor reads
 * slots 0 to 4, tags the view with this binding and calls invalidateAll(), which leaves dirtyFlags
 * at 1 and schedules a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class LinearBinding extends BaseBinding {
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

    public  LinearBinding( View view) {
        // Maps the layout's views once and hands them to the constructor below
        this(view, ViewDataBinding.mapBindings(view, 5, null, VIEW_ID_MAP));
    }

    private LinearBinding(View view, Object[] bindings) {
        super( view, 0, null);
        dirtyFlags = -1L;
        LinearLayout thirdLayout = (LinearLayout) bindings[4];
        LinearLayout secondLayout = (LinearLayout) bindings[3];
        LinearLayout firstLayout = (LinearLayout) bindings[1];
        TextView text = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag( null);
        // Stores this binding on the root under a keyed tag, so code holding only the view can
        // fetch it with getTag using the same key.
        view.setTag( 2131296555, this);
        invalidateAll();
    }static {
         VIEW_ID_MAP =  new SparseIntArray();
        VIEW_ID_MAP.put(2131296824, 1);
        VIEW_ID_MAP.put(2131297319, 2);
        VIEW_ID_MAP.put(2131296823, 3);
        VIEW_ID_MAP.put(2131296822, 4);
    }
}

/*
 * Binding for a text input layout with a ConstraintLayout root. The public constructor maps the
 * view tree into seven slots via VIEW_ID_MAP. The private constructor passes five of them to
 * TextInputBaseBinding, tags the root with this binding and calls invalidateAll(). Its only state
 * is one dirty flag, set to 1 by invalidateAll() and cleared by executeBindings(), which binds no
 * value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputBinding extends TextInputBaseBinding {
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

    public  TextInputBinding( View view) {
        // Maps the layout's views once and hands them to the constructor below
        this(view, ViewDataBinding.mapBindings(view, 7, null, VIEW_ID_MAP));
    }

    private TextInputBinding(View view, Object[] bindings) {
        // Slot mapping: 3 is the button, 6 the edit text, 5 the input layout, 2 the text view and
        // 4 the divider. Slot 1 is the RelativeLayout read below.
        super( null, view, (Button) bindings[3], (TextInputEditText) bindings[6], (TextInputLayout) bindings[5], (TextView) bindings[2], (View) bindings[4]);
        dirtyFlags = -1L;
        RelativeLayout layout = (RelativeLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag( null);
        view.setTag( 2131296555, this);
        invalidateAll();
    }

    static {
         VIEW_ID_MAP =  new SparseIntArray();
        VIEW_ID_MAP.put(2131297171, 1);
        VIEW_ID_MAP.put(2131297419, 2);
        VIEW_ID_MAP.put(2131296461, 3);
        // The same id key also appears in CoordinatorListBinding's map, where it is given slot 2
        // instead of 4; each class keeps its own numbering.
        VIEW_ID_MAP.put(2131297443, 4);
        VIEW_ID_MAP.put(2131296610, 5);
        VIEW_ID_MAP.put(2131296609, 6);
    }
}

/*
 * Binds a layout with five buttons, five seek bars, a container and a title, with every view
 * supplied ready-made by the caller. This class has no mapBindings path, so it neither tags the
 * root nor marks itself dirty at construction. Its three binding methods only manage the flag
 * under the object's lock and ask the superclass to rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drop.shadow.dropshadow.comman.IndicatorSeekBar;

public final class ShadowFragBinding extends  SeekBarLayoutBindingBase  {

    /**
     * Pairs twenty keys with slots 1 to 20.
     */
    public static final SparseIntArray viewIds;

    static
    {
        viewIds = new SparseIntArray();
        viewIds.put(2131297090, 1);
        viewIds.put(2131297412, 2);
        viewIds.put(2131296529, 3);
        viewIds.put(2131296464, 4);
        viewIds.put(2131296465, 5);
        viewIds.put(2131296468, 6);
        viewIds.put(2131296469, 7);
        viewIds.put(2131296466, 8);
        viewIds.put(2131297413, 9);
        viewIds.put(2131297246, 10);
        viewIds.put(2131297415, 11);
        viewIds.put(2131297248, 12);
        viewIds.put(2131297416, 13);
        viewIds.put(2131297249, 14);
        viewIds.put(2131297417, 15);
        viewIds.put(2131297250, 16);
        viewIds.put(2131297414, 17);
        viewIds.put(2131297247, 18);
        viewIds.put(2131297193, 19);
        viewIds.put(2131297192, 20);
    }

    /**
     * This stays 0 after construction, so hasPendingBindings reports false until invalidateAll is
     * called.
     */
    public long dirtyFlags;

    public ShadowFragBinding(Object bindingComponent, View view, Button fifthButton, Button firstButton, Button fourthButton, Button secondButton, Button thirdButton, RelativeLayout buttonContainer, IndicatorSeekBar firstSeekBar, IndicatorSeekBar secondSeekBar, IndicatorSeekBar thirdSeekBar, IndicatorSeekBar fourthSeekBar, IndicatorSeekBar fifthSeekBar, TextView titleView) {
        // Forwards the arguments by position into the superclass parameter list.
        super(bindingComponent, view, fifthButton, firstButton, fourthButton, secondButton, thirdButton, buttonContainer, firstSeekBar, secondSeekBar, thirdSeekBar, fourthSeekBar, fifthSeekBar, titleView);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that a rebind does here.
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 1, after which requestRebind is called outside the lock.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

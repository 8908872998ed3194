package gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener chosen by kind. Kind 1 backs the crop screen's ratio list touch listener: only a
 * single tap counts, so scrolls and flings of the list are not taken as a choice.
 */
public final class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Object target;
    public final int kind;

    public ItemGestureListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Every kind, 1 included, ends here.
        switch (kind) {
            case 1:
            default:
                // True claims the single tap. Scrolls and flings never reach this method.
                return true;
        }
    }
}

/*
 * Drags and pinch-scales the view it is attached to. lastX and lastY track the moving finger in
 * screen coordinates, while startDistance and startScale hold the pinch baseline taken when a
 * second finger lands.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user place the photo in the profile frame: one finger moves the touched view, two
 * fingers scale it by the change in their distance.
 */
public final class PhotoTouchListener implements View.OnTouchListener {
    public float lastX;
    public float lastY;
    public float startDistance;
    public float startScale = 1f;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves, and view-local
                // coordinates would shift with every translation.
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Returning true for the down event keeps the later move events coming to this
                // listener.
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                startScale = view.getScaleX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (startDistance > 0) {
                        // Example: fingers 200 px apart at the start and 300 px now, with a
                        // starting view scale of 1, give 1.5.
                        float scale = startScale * distance(event) / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Zero turns off pinch scaling until the next ACTION_POINTER_DOWN sets a new
                // baseline.
                startDistance = 0;
                // The finger left on screen continues the move from where it is now.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                // getRawX minus getX gives the screen offset of pointer 0; adding the kept
                // pointer's local x gives its screen x.
                lastX = event.getX(remaining) + event.getRawX() - event.getX();
                lastY = event.getY(remaining) + event.getRawY() - event.getY();
                return true;
            default:
                return true;
        }
    }

    /**
     * Straight-line distance between pointers 0 and 1, so dx 3 and dy 4 give 5; the event must
     * hold at least two pointers.
     */
    public static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}

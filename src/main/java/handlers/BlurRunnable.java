package handlers;

import android.graphics.Bitmap;

import drop.shadow.dropshadow.activity.MainActivity;

import utils.BitmapUtils;

/**
 * Blurs MainActivity's background off the main thread (before Android M). The first run, on the
 * background executor, crops and blurs into result[0]; it then posts itself to the main handler,
 * where the second run applies the result and closes the progress dialog.
 */
public final class BlurRunnable implements Runnable {
    public final MainActivity activity;
    public final Bitmap[] result;
    public final int radius;
    public boolean blurred;

    public BlurRunnable(MainActivity activity, Bitmap[] result, int radius) {
        this.activity = activity;
        this.result = result;
        this.radius = radius;
    }

    @Override
    public void run() {
        // The same instance runs twice, and blurred tells the worker run from the main-thread run.
        if (!blurred) {
            // This is the worker run. It crops to the canvas ratio, then blurs.
            result[0] = BitmapUtils.blur(BitmapUtils.cropToRatio(activity.backgroundBitmap, activity.ratio), 0.2f, radius);
            blurred = true;
            // Posting this instance carries result[0] and the flag over to the main thread.
            activity.mainHandler.post(this);
            return;
        }
        activity.blurredBitmap = result[0];
        // Called before currentState is changed below.
        activity.pushState();
        activity.currentState.backgroundImage = activity.blurredBitmap;
        activity.currentState.useBackgroundImage = true;
        // The canvas draws from canvasState, and invalidate asks for that redraw.
        activity.binding.canvasView.canvasState = activity.currentState;
        activity.binding.canvasView.invalidate();
        // The dialog may be absent or already closed.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}

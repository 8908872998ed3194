/*
 * Receives the result of an activity launched from the image editor and holds the editor, so a
 * successful result can refresh its canvas.
 */
package app.ui.nav;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import drop.shadow.dropshadow.activity.ImageEditorActivity;

public final class ImageEditorResultCallback implements ActivityResultCallback {
    public final ImageEditorActivity activity;

    public ImageEditorResultCallback(ImageEditorActivity imageEditorActivity) {
        this.activity = imageEditorActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        ImageEditorActivity activity = this.activity;
        Bitmap bitmap = ImageEditorActivity.sourceBitmap;
        activity.getClass();
        // Only a RESULT_OK result redraws the editor view. Any other result
        // leaves it as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // invalidate only schedules a redraw of canvasView for the next frame. It does not
            // change the bitmap or any editor state itself.
            activity.binding.canvasView.invalidate();
        }
    }
}

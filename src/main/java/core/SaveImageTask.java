package core;

import android.graphics.Bitmap;

import app.ui.nav.SaveImageRunnable;

import drop.shadow.dropshadow.activity.ImageEditorActivity;

import java.io.OutputStream;

/**
 * Writes the rendered canvas as PNG into the editor's savedUri on a worker thread (kind 27), then
 * posts SaveImageRunnable step 0, which opens the share screen or reports the failure.
 */
public final class SaveImageTask implements Runnable {
    public final int kind;
    public final ImageEditorActivity activity;
    public final Bitmap bitmap;

    public SaveImageTask(int kind, ImageEditorActivity activity, Bitmap bitmap) {
        this.kind = kind;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        try {
            if (bitmap == null || activity.savedUri == null) {
                activity.saveFailed = true;
            } else {
                OutputStream stream = activity.getContentResolver().openOutputStream(activity.savedUri);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                } finally {
                    stream.close();
                }
            }
        } catch (Exception e) {
            activity.saveFailed = true;
            e.printStackTrace();
        }
        activity.uiHandler.post(new SaveImageRunnable(activity, 0));
    }
}

package task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Prepares the editor's image off the main thread: a software ARGB_8888 copy the canvas can draw
 * and read the silhouette of. When done it stores it in the holder and reports RESULT_OK (-1) to
 * the callback, which redraws the canvas.
 */
public final class BitmapTask extends AsyncTask<Bitmap, Void, Bitmap> {
    public final BitmapHolder holder;
    public final ActivityResultCallback callback;

    public BitmapTask(BitmapHolder holder, ActivityResultCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(Bitmap... bitmaps) {
        Bitmap bitmap = bitmaps.length > 0 ? bitmaps[0] : null;
        // Null and ARGB_8888 bitmaps pass through without a copy. Any other config is copied.
        if (bitmap == null || bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            return bitmap;
        }
        // false makes the copy immutable; it is only drawn and read.
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        holder.bitmap = bitmap;
        // No Intent comes with the result, so the callback must not read its data.
        callback.onActivityResult(new ActivityResult(Activity.RESULT_OK, null));
    }
}

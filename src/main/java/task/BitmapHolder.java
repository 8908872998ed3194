package task;

import android.graphics.Bitmap;

/**
 * The bitmap a BitmapTask prepares; the task puts its result back here.
 */
public final class BitmapHolder {
    /**
     * onPostExecute overwrites this on the main thread, with null when no bitmap was given.
     */
    public Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

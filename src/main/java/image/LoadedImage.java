package image;

import android.graphics.Bitmap;

/**
 * The picked image as ImageLoadTask decoded it for the profile screen.
 */
public final class LoadedImage {
    /**
     * Never null when ImageLoadTask builds one; a failed decode builds none.
     */
    public final Bitmap bitmap;

    public LoadedImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

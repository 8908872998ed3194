// Stand-in for Glide's package-private LruPoolStrategy: how a bitmap pool files its bitmaps.
package pool;

import android.graphics.Bitmap;

public interface PoolStrategy {
    void putBitmap(Bitmap bitmap);

    Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

    Bitmap takeBitmap();

    String describeBitmap(Bitmap bitmap);

    String formatDimensions(int width, int height, Bitmap.Config config);

    int bitmapSize(Bitmap bitmap);
}

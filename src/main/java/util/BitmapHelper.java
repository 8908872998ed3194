package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import utils.BitmapUtils;

/**
 * Bitmap steps of the shadow editor: the image with its corners rounded by the corner (shadow
 * blur) value, the circle crop, a blurred background copy, and file decoding.
 */
public final class BitmapHelper {
    private BitmapHelper() {
    }

    /**
     * A copy of bitmap whose corners are rounded by blur percent of its shorter side (1 is almost
     * square, 50 an ellipse). The canvas draws the shadow from this shape. null gives null.
     */
    public static Bitmap createShadow(Context context, Bitmap bitmap, float blur) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // blur 25 on a 400 by 300 bitmap gives radius 0.25 * 300 = 75 px. Values above 50 are
        // capped at 50.
        float radius = Math.max(0.0f, Math.min(50.0f, blur)) / 100.0f * Math.min(width, height);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // SRC_IN keeps the image only where the rounded shape was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    /**
     * The centred square of bitmap cut to a circle. null gives null.
     */
    public static Bitmap toCircle(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2.0f, size / 2.0f, size / 2.0f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Negative offsets centre the longer side: a 400 by 300 bitmap draws at x -50, so the
        // middle 300 columns land inside.
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2.0f, (size - bitmap.getHeight()) / 2.0f, paint);
        return output;
    }

    /**
     * A copy of bitmap, the same size, blurred by progress (1..100; larger is softer).
     */
    public static Bitmap blur(Bitmap bitmap, int progress) {
        // progress 40 gives radius 10 on the quarter-size copy. Anything under 8 gives radius 1.
        int radius = Math.max(1, progress / 4);
        Bitmap small = BitmapUtils.blur(bitmap, 0.25f, radius);
        // Stretched back to the source size with filtering, which softens it further.
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }
}

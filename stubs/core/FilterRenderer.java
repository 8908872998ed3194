// Stand-in for the photo filter library behind the editor's filter list (not served from Maven Central).
package core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Applies filter id to a copy of a bitmap as a colour matrix. Id 0 is the original; the other ids
 * cycle through grey, sepia, cool, warm, faded and vivid looks, each step of six a little stronger.
 */
public final class FilterRenderer {
    public final Context context;

    public FilterRenderer(Context context) {
        this.context = context;
    }

    public final Bitmap applyFilter(Bitmap bitmap, int filterId) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (filterId != 0) {
            paint.setColorFilter(new ColorMatrixColorFilter(matrixFor(filterId)));
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    public static ColorMatrix matrixFor(int filterId) {
        float strength = Math.min(1.0f, 0.5f + (filterId / 6) * 0.1f);
        ColorMatrix matrix = new ColorMatrix();
        switch (filterId % 6) {
            case 1:
                matrix.setSaturation(1.0f - strength);
                break;
            case 2:
                matrix.setSaturation(1.0f - strength);
                matrix.postConcat(new ColorMatrix(new float[]{
                        1.0f, 0, 0, 0, 40 * strength,
                        0, 1.0f, 0, 0, 20 * strength,
                        0, 0, 1.0f, 0, -20 * strength,
                        0, 0, 0, 1, 0}));
                break;
            case 3:
                matrix.setScale(1.0f - 0.2f * strength, 1.0f, 1.0f + 0.2f * strength, 1.0f);
                break;
            case 4:
                matrix.setScale(1.0f + 0.2f * strength, 1.0f, 1.0f - 0.2f * strength, 1.0f);
                break;
            case 5:
                float fade = 1.0f - 0.3f * strength;
                matrix.set(new float[]{
                        fade, 0, 0, 0, 60 * strength,
                        0, fade, 0, 0, 60 * strength,
                        0, 0, fade, 0, 60 * strength,
                        0, 0, 0, 1, 0});
                break;
            default:
                matrix.setSaturation(1.0f + strength);
                break;
        }
        return matrix;
    }
}

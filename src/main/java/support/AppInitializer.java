package support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import drop.shadow.dropshadow.MyApp;

/** The editor's start-up locale step and its filter-intensity blend. */
public final class AppInitializer {

    private AppInitializer() {
    }

    /** Applies the app's stored language, as every other screen does on create. */
    public static void initialize(Context context, MyApp app) {
        // locale.AppInitializer is a different class, despite the shared simple name.
        locale.AppInitializer.init(context, app);
    }

    /**
     * Mixes the filtered bitmap over the base at the given intensity (0..1). The result is drawn
     * into {@code out} when given, else into a new bitmap the size of the base.
     */
    public static Bitmap blend(Bitmap base, Bitmap filtered, Bitmap out, float intensity) {
        if (out == null) {
            // A given out must be at least the base's size, or the drawing is clipped.
            out = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(base, 0.0F, 0.0F, paint);
        if (filtered != null) {
            // Intensity is clamped to 0..1 before becoming alpha. 0.5 gives round(127.5) = 128.
            paint.setAlpha(Math.round(Math.max(0.0F, Math.min(1.0F, intensity)) * 255.0F));
            canvas.drawBitmap(filtered, 0.0F, 0.0F, paint);
        }
        return out;
    }
}

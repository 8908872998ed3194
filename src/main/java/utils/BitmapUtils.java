package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONArray;

/** Bitmap helpers of MainActivity: sampled decoding, scaling, cropping to a ratio and blurring. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** Decodes the file at a power-of-two sample size so that it still covers reqWidth by reqHeight. */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: reads the size without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            int halfHeight = options.outHeight / 2;
            int halfWidth = options.outWidth / 2;
            // An 8000 by 6000 file gives halves 4000 and 3000. Sample size 2 passes, then 2000 <
            // 2048 stops the loop, so the decode is 4000 by 3000. A file above the limit on one
            // side only stays at 1.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        // Returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    /** Returns a copy scaled by factor (1 gives a same-size copy). */
    public static Bitmap scaleBitmap(Bitmap src, float factor) {
        // max(1, ...) keeps a small factor from asking for a zero-size bitmap, which Bitmap
        // rejects.
        int width = Math.max(1, Math.round(src.getWidth() * factor));
        int height = Math.max(1, Math.round(src.getHeight() * factor));
        return Bitmap.createScaledBitmap(src, width, height, true);
    }

    /** Crops the centre of src to a "w:h" ratio such as "16:9". */
    public static Bitmap cropToRatio(Bitmap src, String ratio) {
        String[] parts = ratio.split(":");
        // "16:9" gives target 1.78.
        float target = Float.parseFloat(parts[0]) / Float.parseFloat(parts[1]);
        int width = src.getWidth();
        int height = src.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        // Wider than the target: keep the height and trim the width. Otherwise keep the width. A
        // 1200 by 1000 bitmap at 4:3 keeps width 1200 and crops height 900 from y 50.
        if ((float) width / height > target) {
            cropWidth = Math.max(1, Math.round(height * target));
        } else {
            cropHeight = Math.max(1, Math.round(width / target));
        }
        return Bitmap.createBitmap(src, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    /**
     * Scales src down by scale and blurs it with three box-blur passes of the given radius. The
     * small result is meant to be drawn stretched.
     */
    public static Bitmap blur(Bitmap src, float scale, int radius) {
        // copy gives a mutable ARGB_8888 bitmap, which setPixels requires.
        Bitmap small = scaleBitmap(src, scale).copy(Bitmap.Config.ARGB_8888, true);
        int width = small.getWidth();
        int height = small.getHeight();
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // Three box passes approximate a Gaussian blur.
        for (int pass = 0; pass < 3; pass++) {
            // Each pass goes rows into buffer, then columns back into pixels, so pixels holds the
            // result after the loop.
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        small.setPixels(pixels, 0, width, 0, 0, width, height);
        return small;
    }

    /** One box-blur pass along rows (horizontal) or columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Sums always divide by the full window, since clamp repeats the border pixel in place of
        // missing ones, so edges do not darken.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = src[index(line, clamp(i, length), width, horizontal)];
                // >>> keeps alpha positive when its top bit is set.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Each channel average stays within 0..255, so the shifted parts never overlap.
                dst[index(line, i, width, horizontal)] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window: the pixel at i - radius leaves and the one at i + radius + 1
                // enters.
                int out = src[index(line, clamp(i - radius, length), width, horizontal)];
                int in = src[index(line, clamp(i + radius + 1, length), width, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    /** Writes the position values as a JSON array text, or null for no values. */
    public static String positionToString(float[] position) {
        if (position == null) {
            // A missing position stays missing in the stored text.
            return null;
        }
        JSONArray array = new JSONArray();
        for (float value : position) {
            // Values are stored as strings, so the array reads back as text, not numbers.
            array.put(String.valueOf(value));
        }
        return array.toString();
    }
}

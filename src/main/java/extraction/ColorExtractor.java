package extraction;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main colours of a bitmap, most frequent first. Pixels of a copy at most 100 px on its long
 * side are grouped by their top four bits per channel; each group gives its average colour.
 */
public final class ColorExtractor {
    public final List<Integer> colors;

    public ColorExtractor(List<Integer> colors) {
        this.colors = colors;
    }

    public static final class Builder {
        public final Bitmap bitmap;
        public int maxColors = 6;

        public Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public ColorExtractor generate() {
            // The factor is never above 1, so small bitmaps are not enlarged. A 400×200 bitmap
            // gets 0.25, giving 100×50.
            float factor = Math.min(1f, 100f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            // Rounding can reach 0 for very thin images, so each side is at least 1 px.
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * factor)), Math.max(1, Math.round(bitmap.getHeight() * factor)), true);
            int[] pixels = new int[small.getWidth() * small.getHeight()];
            small.getPixels(pixels, 0, small.getWidth(), 0, 0, small.getWidth(), small.getHeight());
            // key -> {count, red sum, green sum, blue sum}
            Map<Integer, long[]> groups = new HashMap<>();
            for (int p : pixels) {
                // Pixels with alpha below 128 are skipped. A fully transparent bitmap gives an
                // empty list.
                if ((p >>> 24) < 128) {
                    continue;
                }
                // The 12-bit key is the top four bits of red, green and blue. For example,
                // 0xFF3A7BC2 gives 0x37C.
                int key = ((p >> 12) & 0xf00) | ((p >> 8) & 0xf0) | ((p >> 4) & 0xf);
                long[] group = groups.get(key);
                if (group == null) {
                    group = new long[4];
                    groups.put(key, group);
                }
                group[0]++;
                group[1] += (p >> 16) & 0xff;
                group[2] += (p >> 8) & 0xff;
                group[3] += p & 0xff;
            }
            List<long[]> sorted = new ArrayList<>(groups.values());
            // Groups are sorted by pixel count, largest first. Equal counts keep the map's order.
            sorted.sort((a, b) -> Long.compare(b[0], a[0]));
            List<Integer> colors = new ArrayList<>();
            for (int i = 0; i < sorted.size() && i < maxColors; i++) {
                long[] g = sorted.get(i);
                // Each channel is the group's average. g[0] is at least 1, so there is no division
                // by zero.
                colors.add(0xff000000 | (int) (g[1] / g[0]) << 16 | (int) (g[2] / g[0]) << 8 | (int) (g[3] / g[0]));
            }
            return new ColorExtractor(colors);
        }
    }
}

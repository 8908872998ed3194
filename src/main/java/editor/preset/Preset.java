/*
 * In-memory editor preset: live Bitmaps for the image and background, a colour palette, a
 * SeekPoint and a Shadow, alongside filter, texture, blur, crop, border and outline values. Unlike
 * NewPreset it is not Serializable and keeps the Bitmaps themselves. The full constructor sets
 * everything at once, and toString builds a one-line debug text.
 */
package editor.preset;

import app.compat.ImageUtils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;

import app.crop.ui.SeekPoint;

public final class Preset {
    public Bitmap background;
    public ArrayList<Integer> colors;
    public float shadowSize;
    public SeekPoint seekPoint;
    public Shadow shadow;
    public Bitmap image;
    public boolean hasBackground;
    public int filterId;
    public int filterIntensity;
    public int filterPosition;
    public int texturePosition;
    public int colorPosition;
    public int backgroundBlur;
    public String backgroundData;
    public int circleMode;
    public float borderWidth;
    public int borderColor;
    public int backgroundColor;
    public int outlineColor;
    public float outlineSize;

    /**
     * Leaves every field at its Java default (null, 0, 0.0f or false), so filterIntensity is 0
     * here, not 100 as in the other constructor and in NewPreset.
     */
    public Preset() {
    }

    /**
     * All the default assignments at the top are overwritten from the parameters, except
     * filterPosition, which this constructor always sets to 0. The image bitmap comes first, then
     * filterId and filterIntensity, then the background bitmap, so neighbouring ints and bitmaps
     * are easy to swap.
     */
    public Preset(Bitmap bitmap, int filterId, int filterIntensity, Bitmap background, SeekPoint seekPoint, Shadow shadow, float shadowSize, ArrayList colorPallete, boolean hasBackground, int texturePosition, int colorPosition, int backgroundBlur, String backgroundData, int circleMode, float borderWidth, int borderColor, int backgroundColor, int outlineColor, float outlineSize) {
        this.hasBackground = false;
        this.filterIntensity = 100;
        this.texturePosition = -1;
        this.colorPosition = -1;
        this.backgroundBlur = 10;
        this.backgroundData = null;
        this.circleMode = 0;
        this.borderWidth = 0.0f;
        this.borderColor = -1;
        Color.parseColor("#ffffff");
        this.image = bitmap;
        this.background = background;
        this.seekPoint = seekPoint;
        this.shadow = shadow;
        this.shadowSize = shadowSize;
        // Stored by reference, so later changes to the caller's list show in colors.
        this.colors = colorPallete;
        this.hasBackground = hasBackground;
        this.filterId = filterId;
        this.filterPosition = 0;
        this.filterIntensity = filterIntensity;
        this.texturePosition = texturePosition;
        this.colorPosition = colorPosition;
        this.backgroundBlur = backgroundBlur;
        this.backgroundData = backgroundData;
        this.circleMode = circleMode;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.outlineColor = outlineColor;
        this.outlineSize = outlineSize;
    }

    @Override
    public String toString() {
        // Bitmaps print through their own toString, not their pixels. The last step passes sb,
        // filterPosition and a literal tail to ImageUtils.appendIntAndString and returns its
        // result, so the bgColorOpacity value comes from that literal, not a field.
        StringBuilder sb = new StringBuilder();
        sb.append("Preset{");
        sb.append("backgroundColor=");
        sb.append(this.seekPoint);
        sb.append(", bitmap=");
        sb.append(this.image);
        sb.append(", bgBitmap=");
        sb.append(this.background);
        sb.append(", colorPalette=");
        sb.append(this.colors);
        sb.append(", scale=");
        sb.append(this.shadowSize);
        sb.append(", shadow=");
        sb.append(this.shadow);
        sb.append(", isBgApplied=");
        sb.append(this.hasBackground);
        sb.append(", filterId=");
        sb.append(this.filterId);
        sb.append(", filterProgress=");
        sb.append(this.filterIntensity);
        sb.append(", back_pattern_position=");
        sb.append(this.texturePosition);
        sb.append(", back_color_position=");
        sb.append(this.colorPosition);
        sb.append(", blur_progress=");
        sb.append(this.backgroundBlur);
        sb.append(", back_path='");
        sb.append(this.backgroundData);
        sb.append('\'');
        sb.append(", isCircleCrop=");
        sb.append(this.circleMode);
        sb.append(", photoScale=");
        sb.append(this.borderWidth);
        sb.append(", border_color_position=");
        sb.append(this.borderColor);
        sb.append(", border_color=");
        sb.append(this.backgroundColor);
        sb.append(", filter_position=");
        return ImageUtils.appendIntAndString(sb, this.filterPosition, ", bgColorOpacity=0.0}");
    }
}

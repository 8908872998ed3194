package editor.preset;

import app.compat.ImageUtils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;

import app.crop.ui.SeekPoint;

/**
 * Editor state for one image. The no-arg constructor leaves every field at 0, false or null,
 * unlike the full constructor.
 */
public final class Preset {
    public Bitmap backgroundImage;
    public ArrayList<Integer> colorPalette;
    public float scale;
    public SeekPoint backgroundColor;
    public Shadow shadow;
    public Bitmap image;
    public boolean isBgApplied;
    public int filterId;
    public int filterProgress;
    public int filterPosition;
    public int backPatternPosition;
    public int backColorPosition;
    public int blurProgress;
    public String backPath;
    public int isCircleCrop;
    public float photoScale;
    public int borderColorPosition;
    public int borderColor;
    public int shadowOpacity;
    public float bgColorOpacity;

    public Preset() {
    }

    public Preset(Bitmap bitmap, int filterId, int filterProgress, Bitmap backgroundImage, SeekPoint backgroundColor, Shadow shadow, float scale, ArrayList colorPallete, boolean isBgApplied, int backPatternPosition, int backColorPosition, int blurProgress, String backPath, int isCircleCrop, float photoScale, int borderColorPosition, int borderColor, int shadowOpacity, float bgColorOpacity) {
        // These starting values are all replaced by arguments below. filterPosition always ends as
        // 0 after this constructor.
        this.isBgApplied = false;
        this.filterProgress = 100;
        this.backPatternPosition = -1;
        this.backColorPosition = -1;
        this.blurProgress = 10;
        this.backPath = null;
        this.isCircleCrop = 0;
        this.photoScale = 0.0f;
        this.borderColorPosition = -1;
        Color.parseColor("#ffffff");
        this.image = bitmap;
        this.backgroundImage = backgroundImage;
        this.backgroundColor = backgroundColor;
        this.shadow = shadow;
        this.scale = scale;
        // The list is stored by reference, so later changes by the caller show up here.
        this.colorPalette = colorPallete;
        this.isBgApplied = isBgApplied;
        this.filterId = filterId;
        this.filterPosition = 0;
        this.filterProgress = filterProgress;
        this.backPatternPosition = backPatternPosition;
        this.backColorPosition = backColorPosition;
        this.blurProgress = blurProgress;
        this.backPath = backPath;
        this.isCircleCrop = isCircleCrop;
        this.photoScale = photoScale;
        this.borderColorPosition = borderColorPosition;
        this.borderColor = borderColor;
        this.shadowOpacity = shadowOpacity;
        this.bgColorOpacity = bgColorOpacity;
    }

    /**
     * This is debug text only. filter_position and the closing text are appended through
     * ImageUtils.appendIntAndString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Preset{");
        sb.append("backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", bitmap=");
        sb.append(this.image);
        sb.append(", bgBitmap=");
        sb.append(this.backgroundImage);
        sb.append(", colorPalette=");
        sb.append(this.colorPalette);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", shadow=");
        sb.append(this.shadow);
        sb.append(", isBgApplied=");
        sb.append(this.isBgApplied);
        sb.append(", filterId=");
        sb.append(this.filterId);
        sb.append(", filterProgress=");
        sb.append(this.filterProgress);
        sb.append(", back_pattern_position=");
        sb.append(this.backPatternPosition);
        sb.append(", back_color_position=");
        sb.append(this.backColorPosition);
        sb.append(", blur_progress=");
        sb.append(this.blurProgress);
        sb.append(", back_path='");
        sb.append(this.backPath);
        sb.append('\'');
        sb.append(", isCircleCrop=");
        sb.append(this.isCircleCrop);
        sb.append(", photoScale=");
        sb.append(this.photoScale);
        sb.append(", border_color_position=");
        sb.append(this.borderColorPosition);
        sb.append(", border_color=");
        sb.append(this.borderColor);
        sb.append(", filter_position=");
        return ImageUtils.appendIntAndString(sb, this.filterPosition, ", bgColorOpacity=0.0}");
    }
}

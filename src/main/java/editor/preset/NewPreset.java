/*
 * Serializable flat record of one saved editor preset: an id and name plus shadow, texture,
 * filter, background, border and outline settings. It holds no Bitmap; the background is kept as
 * the String backgroundData and the shadow and bitmap placement as strings. All fields are public
 * and mutable with no checks. The initializers below are the values a new instance starts with
 * before a caller overwrites them.
 */
package editor.preset;

import android.graphics.Color;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes instances serialized earlier fail to load with InvalidClassException.
 */
public final class NewPreset implements Serializable {
    public String backgroundData;
    public float textureAmount;
    public int id;
    /**
     * An int here, while Preset keeps a boolean with the same name.
     */
    public int hasBackground;
    public String presetName;
    public float shadowSize;
    public float offsetY;
    public int shadowStylePos = 0;
    public int textureId = 0;
    public int shadowColor = 0;
    public float shadowBlur = 0.0f;
    public float shadowSpread = 0.0f;
    public float offsetX = 0.0f;
    public float shadowOpacity = 0.0f;
    public String shadowPosition = null;
    public String bitmapPosition = null;
    /**
     * Starts at 100. texturePosition and colorPosition start at -1, backgroundBlur at 10 and
     * borderColor at -1.
     */
    public int filterIntensity = 100;
    public int filterId = 0;
    public int filterPosition = 0;
    public int texturePosition = -1;
    public int colorPosition = -1;
    public int backgroundBlur = 10;
    public int circleMode = 0;
    public float borderWidth = 0.0f;
    public int borderColor = -1;
    /**
     * Color.parseColor("#ffffff") gives opaque white, 0xFFFFFFFF, which is -1 as an int, the same
     * value borderColor starts with.
     */
    public int backgroundColor = Color.parseColor("#ffffff");
    /**
     * The outline fields, id, textureAmount and the strings without initializers start at 0, 0.0f
     * or null.
     */
    public float outlineSize;
    public int outlineColor;

    /**
     * This is debug text only. outlineSize and outlineColor are not included.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NewPreset{id=");
        sb.append(this.id);
        sb.append(", presetName='");
        sb.append(this.presetName);
        sb.append('\'');
        sb.append(", shadowStylePos=");
        sb.append(this.shadowStylePos);
        sb.append(", backgroundColor=");
        sb.append(this.textureId);
        sb.append(", shadowColor=");
        sb.append(this.shadowColor);
        sb.append(", scale=");
        sb.append(this.shadowSize);
        sb.append(", cornerRadius=");
        sb.append(this.shadowBlur);
        sb.append(", shadowRadius=");
        sb.append(this.shadowSpread);
        sb.append(", shadowX=");
        sb.append(this.offsetX);
        sb.append(", shadowY=");
        sb.append(this.offsetY);
        sb.append(", shadowOpacity=");
        sb.append(this.shadowOpacity);
        sb.append(", bgColorOpacity=");
        sb.append(this.textureAmount);
        sb.append(", shadowValues='");
        sb.append(this.shadowPosition);
        sb.append('\'');
        sb.append(", bitmapValues='");
        sb.append(this.bitmapPosition);
        sb.append('\'');
        sb.append(", filterProgress=");
        sb.append(this.filterIntensity);
        sb.append(", filter_id=");
        sb.append(this.filterId);
        sb.append(", filter_position=");
        sb.append(this.filterPosition);
        sb.append(", back_pattern_position=");
        sb.append(this.texturePosition);
        sb.append(", back_color_position=");
        sb.append(this.colorPosition);
        sb.append(", blur_progress=");
        sb.append(this.backgroundBlur);
        sb.append(", isCircleCrop=");
        sb.append(this.circleMode);
        sb.append(", photo_scale=");
        sb.append(this.borderWidth);
        sb.append(", border_color_position=");
        sb.append(this.borderColor);
        sb.append(", border_color=");
        sb.append(this.backgroundColor);
        sb.append(", back_path='");
        sb.append(this.backgroundData);
        sb.append('\'');
        sb.append(", isBgApplied=");
        sb.append(this.hasBackground);
        sb.append('}');
        return sb.toString();
    }
}

package editor.preset;

import android.graphics.Color;

import java.io.Serializable;

/**
 * Java serialization does not run these field initializers when reading, so a field absent from
 * the stream gets 0, false or null. No serialVersionUID is declared, so changing the fields
 * changes the computed one and older streams fail to read.
 */
public final class NewPreset implements Serializable {
    public String backPath;
    public float bgColorOpacity;
    public int id;
    public int isBgApplied;
    public String presetName;
    public float scale;
    public float shadowY;
    public int shadowStylePos = 0;
    public int backgroundColor = 0;
    public int shadowColor = 0;
    public float cornerRadius = 0.0f;
    public float shadowRadius = 0.0f;
    public float shadowX = 0.0f;
    public float shadowOpacity = 0.0f;
    public String shadowValues = null;
    public String bitmapValues = null;
    /**
     * These match the starting values that Preset's full constructor sets before applying its
     * arguments: 100, 0, -1, -1, 10, 0, 0.0 and -1.
     */
    public int filterProgress = 100;
    public int filterId = 0;
    public int filterPosition = 0;
    public int backPatternPosition = -1;
    public int backColorPosition = -1;
    public int blurProgress = 10;
    public int isCircleCrop = 0;
    public float photoScale = 0.0f;
    public int borderColorPosition = -1;
    /**
     * This is white, 0xFFFFFFFF, which is -1 as an int.
     */
    public int borderColor = Color.parseColor("#ffffff");
    public float shadowBlur = 0.0f;
    public int shadowPosition = 0;

    /**
     * This is debug text only. shadowBlur and shadowPosition are not included.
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
        sb.append(this.backgroundColor);
        sb.append(", shadowColor=");
        sb.append(this.shadowColor);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", cornerRadius=");
        sb.append(this.cornerRadius);
        sb.append(", shadowRadius=");
        sb.append(this.shadowRadius);
        sb.append(", shadowX=");
        sb.append(this.shadowX);
        sb.append(", shadowY=");
        sb.append(this.shadowY);
        sb.append(", shadowOpacity=");
        sb.append(this.shadowOpacity);
        sb.append(", bgColorOpacity=");
        sb.append(this.bgColorOpacity);
        sb.append(", shadowValues='");
        sb.append(this.shadowValues);
        sb.append('\'');
        sb.append(", bitmapValues='");
        sb.append(this.bitmapValues);
        sb.append('\'');
        sb.append(", filterProgress=");
        sb.append(this.filterProgress);
        sb.append(", filter_id=");
        sb.append(this.filterId);
        sb.append(", filter_position=");
        sb.append(this.filterPosition);
        sb.append(", back_pattern_position=");
        sb.append(this.backPatternPosition);
        sb.append(", back_color_position=");
        sb.append(this.backColorPosition);
        sb.append(", blur_progress=");
        sb.append(this.blurProgress);
        sb.append(", isCircleCrop=");
        sb.append(this.isCircleCrop);
        sb.append(", photo_scale=");
        sb.append(this.photoScale);
        sb.append(", border_color_position=");
        sb.append(this.borderColorPosition);
        sb.append(", border_color=");
        sb.append(this.borderColor);
        sb.append(", back_path='");
        sb.append(this.backPath);
        sb.append('\'');
        sb.append(", isBgApplied=");
        sb.append(this.isBgApplied);
        sb.append('}');
        return sb.toString();
    }
}

package editor.preset;

import java.io.Serializable;

/**
 * Serializable, so every field type must stay serializable. The three Boolean flags may be null.
 */
public final class TemplatesModel implements Serializable {
    public final int borderColor;
    public final String shadowType;
    public final Boolean isBackground;
    public final Boolean isBorder;
    public final Boolean isRadius;
    public final int templatesDrawable;

    /**
     * Argument order is shadowType, the background, border and radius flags, borderColor, then
     * templatesDrawable.
     */
    public TemplatesModel(String shadowType, Boolean is_background, Boolean is_border, Boolean isRadius, int borderColor, int TemplatesDrawable) {
        this.shadowType = shadowType;
        this.isBackground = is_background;
        this.isBorder = is_border;
        this.isRadius = isRadius;
        this.borderColor = borderColor;
        this.templatesDrawable = TemplatesDrawable;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TemplatesModel{shadowType='");
        sb.append(this.shadowType);
        sb.append('\'');
        sb.append(", is_background=");
        sb.append(this.isBackground);
        sb.append(", is_border=");
        sb.append(this.isBorder);
        sb.append(", isRadius=");
        sb.append(this.isRadius);
        sb.append(", borderColor=");
        sb.append(this.borderColor);
        sb.append(", backgroundColor=");
        // This entry is a constant and is not read from any field.
        sb.append(-1);
        sb.append(", TemplatesDrawable=");
        sb.append(this.templatesDrawable);
        sb.append('}');
        return sb.toString();
    }
}

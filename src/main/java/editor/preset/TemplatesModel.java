/*
 * Immutable, serializable description of one template. It holds a shadow position string, three
 * Boolean flags for background, border and soft shadow, and ints for a background colour and a
 * drawable. The constructor stores its arguments without checks.
 */
package editor.preset;

import java.io.Serializable;

public final class TemplatesModel implements Serializable {
    public final int backgroundColor;
    public final String shadowPosition;
    /**
     * These flags are boxed Booleans, so each can be null as well as true or false; unboxing a
     * null one throws NullPointerException.
     */
    public final Boolean withBackground;
    public final Boolean withBorder;
    public final Boolean softShadow;
    public final int templatesDrawable;

    /**
     * Argument order is shadowPosition, the background, border and radius flags, backgroundColor, then
     * templatesDrawable.
     */
    public TemplatesModel(String shadowPosition, Boolean is_background, Boolean is_border, Boolean softShadow, int backgroundColor, int TemplatesDrawable) {
        this.shadowPosition = shadowPosition;
        this.withBackground = is_background;
        this.withBorder = is_border;
        this.softShadow = softShadow;
        this.backgroundColor = backgroundColor;
        this.templatesDrawable = TemplatesDrawable;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TemplatesModel{shadowType='");
        sb.append(this.shadowPosition);
        sb.append('\'');
        sb.append(", is_background=");
        sb.append(this.withBackground);
        sb.append(", is_border=");
        sb.append(this.withBorder);
        sb.append(", isRadius=");
        sb.append(this.softShadow);
        sb.append(", borderColor=");
        sb.append(this.backgroundColor);
        sb.append(", backgroundColor=");
        sb.append(-1);
        sb.append(", TemplatesDrawable=");
        sb.append(this.templatesDrawable);
        sb.append('}');
        return sb.toString();
    }
}

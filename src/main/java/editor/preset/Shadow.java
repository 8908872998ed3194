/*
 * Mutable drop-shadow settings: an int colour, an Offset, and spread, opacity and blur floats. The
 * no-arg constructor leaves the colour 0, the offset null and the floats 0.0f; the other sets all
 * five.
 */
package editor.preset;

import app.model.Offset;

public final class Shadow {
    public int color;
    public float blur;
    public Offset offset;
    public float spread;
    public float opacity;

    public Shadow() {
    }

    /**
     * Argument order is color, offset, spread, opacity, then blur. Two adjacent floats are
     * easy to swap.
     */
    public Shadow(int color, Offset offset, float spread, float opacity, float blur) {
        this.color = color;
        this.offset = offset;
        this.spread = spread;
        this.opacity = opacity;
        this.blur = blur;
    }

    @Override
    public String toString() {
        // offset is appended through its own toString, and a null offset prints as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("Shadow{color=");
        sb.append(this.color);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", opacity=");
        sb.append(this.opacity);
        sb.append(", radius=");
        sb.append(this.spread);
        sb.append(", cornerRadius=");
        sb.append(this.blur);
        sb.append('}');
        return sb.toString();
    }
}

package editor.preset;

import app.model.Offset;

/**
 * Mutable shadow settings. The no-arg constructor leaves offset null and every number 0.
 */
public final class Shadow {
    public int color;
    public float cornerRadius;
    public Offset offset;
    public float opacity;
    public float radius;

    public Shadow() {
    }

    /**
     * Argument order is color, offset, opacity, radius, then cornerRadius. Two adjacent floats are
     * easy to swap.
     */
    public Shadow(int color, Offset offset, float opacity, float radius, float cornerRadius) {
        this.color = color;
        this.offset = offset;
        this.opacity = opacity;
        this.radius = radius;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Shadow{color=");
        sb.append(this.color);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", opacity=");
        sb.append(this.radius);
        sb.append(", radius=");
        sb.append(this.opacity);
        sb.append(", cornerRadius=");
        sb.append(this.cornerRadius);
        sb.append('}');
        return sb.toString();
    }
}

package model;

/**
 * Shadow of MainActivity's canvas state. Argument order is color, offset, blur, opacity, then the
 * corner radius.
 */
public final class Shadow {
    public int color;
    public ShadowOffset offset;
    public float blur;
    public float opacity;
    public float radius;

    public Shadow() {
    }

    /**
     * blur, opacity and radius are adjacent floats, so swapping two still compiles.
     */
    public Shadow(int color, ShadowOffset offset, float blur, float opacity, float radius) {
        this.color = color;
        this.offset = offset;
        this.blur = blur;
        this.opacity = opacity;
        this.radius = radius;
    }
}

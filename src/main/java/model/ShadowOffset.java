package model;

/**
 * Shadow offset of MainActivity's canvas state, as fractions of the image rectangle.
 */
public final class ShadowOffset {
    /**
     * For example, x = 0.1 is a tenth of the image rectangle's width.
     */
    public float x;
    public float y;

    public ShadowOffset() {
    }

    public ShadowOffset(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

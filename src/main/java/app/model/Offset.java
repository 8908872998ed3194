package app.model;

public final class Offset {
    public final int kind;
    public float offsetX;
    public float offsetY;

    @Override
    public final String toString() {
        // Only kind 2 gets the formatted text; any other kind falls back to Object's default
        // string.
        switch (this.kind) {
            case 2:
                return "Offset{x=" + this.offsetX + ", y=" + this.offsetY + "}";
            default:
                return super.toString();
        }
    }

    public Offset(int kind, float x, float y) {
        this.kind = kind;
        this.offsetX = x;
        this.offsetY = y;
    }

    /**
     * Kind is 2 and both offsets stay at 0.0.
     */
    public Offset() {
        this.kind = 2;
    }
}

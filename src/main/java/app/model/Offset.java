/*
 * Holds a mutable x, y float pair tagged with a fixed kind. toString prints the coordinates only
 * for kind 2, which is the kind the no-argument constructor sets.
 */
package app.model;

public final class Offset {
    public final int kind;
    public float x;
    public float y;

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return "Offset{x=" + this.x + ", y=" + this.y + "}";
            default:
                return super.toString();
        }
    }

    public Offset(int kind, float x, float y) {
        this.kind = kind;
        this.x = x;
        this.y = y;
    }

    public Offset() {
        this.kind = 2;
    }
}

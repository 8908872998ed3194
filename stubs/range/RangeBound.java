// Stand-in for a library range end point (BitmapTools kind 21 keeps a lower and an upper one).
package range;

public class RangeBound {
    public final double value;

    public RangeBound(double value) {
        this.value = value;
    }
}

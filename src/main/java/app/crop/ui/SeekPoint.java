package app.crop.ui;

/**
 * Pairs an index with an amount. The no-argument constructor leaves both at zero.
 */
public final class SeekPoint {
   public int index;
   public float amount;

   public SeekPoint(int pos, float amount) {
      this.index = pos;
      this.amount = amount;
   }

   public SeekPoint() {
   }
}

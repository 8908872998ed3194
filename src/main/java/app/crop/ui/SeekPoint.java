package app.crop.ui;

/**
 * Pairs a position with an offset. The no-argument constructor leaves both at zero.
 */
public final class SeekPoint {
   public int position;
   public float offset;

   public SeekPoint(int pos, float offset) {
      this.position = pos;
      this.offset = offset;
   }

   public SeekPoint() {
   }
}

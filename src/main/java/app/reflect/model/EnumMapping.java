/*
 * Maps each Variance ordinal to case labels 1 to 3 for switching on a Variance. Each store is
 * wrapped so a missing constant leaves its slot at 0 instead of failing class setup.
 */
package app.reflect.model;

public abstract class EnumMapping {
   // Case label for each Variance ordinal
   public static final int[] VARIANCE_SWITCH_MAP;

   static {
      int[] cases = new int[Variance.values().length];
      try {
         cases[Variance.INVARIANT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         cases[Variance.IN.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         cases[Variance.OUT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      VARIANCE_SWITCH_MAP = cases;
   }
}

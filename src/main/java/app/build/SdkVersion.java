/*
 * Reads the platform SDK level once, at class load, through reflection, so this class still loads
 * where the Android build class is absent.
 */
package app.build;

public abstract class SdkVersion {

   public static final Integer SDK_INT;

   static {
      Integer version;
      try {
         Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
         if (value instanceof Integer) {
            version = (Integer) value;
         } else {
            version = null;
         }
      } catch (Throwable e) {
         version = null;
      }
      // A lookup failure, a non-Integer field or a value of zero or below all leave SDK_INT null.
      SDK_INT = version != null && version.intValue() > 0 ? version : null;
   }
}

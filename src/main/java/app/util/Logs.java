/*
 * String helpers for logging: checks for emptiness, copies a value into a fresh String, writes
 * non-empty values at info level, and masks every even-indexed character.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public abstract class Logs {

   public static final int defaultValue;

   public static void logIfPresent(String value) {
      if (!TextUtils.isEmpty(value)) {
         copyOrEmpty(value);
      }
   }

   public static void logInfo(String tag, String value) {
      if (!TextUtils.isEmpty(value)) {
         // Null and empty values produce no log line.
         Log.i(tag, copyOrEmpty(value));
      }
   }

   public static String copyOrEmpty(String value) {
      // Null or empty input yields "", and any other input an equal copy.
      StringBuilder sb = new StringBuilder(512);
      if (!TextUtils.isEmpty(value)) {
         sb.append(value);
      }
      return sb.toString();
   }

   /**
    * Example: "abcde" becomes "*b*d*", since indices 0, 2 and 4 are replaced; null or empty input
    * is returned unchanged.
    */
   public static String maskEvenChars(String value) {
      if (TextUtils.isEmpty(value)) {
         return value;
      }
      char[] cs = value.toCharArray();
      for (int i = 0; i < cs.length; i++) {
         if (i % 2 == 0) {
            cs[i] = '*';
         }
      }
      return new String(cs);
   }

   public static void checkPresent(String value) {
      if (!TextUtils.isEmpty(value)) {
         copyOrEmpty(value);
      }
   }
   static {
      defaultValue = 0;
      Pattern.compile("[0-9]*[a-z|A-Z]*[一-龥]*");
   }
}

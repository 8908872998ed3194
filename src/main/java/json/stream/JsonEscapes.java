/*
 * Builds two lookup tables at class load. One is a char table indexed by escape letter that holds
 * the character each letter stands for. The other is a byte table holding a code for each
 * character below 126.
 */
package json.stream;

public final class JsonEscapes {

   public static final byte[] ESCAPE_TABLE;
   public static final char[] ESCAPE_CHARS;

   static {
      ESCAPE_CHARS = new char[117];
      for(int i = 0; i < 32; i++) {
         setEscape('u', i);
      }
      setEscape('b', 8);
      setEscape('t', 9);
      setEscape('n', 10);
      setEscape('f', 12);
      setEscape('r', 13);
      setEscape('/', 47);
      setEscape('\"', 34);
      setEscape('\\', 92);
      byte[] bytes = new byte[126];
      ESCAPE_TABLE = bytes;
      for(int i = 0; i < 33; i++) {
         // Every character up to and including space starts with code 127, and some of these are
         // overwritten below.
         bytes[i] = 127;
      }
      byte[] table = ESCAPE_TABLE;
      table[9] = 3; table[10] = 3;
      table[13] = 3; table[32] = 3;
      table[44] = 4; table[58] = 5;
      table[123] = 6; table[125] = 7;
      table[91] = 8; table[93] = 9;
      table[34] = 1; table[92] = 2;
   }

   /**
    * Example: setEscape('n', 10) stores char 10 at index 110; the 117 slots reach 't' (116), the
    * highest letter stored.
    */
   public static void setEscape(char escape, int c) {
      if (escape != 'u') {
         ESCAPE_CHARS[escape] = (char) c;
      }
   }
}

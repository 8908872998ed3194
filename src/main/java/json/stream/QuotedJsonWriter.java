/*
 * Writer for unsigned numbers: each integer type is printed as its unsigned decimal value, in
 * quotes when quoted is set and raw otherwise.
 */
package json.stream;

import kotlin.jvm.internal.Intrinsics;

public final class QuotedJsonWriter extends JsonWriter {

   public final boolean quoted;

   public QuotedJsonWriter(JsonSink jsonSink, boolean quoted) {
      super(jsonSink);
      Intrinsics.checkNotNullParameter(jsonSink, "writer");
      this.quoted = quoted;
   }

   // Writes the value as an unsigned decimal number.
   public final void writeLong(long value) {
      String str;
      boolean useQuotes = this.quoted;
      if (value == 0) {
         str = "0";
      } else if (value > 0) {
         str = Long.toString(value, 10);
      } else {
         char[] digits = new char[64];
         int i = 63;
         // A negative long stands for a value of 2^63 or more. An unsigned shift followed by
         // division by 5 gives value/10 without overflow. Example: -1 is 18446744073709551615; the
         // quotient is 1844674407370955161 and the last digit is 5.
         long quotient = (value >>> 1) / 5;
         digits[63] = Character.forDigit((int) (value - (10 * quotient)), 10);
         for (long rest = quotient; rest > 0; rest /= 10) {
            i--;
            digits[i] = Character.forDigit((int) (rest % 10), 10);
         }
         str = new String(digits, i, 64 - i);
      }
      if (useQuotes) {
         writeQuoted(str);
      } else {
         writeRaw(str);
      }
   }

   public final void writeByte(byte b) {
      boolean useQuotes = this.quoted;
      // Masking with 0xFF turns byte -1 into 255.
      String valueOf = String.valueOf(b & 0xFF);
      if (useQuotes) {
         writeQuoted(valueOf);
      } else {
         writeRaw(valueOf);
      }
   }

   public final void writeShort(short s) {
      boolean useQuotes = this.quoted;
      // Masking with 0xFFFF turns short -1 into 65535.
      String valueOf = String.valueOf(s & 0xFFFF);
      if (useQuotes) {
         writeQuoted(valueOf);
      } else {
         writeRaw(valueOf);
      }
   }

   public final void writeInt(int i) {
      boolean useQuotes = this.quoted;
      // The int is widened, then masked to 32 bits, so -1 prints as 4294967295.
      String unsignedString = Long.toString((((long) i) & 0xFFFFFFFFL), 10);
      if (useQuotes) {
         writeQuoted(unsignedString);
      } else {
         writeRaw(unsignedString);
      }
   }

}

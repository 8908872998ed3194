/*
 * Base writer that appends JSON text to a JsonSink. Numbers are written through their decimal
 * String form. writeChar and writeQuoted write straight into the sink's char buffer after calling
 * ensureCapacity. The block and spacing hooks here only toggle pending and leave layout to
 * subclasses such as IndentingJsonWriter.
 */
package json.stream;

import kotlin.jvm.internal.Intrinsics;

public class JsonWriter {

   public final JsonSink writer;

   public void beginBlock() {
      this.pending = true;
   }

   public void outdent() {
   }

   public void writeSpace() {
   }

   public void endBlock() {
      this.pending = false;
   }

   /**
    * True at construction and after beginBlock, false after endBlock; subclasses read and set it
    * too.
    */
   public boolean pending;

   public JsonWriter(JsonSink jsonSink) {
      Intrinsics.checkNotNullParameter(jsonSink, "writer");
      this.writer = jsonSink;
      this.pending = true;
   }

   /**
    * Signed decimal, so -5 is written as "-5"; QuotedJsonWriter overrides the numeric writers for
    * unsigned output.
    */
   public void writeLong(long v) {
      JsonSink sinkWriter = this.writer;
      String valueOf = String.valueOf(v);
      sinkWriter.append(valueOf);
   }

   public void writeByte(byte v) {
      JsonSink sinkWriter = this.writer;
      String valueOf = String.valueOf(v);
      sinkWriter.append(valueOf);
   }

   public void writeShort(short v) {
      JsonSink sinkWriter = this.writer;
      String valueOf = String.valueOf(v);
      sinkWriter.append(valueOf);
   }

   public final void writeChar(char c) {
      JsonSink sinkVar = this.writer;
      // Space is reserved first so that chars[length] is in bounds, and chars is read only after
      // that call, so it is the buffer ensureCapacity left in place.
      sinkVar.ensureCapacity(sinkVar.length, 1);
      char[] chars = sinkVar.chars;
      int i = sinkVar.length;
      sinkVar.length = i + 1;
      chars[i] = c;
   }

   // Writes the value in double quotes, escaping characters marked in StringEscapes.
   public final void writeQuoted(String str) {
      Intrinsics.checkNotNullParameter(str, "value");
      JsonSink sinkWriter = this.writer;
      // Reserves room for the string plus its two quotes; escapes need more, which is reserved per
      // character later.
      int needed = str.length() + 2;
      sinkWriter.ensureCapacity(sinkWriter.length, needed);
      char[] chars = sinkWriter.chars;
      int start = sinkWriter.length;
      int begin = start + 1;
      chars[start] = '"';
      int length = str.length();
      // Fast path: all characters are copied at once and then scanned; if none is marked, only the
      // closing quote is appended.
      str.getChars(0, length, chars, begin);
      int end = length + begin;
      int pos = begin;
      while (pos < end) {
         char c = chars[pos];
         byte[] markers = StringEscapes.ESCAPE_MARKERS;
         // A character beyond the marker table, or with marker 0, is written unchanged.
         if (c >= markers.length || markers[c] == 0) {
            pos++;
            continue;
         }
         int strLength = str.length();
         // Slow path: from the first marked character on, the copied tail is rewritten one
         // character at a time from the source string. Example: in a"b with '"' marked, index 0
         // stays and rewriting starts at index 1.
         for (int index = pos - begin; index < strLength; index++) {
            // Two slots cover a backslash pair; a longer escape reserves more space below.
            sinkWriter.ensureCapacity(pos, 2);
            char ch = str.charAt(index);
            byte[] escapeMarkers = StringEscapes.ESCAPE_MARKERS;
            int next;
            if (ch < escapeMarkers.length) {
               byte marker = escapeMarkers[ch];
               if (marker != 0) {
                  // Marker 1 selects a full escape string from ESCAPE_STRINGS, which is copied in
                  // whole and moves pos and the sink length past it.
                  if (marker == 1) {
                     String escape = StringEscapes.ESCAPE_STRINGS[ch];
                     Intrinsics.checkNotNull(escape);
                     sinkWriter.ensureCapacity(pos, escape.length());
                     char[] buffer = sinkWriter.chars;
                     escape.getChars(0, escape.length(), buffer, pos);
                     pos = sinkWriter.length = escape.length() + pos;
                     continue;
                  }
                  // Any other marker is cast to a char and written after a backslash, taking two
                  // slots.
                  char[] buffer = sinkWriter.chars;
                  buffer[pos] = '\\';
                  buffer[pos + 1] = (char) marker;
                  pos += 2;
                  sinkWriter.length = pos;
                  continue;
               }
               char[] buffer = sinkWriter.chars;
               next = pos + 1;
               buffer[pos] = ch;
            } else {
               char[] buffer = sinkWriter.chars;
               next = pos + 1;
               buffer[pos] = ch;
            }
            pos = next;
         }
         // Closes the quote after the rewritten text and sets the sink length past it; the fast
         // path's closing write is skipped by the return.
         sinkWriter.ensureCapacity(pos, 1);
         sinkWriter.chars[pos] = '"';
         sinkWriter.length = pos + 1;
         return;
      }
      chars[end] = '"';
      sinkWriter.length = end + 1;
   }

   public void writeInt(int v) {
      JsonSink sinkWriter = this.writer;
      String valueOf = String.valueOf(v);
      sinkWriter.append(valueOf);
   }

   /**
    * Appends v exactly as given, with no quoting or escaping; v must not be null.
    */
   public final void writeRaw(String v) {
      Intrinsics.checkNotNullParameter(v, "v");
      this.writer.append(v);
   }
}

/*
 * Pretty-printing JsonWriter: it tracks the nesting depth and begins each new line with one indent
 * string per level, taken from the JSON configuration.
 */
package json.stream;

import kotlin.jvm.internal.Intrinsics;

public final class IndentingJsonWriter extends JsonWriter {

   public int indentLevel;

   public final config.JsonConfig json;

   public IndentingJsonWriter(JsonSink jsonSink, config.JsonConfig json) {
      super(jsonSink);
      Intrinsics.checkNotNullParameter(json, "json");
      this.json = json;
   }

   @Override
   public final void writeSpace() {
      writeChar(' ');
   }

   @Override
   public final void outdent() {
      indentLevel--;
   }

   @Override
   public final void beginBlock() {
      pending = true;
      // beginBlock raises the depth and outdent lowers it, so calls must stay balanced or later
      // lines are indented wrongly.
      indentLevel++;
   }

   // Starts a new line indented to the current level.
   @Override
   public final void endBlock() {
      pending = false;
      writeRaw("\n");
      // Example: at level 2 with a four-space indent, this writes a newline followed by eight
      // spaces.
      int level = this.indentLevel;
      for (int i = 0; i < level; i++) {
         writeRaw(json.settings.indent);
      }
   }

}

/*
 * Exception for JSON errors whose message must not be null; it always passes 1 to the base class.
 */
package json.stream;

import kotlin.jvm.internal.Intrinsics;

public final class JsonException extends errors.BaseException {

   public JsonException(String str, int i) {
      super(str, 1);
      Intrinsics.checkNotNullParameter(str, "message");
   }
}

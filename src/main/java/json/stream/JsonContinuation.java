/*
 * Saved state for a suspended JsonParser.parse call: the parser, a partial field map, a name and a
 * label kept between resumptions.
 */
package json.stream;

import java.util.LinkedHashMap;

import request.RequestContext;
import state.ParserState;

public final class JsonContinuation extends coroutine.ContinuationBase {

   public JsonContinuation(JsonParser owner, RequestContext requestContext) {
      super(requestContext);
      this.owner = owner;
   }

   public final JsonParser owner;
   public JsonParser stack;
   public ParserState continuation;
   public LinkedHashMap fieldMap;
   public String name;
   public int label;
   public Object result;

   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Stores the resumed result and sets the sign bit of label, then re-enters parse with this
      // object, which carries all the saved state.
      this.label |= Integer.MIN_VALUE;
      return JsonParser.parse(this.owner, null, this);
   }
}

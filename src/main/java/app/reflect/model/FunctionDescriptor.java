/*
 * Adds function-specific modifier flags to Callable2 and joins it with FunctionMarker.
 */
package app.reflect.model;

import functions.FunctionMarker;

public interface FunctionDescriptor extends Callable2, FunctionMarker {
   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   boolean isSuspend();
}

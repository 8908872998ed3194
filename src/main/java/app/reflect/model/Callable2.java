/*
 * Describes a callable: invoke it by position or by a map, and read its parameters, return type,
 * type parameters, visibility and modifier flags.
 */
package app.reflect.model;

import java.util.List;
import java.util.Map;

public interface Callable2 extends Annotated {
   Object call(Object... args);

   Object callBy(Map args);

   List getParameters();

   TypeRef getReturnType();

   List getTypeParameters();

   Visibility getVisibility();

   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();
}

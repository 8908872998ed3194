/*
 * Exposes a raw-typed list of annotations.
 */
package app.reflect.model;

import java.util.List;

public interface Annotated {
   List getAnnotations();
}

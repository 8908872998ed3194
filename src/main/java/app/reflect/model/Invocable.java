/*
 * Marker over Callable2 that adds no members; ParameterHolder extends it.
 */
package app.reflect.model;

public interface Invocable extends Callable2 {
}

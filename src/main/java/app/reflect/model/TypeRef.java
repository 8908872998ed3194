/*
 * Type reference whose only member is getAnnotations, taken from Annotated.
 */
package app.reflect.model;

public interface TypeRef extends Annotated {
}

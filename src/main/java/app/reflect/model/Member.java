/*
 * Combines Flagged, Annotated and Tagged, so getAnnotations is its only required method.
 */
package app.reflect.model;

public interface Member extends Flagged, Annotated, Tagged {
}

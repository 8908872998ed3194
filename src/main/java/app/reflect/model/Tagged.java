/*
 * Marker interface with no members; Member extends it.
 */
package app.reflect.model;

public interface Tagged {
}

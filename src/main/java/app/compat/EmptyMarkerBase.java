/*
 * Abstract class with no members, usable only as a base type.
 */
package app.compat;

public abstract class EmptyMarkerBase {
}

/*
 * Subclass of Request that adds no fields or methods.
 */
package model;

public final class Placeholder extends Request {
}

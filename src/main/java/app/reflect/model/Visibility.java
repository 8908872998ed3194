package app.reflect.model;

/**
 * Four visibility levels, the type returned by Callable2.getVisibility.
 */
public enum Visibility {
   PUBLIC,
   PROTECTED,
   INTERNAL,
   PRIVATE;
}

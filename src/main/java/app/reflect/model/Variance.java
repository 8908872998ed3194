/*
 * Three variance kinds; EnumMapping maps their ordinals to labels 1, 2 and 3.
 */
package app.reflect.model;

public enum Variance {
   INVARIANT,
   IN,
   OUT;
}

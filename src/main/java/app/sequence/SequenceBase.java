/*
 * Empty abstract base tying sequence helpers to x3.com2_2.
 */
package app.sequence;

public abstract class SequenceBase extends x3.com2_2 {
}

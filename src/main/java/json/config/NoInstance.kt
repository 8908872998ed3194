/*
 * Declares an empty, final public class with no members or state.
 */
package json.config

class NoInstance

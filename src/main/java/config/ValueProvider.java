/*
 * Declares a string lookup by path with a default value supplied by the caller.
 */
package config;

public interface ValueProvider {
    String getString(String path, String defaultValue);
}

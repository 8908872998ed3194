/*
 * Declares a single lookup that maps a path to a string, given a fallback default.
 */
package config;

public interface ConfigReader {
    String getString(String path, String defaultValue);
}

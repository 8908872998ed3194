/*
 * Immutable name, path and int type for one template entry, stored as given without checks.
 */
package editor.preset;

public final class TemplateEntry {
    public final String name;
    public final String path;
    public final int type;

    public TemplateEntry(String name, String path, int type) {
        this.name = name;
        this.path = path;
        this.type = type;
    }
}

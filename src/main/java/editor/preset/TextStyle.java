/*
 * Immutable text style holding a font id, colour, font name and text, stored without checks; the
 * constructor takes fontId before color, so the two ints are easy to swap.
 */
package editor.preset;

public final class TextStyle {
    public final int color;
    public final int fontId;
    public final String fontName;
    public final String text;

    public TextStyle(int fontId, int color, String fontName, String text) {
        this.fontId = fontId;
        this.color = color;
        this.fontName = fontName;
        this.text = text;
    }
}

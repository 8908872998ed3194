package app.ui;

/**
 * Told the background colour chosen from the colour list or the picker.
 */
public interface ImageEditorCallback {
    /**
     * Implementers get the chosen colour as one int, passed through as given.
     */
    void onColorPicked(int color);
}

package app.ui;

/**
 * Loads a picked image file as the editor's background.
 */
public interface MediaCallback {
    /**
     * ImagePathAdapter casts its MediaCallback to ImageEditorActivity, so that class has to
     * implement this.
     */
    void loadImageFromPath(String path);
}

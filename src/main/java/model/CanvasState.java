package model;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * One state of MainActivity's canvas: the image, its background (image or colour), shadow and
 * scale. The undo and redo lists of the canvas view hold these.
 */
public final class CanvasState {
    public Bitmap image;
    public Bitmap backgroundImage;
    /**
     * Boxed, so it can be null, unlike an int.
     */
    public Integer backgroundColor;
    public Shadow shadow;
    public float scale;
    public ArrayList<Integer> colors;
    /**
     * BlurRunnable sets this together with backgroundImage.
     */
    public boolean useBackgroundImage;

    /**
     * References start null and the flag false.
     */
    public CanvasState() {
    }

    public CanvasState(Bitmap image, Bitmap backgroundImage, Integer backgroundColor, Shadow shadow, float scale, ArrayList<Integer> colors, boolean useBackgroundImage) {
        this.image = image;
        this.backgroundImage = backgroundImage;
        this.backgroundColor = backgroundColor;
        this.shadow = shadow;
        this.scale = scale;
        // Stored as given, not copied, so states built from the same list share it.
        this.colors = colors;
        this.useBackgroundImage = useBackgroundImage;
    }
}

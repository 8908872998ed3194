package app.crop.ui;

/**
 * Owner of a CanvasView: the screen whose current state the canvas shows. The canvas calls no
 * method on it; undo and redo cast it back to the screen.
 */
public interface CanvasListener {
}

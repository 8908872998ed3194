package app.ui;

/**
 * Listener of a colour-mode ProfileAdapter: told the position and the colour of the tapped swatch.
 */
public interface ProfileListener {

    /**
     * Called once for each tap, with the tapped swatch's position and colour.
     */
    void onColorSelected(int position, int color);
}

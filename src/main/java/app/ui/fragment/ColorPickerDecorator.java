package app.ui.fragment;

import pickerview.OnColorSelectedListener;

/**
 * Keeps the colour last chosen on the picker wheel, for the border colour picker.
 */
public final class ColorPickerDecorator implements OnColorSelectedListener {
    public int selectedColor;

    @Override
    public final void onColorSelected(int color) {
        // Each pick overwrites the previous one. The value is 0 until the first pick.
        selectedColor = color;
    }
}

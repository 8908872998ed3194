// Stand-in for the colour picker library's selection listener (not served from Maven Central).
package pickerview;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}

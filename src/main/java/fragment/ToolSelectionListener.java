package fragment;

/**
 * Opens an editor tool by its code (see ImageEditorActivity.openToolFragment).
 */
public interface ToolSelectionListener {
    /**
     * The implementer decides what each tool code opens.
     */
    void openToolFragment(int tool);
}

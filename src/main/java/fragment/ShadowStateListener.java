package fragment;

/**
 * Told the new corner (shadow blur) value while the size tool's slider moves, and when a change is
 * to be kept as a history entry.
 */
public interface ShadowStateListener {
    /**
     * Takes an int, unlike the size tool's 0..1 float.
     */
    void applyShadowBlur(int value);

    void recordPreset();
}

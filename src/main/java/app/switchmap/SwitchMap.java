package app.switchmap;

import util.ArrayFactory;

// Ordinal lookup table for a switch over enum constants.
public abstract class SwitchMap {
    /**
     * Sized by the array ArrayFactory.values(2) returns. Unset entries stay zero.
     */
    public static final int[] ordinals = new int[ArrayFactory.values(2).length];

    static {
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}

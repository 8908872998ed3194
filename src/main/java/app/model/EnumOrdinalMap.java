/*
 * Holds a static int table sized to the array from ArrayFactory.values(2), and sets its first slot
 * to 1 when the class loads.
 */
package app.model;

import common.ArrayFactory;

public abstract /* synthetic */ class EnumOrdinalMap {
    public static final /* synthetic */ int[] switchMap;

    static {
        int[] iArr = new int[ArrayFactory.values(2).length];
        switchMap = iArr;
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
    }
}

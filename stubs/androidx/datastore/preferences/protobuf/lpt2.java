// Stand-in for the shaded protobuf CodedOutputStream size helper of datastore-preferences (not on
// the classpath): the number of bytes a value takes as an unsigned varint.
package androidx.datastore.preferences.protobuf;

public final class lpt2 {
    private lpt2() {
    }

    public static int abstract_(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }
}

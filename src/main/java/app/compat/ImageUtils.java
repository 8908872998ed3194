/*
 * Static helpers called from elsewhere. Most build strings by joining values with StringBuilder.
 * The others map the int codes 1 to 5 to request-size names and back, map names to compaction
 * codes 1 to 4, name the constraint codes 1 to 8, and deal with protobuf sizes and tags. The
 * mappers that throw reject unknown codes with NullPointerException and unknown names with
 * IllegalArgumentException.
 */
package app.compat;

import app.ui.nav.EditorClickListener;

import android.view.View;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import drop.shadow.dropshadow.activity.ImageEditorActivity;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ImageUtils {

    /**
     * For example, ("w=", 5, "px") gives "w=5px".
     */
    public static String joinWithInt(String head, int value, String tail) {
        return new StringBuilder(head).append(value).append(tail).toString();
    }

    /**
     * Codes 1 to 5 give their names; any other code throws NullPointerException through throw
     * null. requestSizeToName returns "null" for those instead.
     */
    public static String requestSizeToString(int value) {
        switch (value) {
            case 1: {
                return "NONE";
            }

            case 2: {
                return "SAMPLING";
            }

            case 3: {
                return "RESIZE_INSIDE";
            }

            case 4: {
                return "RESIZE_FIT";
            }

            case 5: {
                return "RESIZE_EXACT";
            }

            default: {
                throw null;
            }
        }
    }

    /**
     * Gives the code minus one as a long, for example 3 gives 2L; codes outside 1 to 5 throw
     * NullPointerException.
     */
    public static long getEnumLongValue(int value) {
        switch (value) {
            case 1: {
                return 0L;
            }

            case 2: {
                return 1L;
            }

            case 3: {
                return 2L;
            }

            case 4: {
                return 3L;
            }

            case 5: {
                return 4L;
            }

            default: {
                throw null;
            }
        }
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThreePlain(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String concatFour(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    /**
     * Returns quietly only for null; any other value throws ClassCastException.
     */
    public static void requireNull(Object value) {
        if (!(value == null)) {
            throw new ClassCastException();
        }
    }

    /**
     * Moves offset relative to baseValue, scales it, then adds translate: scaleAndOffset(5, 2, 3,
     * 1) gives 1 + 3 × (5 − 2) = 10.
     */
    public static float scaleAndOffset(float offset, float baseValue, float scale, float translate) {
        return translate + scale * (offset - baseValue);
    }

    /**
     * Codes 4 and 5, named RESIZE_FIT and RESIZE_EXACT by requestSizeToString, give true; 1 to 3
     * give false; any other code throws NullPointerException.
     */
    public static boolean isValueUnsupported(int value) {
        switch (value) {
            case 1:
            case 2:
            case 3: {
                return false;
            }

            case 4:
            case 5: {
                return true;
            }

            default: {
                throw null;
            }
        }
    }

    public static StringBuilder buildLongLabel(String prefix, long value, String cd) {
        return new StringBuilder(prefix).append(value).append(cd);
    }

    /**
     * Returns the text "null" for unknown codes instead of throwing.
     */
    public static String requestSizeToName(int value) {
        switch (value) {
            case 1: {
                return "NONE";
            }

            case 2: {
                return "SAMPLING";
            }

            case 3: {
                return "RESIZE_INSIDE";
            }

            case 4: {
                return "RESIZE_FIT";
            }

            case 5: {
                return "RESIZE_EXACT";
            }

            default: {
                return "null";
            }
        }
    }

    public static StringBuilder appendIntBuilder(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Matches the exact, case-sensitive names AUTO, TEXT, BYTE and NUMERIC to 1 to 4; a null name
     * throws NullPointerException and any other name throws IllegalArgumentException naming the
     * value.
     */
    public static int parseCompaction(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        } else if (name.equals("AUTO")) {
            return 1;
        } else if (name.equals("TEXT")) {
            return 2;
        } else if (name.equals("BYTE")) {
            return 3;
        } else if (name.equals("NUMERIC")) {
            return 4;
        } else {
            throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
        }
    }

    public static StringBuilder buildMixedLabel(String prefix, int value, String cd, int value1, String label) {
        return new StringBuilder(prefix).append(value).append(cd).append(value1).append(label);
    }

    /**
     * Attaches an EditorClickListener built from the activity and value to clickTarget, then
     * returns the activity's view with the given id, or null when no such view exists.
     */
    public static View bindClickListener(ImageEditorActivity activity, int value, View clickTarget, int layout) {
        clickTarget.setOnClickListener(new EditorClickListener(activity, value));
        return activity.findViewById(layout);
    }

    /**
     * Adds the varint byte count of index, read as an unsigned 32-bit value, to the other three
     * numbers: index 300 needs 2 bytes, so (300, 1, 2, 3) gives 8.
     */
    public static int sumWithLookup(int index, int offset, int limit, int step) {
        return CodedOutputStream.computeUInt32SizeNoTag(index) + offset + limit + step;
    }

    /**
     * The reverse of requestSizeToString: NONE to RESIZE_EXACT give 1 to 5. A null name throws
     * NullPointerException and an unknown name throws IllegalArgumentException.
     */
    public static int requestSizeFromName(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        } else if (name.equals("NONE")) {
            return 1;
        } else if (name.equals("SAMPLING")) {
            return 2;
        } else if (name.equals("RESIZE_INSIDE")) {
            return 3;
        } else if (name.equals("RESIZE_FIT")) {
            return 4;
        } else {
            if (name.equals("RESIZE_EXACT")) {
                return 5;
            } else {
                throw new IllegalArgumentException("No enum constant com.canhub.cropper.CropImageView.RequestSizeOptions.".concat(name));
            }
        }
    }

    /**
     * Codes 1 to 8 give their names; any other code gives the text "null".
     */
    public static String getConstraintName(int value) {
        switch (value) {
            case 1: {
                return "UNKNOWN";
            }

            case 2: {
                return "HORIZONTAL_DIMENSION";
            }

            case 3: {
                return "VERTICAL_DIMENSION";
            }

            case 4: {
                return "LEFT";
            }

            case 5: {
                return "RIGHT";
            }

            case 6: {
                return "TOP";
            }

            case 7: {
                return "BOTTOM";
            }

            case 8: {
                return "BASELINE";
            }

            default: {
                return "null";
            }
        }
    }

    public static StringBuilder newBuilderWith(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /**
     * Throws ClassCastException for every argument, including null.
     */
    public static void castOrThrow(Object a) {
        throw new ClassCastException();
    }

    public static StringBuilder concatThreeBuilder(String prefix, String cd, String label) {
        return new StringBuilder(prefix).append(cd).append(label);
    }

    public static String joinWithInts(String head, int value, String infix, int value1) {
        return new StringBuilder(head).append(value).append(infix).append(value1).toString();
    }

    public static int parseCompactionMode(String name) {
        return parseCompaction(name);
    }

    /**
     * offset counts back from the end, so 1 gives the last item; 0, or an offset larger than the
     * size, throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList items, int offset) {
        return items.get(items.size() - offset);
    }

    /**
     * The int tokens are boxed as keys; when token2 equals token, key2 replaces key1 under that
     * key.
     */
    public static void putTwoEntries(int token, HashMap registry, String key1, int token2, String key2) {
        registry.put(token, key1);
        registry.put(token2, key2);
    }

    /**
     * Changes the caller's builder and returns all of its text, including anything it held before
     * this call.
     */
    public static String appendLongAndString(StringBuilder builder, long value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }

    public static String concatTwoBuilder(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatIntTo(String head, int value) {
        return new StringBuilder(head).append(value).toString();
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Like appendLongAndString, this appends to the caller's builder, so earlier content stays at
     * the front of the result.
     */
    public static String appendTwo(StringBuilder builder, String head, String tail) {
        builder.append(head);
        builder.append(tail);
        return builder.toString();
    }

    public static String appendIntAndString(StringBuilder builder, int value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }

    /**
     * Attaches a protobuf tag property with the given number to the descriptor builder, then
     * builds the descriptor.
     */
    public static FieldDescriptor withTag(int tag, FieldDescriptor.Builder descBuilder) {
        return descBuilder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }
}

// Stand-in for the private hex tables of Glide's Util (Glide keeps them private): the hex digits
// and the shared 64-char buffer for a SHA-256 digest in hex.
package util;

public final class Utils {
    public static final char[] hexChars = "0123456789abcdef".toCharArray();
    public static final char[] shaChars = new char[64];

    private Utils() {
    }
}

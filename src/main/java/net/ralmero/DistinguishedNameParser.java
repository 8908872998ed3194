/*
 * Tokenizer over the RFC 2253 text of an X.500 name that steps a shared cursor through the char
 * buffer. nextKeyword reads an attribute type up to its '=' and leaves the cursor on the first
 * non-space character of the value. readEscapedChar decodes a backslash escape at the cursor,
 * using parseHexPair for hex bytes and rebuilding multi-byte UTF-8 sequences. Malformed input
 * raises IllegalStateException carrying the DN text.
 */
package net.ralmero;

import javax.security.auth.x500.X500Principal;

public final class DistinguishedNameParser {
    public int mark;
    public char[] chars;
    /**
     * Index of the next character to examine; nextKeyword and readEscapedChar advance it in place,
     * so calls must follow the order of the text.
     */
    public int cursor;
    /**
     * Bounds of the last keyword read, start inclusive and end exclusive.
     */
    public int tokenStart;
    public int tokenEnd;
    public final String dn;
    public final int length;

    public DistinguishedNameParser(X500Principal x500Principal) {
        String name = x500Principal.getName("RFC2253");
        this.dn = name;
        this.length = name.length();
    }

    /**
     * Returns the next keyword, or null once only spaces remain; throws if the text ends before an
     * '='.
     */
    public final String nextKeyword() {
        int pos;
        int len;
        // skip leading spaces
        while (true) {
            pos = this.cursor;
            len = this.length;
            if (pos >= len || this.chars[pos] != ' ') {
                break;
            }
            pos++;
            this.cursor = pos;
        }
        if (pos == len) {
            return null;
        }
        this.tokenStart = pos;
        pos++;
        this.cursor = pos;
        int keyEnd;
        // The keyword runs up to an '=' or a space; its first character is taken without checking.
        while (true) {
            keyEnd = this.cursor;
            if (keyEnd >= len) {
                break;
            }
            char c = this.chars[keyEnd];
            if (c == '=' || c == ' ') {
                break;
            }
            keyEnd++;
            this.cursor = keyEnd;
        }
        String str = this.dn;
        if (keyEnd >= len) {
            throw new IllegalStateException("Unexpected end of DN: " + str);
        }
        this.tokenEnd = keyEnd;
        // A space ended the keyword, so only further spaces may come before the '='; e.g. "CN  =x"
        // is accepted, "CN x=y" is rejected.
        if (this.chars[keyEnd] == ' ') {
            int equalsPos;
            while (true) {
                equalsPos = this.cursor;
                if (equalsPos >= len) {
                    break;
                }
                char c = this.chars[equalsPos];
                if (c == '=' || c != ' ') {
                    break;
                }
                equalsPos++;
                this.cursor = equalsPos;
            }
            if (this.chars[equalsPos] != '=' || equalsPos == len) {
                throw new IllegalStateException("Unexpected end of DN: " + str);
            }
        }
        // Step over the '=' and then any spaces, so the cursor lands on the value's first
        // character.
        this.cursor++;
        while (true) {
            int valuePos = this.cursor;
            if (valuePos >= len || this.chars[valuePos] != ' ') {
                break;
            }
            valuePos++;
            this.cursor = valuePos;
        }
        int end = this.tokenEnd;
        int start = this.tokenStart;
        // strip an "OID." prefix from the keyword
        if (end - start > 4) {
            char[] cArr = this.chars;
            if (cArr[start + 3] == '.') {
                char c = cArr[start];
                if (c == 'O' || c == 'o') {
                    char c1 = cArr[start + 1];
                    if (c1 == 'I' || c1 == 'i') {
                        char c2 = cArr[start + 2];
                        if (c2 == 'D' || c2 == 'd') {
                            this.tokenStart = start + 4;
                        }
                    }
                }
            }
        }
        char[] cArr2 = this.chars;
        int begin = this.tokenStart;
        return new String(cArr2, begin, end - begin);
    }

    /**
     * Decodes the hex digits at i and i+1 into a byte value from 0 to 255 without moving the
     * cursor; i+1 must lie inside the DN.
     */
    public final int parseHexPair(int i) {
        int high;
        int low;
        int next = i + 1;
        int len = this.length;
        String str = this.dn;
        if (next >= len) {
            throw new IllegalStateException("Malformed DN: " + str);
        }
        char[] cArr = this.chars;
        char c = cArr[i];
        if (c >= '0' && c <= '9') {
            high = c - '0';
        } else if (c >= 'a' && c <= 'f') {
            // 'W' is ten below 'a', so 'a' gives 10 and 'f' gives 15.
            high = c - 'W';
        } else if (c < 'A' || c > 'F') {
            throw new IllegalStateException("Malformed DN: " + str);
        } else {
            // '7' is ten below 'A', so 'A' through 'F' give 10 through 15.
            high = c - '7';
        }
        char c2 = cArr[next];
        if (c2 >= '0' && c2 <= '9') {
            low = c2 - '0';
        } else if (c2 >= 'a' && c2 <= 'f') {
            low = c2 - 'W';
        } else if (c2 < 'A' || c2 > 'F') {
            throw new IllegalStateException("Malformed DN: " + str);
        } else {
            low = c2 - '7';
        }
        // E.g. "e9" gives 14 * 16 + 9 = 233.
        return (high << 4) + low;
    }

    /**
     * Expects the cursor on a backslash; returns the decoded character and leaves the cursor on
     * the last character it consumed.
     */
    public final char readEscapedChar() {
        int pos = this.cursor + 1;
        this.cursor = pos;
        int len = this.length;
        if (pos == len) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        char c = this.chars[pos];
        // These characters stand for themselves after a backslash.
        switch (c) {
            case ' ':
            case '"':
            case '#':
            case '%':
            case '*':
            case '+':
            case ',':
            case ';':
            case '<':
            case '=':
            case '>':
            case '\\':
            case '_':
                return c;
            default:
                break;
        }
        // hex-escaped byte, possibly the start of a UTF-8 sequence
        int value = parseHexPair(pos);
        this.cursor++;
        if (value >= 128) {
            // Continuation bytes (128 to 191) and bytes above 247 cannot start a sequence, so they
            // decode to '?'.
            if (value < 192 || value > 247) {
                return '?';
            }
            int count;
            // The lead byte sets how many continuation bytes follow and keeps only its payload
            // bits: 192 to 223 take one (5 bits), 224 to 239 two (4 bits), 240 to 247 three (3
            // bits).
            if (value <= 223) {
                value &= 0x1f;
                count = 1;
            } else if (value <= 239) {
                value &= 0xf;
                count = 2;
            } else {
                value &= 7;
                count = 3;
            }
            for (int n = 0; n < count; n++) {
                int current = this.cursor;
                int next = current + 1;
                this.cursor = next;
                // Each continuation byte must be another backslash and hex pair; if one is
                // missing, the result is '?'.
                if (next == len || this.chars[next] != '\\') {
                    return '?';
                }
                current += 2;
                this.cursor = current;
                int continuation = parseHexPair(current);
                this.cursor++;
                // Continuation bytes must have the bit form 10xxxxxx.
                if ((continuation & 0xc0) != 128) {
                    return '?';
                }
                // E.g. "\C3\A9": 0xC3 & 0x1f = 3, then (3 << 6) + (0xA9 & 0x3f) = 192 + 41 = 233,
                // which is 'é'.
                value = (value << 6) + (continuation & 0x3f);
            }
        }
        return (char) value;
    }
}

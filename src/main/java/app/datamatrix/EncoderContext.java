/*
 * Holds the mutable state that encoding steps share. That is the message as ISO-8859-1 characters,
 * a read position with an excluded tail, the codewords written so far, the current symbol size and
 * a state value that starts at -1.
 */
package app.datamatrix;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {
    public final String message;
    public ShapeHint shape;
    public final StringBuilder codewords;
    public SymbolInfo symbolInfo;
    public int tailLength;
    public int position;
    public int state;

    public EncoderContext(String msg) {
        byte[] bytes = msg.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytes.length);
        for (int i = 0, c = bytes.length; i < c; i++) {
            char ch = (char) (bytes[i] & 0xFF);
            // getBytes puts '?' where ISO-8859-1 has no character, so a '?' byte over a different
            // source character marks a character that was lost.
            if (ch == '?' && msg.charAt(i) != '?') {
                throw new IllegalArgumentException(
                        "Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(ch);
        }
        this.message = sb.toString();
        this.shape = ShapeHint.FORCE_NONE;
        this.codewords = new StringBuilder(msg.length());
        this.state = -1;
    }

    public final char currentChar() {
        return message.charAt(position);
    }

    public final void updateSymbolInfo(int len) {
        // symbolInfo is replaced only when unset or too small for len, so an existing symbol large
        // enough is kept.
        if (symbolInfo == null || len > symbolInfo.dataCapacity) {
            this.symbolInfo = SymbolInfo.lookup(len, shape);
        }
    }

    public final boolean hasMore() {
        return position < message.length() - tailLength;
    }

    public final void writeChar(char c) {
        codewords.append(c);
    }
}

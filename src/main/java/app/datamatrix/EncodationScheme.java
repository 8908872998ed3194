/*
 * Encodes message characters into small values using one of two sets chosen by mode: mode 0 uses a
 * lowercase-first set with shift prefixes, and other modes use a set of CR, '*', '>', space,
 * digits and capitals. Mode 1 replaces the inherited encode and end-of-data steps. It writes
 * values in triplets, then steps the shared context position back over characters that were never
 * written. Other modes keep C40Encoder's steps.
 */
package app.datamatrix;

import com.facebook.appevents.MoreAppsLoader;

public final class EncodationScheme extends encoder.C40Encoder {
    public final int mode;

    public EncodationScheme(int mode) {
        super(23);
        this.mode = mode;
    }

    /**
     * Mode 1 writes triplets and stops after a full triplet once MoreAppsLoader.transient_ returns a mode
     * other than this one, setting state to 0.
     */
    @Override
    public final void encode(EncoderContext context) {
        switch (mode) {
            case 1:
                StringBuilder sb = new StringBuilder();
                while (context.hasMore()) {
                    char c = context.currentChar();
                    // Advancing first keeps position just past every character in sb, so
                    // handleEndOfData can step back by sb's length.
                    context.position++;
                    encodeChar(c, sb);
                    // Each character adds exactly one value here, so a length that is a multiple
                    // of three means a whole triplet is ready.
                    if (sb.length() % 3 == 0) {
                        encoder.C40Encoder.writeNextTriplet(context, sb);
                        if (MoreAppsLoader.transient_(
                                context.message,
                                context.position,
                                getEncodingMode()
                        ) != getEncodingMode()) {
                            context.state = 0;
                            break;
                        }
                    }
                }
                handleEndOfData(context, sb);
                break;
            default:
                super.encode(context);
        }
    }

    /**
     * Returns the number of values appended: 1 for the basic set, 2 with a shift prefix, 3 for
     * codes above 127.
     */
    @Override
    public final int encodeChar(char c, StringBuilder buffer) {
        switch (mode) {
            default:
                if (c == 13) {
                    buffer.append((char) 0);
                } else if (c == '*') {
                    buffer.append((char) 1);
                } else if (c == '>') {
                    buffer.append((char) 2);
                } else if (c == ' ') {
                    buffer.append((char) 3);
                } else if (c >= '0' && c <= '9') {
                    // Digits give 4–13 and the capitals below give 14–39, e.g. '7' gives 11 and
                    // 'A' gives 14.
                    buffer.append((char) (c - 44));
                } else if (c >= 'A' && c <= 'Z') {
                    buffer.append((char) (c - 51));
                } else {
                    MoreAppsLoader.private_(c);
                    throw null;
                }
                return 1;
            case 0:
                if (c == ' ') {
                    buffer.append((char) 3);
                    return 1;
                }
                if (c >= '0' && c <= '9') {
                    buffer.append((char) (c - 44));
                    return 1;
                }
                if (c >= 'a' && c <= 'z') {
                    buffer.append((char) (c - 83));
                    return 1;
                }
                // Control codes go out as prefix 0 followed by the code itself, e.g. tab gives 0,
                // 9.
                if (c < ' ') {
                    buffer.append((char) 0);
                    buffer.append(c);
                    return 2;
                }
                // Prefix 1 covers punctuation with no gaps: '!'..'/' give 0–14, ':'..'@' give
                // 15–21 and '['..'_' give 22–26, so '@' gives 1, 21.
                if (c >= '!' && c <= '/') {
                    buffer.append((char) 1);
                    buffer.append((char) (c - 33));
                    return 2;
                }
                if (c >= ':' && c <= '@') {
                    buffer.append((char) 1);
                    buffer.append((char) (c - ':' + 15));
                    return 2;
                }
                if (c >= '[' && c <= '_') {
                    buffer.append((char) 1);
                    buffer.append((char) (c - '[' + 22));
                    return 2;
                }
                // Prefix 2 holds '`' as 0, capitals as 1–26 and '{' through 127 as 27–31.
                if (c == '`') {
                    buffer.append((char) 2);
                    buffer.append((char) (c - '`'));
                    return 2;
                }
                if (c >= 'A' && c <= 'Z') {
                    buffer.append((char) 2);
                    buffer.append((char) (c - 64));
                    return 2;
                }
                if (c >= '{' && c <= 127) {
                    buffer.append((char) 2);
                    buffer.append((char) (c - 96));
                    return 2;
                }
                // Every code up to 127 is matched above, so only higher codes arrive here. They
                // become 1, 30 plus the code minus 128, which recurses just once. E.g. 233 gives
                // 1, 30, then 105 gives 22, returning 3.
                buffer.append((char) 1).append((char) 30);
                int len = 2;
                len += encodeChar((char) (c - 128), buffer);
                return len;
        }
    }

    @Override
    public final void handleEndOfData(EncoderContext context, StringBuilder buffer) {
        switch (mode) {
            case 1:
                StringBuilder codewords = context.codewords;
                context.updateSymbolInfo(codewords.length());
                int available = context.symbolInfo.dataCapacity - codewords.length();
                int count = buffer.length();
                // When called from encode, each buffered value stands for one unwritten character,
                // so this hands those characters back to the unread input.
                context.position -= count;
                String msg = context.message;
                int remaining = msg.length() - context.tailLength - context.position;
                // 254 is skipped only when remaining equals available and both are at most 1; e.g.
                // 1 and 1 skips it, while 2 and 2 writes it.
                if (remaining > 1 || available > 1 || remaining != available) {
                    context.writeChar((char) 254);
                }
                if (context.state < 0) {
                    context.state = 0;
                }
                break;
            default:
                super.handleEndOfData(context, buffer);
        }
    }

    @Override
    public final int getEncodingMode() {
        switch (mode) {
            default:
                return 3;
            case 0:
                return 2;
        }
    }

}

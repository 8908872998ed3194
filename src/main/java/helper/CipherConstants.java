package helper;

import java.nio.charset.StandardCharsets;

/**
 * The AES-CBC initialisation vector of the templates API requests (16 bytes).
 */
public final class CipherConstants {
    /**
     * Sixteen ASCII characters give sixteen bytes, one AES block.
     */
    public static final byte[] IV = "DropShadowIV2023".getBytes(StandardCharsets.UTF_8);

    private CipherConstants() {
    }
}

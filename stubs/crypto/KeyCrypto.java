// Stand-in for Huawei AGConnect's config-value crypto (the SDK is not served). Hidden config values
// are not decoded here: both calls refuse, so BitmapTools kind 23 falls back to the defaults.
package crypto;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;

public final class KeyCrypto {
    private KeyCrypto() {
    }

    public static SecretKey deriveKey(byte[] a, byte[] b, byte[] c, byte[] salt, int iterations)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        throw new NoSuchAlgorithmException("AGConnect key derivation is not available");
    }

    public static byte[] decrypt(SecretKey key, byte[] data) throws GeneralSecurityException {
        throw new GeneralSecurityException("AGConnect decryption is not available");
    }
}

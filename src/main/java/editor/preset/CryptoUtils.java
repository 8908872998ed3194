/*
 * Static helpers for three jobs: AES-CBC encryption that puts the IV in front of the ciphertext, a
 * check that treats any HTTP method other than GET and HEAD as a write, and a colon-joined list of
 * Base64 SHA-1 digests of the app's signing certificates. The checked crypto and package-lookup
 * exceptions are caught here rather than passed on. Encryption logs the failure and returns the IV
 * alone, while signature hashing returns an empty string.
 */
package editor.preset;

import util.LogHelper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.collect.lpt8_2;

public abstract class CryptoUtils {

    // Returns the IV followed by the ciphertext; the ciphertext part is empty on failure
    public static byte[] encryptAes(byte[] data, byte[] key) {
        // The IV is taken before any checks, so failures return it too; a reader of the output
        // must split off the first iv.length bytes as the IV.
        byte[] iv = lpt8_2.continue_(16);
        if (data != null) {
            try {
                // The key must be at least 16 bytes. AES accepts only 16, 24 or 32, so another
                // length passes this check but makes init throw InvalidKeyException, which is
                // caught below. Empty data is refused and not encrypted.
                if (data.length != 0 && key.length >= 16 && iv.length >= 16) {
                    SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    // Mode 1 is Cipher.ENCRYPT_MODE. PKCS5 padding adds 1 to 16 bytes. So 20 bytes
                    // of data become 32 bytes of ciphertext, and with a 16-byte IV the result is
                    // 48 bytes; exactly 16 bytes of data also give 32.
                    cipher.init(1, secretKeySpec, new IvParameterSpec(iv));
                    data = cipher.doFinal(data);
                    byte[] result = new byte[iv.length + data.length];
                    System.arraycopy(iv, 0, result, 0, iv.length);
                    System.arraycopy(data, 0, result, iv.length, data.length);
                    return result;
                }
                LogHelper.error("AesCbc");
            } catch (NoSuchAlgorithmException e) {
                e.getMessage();
                LogHelper.error("AesCbc");
            } catch (NoSuchPaddingException e) {
                e.getMessage();
                LogHelper.error("AesCbc");
            } catch (InvalidKeyException e) {
                e.getMessage();
                LogHelper.error("AesCbc");
            } catch (InvalidAlgorithmParameterException e) {
                e.getMessage();
                LogHelper.error("AesCbc");
            } catch (IllegalBlockSizeException e) {
                e.getMessage();
                LogHelper.error("AesCbc");
            } catch (BadPaddingException e) {
                e.getMessage();
                LogHelper.error("AesCbc");
            }
        } else {
            LogHelper.error("AesCbc");
        }
        // Every failure path ends here with just the IV. A successful result is at least 16 bytes
        // longer, so a length equal to iv.length marks a failure.
        data = new byte[0];
        byte[] emptyResult = new byte[iv.length + data.length];
        System.arraycopy(iv, 0, emptyResult, 0, iv.length);
        System.arraycopy(data, 0, emptyResult, iv.length, data.length);
        return emptyResult;
    }

    public static final boolean isWriteMethod(String method) {
        lpt8_2.import_(method, "method");
        // True unless lpt8_2.break_ returns true for "GET" or for "HEAD"; every other string
        // counts as a write.
        return !lpt8_2.break_(method, "GET") && !lpt8_2.break_(method, "HEAD");
    }

    public static final String getAppSignatureHash(Context context) {
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures array; an
            // unknown package name raises NameNotFoundException and yields "".
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
            StringBuilder sb = new StringBuilder();
            // One MessageDigest serves every signature, since digest() resets it after each call.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            lpt8_2.while_(signatures, "signatures");
            int length = signatures.length;
            int i = 0;
            while (i < length) {
                // Base64 flag 0 is Base64.DEFAULT, which ends each encoding with a newline, so a
                // 20-byte SHA-1 digest becomes 28 characters plus a line break before its colon.
                sb.append(Base64.encodeToString(messageDigest.digest(signatures[i].toByteArray()), 0));
                sb.append(":");
                i = i + 1;
            }
            // Drops the trailing colon: two signatures give "A:B", and an empty array gives "".
            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            String result = sb.toString();
            lpt8_2.while_(result, "sb.toString()");
            return result;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}

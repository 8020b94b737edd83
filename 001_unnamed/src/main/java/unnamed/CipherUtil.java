/*
 * Wraps byte-array encryption in static helpers that never throw on null. The TEA methods build a
 * fresh TeaCipher per call, using either a caller key or the shared default key. The AES methods
 * hand off to HandleEncrypt. A null input or null TEA key gives null, and the encrypt and AES
 * paths also log and swallow any Throwable, so callers must treat null as failure.
 */
package unnamed;

import com.tencent.mm.encrypt.HandleEncrypt;

public final class CipherUtil {
    /**
     * Set once in the static initializer to the 16 bytes that TeaCipher reads as four key words;
     * teaEncrypt and teaDecrypt share it, so reassigning this non-final field changes both.
     */
    protected static byte[] defaultKey = null;

    static {
        defaultKey = TextHelper.toUtf8Bytes("0000000000000000");
    }

    public static byte[] teaEncryptWithKey(byte[] input, byte[] key) {
        byte[] encrypted = null;
        if (!(input == null || key == null)) {
            try {
                TeaCipher teaEngine = new TeaCipher();
                encrypted = teaEngine.encrypt(input, key);
            } catch (Throwable e) {
                Logger.error("MicroMsg", e);
            }
        }
        return encrypted;
    }

    public static byte[] teaEncrypt(byte[] input) {
        byte[] encrypted = null;
        if (!(defaultKey == null || input == null)) {
            try {
                encrypted = new TeaCipher().encrypt(input, defaultKey);
            } catch (Throwable e) {
                Logger.error("MicroMsg", e);
            }
        }
        return encrypted;
    }

    /**
     * Nothing is caught here, so exceptions from TeaCipher propagate; input that is not a multiple
     * of 8 long, shorter than 16, or fails the trailing-zero check comes back as null.
     */
    public static byte[] teaDecrypt(byte[] input) {
        if (defaultKey == null || input == null) {
            return null;
        }
        return new TeaCipher().decrypt(input, defaultKey);
    }

    public static byte[] teaDecryptWithKey(byte[] input, byte[] key) {
        if (input == null || key == null) {
            return null;
        }
        return new TeaCipher().decrypt(input, key);
    }

    /**
     * key is passed on unchecked; any Throwable from HandleEncrypt is logged as a warning and
     * becomes a null result.
     */
    public static byte[] aesEncrypt(byte[] input, byte[] key) {
        byte[] encrypted = null;
        if (input != null) {
            try {
                encrypted = HandleEncrypt.aesEncrypt(input, key);
            } catch (Throwable e) {
                Logger.warn("xxx", "AESEncrypt", e);
            }
        }
        return encrypted;
    }

    public static byte[] aesDecrypt(byte[] input, byte[] key) {
        byte[] decrypted = null;
        if (input != null) {
            try {
                decrypted = HandleEncrypt.aesDecrypt(input, key);
            } catch (Throwable e) {
                Logger.warn("xxx", "AESDecrypt", e);
            }
        }
        return decrypted;
    }
}

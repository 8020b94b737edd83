/*
 * Wraps CipherUtil's keyed encrypt and decrypt calls with null checks, UTF-8 conversion and
 * logging, and derives keys from an Android ID. buildContextKey makes the key used by
 * encryptString and decryptToString. decryptToBytes instead reads its key from the hex digits of
 * the string it is given. Every failure path returns null rather than throwing.
 */
package unnamed;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public class CryptorUtil {
    /**
     * The key is the ID's text plus a fixed suffix, encoded in the platform default charset. A
     * null ID becomes the text "null" through String.valueOf.
     */
    private static byte[] buildKey(String androidId) {
        String v = new StringBuilder(String.valueOf(androidId)).append("h^J9o`").toString();
        return v.getBytes();
    }

    public static byte[] buildContextKey(Context c) {
        byte[] k = buildKey(SyncSdkContext.getAndroidId(c));
        return k;
    }

    public static String decryptToString(byte[] tracks, byte[] key) {
        String v = null;
        if(key != null && tracks != null) {
            byte[] data = CipherUtil.teaDecryptWithKey(tracks, key);
            if(data != null) {
                try {
                    v = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    FileLogger.error("CryptorUtil", new StringBuilder("decryptBytesToString Bytes to string e = ").append(e.toString()).toString());
                    return null;
                }
            }
        }

        return v;
    }

    public static byte[] decryptToBytes(String androidId, byte[] data) {
        byte[] v = null;
        if(data != null && androidId != null) {
            try {
                // The key comes from MD5Util.fromHexString, so "0A1B" gives the bytes 0x0A and
                // 0x1B. Any exception while parsing or decrypting is logged and yields null.
                byte[] key = MD5Util.fromHexString(androidId);
                byte[] decrypt = CipherUtil.teaDecryptWithKey(data, key);
                if(decrypt != null) {
                    v = decrypt;
                }
            } catch (Exception e) {
                FileLogger.error("CryptorUtil", "decryptStringToBytes UnsupportedEncodingException = " + e.toString());
                v = null;
            }
        }

        return v;
    }

    public static byte[] encryptString(String v, byte[] key) {
        byte[] data = null;
        if(v != null && key != null) {
            byte[] bytes;
            try {
                // Every Java platform must support UTF-8, so this catch branch is not expected to
                // run.
                bytes = v.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                FileLogger.error("CryptorUtil", "encryptString string TO Bytes e1 = " + e.toString());
                return data;
            }

            data = CipherUtil.teaEncryptWithKey(bytes, key);
        }

        return data;
    }
}

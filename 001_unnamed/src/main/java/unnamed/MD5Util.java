/*
 * Computes MD5 digests and converts between byte arrays and hex text. md5Hex chains md5 into
 * toHexString and produces uppercase hex. fromHexString reverses that for either letter case. The
 * hex converters return null for null input, and md5 returns null if no MD5 algorithm is
 * available.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    private static final char[] hexDigits = "0123456789abcdef".toCharArray();

    public static byte[] md5(byte[] data) {
        byte[] digest = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(data);
            digest = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            FileLogger.error("MD5Util", "encrypt():" + e.toString());
        }
        return digest;
    }

    public static String toHexString(byte[] bytes) {
        if(bytes!=null) {
            StringBuilder s = new StringBuilder(bytes.length*3);
            for (byte b : bytes) {
                // Masking with 0xff maps a negative byte into 0..255. So -85 becomes 171, is
                // written as "ab", and the final uppercasing turns it into "AB".
                int val = ((int) b) & 0xff;
                s.append(hexDigits[val >> 4]);
                s.append(hexDigits[val & 0xf]);
            }
            return s.toString().toUpperCase();
        }
        return null;
    }

    public static byte[] fromHexString(String v) {
        byte[] result = null;
        // An empty string also returns null, not an empty array.
        if(v != null && !v.equals("")) {
            v = v.toLowerCase();
            // Two characters make one byte. With an odd length the last character is never stored,
            // so "abc" yields the single byte 0xAB.
            result = new byte[v.length() / 2];
            char[] hexChars = v.toCharArray();
            if(hexChars != null) {
                int position = 0;
                int current = 0;
                for (char ch : hexChars) {
                    int nibble = "0123456789abcdef".indexOf(ch);
                    if (position % 2 == 0) {
                        // Even positions start a byte from the high nibble, and clearing current
                        // first keeps the previous pair from leaking in. Odd positions complete
                        // the byte and store it at position / 2.
                        current = (byte) (current & 0);
                        current = (byte) (nibble << 4 | current);
                    } else {
                        current = (byte) (current | nibble);
                        result[position / 2] = (byte) current;
                    }
                    ++position;
                }
            }
        }
        return result;
    }

    public static String md5Hex(byte[] data) {
        byte[] digest = md5(data);
        return MD5Util.toHexString(digest);
    }
}

/*
 * Static helpers that convert byte arrays to and from lowercase hex strings and numbers to and
 * from strings; parse failures are logged and mapped to 0 rather than thrown.
 */
package unnamed;

import org.apache.http.util.ByteArrayBuffer;

public class ConvertUtil {
    /**
     * byte数组 ->> Hex字符串
     */
    public static String bytesToHex(byte[] bytes) {
        String result = null;
        if (bytes == null) {
            return result;
        }
        StringBuffer sb = new StringBuffer();
        for (byte b : bytes) {
            // Masking with 0xFF turns the signed byte into 0..255, so -1 becomes 255 and prints as
            // ff rather than ffffffff.
            int i = Integer.valueOf(b) & 0xFF;
            String hex = Integer.toHexString(i);
            // Single-digit values get a leading zero so every byte takes exactly two characters;
            // for example, 10 gives 0a.
            if (hex.length() == 1) {
                sb.append("0");
            }
            sb.append(hex);
        }
        result = sb.toString();
        return result;
    }

    /**
     * Hex字符串 ->> byte数组 
     * @param hexString 
     * @return byte[]
     */
    public static byte[] hexToBytes(String hexString) {
        if (hexString == null)
            return null;

        ByteArrayBuffer buffer = new ByteArrayBuffer(100);
        int len = hexString.length();
        // An odd length cannot form whole byte pairs, so null is returned.
        if ((len & 0x01) != 0) {
            return null;
        }
        for (int i = 0; i < len; i = i + 2) {
            int value = 0;
            for (int j = 0; j < 2; j++) {
                int k = hexString.charAt(i + j);
                // Character codes below 97 are read as digits by subtracting 48, and the rest as
                // letters starting at 10. For 0a the first character gives 0 << 4 and the second
                // adds 10, producing byte 10.
                if (k < 97) {
                    k = k - 48;
                } else {
                    k = k - 97 + 10;
                }
                if (j == 0) {
                    value |= k << 4;
                } else {
                    value |= k;
                }
            }
            buffer.append(value);
        }

        return buffer.toByteArray();
    }

    /**
     * Returns 0 both for null input and for text that Long.parseLong rejects, so 0 also signals
     * failure.
     */
    public static long parseLong(String longStr) {
        long number = 0;
        if (longStr != null) {
            try {
                number = Long.parseLong(longStr);
            } catch (Throwable e) {
                Logger.error("gyz", e);
            }

        }
        return number;
    }

    public static String longToString(long number) {
        return Long.valueOf(number).toString();
    }

    public static int parseInt(String intStr) {
        int number = 0;
        if (intStr != null) {
            try {
                number = Integer.parseInt(intStr);
            } catch (Throwable e) {
                Logger.error("gyz", e);
            }

        }
        return number;
    }

    public static String intToString(int number) {
        return Integer.valueOf(number).toString();
    }

}

package com.tencent.tmsecure.utils;

/**
 * Stand-in for the security SDK's string helper (outside code).
 */
public final class StringUtil {

    /**
     * The string's bytes taken one per char (ISO-8859-1), as MMS address columns keep raw octets;
     * null gives an empty array.
     */
    public static byte[] getBytes(String s) {
        if (s == null) {
            return new byte[0];
        }
        return s.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}

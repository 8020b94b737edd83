/*
 * Converts between String and UTF-8 bytes in both directions. Each method returns null for null
 * input, and a missing charset is logged and also yields null.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class Utf8Codec {
	
	
	/**
	 * 字符串转UTF-8字节数组
	 * @param string
	 * @return
	 */
	public static byte[] getUtf8Bytes(String string) {
		byte[] bytes = null;
		if (string != null) {
			try {
				bytes = string.getBytes("utf-8");
			} catch (UnsupportedEncodingException e) {
				Logger.error("gyz", e);
			}
		}
		return bytes;
	}
	/**
	 * UTF-8字节数组转字符串
	 * @param bytes
	 * @return
	 */
	public static String fromUtf8Bytes(byte[] bytes) {
		String result = null;
		if (bytes != null) {
			try {
				result = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				Logger.error("gyz", e);
			}
		}
		return result;
	}
}

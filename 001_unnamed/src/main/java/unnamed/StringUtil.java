/*
 * String helpers for GBK byte-length limits, blank checks and UTF-8 encoding.
 */
package unnamed;

import android.text.Editable;

import java.io.UnsupportedEncodingException;

public final class StringUtil {
	
	/**
	 * Encoding to GBK and decoding as ISO-8859-1 maps each byte to one char, so length() gives the
	 * GBK byte count; "a中" gives 3. On an unsupported charset the input is returned unchanged.
	 */
	public static String toGbkLatin1(String s) {
		try {
			return new String(s.getBytes("gbk"), "ISO8859_1");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return s;
	}
	
	/**
	 * 根據限定的最大字節數，刪除已修改字串editable的多餘字串
	 * 
	 * @param editable
	 *           已修改的字串
	 * @param maxByteLength
	 *           副本字串的最大字節長度
	 * @return 已修改返回true
	 */
	public static boolean truncateToByteLength(Editable editable, int maxByteLength) {
		boolean modified = false;
		
		// The measure is (GBK bytes + 1) / 2, so "中中中" with a limit of 2 measures 3 and is cut.
		// The loop keeps the longest fitting prefix, here "中中", and deletes the rest.
		if ((toGbkLatin1(editable.toString()).length()+1)/2 > maxByteLength) {// 超出最大字節則求取副本字串
			// 創建指定最大字節長度的副本字串
			String text = "";
			for (int i = maxByteLength; i < editable.toString().length(); i++) { // 跳過有效位
				final String temp = editable.toString().substring(0, i);		
				if ((toGbkLatin1(temp).length()+1)/2 > maxByteLength) { // 一直到超出最大長度中斷循環
					break;
				}
				text = temp;
			}
			editable.delete(text.length(), editable.length());
			modified = true;
		}
		
		return modified;
	}
	
    public static boolean isBlank(String val) {
        return val == null || "".equals(val.trim());
    }

	public static byte[] toUtf8Bytes(String str) {
		if (str != null) {
			try {
				return str.getBytes("utf-8");
			} catch (UnsupportedEncodingException e) {
                Logger.logException("gyz", e);
			}
		}
		return null;
	}

}

package unnamed;

/**
 * <p>该类集合了平时常用的String操作.</p>
 * 
 */
public final class BlankStringUtil {

	/**
	 * <p>判断字符串是否为空.</p>
	 *
	 * @param value
	 *            传入的字符串
	 * @return 为空则返回true
	 */
	public static boolean isBlank(String value) {
		// Whitespace-only strings count as blank, so "  " gives true.
		return value == null || "".equals(value.trim());
	}

	/**
	 * <p>判断字符串是否为null或空串，与isBlank不同的是，不做trim处理</p>
	 *
	 * @param value
	 *            传入的字符串
	 * @return 为空则返回true
	 */
	public static boolean isEmpty(String value) {
		return value == null || "".equals(value);
	}

	/**
	 * <p>判断字符串是否为空.</p>
	 *
	 * @param value
	 *            传入的字符串
	 * @return 为空则返回true
	 */
	public static boolean isBlankTrim(String value) {
		// Behaves identically to isBlank.
		return value == null || "".equals(value.trim());
	}

	/**
	 * <p>
	 * 把null的字符串变换成""串
	 * </p>
	 *
	 * @param value
	 *            传入的字符串
	 * @return 字符串
	 */
	public static String nullToEmpty(String value) {
		return value == null ? "" : value;
	}
}

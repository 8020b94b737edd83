/*
 * An enum-like type of three token kinds whose values are 10, 11 and 12 but whose table slots are
 * 0, 1 and 2. convert maps either an int value or a name back to the constant.
 */
package QXIN;

// token类型
public final class ETokenType {

	private static ETokenType[] allValues = new ETokenType[3];

	// ios
	public static final int _TOKEN_TYPE_IPHONE = 10;
	public static final ETokenType TOKEN_TYPE_IPHONE = new ETokenType(
			0, _TOKEN_TYPE_IPHONE, "TOKEN_TYPE_IPHONE");

	// windows phone
	public static final int _TOKEN_TYPE_WINPHONE = 11;
	public static final ETokenType TOKEN_TYPE_WINPHONE = new ETokenType(
			1, _TOKEN_TYPE_WINPHONE, "TOKEN_TYPE_WINPHONE");

	// ios pro
	public static final int _TOKEN_TYPE_IPHONEPRO = 12;
	public static final ETokenType TOKEN_TYPE_IPHONEPRO = new ETokenType(
			2, _TOKEN_TYPE_IPHONEPRO, "TOKEN_TYPE_IPHONEPRO");

	private String __T = new String();

	private int __value;

	/**
	 * Here index and value differ: index only picks the allValues slot, while value is what
	 * value() returns.
	 */
	private ETokenType(int index, int value, String s) {
		__T = s;
		__value = value;
		allValues[index] = this;
	}

	/**
	 * Lookup is by value, not by slot. convert(11) returns TOKEN_TYPE_WINPHONE from slot 1, while
	 * convert(1) matches nothing.
	 */
	public static ETokenType convert(int value) {
		for (int i = 0; i < allValues.length; i++) {
			if (allValues[i].value() == value) {
				return allValues[i];
			}
		}
		assert (false);
		return null;
	}

	public static ETokenType convert(String s) {
		for (int i = 0; i < allValues.length; i++) {
			if (allValues[i].toString().equals(s)) {
				return allValues[i];
			}
		}
		assert (false);
		return null;
	}

	public int value() {
		return __value;
	}

	public String toString() {
		return __T;
	}
}

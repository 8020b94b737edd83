/*
 * Two fixed constants, EVIL_NOCHANGE with value 0 and EVIL_CHANGE with value 1, registered into
 * allValues by index as the static fields initialise. convert maps a value or a name back to its
 * constant.
 */
package QXIN;

/**
 * 是否有改变
 */
public final class EvilChangeType {

	private static EvilChangeType[] allValues = new EvilChangeType[2];

	// 未改变
	public static final int _EVIL_NOCHANGE = 0;
	public static final EvilChangeType EVIL_NOCHANGE = new EvilChangeType(
			0, _EVIL_NOCHANGE, "EVIL_NOCHANGE");

	// 改变
	public static final int _EVIL_CHANGE = 1;
	public static final EvilChangeType EVIL_CHANGE = new EvilChangeType(
			1, _EVIL_CHANGE, "EVIL_CHANGE");

	private String __T = new String();

	private int __value;

	private EvilChangeType(int index, int value, String s) {
		__T = s;
		__value = value;
		allValues[index] = this;
	}

	/**
	 * convert(1) skips slot 0 and returns EVIL_CHANGE from slot 1; any value other than 0 or 1
	 * finds nothing.
	 */
	public static EvilChangeType convert(int value) {
		for (int i = 0; i < allValues.length; i++) {
			if (allValues[i].value() == value) {
				return allValues[i];
			}
		}
		assert (false);
		return null;
	}

	public static EvilChangeType convert(String s) {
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

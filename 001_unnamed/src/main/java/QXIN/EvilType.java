/*
 * Seven fixed category constants with value 0 and then values 50 through 55, stored in allValues
 * at slots 0 to 6 as the static fields initialise. convert maps a value or a name back to its
 * constant by linear scan.
 */
package QXIN;

/**
 * 黑号类型
 */
public final class EvilType {

	/**
	 * One slot per constant. Only the first constant has an index equal to its value.
	 */
	private static EvilType[] allValues = new EvilType[7];

	// 无
	public static final int _EVIL_TYPE_NONE = 0;
	public static final EvilType EVIL_TYPE_NONE = new EvilType(0,
			_EVIL_TYPE_NONE, "EVIL_TYPE_NONE");

	// 其它骚扰
	public static final int _EVIL_TYPE_OTHER = 50;
	public static final EvilType EVIL_TYPE_OTHER = new EvilType(1,
			_EVIL_TYPE_OTHER, "EVIL_TYPE_OTHER");

	// 房产中介
	public static final int _EVIL_TYPE_HOUSE_AGT = 51;
	public static final EvilType EVIL_TYPE_HOUSE_AGT = new EvilType(2,
			_EVIL_TYPE_HOUSE_AGT, "EVIL_TYPE_HOUSE_AGT");

	// 保险
	public static final int _EVIL_TYPE_INSURANCE = 52;
	public static final EvilType EVIL_TYPE_INSURANCE = new EvilType(3,
			_EVIL_TYPE_INSURANCE, "EVIL_TYPE_INSURANCE");

	// 推销服务
	public static final int _EVIL_TYPE_SALES = 53;
	public static final EvilType EVIL_TYPE_SALES = new EvilType(4,
			_EVIL_TYPE_SALES, "EVIL_TYPE_SALES");

	// 诈骗
	public static final int _EVIL_TYPE_CHEAT = 54;
	public static final EvilType EVIL_TYPE_CHEAT = new EvilType(5,
			_EVIL_TYPE_CHEAT, "EVIL_TYPE_CHEAT");

	// MAX
	public static final int _EVIL_TYPE_MAX = 55;
	public static final EvilType EVIL_TYPE_MAX = new EvilType(6,
			_EVIL_TYPE_MAX, "EVIL_TYPE_MAX");

	private String __T = new String();

	private int __value;

	/**
	 * For EVIL_TYPE_SALES, index 4 places it in allValues[4], while value() returns 53.
	 */
	private EvilType(int index, int value, String s) {
		__T = s;
		__value = value;
		allValues[index] = this;
	}

	/**
	 * convert(54) checks slots 0 to 4, then returns EVIL_TYPE_CHEAT from slot 5. A value from 1 to
	 * 49 matches nothing and gives null when assertions are off.
	 */
	public static EvilType convert(int value) {
		for (int i = 0; i < allValues.length; i++) {
			if (allValues[i].value() == value) {
				return allValues[i];
			}
		}
		assert (false);
		return null;
	}

	public static EvilType convert(String s) {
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

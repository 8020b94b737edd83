/*
 * An enum-like type of ten fixed access-point constants, each pairing a name string with an int
 * value. Each constant registers itself into allValues at its index while the static fields
 * initialise, so the table fills in declaration order. convert looks up a constant by int value or
 * by name with a linear scan.
 */
package QXIN;

// 接入点
public final class EAccPoint {

	/**
	 * Sized to the number of constants, since each constructor call fills one slot. A new constant
	 * needs a larger array and a free index.
	 */
	private static EAccPoint[] allValues = new EAccPoint[10];

	// 未知
	public static final int _APN_UNKNOWN = 0;
	public static final EAccPoint APN_UNKNOWN = new EAccPoint(0,
			_APN_UNKNOWN, "APN_UNKNOWN");

	// 移动cmwap
	public static final int _APN_CMWAP = 1;
	public static final EAccPoint APN_CMWAP = new EAccPoint(1,
			_APN_CMWAP, "APN_CMWAP");

	// 移动cmnet
	public static final int _APN_CMNET = 2;
	public static final EAccPoint APN_CMNET = new EAccPoint(2,
			_APN_CMNET, "APN_CMNET");

	// 3gwap
	public static final int _APN_3GWAP = 3;
	public static final EAccPoint APN_3GWAP = new EAccPoint(3,
			_APN_3GWAP, "APN_3GWAP");

	// 3gnet
	public static final int _APN_3GNET = 4;
	public static final EAccPoint APN_3GNET = new EAccPoint(4,
			_APN_3GNET, "APN_3GNET");

	// uniwap
	public static final int _APN_UNIWAP = 5;
	public static final EAccPoint APN_UNIWAP = new EAccPoint(5,
			_APN_UNIWAP, "APN_UNIWAP");

	// uninet
	public static final int _APN_UNINET = 6;
	public static final EAccPoint APN_UNINET = new EAccPoint(6,
			_APN_UNINET, "APN_UNINET");

	// ctwap
	public static final int _APN_CTWAP = 7;
	public static final EAccPoint APN_CTWAP = new EAccPoint(7,
			_APN_CTWAP, "APN_CTWAP");

	// ctnet
	public static final int _APN_CTNET = 8;
	public static final EAccPoint APN_CTNET = new EAccPoint(8,
			_APN_CTNET, "APN_CTNET");

	// 777
	public static final int _APN_777 = 9;
	public static final EAccPoint APN_777 = new EAccPoint(9,
			_APN_777, "APN_777");

	private String __T = new String();

	private int __value;

	/**
	 * index chooses the allValues slot, and value is what value() and convert(int) compare; here
	 * index and value are equal for every constant.
	 */
	private EAccPoint(int index, int value, String s) {
		__T = s;
		__value = value;
		allValues[index] = this;
	}

	/**
	 * For example, convert(2) checks slots 0 and 1, then returns APN_CMNET from slot 2. With no
	 * match it returns null, or the assert fails when assertions are enabled.
	 */
	public static EAccPoint convert(int value) {
		for (int i = 0; i < allValues.length; i++) {
			if (allValues[i].value() == value) {
				return allValues[i];
			}
		}
		assert (false);
		return null;
	}

	/**
	 * Compares against the exact, case-sensitive name given to the constructor, so
	 * convert("APN_777") returns the constant in slot 9.
	 */
	public static EAccPoint convert(String s) {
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

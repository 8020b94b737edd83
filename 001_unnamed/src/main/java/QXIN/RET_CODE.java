/*
 * Acts as a five-value enumeration of result codes; each constant holds an int value and its own
 * name, and convert finds a constant again by either one.
 */
package QXIN;

public final class RET_CODE {
	public static final int _RET_SUCC = 0;

	public static final int _RET_FAIL = 1;

	public static final int _RET_DFT = 2;

	public static final int _RET_ACTIVEKEYERROR = 3;

	public static final int _RET_ACTIVEKEYTIMEOUT = 4;

	/**
	 * Sized to the five constants and declared ahead of them, since each constructor writes itself
	 * into this array at its index.
	 */
	private static RET_CODE[] __values = new RET_CODE[5];
	public static final RET_CODE RET_SUCC = new RET_CODE(0, 0, "RET_SUCC");

	public static final RET_CODE RET_FAIL = new RET_CODE(1, 1, "RET_FAIL");

	public static final RET_CODE RET_DFT = new RET_CODE(2, 2, "RET_DFT");

	public static final RET_CODE RET_ACTIVEKEYERROR = new RET_CODE(3, 3, "RET_ACTIVEKEYERROR");

	public static final RET_CODE RET_ACTIVEKEYTIMEOUT = new RET_CODE(4, 4, "RET_ACTIVEKEYTIMEOUT");

	public int value()
	{
		return this.__value;
	}

	public String toString()
	{
		return this.__T;
	}

	public static RET_CODE convert(int val)
	{
		for (int __i = 0; __i < __values.length; __i++)
		{
			if (__values[__i].value() == val) {
				return __values[__i];
			}
		}
		assert false;
		return null;
	}

	/**
	 * Matches by exact, case-sensitive name: convert("RET_FAIL") yields RET_FAIL with value 1, and
	 * a name with no match falls through to null.
	 */
	public static RET_CODE convert(String val)
	{
		for (int __i = 0; __i < __values.length; __i++)
		{
			if (__values[__i].toString().equals(val)) {
				return __values[__i];
			}
		}
		assert false;
		return null;
	}

	private RET_CODE(int index, int val, String s)
	{
		this.__T = s;
		this.__value = val;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}

/*
 * Acts as a one-value enumeration of reasons, holding only CR_CHANGE_MAIN_ACCOUNT.
 */
package QXIN;

public final class ReasonType {
	public static final int _CR_CHANGE_MAIN_ACCOUNT = 1;

	private static ReasonType[] __values = new ReasonType[1];
	/**
	 * Stored at array index 0 but carries value 1, so convert(1) finds it while convert(0) returns
	 * null; the index and the value are separate arguments.
	 */
	public static final ReasonType CR_CHANGE_MAIN_ACCOUNT = new ReasonType(0, 1, "CR_CHANGE_MAIN_ACCOUNT");

	public int value()
	{
		return this.__value;
	}

	public String toString()
	{
		return this.__T;
	}

	public static ReasonType convert(int val)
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

	public static ReasonType convert(String val)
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

	/**
	 * index only picks the slot in __values; val is what value() and convert(int) see.
	 */
	private ReasonType(int index, int val, String s)
	{
		this.__T = s;
		this.__value = val;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}

/*
 * Acts as a two-value enumeration of relogin result codes, where each constant pairs an int with
 * its name and convert looks constants up in both directions.
 */
package QXIN;

public final class RELOGINRESULTCODE {
	public static final int _RESULTCODE_NORMAL = 0;

	public static final int _RESULTCODE_KICKOFF = 1;

	/**
	 * Must be declared before the constants, because each private constructor stores itself into
	 * this array at its index and the array has to exist by then.
	 */
	private static RELOGINRESULTCODE[] __values = new RELOGINRESULTCODE[2];
	public static final RELOGINRESULTCODE RESULTCODE_NORMAL = new RELOGINRESULTCODE(0, 0, "RESULTCODE_NORMAL");

	public static final RELOGINRESULTCODE RESULTCODE_KICKOFF = new RELOGINRESULTCODE(1, 1, "RESULTCODE_KICKOFF");

	public int value()
	{
		return this.__value;
	}

	public String toString()
	{
		return this.__T;
	}

	/**
	 * Scans the registered constants in order; convert(1) returns RESULTCODE_KICKOFF, and an
	 * unknown value returns null when assertions are disabled.
	 */
	public static RELOGINRESULTCODE convert(int val)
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

	public static RELOGINRESULTCODE convert(String val)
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

	private RELOGINRESULTCODE(int index, int val, String s)
	{
		this.__T = s;
		this.__value = val;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}

/*
 * An enum-like pair of tip kinds with int codes 1 and 2, registered at indexes 0 and 1 of a
 * two-slot array; convert finds a constant by code or by name with a linear scan.
 */
package QXIN;

public final class TIPS_TYPE
{

	public final static int _NORMAL_TIPS = 1;

	public final static int _COLLECT_UPLOADPERSON_TIPS = 2;
	// must be initialized before the instances below register themselves
	private static TIPS_TYPE[] __values = new TIPS_TYPE[2];
	/**
	 * Array index 0 holds the constant whose code is 1, so index and code differ by one here and
	 * must not be used in place of each other.
	 */
	public final static TIPS_TYPE NORMAL_TIPS = new TIPS_TYPE(0, _NORMAL_TIPS, "NORMAL_TIPS");
	public final static TIPS_TYPE COLLECT_UPLOADPERSON_TIPS = new TIPS_TYPE(1, _COLLECT_UPLOADPERSON_TIPS, "COLLECT_UPLOADPERSON_TIPS");
	public String toString()
	{
		return __T;
	}

	private TIPS_TYPE(int index, int value, String s)
	{
		__T = s;
		__value = value;
		__values[index] = this;
	}

	/**
	 * convert(2) returns COLLECT_UPLOADPERSON_TIPS. convert(0) matches nothing and returns null,
	 * or throws AssertionError when assertions are enabled.
	 */
	public static TIPS_TYPE convert(int value)
	{
		for(int i = 0; i < __values.length; i++)
		{
			if(__values[i].value() == value)
			{
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	/**
	 * Name lookup is exact and case-sensitive, so "NORMAL_TIPS" finds the first constant.
	 */
	public static TIPS_TYPE convert(String s)
	{
		for(int i = 0; i < __values.length; i++)
		{
			if(__values[i].toString().equals(s))
			{
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	public int value()
	{
		return __value;
	}
	/**
	 * The constructor overwrites this value, since field initializers run before the constructor
	 * body.
	 */
	private String __T = new String();
	private int __value;
}

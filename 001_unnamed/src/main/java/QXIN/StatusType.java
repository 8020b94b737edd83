/*
 * An enum-like set of two status kinds, each pairing a name with an int code; convert maps a code
 * or a name back to its constant by scanning the registration array.
 */
package QXIN;

/**
 * 状态类型
 */
public final class StatusType
{

	/*
	 * Q联Q信状态
	 */
	public final static int _Status_Qshort = 0;

	/*
	 * VOIP状态
	 */
	public final static int _Status_VOIP = 1;
	// must be initialized before the instances below register themselves
	private static StatusType[] __values = new StatusType[2];
	/**
	 * Registers itself in slot 0 of __values; the slot index is a separate value from the code,
	 * though both are 0 here.
	 */
	public final static StatusType Status_Qshort = new StatusType(0, _Status_Qshort, "Status_Qshort");
	public final static StatusType Status_VOIP = new StatusType(1, _Status_VOIP, "Status_VOIP");
	public String toString()
	{
		return __T;
	}

	private StatusType(int index, int value, String s)
	{
		__T = s;
		__value = value;
		__values[index] = this;
	}

	/**
	 * Scans the registered constants in order, so convert(1) returns Status_VOIP. An unknown code
	 * returns null, or throws AssertionError when assertions are enabled.
	 */
	public static StatusType convert(int value)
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
	 * Matches the exact, case-sensitive name such as "Status_VOIP"; an unknown name is handled
	 * like an unknown code.
	 */
	public static StatusType convert(String s)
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
	 * This initializer runs before the constructor body, which then replaces the empty string with
	 * the constant's name.
	 */
	private String __T = new String();
	private int __value;
}

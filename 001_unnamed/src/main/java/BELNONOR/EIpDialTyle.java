/*
 * Holds three fixed instances pairing codes 0 to 2 with their constant names. The convert methods
 * resolve a code or a name back to its instance by scanning a registry array that each constructor
 * fills.
 */
package BELNONOR;

public final class EIpDialTyle {
	
	private static EIpDialTyle[] __values = new EIpDialTyle[3];
	
	
	/**
	 * 长途
	 */
	public static final int _EIPD_LongDistance = 0;
	
	/**
	 * 全部
	 */
	public static final int _EIPD_All = 1;
	
	/**
	 * 关闭
	 */
	public static final int _EIPD_Close = 2;
	
	public static final EIpDialTyle EIPD_LongDistance = new EIpDialTyle(0, _EIPD_LongDistance, "EIPD_LongDistance");
	public static final EIpDialTyle EIPD_All = new EIpDialTyle(1, _EIPD_All, "EIPD_All");
	public static final EIpDialTyle EIPD_Close = new EIpDialTyle(2, _EIPD_Close, "EIPD_Close");
	
	/**
	 * Here each code equals its registry slot, but the lookup still scans rather than indexing.
	 * Unknown codes give null, or AssertionError when assertions are enabled.
	 */
	public static EIpDialTyle convert(int value)
	{
		for(int i = 0; i < __values.length; ++i)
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
	 * Name matching is exact and case-sensitive.
	 */
	public static EIpDialTyle convert(String name)
	{
		for(int i = 0; i < __values.length; ++i)
		{
			if(__values[i].toString().equals(name))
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
	
	public String toString()
	{
		return __name;
	}
	
	private EIpDialTyle(int index, int value, String name)
	{
		__name = name;
		__value = value;
		__values[index] = this;
	}

	private String __name = new String();
	private int __value;
}

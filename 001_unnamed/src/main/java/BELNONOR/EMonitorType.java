/*
 * Holds two fixed instances pairing codes 0 and 1 with their constant names. The convert methods
 * resolve a code or a name back to its instance through a registry array that the private
 * constructor fills.
 */
package BELNONOR;

public final class EMonitorType {
	
	/**
	 * Length must equal the number of constants: fewer slots fail in the constructor, and more
	 * leave null slots that convert dereferences.
	 */
	private static EMonitorType[] __values = new EMonitorType[2];
	
	
	/**
	 * 自动
	 */
	public static final int _EMT_Auto = 0;
	
	public static final int _EMT_Order = 1;
	
	public static final EMonitorType EMT_Auto = new EMonitorType(0, _EMT_Auto, "EMT_Auto");
	public static final EMonitorType EMT_Order = new EMonitorType(1, _EMT_Order, "EMT_Order");
	
	public static EMonitorType convert(int value)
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
	
	public static EMonitorType convert(String name)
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
	
	private EMonitorType(int index, int value, String name)
	{
		__name = name;
		__value = value;
		__values[index] = this;
	}

	private String __name = new String();
	private int __value;
}

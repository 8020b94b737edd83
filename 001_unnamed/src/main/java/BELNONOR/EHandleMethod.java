/*
 * Holds three fixed instances, each pairing a numeric code with its constant's name. The two
 * convert methods find an instance by either one, using a shared registry array that is filled as
 * the constants are built.
 */
package BELNONOR;

public final class EHandleMethod {
	
	/**
	 * Must be declared above the constants so it exists when their constructors store into it, and
	 * its length must equal the number of constants.
	 */
	private static EHandleMethod[] __values = new EHandleMethod[3];
	
	
	/**
	 * 清理
	 */
	public static final int _HM_Clean = 1;
	
	/**
	 * 检查页面
	 */
	public static final int _HM_Check_Page = 2;
	
	/**
	 * 下载工具
	 */
	public static final int _HM_Down_Tool = 3;
	
	public static final EHandleMethod HM_Clean = new EHandleMethod(0, _HM_Clean, "HM_Clean");
	public static final EHandleMethod HM_Check_Page = new EHandleMethod(1, _HM_Check_Page, "HM_Check_Page");
	public static final EHandleMethod HM_Down_Tool = new EHandleMethod(2, _HM_Down_Tool, "HM_Down_Tool");
	
	/**
	 * Codes 1 to 3 sit in slots 0 to 2, so the lookup scans by content rather than indexing by
	 * code.
	 */
	public static EHandleMethod convert(int value)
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
	
	public static EHandleMethod convert(String name)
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
	
	private EHandleMethod(int index, int value, String name)
	{
		__name = name;
		__value = value;
		__values[index] = this;
	}

	private String __name = new String();
	private int __value;
}

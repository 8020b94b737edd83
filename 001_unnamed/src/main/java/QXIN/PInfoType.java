/*
 * Three personal-info kind constants whose wire values differ from their array positions, looked
 * up by value or by name.
 */
package QXIN;

public final class PInfoType
{
	public static final int _PInfo_RichFlags = 1;
	public static final int _PInfo_RecentLBSPos = 1001;
	public static final int _PInfo_RecentMapPos = 4000;
	/**
	 * Must be declared ahead of the constants, since static initializers run in text order and
	 * each constructor fills its slot here.
	 */
	private static PInfoType[] __values = new PInfoType[3];
	public static final PInfoType PInfo_RichFlags = new PInfoType(0,_PInfo_RichFlags,"PInfo_RichFlags");
	public static final PInfoType PInfo_RecentLBSPos = new PInfoType(1,_PInfo_RecentLBSPos,"PInfo_RecentLBSPos");
	public static final PInfoType PInfo_RecentMapPos = new PInfoType(2,_PInfo_RecentMapPos,"PInfo_RecentMapPos");
	public int value()
	{
		return this.__value;
	}
	/**
	 * Scans by value, not by index: convert(1001) skips index 0 (value 1) and returns index 1,
	 * PInfo_RecentLBSPos. Unknown values give null.
	 */
	public static PInfoType convert(int val)
	{
		for (int __i = 0;__i<__values.length;++__i)
		{
			if (__values[__i].value() == val)
				return __values[__i];
		}
		assert false;
		return null;
	}
	public static PInfoType convert(String val)
	{
		for (int __i = 0;__i<__values.length;++__i)
		{
			if (__values[__i].toString().equals(val))
			return __values[__i];
		}
		assert false;
		return null;
	}
	public String toString()
	{
		return this.__T;
	}
	private int __value;
	private String __T = new String();
	private PInfoType(int index,int value,String T)
	{
		this.__T = T;
		this.__value = value;	
		__values[index] = this;
	}
}

/*
 * Names the zone kinds ZONE_NA (0) and ZONE_LOVER (1) as fixed singletons registered in a two-slot
 * table. The convert methods search that table by name or by value and return null when nothing
 * matches and assertions are off.
 */
package PeldaNex;

/**
 * 空间类型
 */
public final class ZONE_TYPE
{
    public static final int _ZONE_NA    = 0;
    public static final int _ZONE_LOVER = 1;

    // 必须在各实例之前初始化，构造函数会登记到此数组
    private static ZONE_TYPE[] __values = new ZONE_TYPE[2];

    /**
     * Here the slot index equals the wire value, but lookups by value still compare value() rather
     * than the index.
     */
    public static final ZONE_TYPE ZONE_NA = new ZONE_TYPE(0, _ZONE_NA, "ZONE_NA");
    public static final ZONE_TYPE ZONE_LOVER = new ZONE_TYPE(1, _ZONE_LOVER, "ZONE_LOVER");
    
    // 按名称查找对应的类型
    public static ZONE_TYPE convert(String val)
	{
		for(int __i = 0; __i < __values.length; ++__i)
		{
			if(__values[__i].toString().equals(val))
			{
				return __values[__i];
			}
	    }
	    
	    assert false;
	    return null;
	}
	
	// 按数值查找对应的类型
	public static ZONE_TYPE convert(int val)
	{
		for(int __i = 0; __i < __values.length; ++__i)
		{
			if(__values[__i].value() == val)
			{
				return __values[__i];
			}
	    }
	    
	    assert false;
	    return null;
	}
	
	public int value()
    {
        return __value;
    }
    
    public java.lang.String toString()
    {
        return __T;
    }

    private ZONE_TYPE(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}

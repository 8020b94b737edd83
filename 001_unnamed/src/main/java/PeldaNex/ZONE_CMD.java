/*
 * Models the zone service command codes as a fixed set of named singletons, in the style of a
 * type-safe enum. Each constant carries an int wire value and its own name. The private
 * constructor files every instance into the shared __values table, and the two convert methods
 * search that table by name or by wire value. Requests use 0 to 7, responses use 100 to 107 in
 * matching order, and the bind confirmation uses 200.
 */
package PeldaNex;

public final class ZONE_CMD
{
    /**
     * These are raw wire values, and the request and response codes for the same operation always
     * differ by exactly 100; for example, GETZONEDATA is 5 and its response is 105.
     */
    public static final int _ZONE_CMD_REQ_BINDLOVER             = 0;
    public static final int _ZONE_CMD_REQ_GETLOVER              = 1;
    public static final int _ZONE_CMD_REQ_UNBINDLOVER           = 2;
    public static final int _ZONE_CMD_REQ_BINDRESULT            = 3;
    public static final int _ZONE_CMD_REQ_SETZONEDATA           = 4;
    public static final int _ZONE_CMD_REQ_GETZONEDATA           = 5;
    public static final int _ZONE_CMD_REQ_BUMPFORLOVER        = 6;
    public static final int _ZONE_CMD_REQ_BUMPBINDLOVER      = 7;
    
    public static final int _ZONE_CMD_RSP_BINDLOVER             = 100;
    public static final int _ZONE_CMD_RSP_GETLOVER              = 101;
    public static final int _ZONE_CMD_RSP_UNBINDLOVER           = 102;
    public static final int _ZONE_CMD_RSP_BINDRESULT            = 103;
    public static final int _ZONE_CMD_RSP_SETZONEDATA           = 104;
    public static final int _ZONE_CMD_RSP_GETZONEDATA           = 105;
    public static final int _ZONE_CMD_RSP_BUMPFORLOVER        = 106;
    public static final int _ZONE_CMD_RSP_BUMPBINDLOVER      = 107;
    
    public static final int _ZONE_CMD_BIND_LOVER_CONFIRM   = 200;

    // 必须在各实例之前初始化，构造函数会登记到此数组
    private static ZONE_CMD[] __values = new ZONE_CMD[17];

    /**
     * The first argument is the slot in __values, not the wire value. Slots run from 0 to 16 with
     * no gaps, so the array length must equal the number of instances. A new constant added
     * without enlarging the table overflows it during class initialization, and a table that is
     * too large leaves null slots that convert would dereference.
     */
    public static final ZONE_CMD ZONE_CMD_REQ_BINDLOVER = new ZONE_CMD(0, _ZONE_CMD_REQ_BINDLOVER, "ZONE_CMD_REQ_BINDLOVER");
    public static final ZONE_CMD ZONE_CMD_REQ_GETLOVER = new ZONE_CMD(1, _ZONE_CMD_REQ_GETLOVER, "ZONE_CMD_REQ_GETLOVER");
    public static final ZONE_CMD ZONE_CMD_REQ_UNBINDLOVER = new ZONE_CMD(2, _ZONE_CMD_REQ_UNBINDLOVER, "ZONE_CMD_REQ_UNBINDLOVER");
    public static final ZONE_CMD ZONE_CMD_REQ_BINDRESULT = new ZONE_CMD(3, _ZONE_CMD_REQ_BINDRESULT, "ZONE_CMD_REQ_BINDRESULT");
    public static final ZONE_CMD ZONE_CMD_REQ_SETZONEDATA = new ZONE_CMD(4, _ZONE_CMD_REQ_SETZONEDATA, "ZONE_CMD_REQ_SETZONEDATA");
    public static final ZONE_CMD ZONE_CMD_REQ_GETZONEDATA = new ZONE_CMD(5, _ZONE_CMD_REQ_GETZONEDATA, "ZONE_CMD_REQ_GETZONEDATA");
    public static final ZONE_CMD ZONE_CMD_REQ_BUMPFORLOVER = new ZONE_CMD(6, _ZONE_CMD_REQ_BUMPFORLOVER, "ZONE_CMD_REQ_BUMPFORLOVER");
    public static final ZONE_CMD ZONE_CMD_REQ_BUMPBINDLOVER = new ZONE_CMD(7, _ZONE_CMD_REQ_BUMPBINDLOVER, "ZONE_CMD_REQ_BUMPBINDLOVER");
    
    public static final ZONE_CMD ZONE_CMD_RSP_BINDLOVER = new ZONE_CMD(8, _ZONE_CMD_RSP_BINDLOVER, "ZONE_CMD_RSP_BINDLOVER");
    public static final ZONE_CMD ZONE_CMD_RSP_GETLOVER = new ZONE_CMD(9, _ZONE_CMD_RSP_GETLOVER, "ZONE_CMD_RSP_GETLOVER");
    public static final ZONE_CMD ZONE_CMD_RSP_UNBINDLOVER = new ZONE_CMD(10, _ZONE_CMD_RSP_UNBINDLOVER, "ZONE_CMD_RSP_UNBINDLOVER");
    public static final ZONE_CMD ZONE_CMD_RSP_BINDRESULT = new ZONE_CMD(11, _ZONE_CMD_RSP_BINDRESULT, "ZONE_CMD_RSP_BINDRESULT");
    public static final ZONE_CMD ZONE_CMD_RSP_SETZONEDATA = new ZONE_CMD(12, _ZONE_CMD_RSP_SETZONEDATA, "ZONE_CMD_RSP_SETZONEDATA");
    public static final ZONE_CMD ZONE_CMD_RSP_GETZONEDATA = new ZONE_CMD(13, _ZONE_CMD_RSP_GETZONEDATA, "ZONE_CMD_RSP_GETZONEDATA");
    public static final ZONE_CMD ZONE_CMD_RSP_BUMPFORLOVER = new ZONE_CMD(14, _ZONE_CMD_RSP_BUMPFORLOVER, "ZONE_CMD_RSP_BUMPFORLOVER");
    public static final ZONE_CMD ZONE_CMD_RSP_BUMPBINDLOVER = new ZONE_CMD(15, _ZONE_CMD_RSP_BUMPBINDLOVER, "ZONE_CMD_RSP_BUMPBINDLOVER");
    
    public static final ZONE_CMD ZONE_CMD_BIND_LOVER_CONFIRM = new ZONE_CMD(16, _ZONE_CMD_BIND_LOVER_CONFIRM, "ZONE_CMD_BIND_LOVER_CONFIRM");
    
    // 按名称查找对应的命令字
    public static ZONE_CMD convert(String val)
	{
		for(int __i = 0; __i < __values.length; ++__i)
		{
			// This is a linear match on the name returned by toString, and a null or unknown name
			// falls through to the end.
			if(__values[__i].toString().equals(val))
			{
				return __values[__i];
			}
	    }
	    
	    // The assert only fires when assertions are enabled; otherwise an unmatched lookup returns
	    // null, so callers must check for it.
	    assert false;
	    return null;
	}
	
	// 按数值查找对应的命令字
	public static ZONE_CMD convert(int val)
	{
		for(int __i = 0; __i < __values.length; ++__i)
		{
			// This compares wire values, not slots: convert(106) scans slots 0 through 14 and
			// returns ZONE_CMD_RSP_BUMPFORLOVER from slot 14.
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

    /**
     * As a side effect, this registers the instance in __values at the given slot, which is how
     * the lookup table gets filled.
     */
    private ZONE_CMD(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}

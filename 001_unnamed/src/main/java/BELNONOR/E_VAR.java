/*
 * Defines a fixed set of 60 named integer keys. Each key is an E_VAR object that carries a numeric
 * code and its own name. Matching int constants hold the same codes so they can be used where a
 * compile-time constant is needed. Codes fall in bands marked by BEGIN and END entries, so a
 * caller can tell a code's kind by its range. Each instance stores itself in a shared static array
 * when it is built, and the two convert methods scan that array to map a code or a name back to
 * its instance.
 */
package BELNONOR;

public final class E_VAR
{
	/**
	 * Holds the entry's name. The constructor always overwrites this initial empty string, and
	 * toString returns it, which is the value convert(String) matches against.
	 */
	private String text = new String();
	/**
	 * The numeric code, taken from the matching int constant. No two entries share a code, so
	 * convert(int) finds at most one match.
	 */
	private int value;
	/**
	 * Each E_VAR instance is built from these constants, so changing a constant here also changes
	 * the code its E_VAR object reports and the code convert looks up.
	 */
	public static final int _MAP_SUIKey_BEGIN = 0;//just flag;
	/**
	 * String-valued keys use codes 2 to 16, strictly between this marker and the string END marker
	 * at 100. Int-valued keys use 102 to 105, between 101 and 200.
	 */
	public static final int _MAP_SUIKey_STRING_BEGIN = 1;//just flag;
	public static final int _MAP_SUIKey_STRING_LC = 2;//Language;
	public static final int _MAP_SUIKey_STRING_NAME = 3;//product name ;;
	public static final int _MAP_SUIKey_STRING_VERSION = 4;//software version ;
	public static final int _MAP_SUIKey_STRING_IMEI = 5;//pc android ; if is android, imei
	public static final int _MAP_SUIKey_STRING_IMSI = 6;//pc android ; if is android, imsi
	public static final int _MAP_SUIKey_STRING_QQ = 7;//pc android;
	public static final int _MAP_SUIKey_STRING_IP = 8;
	public static final int _MAP_SUIKey_STRING_OSVERSION = 9;
	public static final int _MAP_SUIKey_STRING_MACHINEUID = 10;//UUID;
	public static final int _MAP_SUIKey_STRING_MACHINECONF = 11;
	public static final int _MAP_SUIKey_STRING_PHONE = 12;
	public static final int _MAP_SUIKey_STRING_CHANNELID = 13;
	public static final int _MAP_SUIKey_STRING_UUID=14;
	public static final int _MAP_SUIKey_STRING_GUID=15;
	public static final int _MAP_SUIKey_STRING_SDK=16;
	public static final int _MAP_SUIKey_STRING_END = 100;//just flag;
	public static final int _MAP_SUIKey_INT_BEGIN = 101;//just flag;
	public static final int _MAP_SUIKey_INT_TYPE = 102;
	public static final int _MAP_SUIKey_INT_SUBPLATFORM = 103;//sub platform ;
	public static final int _MAP_SUIKey_INT_ISBUILDIN = 104;//pc;
	public static final int _MAP_SUIKey_INT_LANG = 105;//pc;
	public static final int _MAP_SUIKey_INT_END = 200;//just flag;
	public static final int _MAP_SUIKey_END = 999;//just flag;
	/**
	 * Each later group takes its own block of a thousand codes, with BEGIN at a multiple of 1000
	 * and END at that multiple plus 999. For example, this group runs from 1000 to 1999 and the
	 * next from 2000 to 2999.
	 */
	public static final int _MAP_SUI_BEGIN = 1000;//just flag;
	public static final int _MAP_SUI_INT_BEGIN = 1001;//just flag;
	public static final int _MAP_SUI_INT_ID = 1002;//suiid;
	public static final int _MAP_SUI_INT_TIME = 1003;//trigger time;
	public static final int _MAP_SUI_INT_END = 1100;//just flag;
	public static final int _MAP_SUI_STRING_BEGIN = 1101;//just flag;
	public static final int _MAP_SUI_STRING_DESC = 1102;//short desc;
	public static final int _MAP_SUI_STRING_PARAMVALUES = 1103;//params;
	public static final int _MAP_SUI_STRING_END = 1200;//just flag;
	public static final int _MAP_SUI_MULTI_INT_BEGIN = 1201;//just flag;
	public static final int _MAP_SUI_MULTI_INT_IVALUES = 1202;//const value;
	public static final int _MAP_SUI_MULTI_INT_END = 1300;//just flag;
	public static final int _MAP_SUI_END = 1999;//just flag;
	public static final int _MAP_YunXinStatInfo_BEGIN = 2000;//just flag;
	public static final int _MAP_YunXinStatInfo_INT_BEGIN = 2001;//just flag;
	public static final int _MAP_YunXinStatInfo_INT_TNUM = 2002;//trigger num;
	public static final int _MAP_YunXinStatInfo_INT_FTIME = 2003;//first trigger time;
	public static final int _MAP_YunXinStatInfo_INT_LTIME = 2004;//last trigger time;
	public static final int _MAP_YunXinStatInfo_INT_END = 2100;//just flag;
	public static final int _MAP_YunXinStatInfo_END = 2999;//just flag;
	public static final int _MAP_StatInfo_BEGIN = 3000;//just flag;
	public static final int _MAP_StatInfo_INT_BEGIN = 3001;//just flag;
	public static final int _MAP_StatInfo_INT_TNUM = 3002;//trigger num;
	public static final int _MAP_StatInfo_INT_END = 3100;//just flag;
	public static final int _MAP_StatInfo_END = 3999;//just flag;
	public static final int _MAP_SUI_ITEM_BEGIN = 4000;//just flag;
	public static final int _MAP_SUI_ITEM_STRING_BEGIN = 4001;//just flag;
	public static final int _MAP_SUI_ITEM_STRING_INFO = 4002;//DES ;//value begin@value split@num@op@key1@op@key2@op@key3...@value end;
	public static final int _MAP_SUI_ITEM_STRING_OLD_LC = 4003;//DES ;//mean the old language when change language,this item means when you change language ,what the old language is ,and the old lanague statistic is here;
	public static final int _MAP_SUI_ITEM_STRING_END = 4100;//just flag;
	public static final int _MAP_SUI_ITEM_INT_BEGIN = 4101;//just flag;
	public static final int _MAP_SUI_ITEM_INT_NETTYPE = 4102;//net type;
	public static final int _MAP_SUI_ITEM_INT_SUCCESS = 4103;//this is final result: if >0, operate sucess else fail;
	public static final int _MAP_SUI_ITEM_INT_END = 4200;//just flag;
	public static final int _MAP_SUI_ITEM_END = 4999;//just flag;

	// must be initialized before the instances below register themselves
	private static E_VAR[] values = new E_VAR[60];
	
	/**
	 * Each instance takes the next array slot, 0 through 59, in source order. A new entry needs
	 * the next free index and a larger array. A reused index overwrites an earlier slot, which
	 * makes that entry unreachable by convert, and an index of 60 or more throws during class
	 * initialization.
	 */
	public static final E_VAR MAP_SUIKey_BEGIN = new E_VAR(0,_MAP_SUIKey_BEGIN, "MAP_SUIKey_BEGIN");
	public static final E_VAR MAP_SUIKey_STRING_BEGIN = new E_VAR(1,_MAP_SUIKey_STRING_BEGIN, "MAP_SUIKey_STRING_BEGIN");
	public static final E_VAR MAP_SUIKey_STRING_LC = new E_VAR(2,_MAP_SUIKey_STRING_LC, "MAP_SUIKey_STRING_LC");
	public static final E_VAR MAP_SUIKey_STRING_NAME = new E_VAR(3,_MAP_SUIKey_STRING_NAME, "MAP_SUIKey_STRING_NAME");
	public static final E_VAR MAP_SUIKey_STRING_VERSION = new E_VAR(4,_MAP_SUIKey_STRING_VERSION, "MAP_SUIKey_STRING_VERSION");
	public static final E_VAR MAP_SUIKey_STRING_IMEI = new E_VAR(5,_MAP_SUIKey_STRING_IMEI, "MAP_SUIKey_STRING_IMEI");
	public static final E_VAR MAP_SUIKey_STRING_IMSI = new E_VAR(6,_MAP_SUIKey_STRING_IMSI, "MAP_SUIKey_STRING_IMSI");
	public static final E_VAR MAP_SUIKey_STRING_QQ = new E_VAR(7,_MAP_SUIKey_STRING_QQ, "MAP_SUIKey_STRING_QQ");
	public static final E_VAR MAP_SUIKey_STRING_IP = new E_VAR(8,_MAP_SUIKey_STRING_IP, "MAP_SUIKey_STRING_IP");
	public static final E_VAR MAP_SUIKey_STRING_OSVERSION = new E_VAR(9,_MAP_SUIKey_STRING_OSVERSION, "MAP_SUIKey_STRING_OSVERSION");
	public static final E_VAR MAP_SUIKey_STRING_MACHINEUID = new E_VAR(10,_MAP_SUIKey_STRING_MACHINEUID, "MAP_SUIKey_STRING_MACHINEUID");
	public static final E_VAR MAP_SUIKey_STRING_MACHINECONF = new E_VAR(11,_MAP_SUIKey_STRING_MACHINECONF, "MAP_SUIKey_STRING_MACHINECONF");
	public static final E_VAR MAP_SUIKey_STRING_PHONE = new E_VAR(12,_MAP_SUIKey_STRING_PHONE, "MAP_SUIKey_STRING_PHONE");
	public static final E_VAR MAP_SUIKey_STRING_CHANNELID = new E_VAR(13,_MAP_SUIKey_STRING_CHANNELID, "MAP_SUIKey_STRING_CHANNELID");
	public static final E_VAR MAP_SUIKey_STRING_UUID=new E_VAR(14,_MAP_SUIKey_STRING_UUID, "MAP_SUIKey_STRING_UUID");
	public static final E_VAR MAP_SUIKey_STRING_GUID=new E_VAR(15,_MAP_SUIKey_STRING_GUID, "MAP_SUIKey_STRING_GUID");
	public static final E_VAR MAP_SUIKey_STRING_SDK=new E_VAR(16,_MAP_SUIKey_STRING_SDK, "MAP_SUIKey_STRING_SDK");
	/**
	 * This marker sits at index 17 although its code is 100. Array index and code are independent,
	 * so lookups must go through convert and not through the index.
	 */
	public static final E_VAR MAP_SUIKey_STRING_END = new E_VAR(17,_MAP_SUIKey_STRING_END, "MAP_SUIKey_STRING_END");
	public static final E_VAR MAP_SUIKey_INT_BEGIN = new E_VAR(18,_MAP_SUIKey_INT_BEGIN, "MAP_SUIKey_INT_BEGIN");
	public static final E_VAR MAP_SUIKey_INT_TYPE = new E_VAR(19,_MAP_SUIKey_INT_TYPE, "MAP_SUIKey_INT_TYPE");
	public static final E_VAR MAP_SUIKey_INT_SUBPLATFORM = new E_VAR(20,_MAP_SUIKey_INT_SUBPLATFORM, "MAP_SUIKey_INT_SUBPLATFORM");
	public static final E_VAR MAP_SUIKey_INT_ISBUILDIN = new E_VAR(21,_MAP_SUIKey_INT_ISBUILDIN, "MAP_SUIKey_INT_ISBUILDIN");
	public static final E_VAR MAP_SUIKey_INT_LANG=new E_VAR(22,_MAP_SUIKey_INT_LANG, "MAP_SUIKey_INT_LANG");
	public static final E_VAR MAP_SUIKey_INT_END = new E_VAR(23,_MAP_SUIKey_INT_END, "MAP_SUIKey_INT_END");
	public static final E_VAR MAP_SUIKey_END = new E_VAR(24,_MAP_SUIKey_END, "MAP_SUIKey_END");
	public static final E_VAR MAP_SUI_BEGIN = new E_VAR(25,_MAP_SUI_BEGIN, "MAP_SUI_BEGIN");
	public static final E_VAR MAP_SUI_INT_BEGIN = new E_VAR(26,_MAP_SUI_INT_BEGIN, "MAP_SUI_INT_BEGIN");
	public static final E_VAR MAP_SUI_INT_ID = new E_VAR(27,_MAP_SUI_INT_ID, "MAP_SUI_INT_ID");
	public static final E_VAR MAP_SUI_INT_TIME = new E_VAR(28,_MAP_SUI_INT_TIME, "MAP_SUI_INT_TIME");
	public static final E_VAR MAP_SUI_INT_END = new E_VAR(29,_MAP_SUI_INT_END, "MAP_SUI_INT_END");
	public static final E_VAR MAP_SUI_STRING_BEGIN = new E_VAR(30,_MAP_SUI_STRING_BEGIN, "MAP_SUI_STRING_BEGIN");
	public static final E_VAR MAP_SUI_STRING_DESC = new E_VAR(31,_MAP_SUI_STRING_DESC, "MAP_SUI_STRING_DESC");
	public static final E_VAR MAP_SUI_STRING_PARAMVALUES = new E_VAR(32,_MAP_SUI_STRING_PARAMVALUES, "MAP_SUI_STRING_PARAMVALUES");
	public static final E_VAR MAP_SUI_STRING_END = new E_VAR(33,_MAP_SUI_STRING_END, "MAP_SUI_STRING_END");
	public static final E_VAR MAP_SUI_MULTI_INT_BEGIN = new E_VAR(34,_MAP_SUI_MULTI_INT_BEGIN, "MAP_SUI_MULTI_INT_BEGIN");
	public static final E_VAR MAP_SUI_MULTI_INT_IVALUES = new E_VAR(35,_MAP_SUI_MULTI_INT_IVALUES, "MAP_SUI_MULTI_INT_IVALUES");
	public static final E_VAR MAP_SUI_MULTI_INT_END = new E_VAR(36,_MAP_SUI_MULTI_INT_END, "MAP_SUI_MULTI_INT_END");
	public static final E_VAR MAP_SUI_END = new E_VAR(37,_MAP_SUI_END, "MAP_SUI_END");
	public static final E_VAR MAP_YunXinStatInfo_BEGIN = new E_VAR(38,_MAP_YunXinStatInfo_BEGIN, "MAP_YunXinStatInfo_BEGIN");
	public static final E_VAR MAP_YunXinStatInfo_INT_BEGIN = new E_VAR(39,_MAP_YunXinStatInfo_INT_BEGIN, "MAP_YunXinStatInfo_INT_BEGIN");
	public static final E_VAR MAP_YunXinStatInfo_INT_TNUM = new E_VAR(40,_MAP_YunXinStatInfo_INT_TNUM, "MAP_YunXinStatInfo_INT_TNUM");
	public static final E_VAR MAP_YunXinStatInfo_INT_FTIME = new E_VAR(41,_MAP_YunXinStatInfo_INT_FTIME, "MAP_YunXinStatInfo_INT_FTIME");
	public static final E_VAR MAP_YunXinStatInfo_INT_LTIME = new E_VAR(42,_MAP_YunXinStatInfo_INT_LTIME, "MAP_YunXinStatInfo_INT_LTIME");
	public static final E_VAR MAP_YunXinStatInfo_INT_END = new E_VAR(43,_MAP_YunXinStatInfo_INT_END, "MAP_YunXinStatInfo_INT_END");
	public static final E_VAR MAP_YunXinStatInfo_END = new E_VAR(44,_MAP_YunXinStatInfo_END, "MAP_YunXinStatInfo_END");
	public static final E_VAR MAP_StatInfo_BEGIN = new E_VAR(45,_MAP_StatInfo_BEGIN, "MAP_StatInfo_BEGIN");
	public static final E_VAR MAP_StatInfo_INT_BEGIN = new E_VAR(46,_MAP_StatInfo_INT_BEGIN, "MAP_StatInfo_INT_BEGIN");
	public static final E_VAR MAP_StatInfo_INT_TNUM = new E_VAR(47,_MAP_StatInfo_INT_TNUM, "MAP_StatInfo_INT_TNUM");
	public static final E_VAR MAP_StatInfo_INT_END = new E_VAR(48,_MAP_StatInfo_INT_END, "MAP_StatInfo_INT_END");
	public static final E_VAR MAP_StatInfo_END = new E_VAR(49,_MAP_StatInfo_END, "MAP_StatInfo_END");
	public static final E_VAR MAP_SUI_ITEM_BEGIN = new E_VAR(50,_MAP_SUI_ITEM_BEGIN, "MAP_SUI_ITEM_BEGIN");
	public static final E_VAR MAP_SUI_ITEM_STRING_BEGIN = new E_VAR(51,_MAP_SUI_ITEM_STRING_BEGIN, "MAP_SUI_ITEM_STRING_BEGIN");
	public static final E_VAR MAP_SUI_ITEM_STRING_INFO = new E_VAR(52,_MAP_SUI_ITEM_STRING_INFO, "MAP_SUI_ITEM_STRING_INFO");
	public static final E_VAR MAP_SUI_ITEM_STRING_OLD_LC = new E_VAR(53,_MAP_SUI_ITEM_STRING_OLD_LC, "MAP_SUI_ITEM_STRING_OLD_LC");
	public static final E_VAR MAP_SUI_ITEM_STRING_END = new E_VAR(54,_MAP_SUI_ITEM_STRING_END, "MAP_SUI_ITEM_STRING_END");
	public static final E_VAR MAP_SUI_ITEM_INT_BEGIN = new E_VAR(55,_MAP_SUI_ITEM_INT_BEGIN, "MAP_SUI_ITEM_INT_BEGIN");
	public static final E_VAR MAP_SUI_ITEM_INT_NETTYPE = new E_VAR(56,_MAP_SUI_ITEM_INT_NETTYPE, "MAP_SUI_ITEM_INT_NETTYPE");
	public static final E_VAR MAP_SUI_ITEM_INT_SUCCESS = new E_VAR(57,_MAP_SUI_ITEM_INT_SUCCESS, "MAP_SUI_ITEM_INT_SUCCESS");
	public static final E_VAR MAP_SUI_ITEM_INT_END = new E_VAR(58,_MAP_SUI_ITEM_INT_END, "MAP_SUI_ITEM_INT_END");
	public static final E_VAR MAP_SUI_ITEM_END = new E_VAR(59,_MAP_SUI_ITEM_END, "MAP_SUI_ITEM_END");
	/**
	 * Returns the numeric code, for example 1002 for MAP_SUI_INT_ID.
	 */
	public int value()
	{
		return this.value;
	}
	/**
	 * Scans slots in index order and returns the first entry whose code equals the argument. For
	 * example, convert(1003) checks slots 0 to 28 and returns MAP_SUI_INT_TIME. Every slot must be
	 * filled, because each entry is dereferenced without a null check.
	 */
	public static E_VAR convert(int value)
	{
		for (int i = 0; i < values.length; i++) {
			if(values[i].value() == value)
			{
				return values[i];
			}
		}
		// An unknown code such as 50 reaches here. With assertions enabled this throws
		// AssertionError; otherwise the method returns null, so callers must handle a null result.
		assert false;
		return null;
	}
	/**
	 * Matches by exact, case-sensitive name as returned by toString, so "MAP_SUI_END" returns the
	 * entry at index 37. A null argument matches nothing and ends the same way as an unknown name:
	 * an assertion failure or null.
	 */
	public static E_VAR convert(String s)
	{
		for (int i = 0; i < values.length; i++) {
			if(values[i].toString().equals(s))
			{
				return values[i];
			}
		} 
		assert false;
		return null;
	}
	/**
	 * Returns the name given at construction, which equals the field's identifier, so
	 * convert(e.toString()) returns e.
	 */
	@Override
	public String toString()
	{
		return this.text;
	}
	/**
	 * The constructor is private, so the 60 static fields are the only instances. Registering this
	 * object in values during construction is what makes every entry visible to both convert
	 * methods.
	 */
	private E_VAR(int index,int i, String s)
	{
		text = s;
		value = i;
		values[index] = this;
	}
}

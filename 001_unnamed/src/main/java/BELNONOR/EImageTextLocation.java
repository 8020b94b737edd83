/*
 * Holds fifteen fixed instances, each pairing a numeric code with its constant's name. The convert
 * methods map a code or a name back to its instance by scanning a registry array that each
 * constructor fills. Codes are sparse and unrelated to registry slots, so lookups go by content,
 * not by index.
 */
package BELNONOR;

public final class EImageTextLocation {
	
	/**
	 * Sized to exactly the fifteen constants. A larger size would leave null slots that both
	 * convert methods would dereference, and declaring it below the constants would leave it null
	 * while their constructors store into it.
	 */
	private static EImageTextLocation[] __values = new EImageTextLocation[15];
	
	
	/**
	 * 无位置
	 */
	public static final int _EILOC_None = 0;
	
	/**
	 * 安全Android主界面
	 */
	public static final int _EILOC_SEC_Android_Main = 1201;
	
	/**
	 * 安全Android客户端右上角广告
	 */
	public static final int _EILOC_SEC_Android_Ads_Entry_TopRight = 1202;
	
	/**
	 * 安全Android火箭提示
	 */
	public static final int _EILOC_SEC_Android_Rocket_Toast = 1203;
	
	/**
	 * iPhone顶部广告条
	 */
	public static final int _EILOC_SEC_Iphone_Ads_Top = 1301;
	
	/**
	 * iPhone右上角广告入口
	 */
	public static final int _EILOC_SEC_Iphone_Ads_Entry_TopRight = 1302;
	
	/**
	 * 云通信页面顶部广告位（SymbianV3）
	 */
	public static final int _EILOC_PB_SymbianV3_CloudSms_Top = 4101;
	
	/**
	 * 广告入口（SymbianV3）
	 */
	public static final int _EILOC_PB_SymbianV3_Ads_Entry = 4102;
	
	/**
	 * 云通信页面顶部广告位（SymbianV5）
	 */
	public static final int _EILOC_PB_SymbianV5_CloudSms_Top = 4150;
	
	/**
	 * 广告入口（SymbianV5）
	 */
	public static final int _EILOC_PB_SymbianV5_Ads_Entry = 4151;
	
	/**
	 * Android短信背景
	 */
	public static final int _EILOC_PB_Android_Sms_Background = 4201;
	
	/**
	 * Android云通信界面顶部
	 */
	public static final int _EILOC_PB_Android_CloudSms_Top = 4202;
	
	/**
	 * iPhone云通信界面顶部
	 */
	public static final int _EILOC_PB_Iphone_CloudSms_Top = 4301;
	
	/**
	 * iPhone JBEnhance主界面左上角
	 */
	public static final int _EILOC_SEC_Iphone_JBEnhance_MainTopLeft = 23301;
	
	/**
	 * 表示此枚举终点
	 */
	public static final int _EILOC_End = 23302;
	
	public static final EImageTextLocation EILOC_None = new EImageTextLocation(0, _EILOC_None, "EILOC_None");
	public static final EImageTextLocation EILOC_SEC_Android_Main = new EImageTextLocation(1, _EILOC_SEC_Android_Main, "EILOC_SEC_Android_Main");
	public static final EImageTextLocation EILOC_SEC_Android_Ads_Entry_TopRight = new EImageTextLocation(2, _EILOC_SEC_Android_Ads_Entry_TopRight, "EILOC_SEC_Android_Ads_Entry_TopRight");
	public static final EImageTextLocation EILOC_SEC_Android_Rocket_Toast = new EImageTextLocation(3, _EILOC_SEC_Android_Rocket_Toast, "EILOC_SEC_Android_Rocket_Toast");
	public static final EImageTextLocation EILOC_SEC_Iphone_Ads_Top = new EImageTextLocation(4, _EILOC_SEC_Iphone_Ads_Top, "EILOC_SEC_Iphone_Ads_Top");
	public static final EImageTextLocation EILOC_SEC_Iphone_Ads_Entry_TopRight = new EImageTextLocation(5, _EILOC_SEC_Iphone_Ads_Entry_TopRight, "EILOC_SEC_Iphone_Ads_Entry_TopRight");
	public static final EImageTextLocation EILOC_PB_SymbianV3_CloudSms_Top = new EImageTextLocation(6, _EILOC_PB_SymbianV3_CloudSms_Top, "EILOC_PB_SymbianV3_CloudSms_Top");
	public static final EImageTextLocation EILOC_PB_SymbianV3_Ads_Entry = new EImageTextLocation(7, _EILOC_PB_SymbianV3_Ads_Entry, "EILOC_PB_SymbianV3_Ads_Entry");
	public static final EImageTextLocation EILOC_PB_SymbianV5_CloudSms_Top = new EImageTextLocation(8, _EILOC_PB_SymbianV5_CloudSms_Top, "EILOC_PB_SymbianV5_CloudSms_Top");
	public static final EImageTextLocation EILOC_PB_SymbianV5_Ads_Entry = new EImageTextLocation(9, _EILOC_PB_SymbianV5_Ads_Entry, "EILOC_PB_SymbianV5_Ads_Entry");
	public static final EImageTextLocation EILOC_PB_Android_Sms_Background = new EImageTextLocation(10, _EILOC_PB_Android_Sms_Background, "EILOC_PB_Android_Sms_Background");
	public static final EImageTextLocation EILOC_PB_Android_CloudSms_Top = new EImageTextLocation(11, _EILOC_PB_Android_CloudSms_Top, "EILOC_PB_Android_CloudSms_Top");
	public static final EImageTextLocation EILOC_PB_Iphone_CloudSms_Top = new EImageTextLocation(12, _EILOC_PB_Iphone_CloudSms_Top, "EILOC_PB_Iphone_CloudSms_Top");
	public static final EImageTextLocation EILOC_SEC_Iphone_JBEnhance_MainTopLeft = new EImageTextLocation(13, _EILOC_SEC_Iphone_JBEnhance_MainTopLeft, "EILOC_SEC_Iphone_JBEnhance_MainTopLeft");
	/**
	 * The first argument is the registry slot and must be unique and below 15; the second is the
	 * code that convert(int) matches.
	 */
	public static final EImageTextLocation EILOC_End = new EImageTextLocation(14, _EILOC_End, "EILOC_End");
	
	/**
	 * Scans in slot order; for example convert(4150) passes slots 0 to 7 and returns the instance
	 * in slot 8. An unknown code throws AssertionError when assertions are enabled and returns
	 * null otherwise.
	 */
	public static EImageTextLocation convert(int value)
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
	 * Matches the exact, case-sensitive constant name returned by toString. A null or unknown name
	 * yields null, or AssertionError when assertions are enabled.
	 */
	public static EImageTextLocation convert(String name)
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
	
	/**
	 * Returns the code, not the slot: EILOC_PB_Android_Sms_Background returns 4201 though it sits
	 * in slot 10.
	 */
	public int value()
	{
		return __value;
	}
	
	public String toString()
	{
		return __name;
	}
	
	/**
	 * Each instance writes itself into the registry, so construction order during class
	 * initialization decides slot contents, and reusing an index overwrites the earlier instance.
	 */
	private EImageTextLocation(int index, int value, String name)
	{
		__name = name;
		__value = value;
		__values[index] = this;
	}

	/**
	 * The initial empty string is always replaced in the constructor.
	 */
	private String __name = new String();
	private int __value;
}

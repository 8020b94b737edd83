/*
 * Emulates an enumeration of five packet type codes. Each constant registers itself in __values at
 * its index, and convert looks a constant up by its wire value or by its name.
 */
package QuavaNix;

public final class VoipType
{
	public String toString()
	{
		return __T;
	}

	public static final int _Type_VoipPacket_Android  = 1;
	public static final int _Type_VoipPacket_Iphone  = 12;
	public static final int _Type_AudioDataV2  = 13;
	public static final int _Type_AudioDataV2x  = 14;
	public static final int _Type_PingVoip  = 100;

	public int value()
	{
		return __value;
	}

	/**
	 * For example, convert(100) scans to index 4 and returns Type_PingVoip, while convert(2)
	 * matches nothing and yields null when assertions are off.
	 */
	public static VoipType convert(int value)
	{
		for (int __i = 0; __i < __values.length; ++__i)
		{
			if (__values[__i].value() == value)
			{
				return __values[__i];
			}
		}
		assert false;
		return null;
	}

	public static VoipType convert(String value)
	{
		for (int __i = 0; __i < __values.length; ++__i)
		{
			if ( __values[__i].toString().equals(value) )
			{
				return __values[__i];
            }
        }
		assert false;
		return null;
	}
	
	/**
	 * Declared before the constants so the array exists when their constructors run. Its size must
	 * match the five constants.
	 */
	private static VoipType[] __values = new VoipType[5];
	public static final VoipType Type_VoipPacket_Android=new VoipType(0,_Type_VoipPacket_Android,"Type_VoipPacket_Android");
	public static final VoipType Type_VoipPacket_Iphone=new VoipType(1,_Type_VoipPacket_Iphone,"Type_VoipPacket_Iphone");
	public static final VoipType Type_AudioDataV2=new VoipType(2,_Type_AudioDataV2,"Type_AudioDataV2");
	public static final VoipType Type_AudioDataV2x=new VoipType(3,_Type_AudioDataV2x,"Type_AudioDataV2x");
	public static final VoipType Type_PingVoip=new VoipType(4,_Type_PingVoip,"Type_PingVoip");

	private VoipType(int index, int value, String strEnum)
	{
		__T = strEnum;
		__value = value;
		__values[index] = this;
	}
	private int __value;
	private String __T=new String();
}

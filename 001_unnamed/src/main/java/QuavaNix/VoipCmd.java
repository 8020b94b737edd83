/*
 * Emulates an enumeration of call command codes. Each constant pairs a wire value with its name
 * and registers itself in a static array, and the two convert methods scan that array to turn a
 * number or a name back into the constant. The array index and the wire value differ, and the
 * values skip 9 and 12 to 19.
 */
package QuavaNix;

public final class VoipCmd
{
	public String toString()
	{
		return __T;
	}

	public static final int _CMD_ReqCall  = 1;
	public static final int _CMD_RespCall  = 2;
	public static final int _CMD_RefuseCall  = 3;
	public static final int _CMD_AcceptCall  = 4;
	public static final int _CMD_AckCall  = 5;
	public static final int _CMD_StopCall  = 6;
	public static final int _CMD_CancelCall  = 7;
	public static final int _CMD_MissCall  = 8;
	public static final int _CMD_AudioData  = 10;
	public static final int _CMD_AcceptCallV2  = 11;
	public static final int _CMD_PacketStat  = 20;

	public int value()
	{
		return __value;
	}

	/**
	 * Does a linear scan by wire value. For example, convert(10) walks to index 8 and returns
	 * CMD_AudioData, while an unknown value such as 9 fails the assert when assertions are enabled
	 * and otherwise returns null.
	 */
	public static VoipCmd convert(int value)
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

	/**
	 * Matches the exact constant name, so "CMD_ReqCall" succeeds while "ReqCall" falls through to
	 * null.
	 */
	public static VoipCmd convert(String value)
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
	 * Must stay declared above the constants, since static initializers run in textual order and
	 * each constructor stores into this array. Its length must equal the number of constants.
	 */
	private static VoipCmd[] __values = new VoipCmd[11];
	public static final VoipCmd CMD_ReqCall=new VoipCmd(0,_CMD_ReqCall,"CMD_ReqCall");
	public static final VoipCmd CMD_RespCall=new VoipCmd(1,_CMD_RespCall,"CMD_RespCall");
	public static final VoipCmd CMD_RefuseCall=new VoipCmd(2,_CMD_RefuseCall,"CMD_RefuseCall");
	public static final VoipCmd CMD_AcceptCall=new VoipCmd(3,_CMD_AcceptCall,"CMD_AcceptCall");
	public static final VoipCmd CMD_AckCall=new VoipCmd(4,_CMD_AckCall,"CMD_AckCall");
	public static final VoipCmd CMD_StopCall=new VoipCmd(5,_CMD_StopCall,"CMD_StopCall");
	public static final VoipCmd CMD_CancelCall=new VoipCmd(6,_CMD_CancelCall,"CMD_CancelCall");
	public static final VoipCmd CMD_MissCall=new VoipCmd(7,_CMD_MissCall,"CMD_MissCall");
	public static final VoipCmd CMD_AudioData=new VoipCmd(8,_CMD_AudioData,"CMD_AudioData");
	public static final VoipCmd CMD_AcceptCallV2=new VoipCmd(9,_CMD_AcceptCallV2,"CMD_AcceptCallV2");
	public static final VoipCmd CMD_PacketStat=new VoipCmd(10,_CMD_PacketStat,"CMD_PacketStat");

	/**
	 * index is the slot in __values and is separate from value. Two constants given the same index
	 * would overwrite each other.
	 */
	private VoipCmd(int index, int value, String strEnum)
	{
		__T = strEnum;
		__value = value;
		__values[index] = this;
	}
	private int __value;
	private String __T=new String();
}

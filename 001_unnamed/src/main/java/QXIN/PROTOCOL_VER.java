/*
 * Three protocol-version constants, hexadecimal int values spaced 0x10 apart, with reverse lookup
 * from value or name.
 */
package QXIN;

//协议常量
public final class PROTOCOL_VER
{
	public static final int _VER_SUPORT_RTX = 0x1000;
	public static final int _VER_SUPORT_UUID = 0x1010;
	public static final int _VER_SUPORT_PICAUTH = 0x1020;
	/**
	 * Declared before the constants because each private constructor writes itself into this array
	 * while the class initializes.
	 */
	private static PROTOCOL_VER[] __values = new PROTOCOL_VER[3];
	public static final PROTOCOL_VER VER_SUPORT_RTX = new PROTOCOL_VER(0,_VER_SUPORT_RTX,"VER_SUPORT_RTX");
	public static final PROTOCOL_VER VER_SUPORT_UUID = new PROTOCOL_VER(1,_VER_SUPORT_UUID,"VER_SUPORT_UUID");
	public static final PROTOCOL_VER VER_SUPORT_PICAUTH = new PROTOCOL_VER(2,_VER_SUPORT_PICAUTH,"VER_SUPORT_PICAUTH");
	public int value()
	{
		return this.__value;
	}
	/**
	 * Matches exactly only: convert(0x1015) lies between two constants and finds none, so it
	 * returns null, or fails the assert under -ea.
	 */
	public static PROTOCOL_VER convert(int val)
	{
		for (int __i = 0;__i<__values.length;++__i)
		{
			if (__values[__i].value() == val)
				return __values[__i];
		}
		assert false;
		return null;
	}
	public static PROTOCOL_VER convert(String val)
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
	private PROTOCOL_VER(int index,int value,String T)
	{
		this.__T = T;
		this.__value = value;	
		__values[index] = this;
	}
}

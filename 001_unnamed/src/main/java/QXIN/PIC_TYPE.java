/*
 * A fixed set of three picture-format constants, each pairing an int wire value with its name,
 * with lookup from either one back to the shared instance.
 */
package QXIN;

//协议常量
public final class PIC_TYPE
{
	public static final int _PIC_PNG = 1;
	public static final int _PIC_JPG = 2;
	public static final int _PIC_GIF = 3;
	/**
	 * This array is declared before the constants because static fields initialize in text order,
	 * and each constructor stores itself here at its index.
	 */
	private static PIC_TYPE[] __values = new PIC_TYPE[3];
	public static final PIC_TYPE PIC_PNG = new PIC_TYPE(0,_PIC_PNG,"PIC_PNG");
	public static final PIC_TYPE PIC_JPG = new PIC_TYPE(1,_PIC_JPG,"PIC_JPG");
	public static final PIC_TYPE PIC_GIF = new PIC_TYPE(2,_PIC_GIF,"PIC_GIF");
	public int value()
	{
		return this.__value;
	}
	public static PIC_TYPE convert(int val)
	{
		for (int __i = 0;__i<__values.length;++__i)
		{
			if (__values[__i].value() == val)
				return __values[__i];
		}
		// When nothing matches, the method returns null, or throws an AssertionError when run with
		// -ea.
		assert false;
		return null;
	}
	public static PIC_TYPE convert(String val)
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
	private PIC_TYPE(int index,int value,String T)
	{
		this.__T = T;
		this.__value = value;	
		__values[index] = this;
	}
}

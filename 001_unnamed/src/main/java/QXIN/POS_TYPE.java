/*
 * Four position-scope constants with wire values 0 to 3, each registered in a shared array for
 * lookup by value or by name.
 */
package QXIN;

//协议常量
public final class POS_TYPE
{
	public static final int _POS_NONE = 0;
	public static final int _POS_PERSON = 1;
	public static final int _POS_GROUP = 2;
	public static final int _POS_PERSON_AND_GROUP = 3;
	/**
	 * Sized to the constant count, and declared first so it exists when the constant initializers
	 * below store into it.
	 */
	private static POS_TYPE[] __values = new POS_TYPE[4];
	public static final POS_TYPE POS_NONE = new POS_TYPE(0,_POS_NONE,"POS_NONE");
	public static final POS_TYPE POS_PERSON = new POS_TYPE(1,_POS_PERSON,"POS_PERSON");
	public static final POS_TYPE POS_GROUP = new POS_TYPE(2,_POS_GROUP,"POS_GROUP");
	public static final POS_TYPE POS_PERSON_AND_GROUP = new POS_TYPE(3,_POS_PERSON_AND_GROUP,"POS_PERSON_AND_GROUP");
	public int value()
	{
		return this.__value;
	}
	/**
	 * Numerically 3 equals 1 | 2, yet convert(3) returns the single POS_PERSON_AND_GROUP instance;
	 * no bits are split. Unknown values give null.
	 */
	public static POS_TYPE convert(int val)
	{
		for (int __i = 0;__i<__values.length;++__i)
		{
			if (__values[__i].value() == val)
				return __values[__i];
		}
		assert false;
		return null;
	}
	public static POS_TYPE convert(String val)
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
	private POS_TYPE(int index,int value,String T)
	{
		this.__T = T;
		this.__value = value;	
		__values[index] = this;
	}
}

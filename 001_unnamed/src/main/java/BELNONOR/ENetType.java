/*
 * Holds five fixed instances pairing codes 0 to 4 with their constant names. The convert methods
 * resolve a code or a name to its instance by scanning a registry array filled by the constructor.
 */
package BELNONOR;

public final class ENetType {
	
	private static ENetType[] __values = new ENetType[5];
	
	
	/**
	 * 断网
	 */
	public static final int _ENT_NONE = 0;
	
	/**
	 * wifi网络
	 */
	public static final int _ENT_WIFI = 1;
	
	/**
	 * 2G网络
	 */
	public static final int _ENT_2G = 2;
	
	/**
	 * 3G网络
	 */
	public static final int _ENT_3G = 3;
	
	/**
	 * 结尾
	 */
	public static final int _ENT_END = 4;
	
	public static final ENetType ENT_NONE = new ENetType(0, _ENT_NONE, "ENT_NONE");
	public static final ENetType ENT_WIFI = new ENetType(1, _ENT_WIFI, "ENT_WIFI");
	public static final ENetType ENT_2G = new ENetType(2, _ENT_2G, "ENT_2G");
	public static final ENetType ENT_3G = new ENetType(3, _ENT_3G, "ENT_3G");
	/**
	 * ENT_END is registered like the others, so convert(4) and convert("ENT_END") both return it.
	 */
	public static final ENetType ENT_END = new ENetType(4, _ENT_END, "ENT_END");
	
	/**
	 * Scans all five slots in order. An unmatched code such as 7 returns null, or throws
	 * AssertionError when assertions are enabled.
	 */
	public static ENetType convert(int value)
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
	
	public static ENetType convert(String name)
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
	
	public int value()
	{
		return __value;
	}
	
	public String toString()
	{
		return __name;
	}
	
	private ENetType(int index, int value, String name)
	{
		__name = name;
		__value = value;
		__values[index] = this;
	}

	private String __name = new String();
	private int __value;
}

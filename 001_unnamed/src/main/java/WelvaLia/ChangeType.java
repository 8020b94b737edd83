/*
 * Implements a fixed set of four change kinds as a class with a private constructor. Each instance
 * pairs an int code with a label and registers itself in a static array at its index. convert
 * looks an instance up by code or by label with a linear scan over that array, in index order
 * rather than declaration order.
 */
package WelvaLia;

public final class ChangeType
{

	/**
	 * Returns null when no code matches, after an assertion that fires only when assertions are
	 * enabled. For example, convert(3) checks indexes 0, 1 and 2 (codes 1, 2, 3) and returns
	 * CType_DelMembers.
	 */
	public static ChangeType convert(int value)
	{
		int i = 0;
		do
		{
			if(i >= items.length)
			{
				break;
			}
			if(items[i].value() == value)
			{
				return items[i];
			}
			i++;
		} while(true);
		assert false;
		return null;
	}

	public static ChangeType convert(String name)
	{
		int i = 0;
		do
		{
			if(i >= items.length)
			{
				break;
			}
			if(items[i].toString().equals(name))
			{
				return items[i];
			}
			i++;
		} while(true);
		assert false;
		return null;
	}

	public int value()
	{
		return code;
	}

	public String toString()
	{
		return label;
	}

	private ChangeType(int index, int value, String label)
	{
		this.label = new String();
		this.label = label;
		code = value;
		items[index] = this;
	}

	public static final int _CType_AddMembers = 2;
	public static final int _CType_Create = 1;
	public static final int _CType_DelMembers = 3;
	public static final int _CType_SetMyAttr = 4;
	// must be initialized before the instances below, which register themselves in it
	private static ChangeType items[] = new ChangeType[4];
	public static final ChangeType CType_AddMembers = new ChangeType(1, 2, "CType_AddMembers");
	public static final ChangeType CType_Create = new ChangeType(0, 1, "CType_Create");
	public static final ChangeType CType_DelMembers = new ChangeType(2, 3, "CType_DelMembers");
	public static final ChangeType CType_SetMyAttr = new ChangeType(3, 4, "CType_SetMyAttr");
	private String label;
	private int code;


}

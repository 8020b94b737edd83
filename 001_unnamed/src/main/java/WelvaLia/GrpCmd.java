/*
 * Models twelve group commands as a class with a private constructor. Each constant pairs a
 * numeric code with its own name as label and stores itself in the static items array at a given
 * index. Requests (CS...) carry odd codes, each reply (SC...Ret) carries the next even code, and
 * every index is the code minus one. convert finds a constant by code or by label through a linear
 * scan.
 */
package WelvaLia;

public final class GrpCmd
{
	public static GrpCmd convert(int value)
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

	/**
	 * Matches on the label, which is the constant's own name; a null name matches nothing and
	 * yields null rather than an exception.
	 */
	public static GrpCmd convert(String name)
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

	private GrpCmd(int index, int value, String label)
	{
		this.label = new String();
		this.label = label;
		code = value;
		items[index] = this;
	}

	public static final int _GRPCMD_CSAddMembers = 3;
	public static final int _GRPCMD_CSCreate = 1;
	public static final int _GRPCMD_CSExitMe = 5;
	public static final int _GRPCMD_CSGetChangedInfo = 9;
	public static final int _GRPCMD_CSGetOneGrp = 11;
	public static final int _GRPCMD_CSSetMyAttr = 7;
	public static final int _GRPCMD_SCAddMembersRet = 4;
	public static final int _GRPCMD_SCCreateRet = 2;
	public static final int _GRPCMD_SCExitMeRet = 6;
	public static final int _GRPCMD_SCGetChangedInfoRet = 10;
	public static final int _GRPCMD_SCGetOneGrpRet = 12;
	public static final int _GRPCMD_SCSetMyAttrRet = 8;
	/**
	 * This array must be initialized before the constants below register themselves in it, and it
	 * must be sized to hold every index passed to the constructor; adding a thirteenth command
	 * needs a larger array.
	 */
	private static GrpCmd items[] = new GrpCmd[12];
	private String label;
	private int code;

	public static final GrpCmd GRPCMD_CSCreate = new GrpCmd(0, 1, "GRPCMD_CSCreate"); //1
	public static final GrpCmd GRPCMD_SCCreateRet = new GrpCmd(1, 2, "GRPCMD_SCCreateRet"); //2
	public static final GrpCmd GRPCMD_CSAddMembers = new GrpCmd(2, 3, "GRPCMD_CSAddMembers"); //3
	public static final GrpCmd GRPCMD_SCAddMembersRet = new GrpCmd(3, 4, "GRPCMD_SCAddMembersRet"); //4
	public static final GrpCmd GRPCMD_CSExitMe = new GrpCmd(4, 5, "GRPCMD_CSExitMe");  //5
	public static final GrpCmd GRPCMD_SCExitMeRet = new GrpCmd(5, 6, "GRPCMD_SCExitMeRet");  //6
	public static final GrpCmd GRPCMD_CSSetMyAttr = new GrpCmd(6, 7, "GRPCMD_CSSetMyAttr");  //7
	public static final GrpCmd GRPCMD_SCSetMyAttrRet = new GrpCmd(7, 8, "GRPCMD_SCSetMyAttrRet");  //8

	public static final GrpCmd GRPCMD_CSGetChangedInfo = new GrpCmd(8, 9, "GRPCMD_CSGetChangedInfo");  //9
	public static final GrpCmd GRPCMD_SCGetChangedInfoRet = new GrpCmd(9, 10, "GRPCMD_SCGetChangedInfoRet");  //10	
	public static final GrpCmd GRPCMD_CSGetOneGrp = new GrpCmd(10, 11, "GRPCMD_CSGetOneGrp"); //11
	public static final GrpCmd GRPCMD_SCGetOneGrpRet = new GrpCmd(11, 12, "GRPCMD_SCGetOneGrpRet"); //12
}

/*
 * Enum-style set of six bump business types, stored in a static array by their constructors and
 * looked up by code or name; BumpSvrPkgHead uses BUMP_FOR_NONE as its default bumptype.
 */
package QXIN;

public final class  BUMP_TYPE{
        public static final int _BUMP_FOR_NONE = 0;
        public static final int _BUMP_FOR_CHGCARD = 1;
        public static final int _BUMP_FOR_LOVER = 2;
        public static final int _BUMP_FOR_GROUP = 3;
        public static final int _BUMP_FOR_GROUPMEMBER = 4;
        public static final int _BUMP_FOR_GROUP_AND_PERSON = 5;
	/**
	 * Six slots for six instances, and each slot number equals its code, so convert(3) returns
	 * BUMP_FOR_GROUP.
	 */
	private static BUMP_TYPE[] constants = new BUMP_TYPE[6];

	public static final BUMP_TYPE BUMP_FOR_NONE = new BUMP_TYPE(0,_BUMP_FOR_NONE,"BUMP_FOR_NONE");
	public static final BUMP_TYPE BUMP_FOR_CHGCARD = new BUMP_TYPE(1,_BUMP_FOR_CHGCARD,"BUMP_FOR_CHGCARD");
	public static final BUMP_TYPE BUMP_FOR_LOVER = new BUMP_TYPE(2,_BUMP_FOR_LOVER,"BUMP_FOR_LOVER");
	public static final BUMP_TYPE BUMP_FOR_GROUP = new BUMP_TYPE(3,_BUMP_FOR_GROUP,"BUMP_FOR_GROUP");
	public static final BUMP_TYPE BUMP_FOR_GROUPMEMBER = new BUMP_TYPE(4,_BUMP_FOR_GROUPMEMBER,"BUMP_FOR_GROUPMEMBER");
	public static final BUMP_TYPE BUMP_FOR_GROUP_AND_PERSON = new BUMP_TYPE(5,_BUMP_FOR_GROUP_AND_PERSON,"BUMP_FOR_GROUP_AND_PERSON");
	private String text;
	private int numValue;
	private BUMP_TYPE(int index,int val,String name){ text=new String();
		text=name;
		numValue=val;
		constants[index]=this;
	}
	public static BUMP_TYPE convert(int val) { BUMP_TYPE retVal=null;
		for(int i=0;i<constants.length;i++) { if(constants[i].value()==val) { retVal=constants[i];
				break; } } assert(retVal!=null); return retVal; }
	/**
	 * Compares the given string with each constant's name in slot order; an unmatched or null name
	 * returns null when assertions are off, since equals on null is false.
	 */
	public static BUMP_TYPE convert(String val) { BUMP_TYPE retVal=null;
		for(int i=0;i<constants.length;i++) { if(constants[i].toString().equals(val)) { retVal=constants[i];
			break; } } assert(retVal!=null); return retVal; } public int value() {
			return numValue; } public String toString() {
				return text; } }

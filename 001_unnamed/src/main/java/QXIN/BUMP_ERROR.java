/*
 * Enum-style pair of negative bump error codes, each registered in a static array by its
 * constructor and found again by code or name.
 */
package QXIN;

public final class  BUMP_ERROR{
        public static final int _BUMP_ERR_NOITEM = -1001;
        public static final int _BUMP_ERR_GETLBSFAILED = -1002;
	private static BUMP_ERROR[] constants = new BUMP_ERROR[2];

	public static final BUMP_ERROR BUMP_ERR_NOITEM = new BUMP_ERROR(0,_BUMP_ERR_NOITEM,"BUMP_ERR_NOITEM");
	public static final BUMP_ERROR BUMP_ERR_GETLBSFAILED = new BUMP_ERROR(1,_BUMP_ERR_GETLBSFAILED,"BUMP_ERR_GETLBSFAILED");
	private String text;
	private int numValue;
	private BUMP_ERROR(int index,int val,String name){ text=new String();
		text=name;
		numValue=val;
		constants[index]=this;
	}
	/**
	 * Matches on the code, so convert(-1002) returns BUMP_ERR_GETLBSFAILED from slot 1; the slot
	 * numbers 0 and 1 are not valid codes here.
	 */
	public static BUMP_ERROR convert(int val) { BUMP_ERROR retVal=null;
		for(int i=0;i<constants.length;i++) { if(constants[i].value()==val) { retVal=constants[i];
				break; } } assert(retVal!=null); return retVal; }
	public static BUMP_ERROR convert(String val) { BUMP_ERROR retVal=null;
		for(int i=0;i<constants.length;i++) { if(constants[i].toString().equals(val)) { retVal=constants[i];
			break; } } assert(retVal!=null); return retVal; } public int value() {
			return numValue; } public String toString() {
				return text; } }

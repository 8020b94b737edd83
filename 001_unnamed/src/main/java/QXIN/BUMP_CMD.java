/*
 * Enum-style command codes for bump packets, held in a static array filled by the constructors and
 * looked up by code or name; BumpSvrPkgHead stores one of these codes in cmdcode.
 */
package QXIN;

public final class  BUMP_CMD{
        public static final int _BUMP_CMD_NONE = 0;
        public static final int _BUMP_CMD_REQ_BUMPREPORTLBS = 1;
        public static final int _BUMP_CMD_RSP_BUMPREPORTLBS = 101;
	/**
	 * Codes are not slot numbers: slot 2 holds 101, so convert(101) returns
	 * BUMP_CMD_RSP_BUMPREPORTLBS while convert(2) returns null with assertions off.
	 */
	private static BUMP_CMD[] constants = new BUMP_CMD[3];

	public static final BUMP_CMD BUMP_CMD_NONE = new BUMP_CMD(0,_BUMP_CMD_NONE,"BUMP_CMD_NONE");
	public static final BUMP_CMD BUMP_CMD_REQ_BUMPREPORTLBS = new BUMP_CMD(1,_BUMP_CMD_REQ_BUMPREPORTLBS,"BUMP_CMD_REQ_BUMPREPORTLBS");
	public static final BUMP_CMD BUMP_CMD_RSP_BUMPREPORTLBS = new BUMP_CMD(2,_BUMP_CMD_RSP_BUMPREPORTLBS,"BUMP_CMD_RSP_BUMPREPORTLBS");
	private String text;
	private int numValue;
	private BUMP_CMD(int index,int val,String name){ text=new String();
		text=name;
		numValue=val;
		constants[index]=this;
	}
	/**
	 * Returns the first slot whose code matches; no match gives null, or an assertion error when
	 * assertions are enabled.
	 */
	public static BUMP_CMD convert(int val) { BUMP_CMD retVal=null;
		for(int i=0;i<constants.length;i++) { if(constants[i].value()==val) { retVal=constants[i];
				break; } } assert(retVal!=null); return retVal; }
	public static BUMP_CMD convert(String val) { BUMP_CMD retVal=null;
		for(int i=0;i<constants.length;i++) { if(constants[i].toString().equals(val)) { retVal=constants[i];
			break; } } assert(retVal!=null); return retVal; } public int value() {
			return numValue; } public String toString() {
				return text; } }

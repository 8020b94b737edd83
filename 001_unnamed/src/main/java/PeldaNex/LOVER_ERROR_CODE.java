/*
 * Maps the error numbers -201 through -211, with no entry for -207, to ten singleton objects that
 * each carry their number and a label equal to the constant's name. Each constructor stores its
 * instance in the static entries array at a fixed index. The two convert methods scan that array
 * to get from a number or a label back to the instance. The public int constants repeat the same
 * numbers as plain ints.
 */
package PeldaNex;

public final class LOVER_ERROR_CODE
{
	public static final int _LOVER_NOT_QXIN_USER = -201;
	public static final int _LOVER_I_HAVE_ONE_LOVER = -202;
	public static final int _LOVER_NOT_ONLINE = -203;
	public static final int _LOVER_STATUS_UNKNOWN = -204;
	public static final int _LOVER_ID_ERROR = -205;
	public static final int _LOVER_OTHER_HAS_LOVER = -206;
	public static final int _LOVER_ALREADY = -208;
	public static final int _LOVER_IS_DIFF = -209;
	public static final int _LOVER_I_IS_NOT_LOVER = -210;
	public static final int _LOVER_ZONEKEY_DIFF = -211;

	/**
	 * The array has to exist before the constants below are built, because each constructor writes
	 * into it. The static block runs first because Java runs static initializers in textual order.
	 */
	private static LOVER_ERROR_CODE[] entries = null;
	static {entries = new LOVER_ERROR_CODE[10];}
	public static final LOVER_ERROR_CODE LOVER_NOT_QXIN_USER = new LOVER_ERROR_CODE(0, -201, "LOVER_NOT_QXIN_USER");
	public static final LOVER_ERROR_CODE LOVER_I_HAVE_ONE_LOVER = new LOVER_ERROR_CODE(1, -202, "LOVER_I_HAVE_ONE_LOVER");
	public static final LOVER_ERROR_CODE LOVER_NOT_ONLINE = new LOVER_ERROR_CODE(2, -203, "LOVER_NOT_ONLINE");
	public static final LOVER_ERROR_CODE LOVER_STATUS_UNKNOWN = new LOVER_ERROR_CODE(3, -204, "LOVER_STATUS_UNKNOWN");
	public static final LOVER_ERROR_CODE LOVER_ID_ERROR = new LOVER_ERROR_CODE(4, -205, "LOVER_ID_ERROR");
	public static final LOVER_ERROR_CODE LOVER_OTHER_HAS_LOVER = new LOVER_ERROR_CODE(5, -206, "LOVER_OTHER_HAS_LOVER");
	public static final LOVER_ERROR_CODE LOVER_ALREADY = new LOVER_ERROR_CODE(6, -208, "LOVER_ALREADY");
	public static final LOVER_ERROR_CODE LOVER_IS_DIFF = new LOVER_ERROR_CODE(7, -209, "LOVER_IS_DIFF");
	public static final LOVER_ERROR_CODE LOVER_I_IS_NOT_LOVER = new LOVER_ERROR_CODE(8, -210, "LOVER_I_IS_NOT_LOVER");
	public static final LOVER_ERROR_CODE LOVER_ZONEKEY_DIFF = new LOVER_ERROR_CODE(9, -211, "LOVER_ZONEKEY_DIFF");

	private String label = new String();
	private int value;
	/**
	 * Registers the new instance at the given slot; the indices 0 to 9 used below fill all ten
	 * slots exactly once.
	 */
	private LOVER_ERROR_CODE( int index, int value, String label ) { this.label = label; this.value = value; entries[index] = this; }

	/**
	 * Scans the entries in index order and returns the first with a matching value; for example,
	 * -208 is found at index 6 and returns LOVER_ALREADY. A number with no entry, such as -207,
	 * fails the assert when assertions are enabled and otherwise returns null.
	 */
	public static LOVER_ERROR_CODE convert(int value) 
	{
		for( int i=0; i<entries.length; ++i ) 
		{
			if( entries[i].value() == value ) {	return entries[i];}
		}
		assert false; 
			return null; 
	}

	/**
	 * Compares labels exactly and case-sensitively. A null or unknown label never matches and
	 * takes the same assert-then-null path.
	 */
	public static LOVER_ERROR_CODE convert( String label ) 
	{ 
		for( int i=0; i<entries.length; ++i )
		{ 
			if( entries[i].toString().equals(label) ) 
			{ return entries[i]; } 
		} 
		assert false; 
		return null;
	}

	public int value()	{ return value; }
	public String toString() { return label; }
};

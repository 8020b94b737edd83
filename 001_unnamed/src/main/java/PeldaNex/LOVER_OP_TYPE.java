/*
 * Defines three singleton operation kinds: bound (0), unbound (1) and reject (2). Each is
 * registered in a static array at an index equal to its value, and the two convert methods search
 * that array by number or by label.
 */
package PeldaNex;

public final class LOVER_OP_TYPE
{
	public static final int _LOVER_BINDED = 0;
	public static final int _LOVER_UNBINDETED = 1;
	public static final int _LOVER_REJECT = 2;

	/**
	 * Allocated ahead of the constants, which store themselves here when they are constructed.
	 */
	private static LOVER_OP_TYPE[] entries = null;
	static {entries = new LOVER_OP_TYPE[3];}
	public static final LOVER_OP_TYPE LOVER_BINDED = new LOVER_OP_TYPE(0, 0, "LOVER_BINDED");
	public static final LOVER_OP_TYPE LOVER_UNBINDETED = new LOVER_OP_TYPE(1, 1, "LOVER_UNBINDETED");
	public static final LOVER_OP_TYPE LOVER_REJECT = new LOVER_OP_TYPE(2, 2, "LOVER_REJECT");

	private String label = new String();
	private int value;
	private LOVER_OP_TYPE( int index, int value, String label ) { this.label = label; this.value = value; entries[index] = this; }

	/**
	 * Linear search by value. A value outside 0 to 2 fails the assert, or returns null when
	 * assertions are off; the label overload below behaves the same way.
	 */
	public static LOVER_OP_TYPE convert(int value) 
	{
		for( int i=0; i<entries.length; ++i ) 
		{
			if( entries[i].value() == value ) {	return entries[i];}
		}
		assert false; 
			return null; 
	}

	public static LOVER_OP_TYPE convert( String label ) 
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

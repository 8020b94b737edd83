/*
 * Defines five reply types as a fixed set of singleton instances, each pairing an int constant
 * with its name. The private constructor files each instance into __values at its index. Both
 * convert methods search that array to map an int or a name back to the instance.
 */
package BELNONOR;

/**
 * 操作给服务器端的回包类型
 */
public final class EActionReplyType {
	public static final int _EART_None = 0;
	public static final int _EART_Allow = 1;
	public static final int _EART_Deny = 2;
	public static final int _EART_Ask_Allow = 3;
	public static final int _EART_Ask_Deny = 4;
	// Must be initialized before the instances below, whose constructors register into it
	private static EActionReplyType[] __values = new EActionReplyType[5];
	public static final EActionReplyType EART_None = new EActionReplyType(_EART_None, _EART_None, "EART_None");
	public static final EActionReplyType EART_Allow = new EActionReplyType(_EART_Allow, _EART_Allow, "EART_Allow");
	public static final EActionReplyType EART_Deny = new EActionReplyType(_EART_Deny, _EART_Deny, "EART_Deny");
	public static final EActionReplyType EART_Ask_Allow = new EActionReplyType(_EART_Ask_Allow, _EART_Ask_Allow, "EART_Ask_Allow");
	public static final EActionReplyType EART_Ask_Deny = new EActionReplyType(_EART_Ask_Deny, _EART_Ask_Deny, "EART_Ask_Deny");

	public int value() {
		return __value;
	}

	/**
	 * Scans every slot. For example, convert(3) returns EART_Ask_Allow, while an unmatched value
	 * returns null, or fails the assertion when assertions are enabled.
	 */
	public static EActionReplyType convert(int value) {
		for(int i = 0; i < __values.length; i++) {
			if(__values[i].value() == value)
				return __values[i];
		}
		assert false;
		return null;
	}

	public static EActionReplyType convert(String value) {
		for(int i = 0; i < __values.length; i++) {
			if(__values[i].toString().equals(value))
				return __values[i];
		}
		assert false;
		return null;
	}

	public String toString() {
		return this.__T;
	}

	/**
	 * index must lie in 0 to 4 to fit __values.
	 */
	private EActionReplyType(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}

/*
 * Defines two action states, invalid and valid, as singleton instances that register into
 * __values. convert maps an int such as 1 or a name such as EAS_Valid back to its instance.
 */
package BELNONOR;

/**
 * 操作状态
 */
public final class EActionState {
	public static final int _EAS_Invalid = 0;
	public static final int _EAS_Valid = 1;
	// Must be initialized before the instances below, whose constructors register into it
	private static EActionState[] __values = new EActionState[2];
	public static final EActionState EAS_Invalid = new EActionState(_EAS_Invalid, _EAS_Invalid, "EAS_Invalid");
	public static final EActionState EAS_Valid = new EActionState(_EAS_Valid, _EAS_Valid, "EAS_Valid");

	public int value() {
		return __value;
	}

	public static EActionState convert(int value) {
		for(int i = 0; i < __values.length; i++) {
			if(__values[i].value() == value)
				return __values[i];
		}
		assert false;
		return null;
	}

	/**
	 * Compares against each instance's toString name, case-sensitively. An unknown name returns
	 * null when assertions are off.
	 */
	public static EActionState convert(String value) {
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

	private EActionState(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}

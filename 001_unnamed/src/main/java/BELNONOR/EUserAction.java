package BELNONOR;

/**
 * User actions on a reported call.
 */
public final class EUserAction {
	public static final int _EMUA_IMPEACH = 1;
	// Must be initialized before the instances below, whose constructors register into it
	private static EUserAction[] __values = new EUserAction[1];
	public static final EUserAction EMUA_IMPEACH = new EUserAction(0, _EMUA_IMPEACH, "EMUA_IMPEACH");

	public int value() {
		return __value;
	}

	public static EUserAction convert(int value) {
		for(int i = 0; i < __values.length; i++) {
			if(__values[i].value() == value)
				return __values[i];
		}
		assert false;
		return null;
	}

	public static EUserAction convert(String value) {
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

	private EUserAction(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}

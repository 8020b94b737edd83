package NORVANO;

/**
 * Result codes of the norvano servant calls. 0 is success; the client itself reports -3 when
 * the user cancels the init call.
 */
public final class RESULT_TYPE {
	public static final int _SUCCESS = 0;
	public static final int _AUTH_CODE_WRONG = 1;
	public static final int _USER_CANCEL = -3;
	// Must be initialized before the instances below, whose constructors register into it
	private static RESULT_TYPE[] __values = new RESULT_TYPE[3];
	public static final RESULT_TYPE SUCCESS = new RESULT_TYPE(0, _SUCCESS, "SUCCESS");
	public static final RESULT_TYPE AUTH_CODE_WRONG = new RESULT_TYPE(1, _AUTH_CODE_WRONG, "AUTH_CODE_WRONG");
	public static final RESULT_TYPE USER_CANCEL = new RESULT_TYPE(2, _USER_CANCEL, "USER_CANCEL");

	public int value() {
		return __value;
	}

	public static RESULT_TYPE convert(int value) {
		for(int i = 0; i < __values.length; i++) {
			if(__values[i].value() == value)
				return __values[i];
		}
		assert false;
		return null;
	}

	public static RESULT_TYPE convert(String value) {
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

	private RESULT_TYPE(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}

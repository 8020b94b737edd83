package BELNONOR;

/**
 * Label shown on a recommended software entry.
 */
public final class ESoftSignType {
	public static final int _SIGN_NONE = 0;
	// Must be initialized before the instances below, whose constructors register into it
	private static ESoftSignType[] __values = new ESoftSignType[1];
	public static final ESoftSignType SIGN_NONE = new ESoftSignType(0, _SIGN_NONE, "SIGN_NONE");

	public int value() {
		return __value;
	}

	public static ESoftSignType convert(int value) {
		for(int i = 0; i < __values.length; i++) {
			if(__values[i].value() == value)
				return __values[i];
		}
		assert false;
		return null;
	}

	public static ESoftSignType convert(String value) {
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

	private ESoftSignType(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}

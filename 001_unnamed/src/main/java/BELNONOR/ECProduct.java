package BELNONOR;

/**
 * Products that ask the update server.
 */
public final class ECProduct {
	public static final int _ECP_Phonebook = 4;
	// Must be initialized before the instances below, whose constructors register into it
	private static ECProduct[] __values = new ECProduct[1];
	public static final ECProduct ECP_Phonebook = new ECProduct(0, _ECP_Phonebook, "ECP_Phonebook");

	public int value() {
		return __value;
	}

	public static ECProduct convert(int value) {
		for(int i = 0; i < __values.length; i++) {
			if(__values[i].value() == value)
				return __values[i];
		}
		assert false;
		return null;
	}

	public static ECProduct convert(String value) {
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

	private ECProduct(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}

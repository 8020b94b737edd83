package BELNONOR;

/**
 * Network connection types; a download allows a type when bit (1 << value) of its mask is set.
 */
public final class ConnectType {
	public static final int _CT_GPRS = 1;
	public static final int _CT_3G_NET = 2;
	public static final int _CT_WIFI = 3;
	// Must be initialized before the instances below, whose constructors register into it
	private static ConnectType[] __values = new ConnectType[3];
	public static final ConnectType CT_GPRS = new ConnectType(0, _CT_GPRS, "CT_GPRS");
	public static final ConnectType CT_3G_NET = new ConnectType(1, _CT_3G_NET, "CT_3G_NET");
	public static final ConnectType CT_WIFI = new ConnectType(2, _CT_WIFI, "CT_WIFI");

	public int value() {
		return __value;
	}

	public static ConnectType convert(int value) {
		for(int i = 0; i < __values.length; i++) {
			if(__values[i].value() == value)
				return __values[i];
		}
		assert false;
		return null;
	}

	public static ConnectType convert(String value) {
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

	private ConnectType(int index, int value, String s) {
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}

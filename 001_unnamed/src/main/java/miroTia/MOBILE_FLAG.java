package miroTia;

public final class MOBILE_FLAG {

	// must be initialized before the instances below register themselves
	private static MOBILE_FLAG[] __values = new MOBILE_FLAG[4];

	public static final int _VISIBLE_NOTBIND = 0;

	public static final MOBILE_FLAG VISIBLE_NOTBIND = new MOBILE_FLAG(0, 0,
			"VISIBLE_NOTBIND");

	public static final int _VISIBLE_BIND = 1;

	public static final MOBILE_FLAG VISIBLE_BIND = new MOBILE_FLAG(1, 1,
			"VISIBLE_BIND");

	public static final int _INVISIBLE_NOTBIND = 2;

	public static final MOBILE_FLAG INVISIBLE_NOTBIND = new MOBILE_FLAG(2, 2,
			"INVISIBLE_NOTBIND");

	public static final int _INVISIBLE_BIND = 3;

	public static final MOBILE_FLAG INVISIBLE_BIND = new MOBILE_FLAG(3, 3,
			"INVISIBLE_BIND");

	private MOBILE_FLAG(int index, int value, String name) {
		this.__T = name;
		this.__value = value;
		__values[index] = this;
	}

	public static MOBILE_FLAG convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		assert (false);
		return null;
	}

	public static MOBILE_FLAG convert(String name) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(name)) {
				return __values[i];
			}
		}
		assert (false);
		return null;
	}

	public int value() {
		return this.__value;
	}

	public String toString() {
		return this.__T;
	}

	private int __value;
	private String __T;
}

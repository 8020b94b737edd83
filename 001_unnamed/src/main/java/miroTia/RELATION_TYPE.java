package miroTia;

public final class RELATION_TYPE {

	// must be initialized before the instances below register themselves
	private static RELATION_TYPE[] __values = new RELATION_TYPE[3];

	public static final int _FRIEND = 1;

	public static final RELATION_TYPE FRIEND = new RELATION_TYPE(0, 1, "FRIEND");

	public static final int _CLASSMATE = 2;

	public static final RELATION_TYPE CLASSMATE = new RELATION_TYPE(1, 2,
			"CLASSMATE");

	public static final int _CLASSMATE_AND_FRIEND = 3;

	public static final RELATION_TYPE CLASSMATE_AND_FRIEND = new RELATION_TYPE(
			2, 3, "CLASSMATE_AND_FRIEND");

	private RELATION_TYPE(int index, int value, String name) {
		this.__T = name;
		this.__value = value;
		__values[index] = this;
	}

	public static RELATION_TYPE convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		assert (false);
		return null;
	}

	public static RELATION_TYPE convert(String name) {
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

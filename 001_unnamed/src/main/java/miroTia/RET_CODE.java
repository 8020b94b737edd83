package miroTia;

public final class RET_CODE {

	// must be initialized before the instances below register themselves
	private static RET_CODE[] __values = new RET_CODE[3];

	public static final int _RET_SUCCESS = 0;

	public static final RET_CODE RET_SUCCESS = new RET_CODE(0, 0, "RET_SUCCESS");

	public static final int _RET_PARAM_ERR = 1;

	public static final RET_CODE RET_PARAM_ERR = new RET_CODE(1, 1,
			"RET_PARAM_ERR");

	public static final int _RET_INNER_ERR = 2;

	public static final RET_CODE RET_INNER_ERR = new RET_CODE(2, 2,
			"RET_INNER_ERR");

	private RET_CODE(int index, int value, String name) {
		this.__T = name;
		this.__value = value;
		__values[index] = this;
	}

	public static RET_CODE convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		assert (false);
		return null;
	}

	public static RET_CODE convert(String name) {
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

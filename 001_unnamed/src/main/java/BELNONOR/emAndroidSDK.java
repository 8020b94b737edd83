/*
 * Maps SDK level codes to a fixed set of named constants in the style of an enum. Each private
 * constructor call records its instance in the shared __values table at a given index, and the two
 * convert methods scan that table to find a constant by its int code or by its name.
 */
package BELNONOR;

public final class emAndroidSDK {

	public static final int _EM_ANDROID_SDK_1_5 = 3;

	public static final int _EM_ANDROID_SDK_1_6 = 4;

	public static final int _EM_ANDROID_SDK_2_0 = 5;

	public static final int _EM_ANDROID_SDK_2_0_1 = 6;

	public static final int _EM_ANDROID_SDK_2_1_1 = 7;

	public static final int _EM_ANDROID_SDK_2_2 = 8;

	public static final int _EM_ANDROID_SDK_2_3 = 9;

	public static final int _EM_ANDROID_SDK_3_0 = 11;

	public static final int _EM_ANDROID_SDK_MAX = 12;

	public static final int _EM_ANDROID_SDK_MIN = 0;

	// must be initialized before the instances below register themselves
	private static emAndroidSDK[] __values = new emAndroidSDK[10];

	public static final emAndroidSDK EM_ANDROID_SDK_MIN = new emAndroidSDK(0,_EM_ANDROID_SDK_MIN,"EM_ANDROID_SDK_MIN");
	public static final emAndroidSDK EM_ANDROID_SDK_1_5 = new emAndroidSDK(1,_EM_ANDROID_SDK_1_5,"EM_ANDROID_SDK_1_5");
	public static final emAndroidSDK EM_ANDROID_SDK_1_6 = new emAndroidSDK(2,_EM_ANDROID_SDK_1_6,"EM_ANDROID_SDK_1_6");
	public static final emAndroidSDK EM_ANDROID_SDK_2_0 = new emAndroidSDK(3,_EM_ANDROID_SDK_2_0,"EM_ANDROID_SDK_2_0");
	public static final emAndroidSDK EM_ANDROID_SDK_2_0_1 = new emAndroidSDK(4,_EM_ANDROID_SDK_2_0_1,"EM_ANDROID_SDK_2_0_1");
	public static final emAndroidSDK EM_ANDROID_SDK_2_1_1 = new emAndroidSDK(5,_EM_ANDROID_SDK_2_1_1,"EM_ANDROID_SDK_2_1_1");
	public static final emAndroidSDK EM_ANDROID_SDK_2_2 = new emAndroidSDK(6,_EM_ANDROID_SDK_2_2,"EM_ANDROID_SDK_2_2");
	public static final emAndroidSDK EM_ANDROID_SDK_2_3 = new emAndroidSDK(7,_EM_ANDROID_SDK_2_3,"EM_ANDROID_SDK_2_3");
	public static final emAndroidSDK EM_ANDROID_SDK_3_0 = new emAndroidSDK(8,_EM_ANDROID_SDK_3_0,"EM_ANDROID_SDK_3_0");
	public static final emAndroidSDK EM_ANDROID_SDK_MAX = new emAndroidSDK(9,_EM_ANDROID_SDK_MAX,"EM_ANDROID_SDK_MAX");

	public int value() {
		return __value;
	}

	/**
	 * Scans all ten slots by value, not by index: convert(11) checks slots 0 to 8 and returns
	 * EM_ANDROID_SDK_3_0. A code with no constant, such as 10, falls through the loop and returns
	 * null when assertions are disabled.
	 */
	public static emAndroidSDK convert(int value) {
		for(int __i = 0; __i < __values.length; ++__i) {
			if(__values[__i].value() == value)
				return __values[__i];
		}
		assert false;
		return null;
	}

	public static emAndroidSDK convert(String name) {
		for(int __i = 0; __i < __values.length; ++__i) {
			if(__values[__i].toString().equals(name))
				return __values[__i];
		}
		assert false;
		return null;
	}

	public String toString() {
		return __T;
	}

	/**
	 * The index picks the slot in __values and is separate from value; indices 0 to 9 fill the
	 * ten-slot array exactly.
	 */
	private emAndroidSDK(int index, int value, String name) {
		__T = name;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}

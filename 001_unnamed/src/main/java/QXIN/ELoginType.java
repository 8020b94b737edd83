/*
 * An enum-like type of three login kinds, each a name paired with an int value. The constants are
 * stored by index in allValues as the static fields initialise, and convert maps an int or a name
 * back to the constant by linear scan.
 */
package QXIN;

//登录类型
public final class ELoginType {

	private static ELoginType[] allValues = new ELoginType[3];

	//defaultforold
	public static final int _LT_DefaultForOld = 0;
	public static final ELoginType LT_DefaultForOld = new ELoginType(0,
			_LT_DefaultForOld, "LT_DefaultForOld");

	//正常登录
	public static final int _LT_Login = 1;
	public static final ELoginType LT_Login = new ELoginType(1,
			_LT_Login, "LT_Login");

	//重连
	public static final int _LT_Reconnect = 2;
	public static final ELoginType LT_Reconnect = new ELoginType(2,
			_LT_Reconnect, "LT_Reconnect");

	private String __T = new String();

	private int __value;

	/**
	 * Index and value coincide for all three constants, so convert(1) finds LT_Login in slot 1.
	 */
	private ELoginType(int index, int value, String s) {
		__T = s;
		__value = value;
		allValues[index] = this;
	}

	/**
	 * With no match it returns null, or the assert fails when assertions are enabled.
	 */
	public static ELoginType convert(int value) {
		for (int i = 0; i < allValues.length; i++) {
			if (allValues[i].value() == value) {
				return allValues[i];
			}
		}
		assert (false);
		return null;
	}

	public static ELoginType convert(String s) {
		for (int i = 0; i < allValues.length; i++) {
			if (allValues[i].toString().equals(s)) {
				return allValues[i];
			}
		}
		assert (false);
		return null;
	}

	public int value() {
		return __value;
	}

	public String toString() {
		return __T;
	}
}

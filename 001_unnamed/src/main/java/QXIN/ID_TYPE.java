/*
 * Enum-style user identifier types: thirteen constants, each pairing an int code with its name and
 * registered in a thirteen-slot static table that convert searches by code or by name. The codes
 * are not contiguous, 0 to 8 then 1001 to 1004, so the table slot and the code differ for the last
 * four.
 */
package QXIN;

/**
 * 用户标识类型
 */
public final class ID_TYPE {
    public static final int _ID_NA  =  0;
    public static final int _ID_MB  =  1;
    public static final int _ID_QQ  =  2;
    public static final int _ID_EMAIL  =  3;
    public static final int _ID_SYS  =  4;
    public static final int _ID_PBID  =  5;
    public static final int _ID_RTX  =  6;
    public static final int _ID_WEIBO_TENXUN  =  7;
    public static final int _ID_WEIBO_SINA  =  8;
    public static final int _ID_QUTE_MB  =  1001;
    public static final int _ID_QUTE_FACEBOOK  =  1002;
    public static final int _ID_QUTE_QPIN  =  1003;
    public static final int _ID_QUTE_EMAIL  =  1004;

    private String __T  =  new String();
    private int __value  =  0;
    /**
     * index chooses the table slot and _value the code; keeping them separate lets the codes above
     * 1000 sit in slots 9 to 12.
     */
    private ID_TYPE(int index, int _value, String s) {
         __T  =  s;
         __value  =  _value;
         __values[index]  =  this;
    }
	/**
	 * Declared before the constants so it exists when their constructors run; its size must equal
	 * the constant count.
	 */
	private static ID_TYPE[] __values = new ID_TYPE[13];
    public static final ID_TYPE ID_NA  =  new ID_TYPE(_ID_NA, _ID_NA, "ID_NA");
    public static final ID_TYPE ID_MB  =  new ID_TYPE(_ID_MB, _ID_MB, "ID_MB");
    public static final ID_TYPE ID_QQ  =  new ID_TYPE(_ID_QQ, _ID_QQ, "ID_QQ");
    public static final ID_TYPE ID_EMAIL  =  new ID_TYPE(_ID_EMAIL, _ID_EMAIL, "ID_EMAIL");
    public static final ID_TYPE ID_SYS  =  new ID_TYPE(_ID_SYS, _ID_SYS, "ID_SYS");
    public static final ID_TYPE ID_PBID  =  new ID_TYPE(_ID_PBID, _ID_PBID, "ID_PBID");
    public static final ID_TYPE ID_RTX  =  new ID_TYPE(_ID_RTX, _ID_RTX, "ID_RTX");
    public static final ID_TYPE ID_WEIBO_TENXUN  =  new ID_TYPE(_ID_WEIBO_TENXUN, _ID_WEIBO_TENXUN, "ID_WEIBO_TENXUN");
    public static final ID_TYPE ID_WEIBO_SINA  =  new ID_TYPE(_ID_WEIBO_SINA, _ID_WEIBO_SINA, "ID_WEIBO_SINA");
    public static final ID_TYPE ID_QUTE_MB  =  new ID_TYPE(9, _ID_QUTE_MB, "ID_QUTE_MB");
    public static final ID_TYPE ID_QUTE_FACEBOOK  =  new ID_TYPE(10, _ID_QUTE_FACEBOOK, "ID_QUTE_FACEBOOK");
    public static final ID_TYPE ID_QUTE_QPIN  =  new ID_TYPE(11, _ID_QUTE_QPIN, "ID_QUTE_QPIN");
    public static final ID_TYPE ID_QUTE_EMAIL  =  new ID_TYPE(12, _ID_QUTE_EMAIL, "ID_QUTE_EMAIL");
    /**
     * Searches by code, not by slot: convert(1003) scans slots 0 to 11 and returns ID_QUTE_QPIN,
     * while an unknown code such as 9 returns null.
     */
    public static ID_TYPE convert(int value) {
        for (int __i = 0; __i < __values.length; ++__i) {
            if (__values[__i].value() == value) {
                return __values[__i];
            }
        }

        assert false;
        return null;
    }

    /**
     * Name lookup is case-sensitive via String.equals.
     */
    public static ID_TYPE convert(String value) {
        for (int __i = 0; __i < __values.length; ++__i) {
            if (__values[__i].toString().equals(value)) {
                return __values[__i];
            }
        }

        assert false;
        return null;
    }

    public int value() {
        return __value;
    }

    public String toString() {
        return __T;
    }

}

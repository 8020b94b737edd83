/*
 * Enum-style constants for a friend add or delete result. Each instance pairs an int value with
 * its name and is registered in a static table that both convert methods scan.
 */
package QXIN;

/**
 * 添加好友／删除好友结果
 * 0－无修改；1－新添加；2－已删除
 */
public final class FRISTATUS {
    public static final int _NOCHANGE  =  0;
    public static final int _NEWADD  =  1;
    public static final int _DELETED  =  2;

    private String __T  =  new String();
    private int __value  =  0;
    private FRISTATUS(int index, int _value, String s) {
         __T  =  s;
         __value  =  _value;
         __values[index]  =  this;
    }
	/**
	 * Must stay above the constants: static initializers run in order, and each constructor stores
	 * itself into this array.
	 */
	private static FRISTATUS[] __values = new FRISTATUS[3];
    public static final FRISTATUS NOCHANGE  =  new FRISTATUS(_NOCHANGE, _NOCHANGE, "NOCHANGE");
    public static final FRISTATUS NEWADD  =  new FRISTATUS(_NEWADD, _NEWADD, "NEWADD");
    public static final FRISTATUS DELETED  =  new FRISTATUS(_DELETED, _DELETED, "DELETED");
    /**
     * Linear scan by value, e.g. convert(2) returns DELETED; an unmatched value returns null and
     * trips the assert only when assertions are enabled.
     */
    public static FRISTATUS convert(int value) {
        for (int __i = 0; __i < __values.length; ++__i) {
            if (__values[__i].value() == value) {
                return __values[__i];
            }
        }

        assert false;
        return null;
    }

    public static FRISTATUS convert(String value) {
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

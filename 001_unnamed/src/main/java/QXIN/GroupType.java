/*
 * Enum-style group type with two constants, values 0 and 1, kept in a two-slot static table that
 * the convert methods search linearly.
 */
package QXIN;

/**
 * 群类型
 */
public final class GroupType {
    public static final int _GTYPE_DEFAULT  =  0;
    public static final int _GTYPE_QUTE_GROUP  =  1;

    private String __T  =  new String();
    private int __value  =  0;
    private GroupType(int index, int _value, String s) {
         __T  =  s;
         __value  =  _value;
         __values[index]  =  this;
    }
	/**
	 * Size must match the constant count; a third constructor call would overflow this array
	 * during class initialization.
	 */
	private static GroupType[] __values = new GroupType[2];
    public static final GroupType GTYPE_DEFAULT  =  new GroupType(_GTYPE_DEFAULT, _GTYPE_DEFAULT, "GTYPE_DEFAULT");
    public static final GroupType GTYPE_QUTE_GROUP  =  new GroupType(_GTYPE_QUTE_GROUP, _GTYPE_QUTE_GROUP, "GTYPE_QUTE_GROUP");
    /**
     * Returns null for any value other than 0 or 1; the assert only fires when assertions are
     * enabled.
     */
    public static GroupType convert(int value) {
        for (int __i = 0; __i < __values.length; ++__i) {
            if (__values[__i].value() == value) {
                return __values[__i];
            }
        }

        assert false;
        return null;
    }

    public static GroupType convert(String value) {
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

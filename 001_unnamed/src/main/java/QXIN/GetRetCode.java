/*
 * Enum-style result codes for a fetch, telling whether nothing, part or all of the data changed.
 * The three instances register themselves in a static table that convert looks up by value or by
 * name.
 */
package QXIN;

/**
 * 获取结果
 * 0－无修改；1－有部分修改;2-全部更新
 */
public final class GetRetCode {
    public static final int _Code_NoChange  =  0;
    public static final int _Code_LatestChange  =  1;
    public static final int _Code_AllChange  =  2;

    private String __T  =  new String();
    private int __value  =  0;
    /**
     * Stores the instance at slot index; here index equals value for every constant, 0 through 2.
     */
    private GetRetCode(int index, int _value, String s) {
         __T  =  s;
         __value  =  _value;
         __values[index]  =  this;
    }
	private static GetRetCode[] __values = new GetRetCode[3];
    public static final GetRetCode Code_NoChange  =  new GetRetCode(_Code_NoChange, _Code_NoChange, "Code_NoChange");
    public static final GetRetCode Code_LatestChange  =  new GetRetCode(_Code_LatestChange, _Code_LatestChange, "Code_LatestChange");
    public static final GetRetCode Code_AllChange  =  new GetRetCode(_Code_AllChange, _Code_AllChange, "Code_AllChange");
    public static GetRetCode convert(int value) {
        for (int __i = 0; __i < __values.length; ++__i) {
            if (__values[__i].value() == value) {
                return __values[__i];
            }
        }

        assert false;
        return null;
    }

    /**
     * Matches the exact, case-sensitive name, e.g. "Code_AllChange" gives the value-2 instance;
     * unknown names return null when assertions are off.
     */
    public static GetRetCode convert(String value) {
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

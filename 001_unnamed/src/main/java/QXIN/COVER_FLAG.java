/*
 * Represents a two-state cover flag as fixed instances with values 0 and 1 and their names, and
 * converts a number or name back to the shared instance via a static table filled by the
 * constructor.
 */
package QXIN;

public final class COVER_FLAG {
    public static final int _NOT_COVER = 0;
    public static final int _COVER = 1;
    /**
     * Must precede the constants, whose constructors write into it during static initialisation;
     * here each index equals the value.
     */
    private static COVER_FLAG[] __values = new COVER_FLAG[2];
    public static final COVER_FLAG NOT_COVER = new COVER_FLAG(0, 0, "NOT_COVER");
    public static final COVER_FLAG COVER = new COVER_FLAG(1, 1, "COVER");
    private String __T = new String();
    private int __value;

    public static COVER_FLAG convert(int value) {
        COVER_FLAG flag;
        int i = 0;
        while (true) {
            if (i < __values.length) {
                if (__values[i].value() == value) {
                    flag = __values[i];
                    break;
                }
                i++;
            } else {
                assert false;
                flag = null;
                break;
            }
        }
        return flag;
    }

    /**
     * convert("COVER") returns the instance at index 1; any other string, null included, matches
     * nothing and yields the assertion failure or null.
     */
    public static COVER_FLAG convert(String value) {
        COVER_FLAG flag;
        int i = 0;
        while (true) {
            if (i < __values.length) {
                if (__values[i].toString().equals(value)) {
                    flag = __values[i];
                    break;
                }
                i++;
            } else {
                assert false;
                flag = null;
                break;
            }
        }
        return flag;
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }

    private COVER_FLAG(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        __values[index] = this;
    }
}

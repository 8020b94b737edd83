/*
 * Defines three client message kinds as fixed instances with numeric values 1 to 3 and their
 * names; the private constructor records each in a static table, which the convert methods search
 * to recover an instance from a value or a name.
 */
package QXIN;

public final class CLIENT_MSG_TYPE {
    public static final int _CLIENT_MSG_EX_CHG = 1;
    public static final int _CLIENT_MSG_POCK_HEAD = 2;
    public static final int _CLIENT_MSG_DISPATCH_CARD = 3;
    /**
     * Must stay above the constants: each constructor writes into it, and static fields are set in
     * the order written.
     */
    private static CLIENT_MSG_TYPE[] __values = new CLIENT_MSG_TYPE[3];
    public static final CLIENT_MSG_TYPE CLIENT_MSG_EX_CHG = new CLIENT_MSG_TYPE(0, 1, "CLIENT_MSG_EX_CHG");
    public static final CLIENT_MSG_TYPE CLIENT_MSG_POCK_HEAD = new CLIENT_MSG_TYPE(1, 2, "CLIENT_MSG_POCK_HEAD");
    public static final CLIENT_MSG_TYPE CLIENT_MSG_DISPATCH_CARD = new CLIENT_MSG_TYPE(2, 3, "CLIENT_MSG_DISPATCH_CARD");
    private String __T = new String();
    private int __value;

    /**
     * Returns the matching shared instance, so results can be compared with ==; convert(2) returns
     * CLIENT_MSG_POCK_HEAD, and convert(0) scans all three entries and ends in the assertion or
     * null.
     */
    public static CLIENT_MSG_TYPE convert(int value) {
        CLIENT_MSG_TYPE type;
        int i = 0;
        while (true) {
            if (i < __values.length) {
                if (__values[i].value() == value) {
                    type = __values[i];
                    break;
                }
                i++;
            } else {
                assert false;
                type = null;
                break;
            }
        }
        return type;
    }

    public static CLIENT_MSG_TYPE convert(String value) {
        CLIENT_MSG_TYPE type;
        int i = 0;
        while (true) {
            if (i < __values.length) {
                if (__values[i].toString().equals(value)) {
                    type = __values[i];
                    break;
                }
                i++;
            } else {
                assert false;
                type = null;
                break;
            }
        }
        return type;
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }

    private CLIENT_MSG_TYPE(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        __values[index] = this;
    }
}

/*
 * Defines three change actions as fixed instances, each pairing a numeric value with its name, and
 * maps either form back to the shared instance through a static table filled by the private
 * constructor.
 */
package QXIN;

public final class CHG_ACTION {
    public static final int _CHG_REQUIRE = 1;
    public static final int _CHG_ACCEPT = 2;
    public static final int _CHG_REJECT = 3;
    /**
     * Sized to the three constants and declared above them, since their constructors store into it
     * while static initialisation runs top to bottom.
     */
    private static CHG_ACTION[] __values = new CHG_ACTION[3];
    public static final CHG_ACTION CHG_REQUIRE = new CHG_ACTION(0, 1, "CHG_REQUIRE");
    public static final CHG_ACTION CHG_ACCEPT = new CHG_ACTION(1, 2, "CHG_ACCEPT");
    public static final CHG_ACTION CHG_REJECT = new CHG_ACTION(2, 3, "CHG_REJECT");
    private String __T = new String();
    private int __value;

    public static CHG_ACTION convert(int value) {
        CHG_ACTION action;
        int i = 0;
        while (true) {
            if (i < __values.length) {
                if (__values[i].value() == value) {
                    action = __values[i];
                    break;
                }
                i++;
            } else {
                assert false;
                action = null;
                break;
            }
        }
        return action;
    }

    /**
     * Matches by exact, case-sensitive name: "CHG_ACCEPT" returns the instance at index 1, while
     * "chg_accept" or null finds nothing and fails the assertion or returns null.
     */
    public static CHG_ACTION convert(String value) {
        CHG_ACTION action;
        int i = 0;
        while (true) {
            if (i < __values.length) {
                if (__values[i].toString().equals(value)) {
                    action = __values[i];
                    break;
                }
                i++;
            } else {
                assert false;
                action = null;
                break;
            }
        }
        return action;
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }

    private CHG_ACTION(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        __values[index] = this;
    }
}

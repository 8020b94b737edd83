/*
 * Enumerates four config kinds as fixed instances, each holding a numeric value and its name.
 * Every constructor files its instance in a static table at a given index, and both convert
 * methods scan that table to turn a number or a name back into the same shared instance.
 */
package QXIN;

public final class CFG_TYPE {
    public static final int _CFG_BASE = 1;
    public static final int _CFG_SVR_LIST = 2;
    public static final int _CFG_UPDATE = 3;
    public static final int _CFG_EXTENSION_FIELD = 4;
    /**
     * Declared before the constants because static fields initialise in text order and each
     * constructor writes into this array.
     */
    private static CFG_TYPE[] __values = new CFG_TYPE[4];
    public static final CFG_TYPE CFG_BASE = new CFG_TYPE(0, 1, "CFG_BASE");
    public static final CFG_TYPE CFG_SVR_LIST = new CFG_TYPE(1, 2, "CFG_SVR_LIST");
    public static final CFG_TYPE CFG_UPDATE = new CFG_TYPE(2, 3, "CFG_UPDATE");
    public static final CFG_TYPE CFG_EXTENSION_FIELD = new CFG_TYPE(3, 4, "CFG_EXTENSION_FIELD");
    private String __T = new String();
    private int __value;

    /**
     * Linear scan: convert(3) passes values 1 and 2, matches at index 2 and returns CFG_UPDATE; no
     * match trips the assertion when assertions are enabled, else yields null.
     */
    public static CFG_TYPE convert(int value) {
        CFG_TYPE type;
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

    public static CFG_TYPE convert(String value) {
        CFG_TYPE type;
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

    private CFG_TYPE(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        __values[index] = this;
    }
}

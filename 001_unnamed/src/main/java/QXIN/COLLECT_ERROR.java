/*
 * Wraps the single collect error code -300 as a fixed instance with its name, and maps that number
 * or name back to it through a one-slot static table.
 */
package QXIN;

public final class COLLECT_ERROR {
    public static final int _COLLECT_UPLOAD_EMPTY = -300;
    /**
     * One slot for the one constant, declared first because the constructor stores into it as
     * static initialisation proceeds.
     */
    private static COLLECT_ERROR[] __values = new COLLECT_ERROR[1];
    public static final COLLECT_ERROR COLLECT_UPLOAD_EMPTY = new COLLECT_ERROR(0, -300, "COLLECT_UPLOAD_EMPTY");
    private String __T = new String();
    private int __value;

    /**
     * Only -300 matches, after one comparison; any other value moves past the single slot and hits
     * the assertion or returns null.
     */
    public static COLLECT_ERROR convert(int value) {
        COLLECT_ERROR error;
        int i = 0;
        while (true) {
            if (i < __values.length) {
                if (__values[i].value() == value) {
                    error = __values[i];
                    break;
                }
                i++;
            } else {
                assert false;
                error = null;
                break;
            }
        }
        return error;
    }

    public static COLLECT_ERROR convert(String value) {
        COLLECT_ERROR error;
        int i = 0;
        while (true) {
            if (i < __values.length) {
                if (__values[i].toString().equals(value)) {
                    error = __values[i];
                    break;
                }
                i++;
            } else {
                assert false;
                error = null;
                break;
            }
        }
        return error;
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }

    private COLLECT_ERROR(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        __values[index] = this;
    }
}

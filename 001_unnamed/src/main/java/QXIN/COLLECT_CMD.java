/*
 * Enumerates twelve collect commands as fixed instances, each a numeric value plus its name. The
 * table index given to the constructor follows declaration order, not the value, and the convert
 * methods search the table linearly to map a value or a name back to its instance. Each response
 * value is its request value plus 100, except the reverse pair at 500 and 501.
 */
package QXIN;

public final class COLLECT_CMD {
    /**
     * Being compile-time constants, these int forms can serve as switch case labels, which the
     * instances cannot.
     */
    public static final int _COLLECT_CMD_REQ_UPLOAD = 0;
    public static final int _COLLECT_CMD_REQ_DOWNLOAD = 1;
    public static final int _COLLECT_CMD_REQ_GETWEIBO = 2;
    public static final int _COLLECT_CMD_REQ_CHECKPERSON = 3;
    public static final int _COLLECT_CMD_REQ_SETFLAG = 4;
    public static final int _COLLECT_CMD_RSP_UPLOAD = 100;
    public static final int _COLLECT_CMD_RSP_DOWNLOAD = 101;
    public static final int _COLLECT_CMD_RSP_GETWEIBO = 102;
    public static final int _COLLECT_CMD_RSP_CHECKPERSON = 103;
    public static final int _COLLECT_CMD_RSP_SETFLAG = 104;
    public static final int _COLLECT_CMD_REQ_REVERSE = 500;
    public static final int _COLLECT_CMD_RSP_REVERSE = 501;
    /**
     * Holds all twelve constants at indexes 0 to 11 and must be declared before them, as their
     * constructors fill it during static initialisation.
     */
    private static COLLECT_CMD[] __values = new COLLECT_CMD[12];
    public static final COLLECT_CMD COLLECT_CMD_REQ_UPLOAD = new COLLECT_CMD(0, 0, "COLLECT_CMD_REQ_UPLOAD");
    public static final COLLECT_CMD COLLECT_CMD_REQ_DOWNLOAD = new COLLECT_CMD(1, 1, "COLLECT_CMD_REQ_DOWNLOAD");
    public static final COLLECT_CMD COLLECT_CMD_REQ_GETWEIBO = new COLLECT_CMD(2, 2, "COLLECT_CMD_REQ_GETWEIBO");
    public static final COLLECT_CMD COLLECT_CMD_REQ_CHECKPERSON = new COLLECT_CMD(3, 3, "COLLECT_CMD_REQ_CHECKPERSON");
    public static final COLLECT_CMD COLLECT_CMD_REQ_SETFLAG = new COLLECT_CMD(4, 4, "COLLECT_CMD_REQ_SETFLAG");
    public static final COLLECT_CMD COLLECT_CMD_RSP_UPLOAD = new COLLECT_CMD(5, 100, "COLLECT_CMD_RSP_UPLOAD");
    public static final COLLECT_CMD COLLECT_CMD_RSP_DOWNLOAD = new COLLECT_CMD(6, 101, "COLLECT_CMD_RSP_DOWNLOAD");
    public static final COLLECT_CMD COLLECT_CMD_RSP_GETWEIBO = new COLLECT_CMD(7, 102, "COLLECT_CMD_RSP_GETWEIBO");
    public static final COLLECT_CMD COLLECT_CMD_RSP_CHECKPERSON = new COLLECT_CMD(8, 103, "COLLECT_CMD_RSP_CHECKPERSON");
    public static final COLLECT_CMD COLLECT_CMD_RSP_SETFLAG = new COLLECT_CMD(9, 104, "COLLECT_CMD_RSP_SETFLAG");
    public static final COLLECT_CMD COLLECT_CMD_REQ_REVERSE = new COLLECT_CMD(10, 500, "COLLECT_CMD_REQ_REVERSE");
    public static final COLLECT_CMD COLLECT_CMD_RSP_REVERSE = new COLLECT_CMD(11, 501, "COLLECT_CMD_RSP_REVERSE");
    private String __T = new String();
    private int __value;

    /**
     * Compares values, not indexes: convert(100) skips the five request entries and returns
     * COLLECT_CMD_RSP_UPLOAD from index 5, and convert(501) reaches the last slot. A value such as
     * 5 or 105 matches nothing and ends in the assertion or null.
     */
    public static COLLECT_CMD convert(int value) {
        COLLECT_CMD cmd;
        int i = 0;
        while (true) {
            if (i < __values.length) {
                if (__values[i].value() == value) {
                    cmd = __values[i];
                    break;
                }
                i++;
            } else {
                assert false;
                cmd = null;
                break;
            }
        }
        return cmd;
    }

    public static COLLECT_CMD convert(String value) {
        COLLECT_CMD cmd;
        int i = 0;
        while (true) {
            if (i < __values.length) {
                if (__values[i].toString().equals(value)) {
                    cmd = __values[i];
                    break;
                }
                i++;
            } else {
                assert false;
                cmd = null;
                break;
            }
        }
        return cmd;
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }

    /**
     * The index must be unique and below twelve, or a slot is overwritten or an
     * ArrayIndexOutOfBoundsException stops class initialisation.
     */
    private COLLECT_CMD(int index, int value, String s) {
        this.__T = s;
        this.__value = value;
        __values[index] = this;
    }
}

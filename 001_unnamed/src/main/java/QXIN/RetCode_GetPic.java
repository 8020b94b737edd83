/*
 * Enumerates three result codes of a picture fetch as singleton objects. Each constant records
 * itself in a static array slot by index, so the two convert methods can look a code up by its
 * integer value or by its name.
 */
package QXIN;

public final class RetCode_GetPic {

    public static final int _RCGP_SUCCESS = 0;
    public static final int _RCGP_AUTH_FAIL = 1;
    public static final int _RCGP_GETPIC_FAIL = 2;
    // must be initialized before the instances below register themselves
    private static RetCode_GetPic[] values = new RetCode_GetPic[3];
    public static final RetCode_GetPic RCGP_SUCCESS = new RetCode_GetPic(_RCGP_SUCCESS, 0, "RCGP_SUCCESS");
    public static final RetCode_GetPic RCGP_AUTH_FAIL = new RetCode_GetPic(_RCGP_AUTH_FAIL, 1, "RCGP_AUTH_FAIL");
    public static final RetCode_GetPic RCGP_GETPIC_FAIL = new RetCode_GetPic(_RCGP_GETPIC_FAIL, 2, "RCGP_GETPIC_FAIL");

    /**
     * Scans values linearly; for example, convert(2) returns RCGP_GETPIC_FAIL. An unknown value
     * trips the assert when assertions are enabled and otherwise returns null.
     */
    public static RetCode_GetPic convert(int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].value() == value) {
                return values[i];
            }
        }
        assert (false);
        return null;
    }

    /**
     * Matches the name from toString case-sensitively, so convert("RCGP_AUTH_FAIL") returns
     * RCGP_AUTH_FAIL. Any other string gives null, or an AssertionError when assertions are
     * enabled.
     */
    public static RetCode_GetPic convert(String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].toString().equals(value)) {
                return values[i];
            }
        }
        assert (false);
        return null;
    }

    public int value() {
        return this.value;
    }

    public String toString() {
        return this.name;
    }

    /**
     * index chooses the array slot. Each constant here passes equal index and value, so slot 1
     * holds the code whose value is 1.
     */
    private RetCode_GetPic(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    private String name = new String();
    private int value;
}

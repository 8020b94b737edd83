/*
 * Defines update modes (none, manual, automatic and forced) as a hand-built enum that pairs codes
 * 0–3 with four singletons. The private constructor stores each singleton in a static array by
 * slot. The convert methods find a constant either by code or by name.
 */
package QXIN;

public final class UP_TYPE {
    public static final int _UP_NO = 0;		///<无
    public static final int _UP_MANUAL = 1;		///<手动
    public static final int _UP_AUTO = 2;		///<自动
    public static final int _UP_FORCE = 3;		///<强制

    // must be initialized before the instances below register themselves
    private static UP_TYPE[] values = new UP_TYPE[4];

    public static final UP_TYPE UP_NO = new UP_TYPE(0, _UP_NO,"UP_NO");
    public static final UP_TYPE UP_MANUAL = new UP_TYPE(1, _UP_MANUAL,"UP_MANUAL");
    public static final UP_TYPE UP_AUTO = new UP_TYPE(2, _UP_AUTO,"UP_AUTO");
    public static final UP_TYPE UP_FORCE = new UP_TYPE(3, _UP_FORCE,"UP_FORCE");
    
    public int value() {
        return this.value;
    }
    
    /**
     * Returns the constant whose code matches; for example, convert(3) gives UP_FORCE. Codes
     * outside 0–3 fail the assertion if assertions are enabled and otherwise yield null.
     */
    public static UP_TYPE convert(int value) {
        for (int i = 0; i < UP_TYPE.values.length; ++i) {
            if (UP_TYPE.values[i].value() == value) {
                return UP_TYPE.values[i];
            }
        }
        assert false;
        return null;
    }
    
    /**
     * Name matching is exact and case-sensitive, so "UP_AUTO" matches but "up_auto" does not.
     */
    public static UP_TYPE convert(String value) {
        for (int i = 0; i < UP_TYPE.values.length; ++i) {
            if (UP_TYPE.values[i].toString().equals(value)) {
                return UP_TYPE.values[i];
            }
        }
        assert false;
        return null;
    }
    
    public String toString() {
        return this.text;
    }
    
    private UP_TYPE(int index, int value,String text) {
        this.text = text;
        this.value = value;
        UP_TYPE.values[index] = this;
    }
    
    private int value;
    private String text = new String();
}

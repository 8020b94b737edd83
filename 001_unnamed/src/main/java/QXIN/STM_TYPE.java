/*
 * Enum-style class for six stream kinds with values 1 to 6, stored at array slots 0 to 5. convert
 * finds a constant by its value or by its label through a linear scan of that array.
 */
package QXIN;

/**
 * 流类型
 */
public final class STM_TYPE {
    public static final int _STREAM_PTT = 1;
    public static final int _STREAM_PIC = 2;
    public static final int _STREAM_GRF = 3;
    public static final int _STREAM_ZIPH = 4;
    public static final int _STREAM_CONTACTS = 5;
    public static final int _STREAM_SNS = 6;
    /**
     * The match is on value, not slot: convert(2) returns STREAM_PIC, which sits at slot 1. An
     * unknown value trips the assertion when assertions are enabled and otherwise returns null.
     */
    public static STM_TYPE convert(int value) {
        for(int i = 0; i < _values.length; i++) {
            if(_values[i].value() == value) {
                return _values[i];
            }
        }
        assert false;
        return null;
    }

    public static STM_TYPE convert(String name) {
        for(int i = 0; i < _values.length; i++) {
            if(_values[i].toString().equals(name)) {
                return _values[i];
            }
        }
        assert false;
        return null;
    }

    public int value() {
        return _value;
    }

    @Override
    public String toString() {
        return _label;
    }

    private STM_TYPE(int index, int v, String l) {
        _label = l;
        _value = v;
        _values[index] = this;
    }

    /**
     * The array length must equal the number of constants, and the array must be declared before
     * them, because each constructor writes itself into it during class initialization.
     */
    private static STM_TYPE[] _values = new STM_TYPE[6];
    public static final STM_TYPE STREAM_PTT = new STM_TYPE(0, _STREAM_PTT,"STREAM_PTT");
    public static final STM_TYPE STREAM_PIC = new STM_TYPE(1, _STREAM_PIC,"STREAM_PIC");
    public static final STM_TYPE STREAM_GRF = new STM_TYPE(2, _STREAM_GRF,"STREAM_GRF");
    public static final STM_TYPE STREAM_ZIPH = new STM_TYPE(3, _STREAM_ZIPH,"STREAM_ZIPH");
    public static final STM_TYPE STREAM_CONTACTS = new STM_TYPE(4, _STREAM_CONTACTS,"STREAM_CONTACTS");
    public static final STM_TYPE STREAM_SNS = new STM_TYPE(5, _STREAM_SNS,"STREAM_SNS");
    private String _label = new String();
    private int _value;
}

/*
 * Enum-style class with two constants: SM_Active with value 0 and SM_BackUp with value 1. Each
 * constructor registers its constant in a static array, so the convert methods can look a constant
 * up by value or by label.
 */
package QXIN;

/**
 * M客户端允许以下权限
 */
public final class SMAuth {
    public static final int _SM_Active = 0;
    public static final int _SM_BackUp = 1;
    public static SMAuth convert(int value) {
        for(int i = 0; i < _values.length; i++) {
            if(_values[i].value() == value) {
                return _values[i];
            }
        }
        assert false;
        return null;
    }

    public static SMAuth convert(String name) {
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

    private SMAuth(int index, int v, String l) {
        _label = l;
        _value = v;
        _values[index] = this;
    }

    /**
     * This array must stay above the constants, because static initializers run in textual order
     * and each constructor stores itself into it.
     */
    private static SMAuth[] _values = new SMAuth[2];
    public static final SMAuth SM_Active = new SMAuth(0, _SM_Active,"SM_Active");
    public static final SMAuth SM_BackUp = new SMAuth(1, _SM_BackUp,"SM_BackUp");
    private String _label = new String();
    private int _value;
}

/*
 * Models three confirmation codes as fixed singleton objects, each holding an int value and a
 * label. convert maps an int or a label back to its instance by linear search. If nothing matches
 * it returns null, after a failing assert when assertions are enabled.
 */
package PeldaNex;

public final class CONFIRM_CODE
{

    private CONFIRM_CODE(int i, int j, String s)
    {
        label = "";
        label = s;
        value = j;
        _values[i] = this;
    }

    public static CONFIRM_CODE convert(int i)
    {
        for (int j = 0; j < _values.length; j++)
            if (_values[j].value() == i)
                return _values[j];

        assert false;
        return null;
    }

    public static CONFIRM_CODE convert(String s)
    {
        for (int i = 0; i < _values.length; i++)
            if (_values[i].toString().equals(s))
                return _values[i];

        assert false;
        return null;
    }

    public int value()
    {
        return value;
    }

    public String toString()
    {
        return label;
    }

    public static final int _CODE_DEFAULT = 0;
    public static final int _CODE_AGREEN = 1;
    public static final int _CODE_REJECT = 2;
    /**
     * Declared before the three constants because each constructor writes itself into this array
     * while the static initializers run top to bottom.
     */
    private static CONFIRM_CODE _values[] = new CONFIRM_CODE[3];
    public static final CONFIRM_CODE CODE_DEFAULT = new CONFIRM_CODE(0, 0, "CODE_DEFAULT");
    public static final CONFIRM_CODE CODE_AGREEN = new CONFIRM_CODE(1, 1, "CODE_AGREEN");
    public static final CONFIRM_CODE CODE_REJECT = new CONFIRM_CODE(2, 2, "CODE_REJECT");
    private String label;
    private int value;

}

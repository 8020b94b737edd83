package PeldaNex;

public final class LF_DTYPE
{

    private LF_DTYPE(int i, int j, String s)
    {
        label = "";
        label = s;
        value = j;
        _values[i] = this;
    }

    /**
     * Uses a linear search over _values; for example, convert(3) returns LF_LOVER_DAY, while
     * convert(7) finds no match and falls through to the null return.
     */
    public static LF_DTYPE convert(int i)
    {
        for (int j = 0; j < _values.length; j++)
            if (_values[j].value() == i)
                return _values[j];

        assert false;
        return null;
    }

    public static LF_DTYPE convert(String s)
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

    public static final int _LF_BOY_BIRTHDAY = 0;
    public static final int _LF_GIRL_BIRTHDAY = 1;
    public static final int _LF_MARRY_DAY = 2;
    public static final int _LF_LOVER_DAY = 3;
    public static final int _LF_LOVER_ZONE_NAME = 4;
    /**
     * Must precede the constants, since each constructor stores itself here while the static
     * initializers run top to bottom.
     */
    private static LF_DTYPE _values[] = new LF_DTYPE[5];
    public static final LF_DTYPE LF_BOY_BIRTHDAY = new LF_DTYPE(0, 0, "LF_BOY_BIRTHDAY");
    public static final LF_DTYPE LF_GIRL_BIRTHDAY = new LF_DTYPE(1, 1, "LF_GIRL_BIRTHDAY");
    public static final LF_DTYPE LF_MARRY_DAY = new LF_DTYPE(2, 2, "LF_MARRY_DAY");
    public static final LF_DTYPE LF_LOVER_DAY = new LF_DTYPE(3, 3, "LF_LOVER_DAY");
    public static final LF_DTYPE LF_LOVER_ZONE_NAME = new LF_DTYPE(4, 4, "LF_LOVER_ZONE_NAME");
    private String label;
    private int value;

}

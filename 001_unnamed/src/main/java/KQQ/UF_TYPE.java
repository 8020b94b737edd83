/*
 * Defines a fixed set of twelve named type codes as an enum-style class. Each constant carries an
 * integer value and a label, and registers itself in a static lookup table when it is built. The
 * two convert methods search that table by value or by label, so they depend on class
 * initialization having filled every slot.
 */
package KQQ;

public final class UF_TYPE
{

    /**
     * Stores the new instance at slot index. For the shown constants the slot is always value
     * minus one, but the lookups never rely on that.
     */
    private UF_TYPE(int index, int val, String label)
    {
        name = new String();
        name = label;
        number = val;
        values[index] = this;
    }

    public static UF_TYPE convert(int val)
    {
        // Scans the table linearly by value; for example, convert(5) stops at slot 4 and returns
        // UF_MAIL. An unknown value fails the assertion when assertions are enabled and otherwise
        // yields null.
        for(int i = 0; i < values.length; i++)
            if(values[i].value() == val)
                return values[i];

        assert false;
        return null;
    }

    public static UF_TYPE convert(String val)
    {
        for(int i = 0; i < values.length; i++)
            if(values[i].toString().equals(val))
                return values[i];

        assert false;
        return null;
    }

    public int value()
    {
        return number;
    }

    @Override
    public String toString()
    {
        return name;
    }

    public static final int _UF_NAME = 1;
    public static final int _UF_FACE = 2;
    public static final int _UF_SEX = 3;
    public static final int _UF_BIRTH = 4;
    public static final int _UF_MAIL = 5;
    public static final int _UF_MOBILE = 6;
    public static final int _UF_QQ = 7;
    public static final int _UF_KAIXIN = 8;
    public static final int _UF_RENREN = 9;
    public static final int _UF_MSN = 10;
    public static final int _UF_COLLEGE = 11;
    public static final int _UF_COMPANY = 12;
    /**
     * Must be declared before the constants below. Static fields initialize in textual order, and
     * each constructor writes into this array, which would otherwise still be null.
     */
    private static UF_TYPE values[] = new UF_TYPE[12];
    public static final UF_TYPE UF_NAME = new UF_TYPE(0, 1, "UF_NAME");
    public static final UF_TYPE UF_FACE = new UF_TYPE(1, 2, "UF_FACE");
    public static final UF_TYPE UF_SEX = new UF_TYPE(2, 3, "UF_SEX");
    public static final UF_TYPE UF_BIRTH = new UF_TYPE(3, 4, "UF_BIRTH");
    public static final UF_TYPE UF_MAIL = new UF_TYPE(4, 5, "UF_MAIL");
    public static final UF_TYPE UF_MOBILE = new UF_TYPE(5, 6, "UF_MOBILE");
    public static final UF_TYPE UF_QQ = new UF_TYPE(6, 7, "UF_QQ");
    public static final UF_TYPE UF_KAIXIN = new UF_TYPE(7, 8, "UF_KAIXIN");
    public static final UF_TYPE UF_RENREN = new UF_TYPE(8, 9, "UF_RENREN");
    public static final UF_TYPE UF_MSN = new UF_TYPE(9, 10, "UF_MSN");
    public static final UF_TYPE UF_COLLEGE = new UF_TYPE(10, 11, "UF_COLLEGE");
    public static final UF_TYPE UF_COMPANY = new UF_TYPE(11, 12, "UF_COMPANY");
    private String name;
    private int number;

}

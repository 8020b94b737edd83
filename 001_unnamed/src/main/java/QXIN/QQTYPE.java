/*
 * Two fixed instances, BINDED with code 0 and COMMON with code 1, act as an enumeration. convert
 * maps a code or a label back to its instance. Each constructor stores its instance in values at
 * the given index.
 */
package QXIN;

public final class QQTYPE
{

    private QQTYPE(int index, int val, String name)
    {
        label = new String();
        label = name;
        code = val;
        values[index] = this;
    }

    /**
     * convert(1) returns COMMON. Any code other than 0 or 1 returns null, or raises AssertionError
     * when assertions are enabled.
     */
    public static QQTYPE convert(int val)
    {
        int i = 0;
        do
        {
            if(i >= values.length)
            {
                assert false;
                return null;
            }
            if(values[i].value() == val)
                break;
            i++;
        } while(true);
        return values[i];
    }

    public static QQTYPE convert(String name)
    {
        int i = 0;
        do
        {
            if(i >= values.length)
            {
                assert false;
                return null;
            }
            if(values[i].toString().equals(name))
                break;
            i++;
        } while(true);
        return values[i];
    }

    public int value()
    {
        return code;
    }

    public String toString()
    {
        return label;
    }

    public static final int _BINDED = 0;
    public static final int _COMMON = 1;
    /**
     * Must stay above the constants, because their constructors fill this array.
     */
    private static QQTYPE values[] = new QQTYPE[2];
    public static final QQTYPE BINDED = new QQTYPE(0, 0, "BINDED");
    public static final QQTYPE COMMON = new QQTYPE(1, 1, "COMMON");
    private String label;
    private int code;

}

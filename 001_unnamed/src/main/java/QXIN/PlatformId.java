/*
 * Enumerates eight platforms as fixed instances, each pairing an integer code with a label. It
 * maps either a code or a label back to its instance. Each constructor call stores the new
 * instance in the static values array at its own index, so convert can search that array.
 */
package QXIN;

public final class PlatformId
{

    /**
     * index picks the slot in values; in every constant here it equals val.
     */
    private PlatformId(int index, int val, String name)
    {
        label = new String();
        label = name;
        code = val;
        values[index] = this;
    }

    /**
     * Linear search over values by code, so convert(5) returns Plat_S60V5. An unknown code returns
     * null, or raises AssertionError when assertions are enabled.
     */
    public static PlatformId convert(int val)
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

    /**
     * Matches on the label returned by toString, so "Plat_MTK" gives Plat_MTK. The comparison is
     * case-sensitive, and a label that is not found yields null, or AssertionError when assertions
     * are on.
     */
    public static PlatformId convert(String name)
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

    public static final int _Plat_UnKnow = 0;
    public static final int _Plat_Android = 1;
    public static final int _Plat_iPhone = 2;
    public static final int _Plat_Kjava = 3;
    public static final int _Plat_S60V3 = 4;
    public static final int _Plat_S60V5 = 5;
    public static final int _Plat_MTK = 6;
    public static final int _Plat_WinPhone7 = 7;
    /**
     * Declared above the constants so it already exists when their constructors write into it.
     * Placed below them, it would still be null while they are being built.
     */
    private static PlatformId values[] = new PlatformId[8];
    public static final PlatformId Plat_UnKnow = new PlatformId(0, 0, "Plat_UnKnow");
    public static final PlatformId Plat_Android = new PlatformId(1, 1, "Plat_Android");
    public static final PlatformId Plat_iPhone = new PlatformId(2, 2, "Plat_iPhone");
    public static final PlatformId Plat_Kjava = new PlatformId(3, 3, "Plat_Kjava");
    public static final PlatformId Plat_S60V3 = new PlatformId(4, 4, "Plat_S60V3");
    public static final PlatformId Plat_S60V5 = new PlatformId(5, 5, "Plat_S60V5");
    public static final PlatformId Plat_MTK = new PlatformId(6, 6, "Plat_MTK");
    public static final PlatformId Plat_WinPhone7 = new PlatformId(7, 7, "Plat_WinPhone7");
    private String label;
    private int code;

}

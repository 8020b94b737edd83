/*
 * Defines a fixed set of weather codes as a hand-written enumeration. Each named instance is built
 * once during class initialization by a private constructor, which records its code and name and
 * stores the instance into a shared lookup array at a fixed index. The two convert methods scan
 * that array to turn a numeric code or a full instance name back into the shared instance, and
 * value() and toString() expose the code and name. Parallel int constants carry the same codes
 * where a compile-time constant is needed, such as switch labels.
 */
package QXIN;

// -------------------------------------------------------------------------
public final class WeatherId
{
    // ---------------------------------------------------------------------
    public static final int _WEATHERID_BaoXue = 18;
    /**
     * Each int constant equals the value passed to the instance of the same name below:
     * _WEATHERID_Qing is 1 and WEATHERID_Qing is built with value 1. An int taken from these
     * constants converts back to the matching instance only while the two stay equal.
     */
    public static final int _WEATHERID_BaoYu = 11;
    public static final int _WEATHERID_BaoYuDaBaoYu = 25;
    public static final int _WEATHERID_DaBaoYu = 12;
    public static final int _WEATHERID_DaBaoYuTeDaBaoYu = 26;
    public static final int _WEATHERID_DaXue = 17;
    public static final int _WEATHERID_DaXueBaoXue = 29;
    public static final int _WEATHERID_DaYu = 10;
    public static final int _WEATHERID_DaYuBaoYu = 24;
    public static final int _WEATHERID_DongYu = 20;
    public static final int _WEATHERID_DuoYun = 2;
    public static final int _WEATHERID_FuChen = 30;
    public static final int _WEATHERID_LeiYuBingBao = 6;
    public static final int _WEATHERID_LeiZhenYu = 5;
    public static final int _WEATHERID_QiangShaChenBao = 32;
    public static final int _WEATHERID_Qing = 1;
    public static final int _WEATHERID_ShaChenBao = 21;
    public static final int _WEATHERID_TeDaBaoYu = 13;
    public static final int _WEATHERID_Wu = 19;
    public static final int _WEATHERID_XiaoXue = 15;
    public static final int _WEATHERID_XiaoXueZhongXue = 27;
    public static final int _WEATHERID_XiaoYu = 8;
    public static final int _WEATHERID_XiaoYuZhongYu = 22;
    public static final int _WEATHERID_YangSha = 31;
    public static final int _WEATHERID_Yin = 3;
    public static final int _WEATHERID_YuJiaXue = 7;
    public static final int _WEATHERID_ZhenXue = 14;
    public static final int _WEATHERID_ZhenYu = 4;
    public static final int _WEATHERID_ZhongXue = 16;
    public static final int _WEATHERID_ZhongXueDaXue = 28;
    public static final int _WEATHERID_ZhongYu = 9;
    public static final int _WEATHERID_ZhongYuDaYu = 23;
    /**
     * The default code 1000 sits outside the 1 to 32 run of the others, and its instance occupies
     * the last array slot, index 32.
     */
    public static final int _WEATHERID_default = 1000;

    // ---------------------------------------------------------------------
    public static WeatherId convert(int value)
    {
        // Linear scan over all 33 registered instances, where the first instance whose code
        // matches wins, so codes must stay unique. For example, convert(1000) reaches index 32 and
        // returns WEATHERID_default.
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].value() == value)
            {
                return __values[i];
            }
        }

        // An unknown code such as 0 falls through to here. With assertions enabled this throws
        // AssertionError; otherwise the caller receives null and must check for it.
        assert false;
        return null;
    }

    // ---------------------------------------------------------------------
    public static WeatherId convert(String name)
    {
        // Matches against toString(), which is the full name including the prefix, so
        // "WEATHERID_Qing" finds an instance while "Qing" does not.
        for (int i = 0; i < __values.length; i++)
        {
            if (__values[i].toString().equals(name))
            {
                return __values[i];
            }
        }

        // A name that matches nothing, including null since equals(null) is false for every name,
        // ends here with the same assert-or-null outcome as the numeric lookup.
        assert false;
        return null;
    }

    // ---------------------------------------------------------------------
    public int value()
    {
        return __value;
    }

    // ---------------------------------------------------------------------
    public String toString()
    {
        return __T;
    }

    // ---------------------------------------------------------------------
    private WeatherId(int index, int value, String s)
    {
        // The empty string given to __T at declaration is replaced here, so each instance reports
        // the name it was built with.
        __T = s;
        __value = value;
        // Self-registration: the index picks the slot that convert scans, so each instance needs a
        // distinct index below the array length.
        __values[index] = this;
    }

    // ---------------------------------------------------------------------
    private String __T = new String();
    private int __value;
    /**
     * Must be declared before the instances below, because static initializers run in text order
     * and the constructor writes into this array. Moving it after them leaves it null and class
     * initialization fails. Its length of 33 equals the instance count, so adding an instance
     * needs a larger array or the constructor throws ArrayIndexOutOfBoundsException.
     */
    private static WeatherId[] __values = new WeatherId[33];

    /**
     * Indices run 0 to 31 with value equal to index plus one; for example, index 4 holds value 5
     * for WEATHERID_LeiZhenYu.
     */
    public static final WeatherId WEATHERID_Qing = new WeatherId(0, 1, "WEATHERID_Qing");
    public static final WeatherId WEATHERID_DuoYun = new WeatherId(1, 2, "WEATHERID_DuoYun");
    public static final WeatherId WEATHERID_Yin = new WeatherId(2, 3, "WEATHERID_Yin");
    public static final WeatherId WEATHERID_ZhenYu = new WeatherId(3, 4, "WEATHERID_ZhenYu");
    public static final WeatherId WEATHERID_LeiZhenYu = new WeatherId(4, 5, "WEATHERID_LeiZhenYu");
    public static final WeatherId WEATHERID_LeiYuBingBao = new WeatherId(5, 6, "WEATHERID_LeiYuBingBao");
    public static final WeatherId WEATHERID_YuJiaXue = new WeatherId(6, 7, "WEATHERID_YuJiaXue");
    public static final WeatherId WEATHERID_XiaoYu = new WeatherId(7, 8, "WEATHERID_XiaoYu");
    public static final WeatherId WEATHERID_ZhongYu = new WeatherId(8, 9, "WEATHERID_ZhongYu");
    public static final WeatherId WEATHERID_DaYu = new WeatherId(9, 10, "WEATHERID_DaYu");
    public static final WeatherId WEATHERID_BaoYu = new WeatherId(10, 11, "WEATHERID_BaoYu");
    public static final WeatherId WEATHERID_DaBaoYu = new WeatherId(11, 12, "WEATHERID_DaBaoYu");
    public static final WeatherId WEATHERID_TeDaBaoYu = new WeatherId(12, 13, "WEATHERID_TeDaBaoYu");
    public static final WeatherId WEATHERID_ZhenXue = new WeatherId(13, 14, "WEATHERID_ZhenXue");
    public static final WeatherId WEATHERID_XiaoXue = new WeatherId(14, 15, "WEATHERID_XiaoXue");
    public static final WeatherId WEATHERID_ZhongXue = new WeatherId(15, 16, "WEATHERID_ZhongXue");
    public static final WeatherId WEATHERID_DaXue = new WeatherId(16, 17, "WEATHERID_DaXue");
    public static final WeatherId WEATHERID_BaoXue = new WeatherId(17, 18, "WEATHERID_BaoXue");
    public static final WeatherId WEATHERID_Wu = new WeatherId(18, 19, "WEATHERID_Wu");
    public static final WeatherId WEATHERID_DongYu = new WeatherId(19, 20, "WEATHERID_DongYu");
    public static final WeatherId WEATHERID_ShaChenBao = new WeatherId(20, 21, "WEATHERID_ShaChenBao");
    public static final WeatherId WEATHERID_XiaoYuZhongYu = new WeatherId(21, 22, "WEATHERID_XiaoYuZhongYu");
    public static final WeatherId WEATHERID_ZhongYuDaYu = new WeatherId(22, 23, "WEATHERID_ZhongYuDaYu");
    public static final WeatherId WEATHERID_DaYuBaoYu = new WeatherId(23, 24, "WEATHERID_DaYuBaoYu");
    public static final WeatherId WEATHERID_BaoYuDaBaoYu = new WeatherId(24, 25, "WEATHERID_BaoYuDaBaoYu");
    public static final WeatherId WEATHERID_DaBaoYuTeDaBaoYu = new WeatherId(25, 26, "WEATHERID_DaBaoYuTeDaBaoYu");
    public static final WeatherId WEATHERID_XiaoXueZhongXue = new WeatherId(26, 27, "WEATHERID_XiaoXueZhongXue");
    public static final WeatherId WEATHERID_ZhongXueDaXue = new WeatherId(27, 28, "WEATHERID_ZhongXueDaXue");
    public static final WeatherId WEATHERID_DaXueBaoXue = new WeatherId(28, 29, "WEATHERID_DaXueBaoXue");
    public static final WeatherId WEATHERID_FuChen = new WeatherId(29, 30, "WEATHERID_FuChen");
    public static final WeatherId WEATHERID_YangSha = new WeatherId(30, 31, "WEATHERID_YangSha");
    public static final WeatherId WEATHERID_QiangShaChenBao = new WeatherId(31, 32, "WEATHERID_QiangShaChenBao");
    public static final WeatherId WEATHERID_default = new WeatherId(32, 1000, "WEATHERID_default");
}

/*
 * Defines one fixed set of message types in two forms: plain int codes and named singleton
 * instances that pair each code with its name. Each instance registers itself in the static
 * __values array at its index, and both convert methods search that array linearly, one by code
 * and one by name. Static fields initialise in textual order, so __values must stay declared
 * before the instances that fill it.
 */
package QXIN;

public final class MSG_TYPE {

    public static final int _COMMON_STATUS_CHG_NTF = 13;
    public static final int _MSG_CLT_STRUCT = 5;
    public static final int _MSG_FAVARITEFRIQQ_NTF = 19;
    public static final int _MSG_FR_NTF = 4;
    public static final int _MSG_GRPINFO_CHG_NTF = 9;
    public static final int _MSG_GRPLIST_REFRESH_NTF = 10;
    public static final int _MSG_GR_NTF = 3;
    public static final int _MSG_LOVER_NTF = 14;
    public static final int _MSG_LOVER_REQ = 16;
    public static final int _MSG_PINFO_NTF = 8;
    public static final int _MSG_PSIG_NTF = 6;
    public static final int _MSG_RECOMMEND_QUTE = 15;
    public static final int _MSG_STREAM = 2;
    public static final int _MSG_STRING = 1;
    public static final int _MSG_TIPS_ARTICLE_NTF = 20;
    public static final int _MSG_USERINFO_CHG_NTF = 11;
    public static final int _MSG_VOIP_NTF = 7;
    public static final int _MSG_VOIP_PUSH = 1001;
    public static final int _MSG_WEIBO_NTF = 18;
    public static final int _MSG_ZONEDATA_NTF = 17;
    public static final int _SMART_STATUS_CHG_NTF = 12;
    /**
     * Sized to exactly 21, one slot per instance. Adding an instance needs a larger array, and
     * every slot must be filled, or the convert scans would reach a null entry.
     */
    private static MSG_TYPE __values[] = new MSG_TYPE[21];
    public static final MSG_TYPE MSG_STRING = new MSG_TYPE(0, 1, "MSG_STRING");
    public static final MSG_TYPE MSG_STREAM = new MSG_TYPE(1, 2, "MSG_STREAM");
    public static final MSG_TYPE MSG_GR_NTF= new MSG_TYPE(2, 3, "MSG_GR_NTF");
    public static final MSG_TYPE MSG_FR_NTF= new MSG_TYPE(3, 4, "MSG_FR_NTF");
    public static final MSG_TYPE MSG_CLT_STRUCT = new MSG_TYPE(4, 5, "MSG_CLT_STRUCT");
    public static final MSG_TYPE MSG_PSIG_NTF = new MSG_TYPE(5, 6, "MSG_PSIG_NTF");
    public static final MSG_TYPE MSG_VOIP_NTF = new MSG_TYPE(6, 7, "MSG_VOIP_NTF");
    public static final MSG_TYPE MSG_PINFO_NTF = new MSG_TYPE(7, 8, "MSG_PINFO_NTF");
    public static final MSG_TYPE MSG_GRPINFO_CHG_NTF = new MSG_TYPE(8, 9, "MSG_GRPINFO_CHG_NTF");
    public static final MSG_TYPE MSG_GRPLIST_REFRESH_NTF = new MSG_TYPE(9, 10, "MSG_GRPLIST_REFRESH_NTF");
    public static final MSG_TYPE MSG_USERINFO_CHG_NTF = new MSG_TYPE(10, 11, "MSG_USERINFO_CHG_NTF");
    public static final MSG_TYPE SMART_STATUS_CHG_NTF = new MSG_TYPE(11, 12, "SMART_STATUS_CHG_NTF");
    public static final MSG_TYPE COMMON_STATUS_CHG_NTF = new MSG_TYPE(12, 13, "COMMON_STATUS_CHG_NTF");
    public static final MSG_TYPE MSG_LOVER_NTF = new MSG_TYPE(13, 14, "MSG_LOVER_NTF");
    /**
     * Index order and code order differ here: index 14 holds code 16 and index 15 holds code 15.
     * convert copes with this because it scans every slot instead of indexing by code.
     */
    public static final MSG_TYPE  MSG_LOVER_REQ = new MSG_TYPE(14, 16, "MSG_LOVER_REQ");
    public static final MSG_TYPE MSG_RECOMMEND_QUTE = new MSG_TYPE(15, 15, "MSG_RECOMMEND_QUTE");
    public static final MSG_TYPE MSG_ZONEDATA_NTF = new MSG_TYPE(16, 17, "MSG_ZONEDATA_NTF");
    public static final MSG_TYPE MSG_WEIBO_NTF = new MSG_TYPE(17, 18, "MSG_WEIBO_NTF");
    public static final MSG_TYPE MSG_FAVARITEFRIQQ_NTF = new MSG_TYPE(18, 19, "MSG_FAVARITEFRIQQ_NTF");
    public static final MSG_TYPE MSG_TIPS_ARTICLE_NTF = new MSG_TYPE(19, 20, "MSG_TIPS_ARTICLE_NTF");
    public static final MSG_TYPE MSG_VOIP_PUSH = new MSG_TYPE(20, 1001, "MSG_VOIP_PUSH");
    private int __value;
    private String __T;

    /**
     * Private, so the 21 static instances are the only ones. The index argument decides the array
     * slot, not the code.
     */
    private  MSG_TYPE(int index, int val, String name) {
        __T = new String();
        __T = name;
        __value = val;
        __values[index] = this;
    }

    public static MSG_TYPE convert(int value) {
        // Scans the slots in order; for example, convert(1001) checks all 21 slots and returns
        // MSG_VOIP_PUSH from the last one. An unknown code trips the assertion when assertions are
        // enabled and otherwise yields null.
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }

        assert false;
        return null;
    }

    public static MSG_TYPE convert(String value) {
        // Matches on the name passed to the constructor, which toString returns. Matching is
        // case-sensitive because it uses String.equals, and a name with no match yields null once
        // assertions are off.
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(value)) {
                return __values[i];
            }
        }

        assert false;
        return null;
    }

    public int value() {
        return __value;
    }

    public String toString() {
        return __T;
    }


}

/*
 * Declares nested enums that group device model constants under one vendor-style heading each
 * (HTC, HISENSE, HUAWEI, XIAOMI, OTHERPHONE, MOTOROLA, SAMSUNG). The enums have no fields,
 * constructors or methods, so each constant carries only its name and its ordinal. Because
 * ordinals follow declaration order, inserting or reordering constants changes ordinal() values
 * for every constant after the change. Constant names keep a leading underscore, so code that
 * builds a name with valueOf must add that underscore.
 */
package com.tencent.qqphonebook.component.config;

public interface IphoneModelConfig
{
    /**
     * Java requires names to be unique only within one enum, so this group may reuse a name found
     * in another group and still get a distinct constant.
     */
    public static enum HTC
    {
       _HTC_EVO_3D_X515M,
       _HTC_ARIA_A6380,
       _HTC_TATTOO,
       _PC36100,
       _HTC_LEGEND,
       _HTC_GLACIER,
       _T_MOBILE_MYTOUCH_3G_SLIDE,
       _HTC_WILDFIRE_S_A510E,
       _HTC_DESIRE_S,
       _HTC_A6390,
       _HTC_HOLIDAY,
       _HTC_WILDFIRE,
       _HTC_A320E,
       _DESIRE_HD,
       _HTC_SENSATION_Z710E,
       _HTC_ONE_X,
       _ADR6425LVW,
       _HTC_INCREDIBLE_S,
       _HTC_A6388,
       _HTC_T328D,
       _HTC_T328W,
       _HTC_Z510D,
       _HTC_T528W,
       _HTC_T528T,
       _HTC_T528D,
       _HTC_SENSATION_XE_WITH_BEATS_AUDIO_Z715E
    }

    public static enum HISENSE
    {
        _EG968B,
        _E90,
        _HS_E90,
        _HS_E910,
        _HS_U8
    }

    public static enum HUAWEI
    {
        _PULSE,
        _U8500_HIQQ,
        _PULSE_MINI,
        _C8600,
        _U9500,
        _HUAWEI_U8800,
        _C8500,
        _C8650,
        _U8510,
        _C8500S,
        _U8860,
        _S8600,
        _HUAWEI_C8825D
    }

    public static enum XIAOMI
    {
        _MI_ONE_C1
    }

    /**
     * Mixes model names from several vendors, some with a vendor prefix and some without, so a
     * lookup here cannot rely on one naming pattern.
     */
    public static enum OTHERPHONE
    {
        _A6388,
        _A8188,
        _E10I,
        _X10I,
        _U20I,
        _E15I,
        _ST25I,
        _MT15I,
        _R800I,
        _SK17I,
        _MT25I,
        _E16I,
        _GT540,
        _LG_P500,
        _LG_P990,
        _LG_P970,
        _LG_P725,
        _3GW100,
        _LENOVO_A60,
        _LENOVO_P70,
        _LENOVO_A750,
        _LENOVO_A789,
        _LENOVO_A366T,
        _LENOVO_A500,
        _ZTE_C_N600,
        _ZTE_T_U880,
        _ZTE_T_U960S,
        _ZTE_T_U960,
        _ZTE_C_N760,
        _ZTE_C_R750,
        _ZTE_U_V880,
        _ZTE_U_X850,
        _ZTE_C_N880S,
        _ZTE_V889D,
        _ZTE_N880E,
        _ZTE_V970,
        _MEIZU_M9,
        _MEIZU_MX,
        _D530,
        _N930,
        _D539,
        _5855,
        _DELL_V04B,
        _COOLPAD_W706,
        _5860,
        _7260,
        _SH8128U,
        _W606,
        _K_TOUCH_E619,
        _ALCATEL_OT_980,
        _LIQUID,
        _HE_N6E,
        _GARMIN_ASUS_A10,
        _GARMIN_ASUS_A50,
        _E800,
        _MOTOROLA_XT502,
        _R801,
        _JY_G2
    }

    public static enum MOTOROLA
    {
        _ME511,
        _ME501,
        _MB525,
        _ME525,
        _XT800,
        _MB502,
        _ME502,
        _XT800W,
        _XT806,
        /**
         * The same name is declared in OTHERPHONE, but Java makes the two distinct constants:
         * OTHERPHONE._MOTOROLA_XT502 never equals MOTOROLA._MOTOROLA_XT502.
         */
        _MOTOROLA_XT502,
        _XT301,
        _ME860,
        _MOTOA953,
        _DROIDX,
        _XT701,
        _XT928,
        _XT702,
        _XT320,
        _XT882
    }

    /**
     * Appending new models at the end keeps the ordinals of the existing constants unchanged.
     */
    public static enum SAMSUNG
    {
        _SHW_M110S,
        _SCH_I909,
        _GT_I5700,
        _NEXUS_S,
        _SCH_I579,
        _GT_T959,
        _SCH_I559,
        _SCH_I809,
        _GT_I6500U,
        _SCH_I569,
        _GT_I9008L,
        _GT_S5570,
        _GT_S5830,
        _GT_I9300,
        _GT_I9268,
        _GT_I9225,
        _GT_I9308,
        _GT_S7568,
        _GT_I9100G,
        _GALAXY_NEXUS,
        _GT_N7000,
        _GT_N7108,
        _GT_S5820,
        _GT_I9100,
        _SAMSUNG_SGH_I997
    }
}

/*
 * Builds lookup tables, once when the class is initialized, that turn a phone-model enum constant
 * into a small case number for a switch. Each of the seven int arrays is sized to its enum's
 * constant count and indexed by ordinal. The static block then writes 1, 2, 3 and so on, in order,
 * into the slots of the listed constants, and every other slot stays at 0. Field initializers run
 * before the static block, so each array exists before it is filled. A caller switching on a model
 * reads table[constant.ordinal()] and branches on that number, with 0 meaning no listed case.
 */
package unnamed;

import com.tencent.qqphonebook.component.config.IphoneModelConfig;

// Ordinal-to-case tables for switching over the phone model enums; a constant missing at runtime is skipped.
class IphoneModelSwitchMap {
    /**
     * Table for the catch-all model enum. It holds the longest run of case numbers, 1 through 57,
     * one per listed constant. Sizing by values().length keeps a lookup with any ordinal of that
     * enum inside bounds, even for constants this block never names; those simply read 0.
     */
    static final int[] otherPhoneMap = new int[IphoneModelConfig.OTHERPHONE.values().length];
    /**
     * Table with a single listed constant, which gets case 1. Every other slot of this array stays
     * 0, so a switch over it has one explicit branch besides the default.
     */
    static final int[] xiaomiMap = new int[IphoneModelConfig.XIAOMI.values().length];
    /**
     * Five listed constants fill cases 1 to 5 here. If the enum had, say, 8 constants, three slots
     * would still read 0 after initialization and would fall to the default branch.
     */
    static final int[] hisenseMap = new int[IphoneModelConfig.HISENSE.values().length];
    /**
     * Thirteen listed constants take cases 1 to 13. Slots for any other constants of this enum
     * keep the array default of 0.
     */
    static final int[] huaweiMap = new int[IphoneModelConfig.HUAWEI.values().length];
    /**
     * Nineteen listed constants take cases 1 to 19. One of them shares its name with a constant of
     * the catch-all enum, but it lives in this separate array.
     */
    static final int[] motorolaMap = new int[IphoneModelConfig.MOTOROLA.values().length];
    /**
     * Twenty-six listed constants take cases 1 to 26, the largest table after the catch-all one.
     */
    static final int[] htcMap = new int[IphoneModelConfig.HTC.values().length];
    /**
     * Twenty-two listed constants take cases 1 to 22. This is the last table the static block
     * fills, so its final assignment is the last step of class initialization.
     */
    static final int[] samsungMap = new int[IphoneModelConfig.SAMSUNG.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from the enum class loaded at
        // runtime costs only its own slot. With one shared try, the first missing constant would
        // abort every later assignment, and those slots would also stay at 0. Only
        // NoSuchFieldError is caught. Any other error raised while the class initializes still
        // propagates.
        try {
            // Worked example: if this constant has ordinal 4, slot 4 becomes 1, so a switch that
            // reads otherPhoneMap with that constant's ordinal takes its first case.
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._A6388.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        // Case numbers rise by one per entry, so an entry's position in this block fixes its
        // number. Inserting an entry in the middle would shift every later number. The numbers
        // only mean something together with the switch arms that use them, so both must change
        // together.
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._A8188.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        // If this constant were absent at runtime, the empty catch would leave its slot at 0, the
        // same value as any unlisted constant. No error reaches the caller, and the next
        // assignment still runs.
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._SH8128U.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._E10I.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._X10I.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._MT25I.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._U20I.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._E15I.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._ST25I.ordinal()] = 9;
        } catch (NoSuchFieldError e9) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._MT15I.ordinal()] = 10;
        } catch (NoSuchFieldError e10) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._R800I.ordinal()] = 11;
        } catch (NoSuchFieldError e11) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._SK17I.ordinal()] = 12;
        } catch (NoSuchFieldError e12) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._E16I.ordinal()] = 13;
        } catch (NoSuchFieldError e13) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._GT540.ordinal()] = 14;
        } catch (NoSuchFieldError e14) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._LG_P500.ordinal()] = 15;
        } catch (NoSuchFieldError e15) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._LG_P725.ordinal()] = 16;
        } catch (NoSuchFieldError e16) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._LG_P990.ordinal()] = 17;
        } catch (NoSuchFieldError e17) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._LG_P970.ordinal()] = 18;
        } catch (NoSuchFieldError e18) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._3GW100.ordinal()] = 19;
        } catch (NoSuchFieldError e19) {
        }
        try {
            // The numbering runs on without gaps through every listed constant of the same enum.
            // For example, this entry gets 20 because nineteen entries of this table come before
            // it.
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._LENOVO_A500.ordinal()] = 20;
        } catch (NoSuchFieldError e20) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._LENOVO_A60.ordinal()] = 21;
        } catch (NoSuchFieldError e21) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._LENOVO_P70.ordinal()] = 22;
        } catch (NoSuchFieldError e22) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._LENOVO_A750.ordinal()] = 23;
        } catch (NoSuchFieldError e23) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._LENOVO_A789.ordinal()] = 24;
        } catch (NoSuchFieldError e24) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._LENOVO_A366T.ordinal()] = 25;
        } catch (NoSuchFieldError e25) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._ZTE_C_N600.ordinal()] = 26;
        } catch (NoSuchFieldError e26) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._ZTE_T_U880.ordinal()] = 27;
        } catch (NoSuchFieldError e27) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._ZTE_C_N880S.ordinal()] = 28;
        } catch (NoSuchFieldError e28) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._ZTE_T_U960S.ordinal()] = 29;
        } catch (NoSuchFieldError e29) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._ZTE_T_U960.ordinal()] = 30;
        } catch (NoSuchFieldError e30) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._ZTE_C_N760.ordinal()] = 31;
        } catch (NoSuchFieldError e31) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._ZTE_C_R750.ordinal()] = 32;
        } catch (NoSuchFieldError e32) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._ZTE_U_V880.ordinal()] = 33;
        } catch (NoSuchFieldError e33) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._ZTE_U_X850.ordinal()] = 34;
        } catch (NoSuchFieldError e34) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._ZTE_V889D.ordinal()] = 35;
        } catch (NoSuchFieldError e35) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._ZTE_N880E.ordinal()] = 36;
        } catch (NoSuchFieldError e36) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._ZTE_V970.ordinal()] = 37;
        } catch (NoSuchFieldError e37) {
        }
        try {
            // Even after a skipped entry, later entries keep their fixed numbers. This one is
            // always written as 38 if it exists, whether or not any earlier constant was missing,
            // because each number is a literal and not a running counter.
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._MEIZU_M9.ordinal()] = 38;
        } catch (NoSuchFieldError e38) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._MEIZU_MX.ordinal()] = 39;
        } catch (NoSuchFieldError e39) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._D530.ordinal()] = 40;
        } catch (NoSuchFieldError e40) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._N930.ordinal()] = 41;
        } catch (NoSuchFieldError e41) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._D539.ordinal()] = 42;
        } catch (NoSuchFieldError e42) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._7260.ordinal()] = 43;
        } catch (NoSuchFieldError e43) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._5855.ordinal()] = 44;
        } catch (NoSuchFieldError e44) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._DELL_V04B.ordinal()] = 45;
        } catch (NoSuchFieldError e45) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._COOLPAD_W706.ordinal()] = 46;
        } catch (NoSuchFieldError e46) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._5860.ordinal()] = 47;
        } catch (NoSuchFieldError e47) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._W606.ordinal()] = 48;
        } catch (NoSuchFieldError e48) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._K_TOUCH_E619.ordinal()] = 49;
        } catch (NoSuchFieldError e49) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._ALCATEL_OT_980.ordinal()] = 50;
        } catch (NoSuchFieldError e50) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._LIQUID.ordinal()] = 51;
        } catch (NoSuchFieldError e51) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._HE_N6E.ordinal()] = 52;
        } catch (NoSuchFieldError e52) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._GARMIN_ASUS_A10.ordinal()] = 53;
        } catch (NoSuchFieldError e53) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._GARMIN_ASUS_A50.ordinal()] = 54;
        } catch (NoSuchFieldError e54) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._E800.ordinal()] = 55;
        } catch (NoSuchFieldError e55) {
        }
        try {
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._R801.ordinal()] = 56;
        } catch (NoSuchFieldError e56) {
        }
        try {
            // Last entry of the first table, case 57. A constant with the same name appears later
            // in another enum and gets case 10 there. The two are indexed by different enums and
            // stored in different arrays, so neither value affects the other.
            otherPhoneMap[IphoneModelConfig.OTHERPHONE._MOTOROLA_XT502.ordinal()] = 57;
        } catch (NoSuchFieldError e57) {
        }
        try {
            // Numbering restarts at 1 for each new table because every table feeds its own switch.
            // The single entry here is case 1.
            xiaomiMap[IphoneModelConfig.XIAOMI._MI_ONE_C1.ordinal()] = 1;
        } catch (NoSuchFieldError e58) {
        }
        try {
            // Next table, starting again at 1 and running to 5. A lookup in it only makes sense
            // with an ordinal of the matching enum, since ordinals of different enums overlap.
            hisenseMap[IphoneModelConfig.HISENSE._EG968B.ordinal()] = 1;
        } catch (NoSuchFieldError e59) {
        }
        try {
            hisenseMap[IphoneModelConfig.HISENSE._E90.ordinal()] = 2;
        } catch (NoSuchFieldError e60) {
        }
        try {
            hisenseMap[IphoneModelConfig.HISENSE._HS_E90.ordinal()] = 3;
        } catch (NoSuchFieldError e61) {
        }
        try {
            hisenseMap[IphoneModelConfig.HISENSE._HS_E910.ordinal()] = 4;
        } catch (NoSuchFieldError e62) {
        }
        try {
            hisenseMap[IphoneModelConfig.HISENSE._HS_U8.ordinal()] = 5;
        } catch (NoSuchFieldError e63) {
        }
        try {
            // Next run, cases 1 to 13. As in every table, a slot written here can't clash with the
            // earlier tables because each array is separate.
            huaweiMap[IphoneModelConfig.HUAWEI._PULSE.ordinal()] = 1;
        } catch (NoSuchFieldError e64) {
        }
        try {
            huaweiMap[IphoneModelConfig.HUAWEI._U8500_HIQQ.ordinal()] = 2;
        } catch (NoSuchFieldError e65) {
        }
        try {
            huaweiMap[IphoneModelConfig.HUAWEI._U9500.ordinal()] = 3;
        } catch (NoSuchFieldError e66) {
        }
        try {
            huaweiMap[IphoneModelConfig.HUAWEI._PULSE_MINI.ordinal()] = 4;
        } catch (NoSuchFieldError e67) {
        }
        try {
            huaweiMap[IphoneModelConfig.HUAWEI._C8600.ordinal()] = 5;
        } catch (NoSuchFieldError e68) {
        }
        try {
            huaweiMap[IphoneModelConfig.HUAWEI._HUAWEI_U8800.ordinal()] = 6;
        } catch (NoSuchFieldError e69) {
        }
        try {
            huaweiMap[IphoneModelConfig.HUAWEI._C8500.ordinal()] = 7;
        } catch (NoSuchFieldError e70) {
        }
        try {
            huaweiMap[IphoneModelConfig.HUAWEI._C8650.ordinal()] = 8;
        } catch (NoSuchFieldError e71) {
        }
        try {
            huaweiMap[IphoneModelConfig.HUAWEI._U8510.ordinal()] = 9;
        } catch (NoSuchFieldError e72) {
        }
        try {
            huaweiMap[IphoneModelConfig.HUAWEI._C8500S.ordinal()] = 10;
        } catch (NoSuchFieldError e73) {
        }
        try {
            huaweiMap[IphoneModelConfig.HUAWEI._U8860.ordinal()] = 11;
        } catch (NoSuchFieldError e74) {
        }
        try {
            huaweiMap[IphoneModelConfig.HUAWEI._S8600.ordinal()] = 12;
        } catch (NoSuchFieldError e75) {
        }
        try {
            huaweiMap[IphoneModelConfig.HUAWEI._HUAWEI_C8825D.ordinal()] = 13;
        } catch (NoSuchFieldError e76) {
        }
        try {
            // Next run, cases 1 to 19, written into the table sized by its own enum's constant
            // count.
            motorolaMap[IphoneModelConfig.MOTOROLA._ME511.ordinal()] = 1;
        } catch (NoSuchFieldError e77) {
        }
        try {
            motorolaMap[IphoneModelConfig.MOTOROLA._ME501.ordinal()] = 2;
        } catch (NoSuchFieldError e78) {
        }
        try {
            motorolaMap[IphoneModelConfig.MOTOROLA._MB525.ordinal()] = 3;
        } catch (NoSuchFieldError e79) {
        }
        try {
            motorolaMap[IphoneModelConfig.MOTOROLA._ME525.ordinal()] = 4;
        } catch (NoSuchFieldError e80) {
        }
        try {
            motorolaMap[IphoneModelConfig.MOTOROLA._XT800W.ordinal()] = 5;
        } catch (NoSuchFieldError e81) {
        }
        try {
            motorolaMap[IphoneModelConfig.MOTOROLA._XT800.ordinal()] = 6;
        } catch (NoSuchFieldError e82) {
        }
        try {
            motorolaMap[IphoneModelConfig.MOTOROLA._MB502.ordinal()] = 7;
        } catch (NoSuchFieldError e83) {
        }
        try {
            motorolaMap[IphoneModelConfig.MOTOROLA._ME502.ordinal()] = 8;
        } catch (NoSuchFieldError e84) {
        }
        try {
            motorolaMap[IphoneModelConfig.MOTOROLA._XT806.ordinal()] = 9;
        } catch (NoSuchFieldError e85) {
        }
        try {
            // This slot gets 10 in its own table, regardless of the 57 that a same-named constant
            // of the catch-all enum received above.
            motorolaMap[IphoneModelConfig.MOTOROLA._MOTOROLA_XT502.ordinal()] = 10;
        } catch (NoSuchFieldError e86) {
        }
        try {
            motorolaMap[IphoneModelConfig.MOTOROLA._XT301.ordinal()] = 11;
        } catch (NoSuchFieldError e87) {
        }
        try {
            motorolaMap[IphoneModelConfig.MOTOROLA._ME860.ordinal()] = 12;
        } catch (NoSuchFieldError e88) {
        }
        try {
            motorolaMap[IphoneModelConfig.MOTOROLA._DROIDX.ordinal()] = 13;
        } catch (NoSuchFieldError e89) {
        }
        try {
            motorolaMap[IphoneModelConfig.MOTOROLA._XT701.ordinal()] = 14;
        } catch (NoSuchFieldError e90) {
        }
        try {
            motorolaMap[IphoneModelConfig.MOTOROLA._XT928.ordinal()] = 15;
        } catch (NoSuchFieldError e91) {
        }
        try {
            motorolaMap[IphoneModelConfig.MOTOROLA._XT702.ordinal()] = 16;
        } catch (NoSuchFieldError e92) {
        }
        try {
            motorolaMap[IphoneModelConfig.MOTOROLA._MOTOA953.ordinal()] = 17;
        } catch (NoSuchFieldError e93) {
        }
        try {
            motorolaMap[IphoneModelConfig.MOTOROLA._XT320.ordinal()] = 18;
        } catch (NoSuchFieldError e94) {
        }
        try {
            motorolaMap[IphoneModelConfig.MOTOROLA._XT882.ordinal()] = 19;
        } catch (NoSuchFieldError e95) {
        }
        try {
            // Next run, cases 1 to 26. Entries follow the same one-try-per-slot pattern, so a
            // missing constant leaves a 0 here without stopping the later entries.
            htcMap[IphoneModelConfig.HTC._HTC_T328D.ordinal()] = 1;
        } catch (NoSuchFieldError e96) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_T328W.ordinal()] = 2;
        } catch (NoSuchFieldError e97) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_T528W.ordinal()] = 3;
        } catch (NoSuchFieldError e98) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_T528T.ordinal()] = 4;
        } catch (NoSuchFieldError e99) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_T528D.ordinal()] = 5;
        } catch (NoSuchFieldError e100) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_Z510D.ordinal()] = 6;
        } catch (NoSuchFieldError e101) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_EVO_3D_X515M.ordinal()] = 7;
        } catch (NoSuchFieldError e102) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_ARIA_A6380.ordinal()] = 8;
        } catch (NoSuchFieldError e103) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_A320E.ordinal()] = 9;
        } catch (NoSuchFieldError e104) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_HOLIDAY.ordinal()] = 10;
        } catch (NoSuchFieldError e105) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_GLACIER.ordinal()] = 11;
        } catch (NoSuchFieldError e106) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_TATTOO.ordinal()] = 12;
        } catch (NoSuchFieldError e107) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_A6388.ordinal()] = 13;
        } catch (NoSuchFieldError e108) {
        }
        try {
            // This entry's name lacks the prefix its neighbours share, yet it is numbered like any
            // other. The case number depends only on its position in this run, here 14.
            htcMap[IphoneModelConfig.HTC._PC36100.ordinal()] = 14;
        } catch (NoSuchFieldError e109) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_LEGEND.ordinal()] = 15;
        } catch (NoSuchFieldError e110) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._T_MOBILE_MYTOUCH_3G_SLIDE.ordinal()] = 16;
        } catch (NoSuchFieldError e111) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_WILDFIRE_S_A510E.ordinal()] = 17;
        } catch (NoSuchFieldError e112) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_DESIRE_S.ordinal()] = 18;
        } catch (NoSuchFieldError e113) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_A6390.ordinal()] = 19;
        } catch (NoSuchFieldError e114) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_WILDFIRE.ordinal()] = 20;
        } catch (NoSuchFieldError e115) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._DESIRE_HD.ordinal()] = 21;
        } catch (NoSuchFieldError e116) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_SENSATION_Z710E.ordinal()] = 22;
        } catch (NoSuchFieldError e117) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_ONE_X.ordinal()] = 23;
        } catch (NoSuchFieldError e118) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._ADR6425LVW.ordinal()] = 24;
        } catch (NoSuchFieldError e119) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_INCREDIBLE_S.ordinal()] = 25;
        } catch (NoSuchFieldError e120) {
        }
        try {
            htcMap[IphoneModelConfig.HTC._HTC_SENSATION_XE_WITH_BEATS_AUDIO_Z715E.ordinal()] = 26;
        } catch (NoSuchFieldError e121) {
        }
        try {
            // Final table, numbered again from 1, running to 22.
            samsungMap[IphoneModelConfig.SAMSUNG._SHW_M110S.ordinal()] = 1;
        } catch (NoSuchFieldError e122) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._SCH_I909.ordinal()] = 2;
        } catch (NoSuchFieldError e123) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._SCH_I809.ordinal()] = 3;
        } catch (NoSuchFieldError e124) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._GT_I5700.ordinal()] = 4;
        } catch (NoSuchFieldError e125) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._GT_N7108.ordinal()] = 5;
        } catch (NoSuchFieldError e126) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._NEXUS_S.ordinal()] = 6;
        } catch (NoSuchFieldError e127) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._GT_T959.ordinal()] = 7;
        } catch (NoSuchFieldError e128) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._SCH_I579.ordinal()] = 8;
        } catch (NoSuchFieldError e129) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._SCH_I559.ordinal()] = 9;
        } catch (NoSuchFieldError e130) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._GT_I6500U.ordinal()] = 10;
        } catch (NoSuchFieldError e131) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._SCH_I569.ordinal()] = 11;
        } catch (NoSuchFieldError e132) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._GT_I9008L.ordinal()] = 12;
        } catch (NoSuchFieldError e133) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._GT_S5570.ordinal()] = 13;
        } catch (NoSuchFieldError e134) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._GT_N7000.ordinal()] = 14;
        } catch (NoSuchFieldError e135) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._GT_S5830.ordinal()] = 15;
        } catch (NoSuchFieldError e136) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._GT_I9300.ordinal()] = 16;
        } catch (NoSuchFieldError e137) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._GT_I9268.ordinal()] = 17;
        } catch (NoSuchFieldError e138) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._GT_I9308.ordinal()] = 18;
        } catch (NoSuchFieldError e139) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._GT_S7568.ordinal()] = 19;
        } catch (NoSuchFieldError e140) {
        }
        try {
            samsungMap[IphoneModelConfig.SAMSUNG._GT_I9100G.ordinal()] = 20;
        } catch (NoSuchFieldError e141) {
        }
        try {
            // Two related-looking constants of this enum get separate numbers, 20 above and 21
            // here, so a switch can branch on them independently or list both cases on one arm.
            samsungMap[IphoneModelConfig.SAMSUNG._GT_I9100.ordinal()] = 21;
        } catch (NoSuchFieldError e142) {
        }
        try {
            // Last assignment. Once it runs, the static block ends and class initialization
            // completes. The JVM finishes initializing a class before other threads can use its
            // statics, so any reader sees all seven tables fully filled, never a half-written one.
            samsungMap[IphoneModelConfig.SAMSUNG._SAMSUNG_SGH_I997.ordinal()] = 22;
        } catch (NoSuchFieldError e143) {
        }
    }
}

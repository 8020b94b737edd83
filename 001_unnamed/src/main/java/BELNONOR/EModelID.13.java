package BELNONOR;

import java.io.Serializable;

/**
 * A fixed set of constants built as a class rather than an enum. This class defines no
 * readResolve. Java deserialization therefore creates a new object that is not registered in
 * __values and is not == to the matching constant. Compare deserialized instances by value() or
 * toString() rather than by identity.
 */
public final class EModelID implements Serializable
{
    /**
     * Sized to the highest index plus one: indices run 0 to 2637. Adding a constant with index
     * 2638 or more throws ArrayIndexOutOfBoundsException while the class initializes. This
     * declaration must stay above every constant, because static fields initialize in source order
     * and each constructor writes into this array.
     */
    private static EModelID[] __values = new EModelID[2638];

    /**
     * Each constant's first argument is its slot in __values and must be unique; a repeated index
     * overwrites the earlier constant, so convert can no longer find it. The second argument is
     * the wire value and the third is the name returned by toString and matched by
     * convert(String).
     */
    public static final EModelID EMID_SecureJB_Stability_RebootSuccess = new EModelID(2512, 40140, "EMID_SecureJB_Stability_RebootSuccess");

    public static final EModelID EMID_SecureJB_Widget_Add_Click = new EModelID(2513, 40141, "EMID_SecureJB_Widget_Add_Click");

    public static final EModelID EMID_SecureJB_Widget_EnterMQQSecure_Click = new EModelID(2514, 40142, "EMID_SecureJB_Widget_EnterMQQSecure_Click");

    public static final EModelID EMID_SecureJB_New_Enter_TrafficGuideSetting_Enter = new EModelID(2515, 40143, "EMID_SecureJB_New_Enter_TrafficGuideSetting_Enter");

    public static final EModelID EMID_SecureJB_New_Enter_TrafficGuideSetting_Setted = new EModelID(2516, 40144, "EMID_SecureJB_New_Enter_TrafficGuideSetting_Setted");

    public static final EModelID EMID_SecureJB_New_Enter_TrafficGuideSetting_Passed = new EModelID(2517, 40145, "EMID_SecureJB_New_Enter_TrafficGuideSetting_Passed");

    public static final EModelID EMID_SecureJB_New_Enter_GuideOpenTouchStyleQQSecure_Enter = new EModelID(2518, 40146, "EMID_SecureJB_New_Enter_GuideOpenTouchStyleQQSecure_Enter");

    public static final EModelID EMID_SecureJB_New_Enter_GuideOpenTouchStyleQQSecure_Setted = new EModelID(2519, 40147, "EMID_SecureJB_New_Enter_GuideOpenTouchStyleQQSecure_Setted");

    public static final EModelID EMID_SecureJB_Widget_XXX_Click = new EModelID(2520, 40148, "EMID_SecureJB_Widget_XXX_Click");

    public static final EModelID EMID_SecureJB_Widget_AllButton_Click = new EModelID(2521, 40149, "EMID_SecureJB_Widget_AllButton_Click");

    public static final EModelID EMID_SecureJB_Widget_DropDown_Click = new EModelID(2522, 40150, "EMID_SecureJB_Widget_DropDown_Click");

    public static final EModelID EMID_SecureJB_MQQSecret_SecretPersionCount_Status = new EModelID(2523, 40151, "EMID_SecureJB_MQQSecret_SecretPersionCount_Status");

    public static final EModelID EMID_SecureJB_MQQSecret_ChangeTo4PassWord_Status = new EModelID(2524, 40152, "EMID_SecureJB_MQQSecret_ChangeTo4PassWord_Status");

    public static final EModelID EMID_SecureJB_MQQSecret_SMSCount_Sent = new EModelID(2525, 40153, "EMID_SecureJB_MQQSecret_SMSCount_Sent");

    public static final EModelID EMID_SecureJB_MQQSecret_PhoneCount_Dialed = new EModelID(2526, 40154, "EMID_SecureJB_MQQSecret_PhoneCount_Dialed");

    public static final EModelID EMID_SecureJB_MQQSecret_CallFormMore_Click = new EModelID(2527, 40155, "EMID_SecureJB_MQQSecret_CallFormMore_Click");

    public static final EModelID EMID_SecureJB_MQQSecret_CallFormCallHistory_Click = new EModelID(2528, 40156, "EMID_SecureJB_MQQSecret_CallFormCallHistory_Click");

    public static final EModelID EMID_SecureJB_MQQSecret_EditSecretContact_Click = new EModelID(2529, 40157, "EMID_SecureJB_MQQSecret_EditSecretContact_Click");

    public static final EModelID EMID_SecureJB_MQQSecret_DeleteSecretContactBatch_Click = new EModelID(2530, 40158, "EMID_SecureJB_MQQSecret_DeleteSecretContactBatch_Click");

    public static final EModelID EMID_SecureJB_MQQSecret_BindQQ_Click = new EModelID(2531, 40159, "EMID_SecureJB_MQQSecret_BindQQ_Click");

    public static final EModelID EMID_SecureJB_MQQSecret_IconUnDefine_Status = new EModelID(2532, 40160, "EMID_SecureJB_MQQSecret_IconUnDefine_Status");

    public static final EModelID EMID_SecureJB_MQQSecret_NameUnDefine_Status = new EModelID(2533, 40161, "EMID_SecureJB_MQQSecret_NameUnDefine_Status");

    public static final EModelID EMID_SecureJB_MQQSecret_OpenSecretIconTips_Status = new EModelID(2534, 40162, "EMID_SecureJB_MQQSecret_OpenSecretIconTips_Status");

    public static final EModelID EMID_SecureJB_MQQSecret_SMSRecycleCount_Status = new EModelID(2535, 40163, "EMID_SecureJB_MQQSecret_SMSRecycleCount_Status");

    public static final EModelID EMID_SecureJB_MQQSecret_EnterUI = new EModelID(2536, 40164, "EMID_SecureJB_MQQSecret_EnterUI");

    public static final EModelID EMID_SecureJB_QSSoftwareManager_EnterUI = new EModelID(2537, 40165, "EMID_SecureJB_QSSoftwareManager_EnterUI");

    public static final EModelID EMID_SecureJB_MQQSecureJB_Crash = new EModelID(2538, 40166, "EMID_SecureJB_MQQSecureJB_Crash");

    public static final EModelID EMID_SecureJB_MQQSecret_Crash = new EModelID(2539, 40167, "EMID_SecureJB_MQQSecret_Crash");

    public static final EModelID EMID_SecureJB_QSSoftwareManager_Crash = new EModelID(2540, 40168, "EMID_SecureJB_QSSoftwareManager_Crash");

    public static final EModelID EMID_SecureJB_QSCenter_Setup = new EModelID(2541, 40169, "EMID_SecureJB_QSCenter_Setup");

    public static final EModelID EMID_SecureJB_QSCenter_Crash = new EModelID(2542, 40170, "EMID_SecureJB_QSCenter_Crash");

    public static final EModelID EMID_SecureJB_Blocked_Customized_Status = new EModelID(2543, 40171, "EMID_SecureJB_Blocked_Customized_Status");

    public static final EModelID EMID_SecureJB_Blocked_SetKeywords_Status = new EModelID(2544, 40172, "EMID_SecureJB_Blocked_SetKeywords_Status");

    public static final EModelID EMID_SecureJB_Blocked_Setting_Click = new EModelID(2545, 40173, "EMID_SecureJB_Blocked_Setting_Click");

    public static final EModelID EMID_SecureJB_Blocked_Standard_Mode_Status = new EModelID(2546, 40174, "EMID_SecureJB_Blocked_Standard_Mode_Status");

    public static final EModelID EMID_SecureJB_Blocked_BlackList_Only_Mode_Status = new EModelID(2547, 40175, "EMID_SecureJB_Blocked_BlackList_Only_Mode_Status");

    public static final EModelID EMID_SecureJB_Blocked_WhiteList_Only_Mode_Status = new EModelID(2548, 40176, "EMID_SecureJB_Blocked_WhiteList_Only_Mode_Status");

    public static final EModelID EMID_SecureJB_Blocked_BlackList_Count_Status = new EModelID(2549, 40177, "EMID_SecureJB_Blocked_BlackList_Count_Status");

    public static final EModelID EMID_SecureJB_Blocked_WhiteList_Count_Status = new EModelID(2550, 40178, "EMID_SecureJB_Blocked_WhiteList_Count_Status");

    public static final EModelID EMID_SecureJB_Blocked_Edit_Click = new EModelID(2551, 40179, "EMID_SecureJB_Blocked_Edit_Click");

    public static final EModelID EMID_SecureJB_Blocked_DeleteBlocked_Click = new EModelID(2552, 40180, "EMID_SecureJB_Blocked_DeleteBlocked_Click");

    public static final EModelID EMID_SecureJB_Blocked_SMSHistory_Count_Status = new EModelID(2553, 40181, "EMID_SecureJB_Blocked_SMSHistory_Count_Status");

    public static final EModelID EMID_SecureJB_Blocked_CallHistory_Count_Status = new EModelID(2554, 40182, "EMID_SecureJB_Blocked_CallHistory_Count_Status");

    public static final EModelID EMID_SecureJB_Blocked_Enabled_Status = new EModelID(2555, 40183, "EMID_SecureJB_Blocked_Enabled_Status");

    public static final EModelID EMID_SecureJB_MQQSecret_AddSecreterFromAddressBook_Click = new EModelID(2556, 40184, "EMID_SecureJB_MQQSecret_AddSecreterFromAddressBook_Click");

    public static final EModelID EMID_SecureJB_MQQSecret_AddSecreterFromCallHistory_Click = new EModelID(2557, 40185, "EMID_SecureJB_MQQSecret_AddSecreterFromCallHistory_Click");

    public static final EModelID EMID_SecureJB_MQQSecret_AddSecreterFromSMSHistory_Click = new EModelID(2558, 40186, "EMID_SecureJB_MQQSecret_AddSecreterFromSMSHistory_Click");

    public static final EModelID EMID_SecureJB_MQQSecret_AddSecreterManually_Click = new EModelID(2559, 40187, "EMID_SecureJB_MQQSecret_AddSecreterManually_Click");

    public static final EModelID EMID_SecureJB_Blocked_DeleteAllBlocked_Click = new EModelID(2560, 40188, "EMID_SecureJB_Blocked_DeleteAllBlocked_Click");

    public static final EModelID EMID_SecureJB_Blocked_RestoreAllBlocked_Click = new EModelID(2561, 40189, "EMID_SecureJB_Blocked_RestoreAllBlocked_Click");

    public static final EModelID EMID_SecureJB_ipa_Enter = new EModelID(2562, 40190, "EMID_SecureJB_ipa_Enter");

    public static final EModelID EMID_SecureJB_ipa_NoMobileSubstrate_Show = new EModelID(2563, 40191, "EMID_SecureJB_ipa_NoMobileSubstrate_Show");

    public static final EModelID EMID_SecureJB_ipa_Install_MobileSubstrate_Click = new EModelID(2564, 40192, "EMID_SecureJB_ipa_Install_MobileSubstrate_Click");

    public static final EModelID EMID_SecureJB_ipa_Installdeb_Click = new EModelID(2565, 40193, "EMID_SecureJB_ipa_Installdeb_Click");

    public static final EModelID EMID_SecureJB_ipa_Cydia_Click = new EModelID(2566, 40194, "EMID_SecureJB_ipa_Cydia_Click");

    public static final EModelID EMID_SecureJB_ipa_Installdeb_Success = new EModelID(2567, 40195, "EMID_SecureJB_ipa_Installdeb_Success");

    public static final EModelID EMID_SecureJB_ipa_Cydia_Installdeb_Success = new EModelID(2568, 40196, "EMID_SecureJB_ipa_Cydia_Installdeb_Success");

    public static final EModelID EMID_SecureJB_Widget_3G_Click = new EModelID(2569, 40197, "EMID_SecureJB_Widget_3G_Click");

    public static final EModelID EMID_SecureJB_Widget_Sound_Click = new EModelID(2570, 40198, "EMID_SecureJB_Widget_Sound_Click");

    public static final EModelID EMID_SecureJB_Widget_IncreaseVolume_Click = new EModelID(2571, 40199, "EMID_SecureJB_Widget_IncreaseVolume_Click");

    public static final EModelID EMID_SecureJB_Widget_DecreaseVolume_Click = new EModelID(2572, 40200, "EMID_SecureJB_Widget_DecreaseVolume_Click");

    public static final EModelID EMID_SecureJB_Update_Click = new EModelID(2573, 40201, "EMID_SecureJB_Update_Click");

    public static final EModelID EMID_SecureJB_UpdateCancel_Click = new EModelID(2574, 40202, "EMID_SecureJB_UpdateCancel_Click");

    public static final EModelID EMID_SecureJB_UpdateSuccess = new EModelID(2575, 40203, "EMID_SecureJB_UpdateSuccess");

    public static final EModelID EMID_SecureJB_UpdateFaile = new EModelID(2576, 40204, "EMID_SecureJB_UpdateFaile");

    public static final EModelID EMID_SecureJB_MQQSecret_SentSMS = new EModelID(2577, 40205, "EMID_SecureJB_MQQSecret_SentSMS");

    public static final EModelID EMID_SecureJB_MQQSecret_PhoneCall = new EModelID(2578, 40206, "EMID_SecureJB_MQQSecret_PhoneCall");

    public static final EModelID EMID_SecureJB_New_Enter_MQQSecret_ToReadUnread = new EModelID(2579, 40207, "EMID_SecureJB_New_Enter_MQQSecret_ToReadUnread");

    public static final EModelID EMID_SecureJB_MQQSecret_NotEmpty = new EModelID(2580, 40208, "EMID_SecureJB_MQQSecret_NotEmpty");

    public static final EModelID EMID_SecureJB_ipa_Permission = new EModelID(2581, 40209, "EMID_SecureJB_ipa_Permission");

    public static final EModelID EMID_SecureJB_ipa_NoPermission = new EModelID(2582, 40210, "EMID_SecureJB_ipa_NoPermission");

    /**
     * Each group ends with a Use_End marker. Its Using and End markers then jump to the top of the
     * group's range, here 49998 and 49999, and the next group's Begin starts at the next multiple
     * of 10000.
     */
    public static final EModelID EMID_SecureJB_Use_End = new EModelID(2583, 40211, "EMID_SecureJB_Use_End");

    public static final EModelID EMID_SecureJB_Using = new EModelID(2584, 49998, "EMID_SecureJB_Using");

    public static final EModelID EMID_SecureJB_End = new EModelID(2585, 49999, "EMID_SecureJB_End");

    /**
     * PowerManager values start at 50000, right after SecureJB's 49999, so the two ranges must not
     * overlap.
     */
    public static final EModelID EMID_PowerManager_Begin = new EModelID(2586, 50000, "EMID_PowerManager_Begin");

    public static final EModelID EMID_PowerManager_INTO_PowerManager = new EModelID(2587, 50001, "EMID_PowerManager_INTO_PowerManager");

    public static final EModelID EMID_PowerManager_ExchangeTo_CommonMode = new EModelID(2588, 50002, "EMID_PowerManager_ExchangeTo_CommonMode");

    public static final EModelID EMID_PowerManager_ExchangeTo_StrongMode = new EModelID(2589, 50003, "EMID_PowerManager_ExchangeTo_StrongMode");

    public static final EModelID EMID_PowerManager_ExchangeTo_ExtreamMode = new EModelID(2590, 50004, "EMID_PowerManager_ExchangeTo_ExtreamMode");

    public static final EModelID EMID_PowerManager_ExchangeTo_DIYMode = new EModelID(2591, 50005, "EMID_PowerManager_ExchangeTo_DIYMode");

    public static final EModelID EMID_PowerManager_CurMode_Common = new EModelID(2592, 50006, "EMID_PowerManager_CurMode_Common");

    public static final EModelID EMID_PowerManager_CurMode_Strong = new EModelID(2593, 50007, "EMID_PowerManager_CurMode_Strong");

    public static final EModelID EMID_PowerManager_CurMode_Extream = new EModelID(2594, 50008, "EMID_PowerManager_CurMode_Extream");

    public static final EModelID EMID_PowerManager_CurMode_DIY = new EModelID(2595, 50009, "EMID_PowerManager_CurMode_DIY");

    public static final EModelID EMID_PowerManager_Click_WifiSwitch = new EModelID(2596, 50010, "EMID_PowerManager_Click_WifiSwitch");

    public static final EModelID EMID_PowerManager_Click_GprsSwitch = new EModelID(2597, 50011, "EMID_PowerManager_Click_GprsSwitch");

    public static final EModelID EMID_PowerManager_Click_FlyModeSwitch = new EModelID(2598, 50012, "EMID_PowerManager_Click_FlyModeSwitch");

    public static final EModelID EMID_PowerManager_Click_RingSwitch = new EModelID(2599, 50013, "EMID_PowerManager_Click_RingSwitch");

    public static final EModelID EMID_PowerManager_Click_BrightSwitch = new EModelID(2600, 50014, "EMID_PowerManager_Click_BrightSwitch");

    public static final EModelID EMID_PowerManager_Create_DIYMode = new EModelID(2601, 50015, "EMID_PowerManager_Create_DIYMode");

    public static final EModelID EMID_PowerManager_Save_DIYMode = new EModelID(2602, 50016, "EMID_PowerManager_Save_DIYMode");

    public static final EModelID EMID_PowerManager_CPUSave_State = new EModelID(2603, 50017, "EMID_PowerManager_CPUSave_State");

    public static final EModelID EMID_PowerManager_ChargeWindow_State = new EModelID(2604, 50018, "EMID_PowerManager_ChargeWindow_State");

    public static final EModelID EMID_PowerManager_FullPower_Notify_State = new EModelID(2605, 50019, "EMID_PowerManager_FullPower_Notify_State");

    public static final EModelID EMID_PowerManager_Battery_Notification_State = new EModelID(2606, 50020, "EMID_PowerManager_Battery_Notification_State");

    public static final EModelID EMID_PowerManager_Battery_Notification_Circle = new EModelID(2607, 50021, "EMID_PowerManager_Battery_Notification_Circle");

    public static final EModelID EMID_PowerManager_Battery_Notification_Horizontal = new EModelID(2608, 50022, "EMID_PowerManager_Battery_Notification_Horizontal");

    public static final EModelID EMID_PowerManager_Battery_Notification_Vertical = new EModelID(2609, 50023, "EMID_PowerManager_Battery_Notification_Vertical");

    public static final EModelID EMID_PowerManager_Into_PowerManager = new EModelID(2610, 50024, "EMID_PowerManager_Into_PowerManager");

    public static final EModelID EMID_PowerManager_LowRemind_Close = new EModelID(2611, 50025, "EMID_PowerManager_LowRemind_Close");

    public static final EModelID EMID_PowerManager_LowRemind_SaveImmediatly = new EModelID(2612, 50026, "EMID_PowerManager_LowRemind_SaveImmediatly");

    public static final EModelID EMID_PowerManager_Click_My_Mode = new EModelID(2613, 50027, "EMID_PowerManager_Click_My_Mode");

    public static final EModelID EMID_PowerManager_My_Mode_State = new EModelID(2614, 50028, "EMID_PowerManager_My_Mode_State");

    /**
     * Value 50029 is not used here; this constant jumps from 50028 to 50030. Indices stay
     * contiguous even where values skip.
     */
    public static final EModelID EMID_PowerManager_Install_BelnoNor = new EModelID(2615, 50030, "EMID_PowerManager_Install_BelnoNor");

    public static final EModelID EMID_PowerManager_Use_End = new EModelID(2616, 50031, "EMID_PowerManager_Use_End");

    public static final EModelID EMID_PowerManager_Using = new EModelID(2617, 59998, "EMID_PowerManager_Using");

    public static final EModelID EMID_PowerManager_End = new EModelID(2618, 59999, "EMID_PowerManager_End");

    /**
     * Benchmark takes the 60000 to 69999 range. Its End at index 2637 fills the last slot of
     * __values.
     */
    public static final EModelID EMID_Benchmark_Begin = new EModelID(2619, 60000, "EMID_Benchmark_Begin");

    public static final EModelID EMID_Benchmark_Enter_App = new EModelID(2620, 60001, "EMID_Benchmark_Enter_App");

    public static final EModelID EMID_Benchmark_Click_ImmediateBench = new EModelID(2621, 60002, "EMID_Benchmark_Click_ImmediateBench");

    public static final EModelID EMID_Benchmark_Click_ReBench = new EModelID(2622, 60003, "EMID_Benchmark_Click_ReBench");

    public static final EModelID EMID_Benchmark_SwitchTo_Ranking = new EModelID(2623, 60004, "EMID_Benchmark_SwitchTo_Ranking");

    public static final EModelID EMID_Benchmark_SwitchTo_Bench = new EModelID(2624, 60005, "EMID_Benchmark_SwitchTo_Bench");

    public static final EModelID EMID_Benchmark_State_UnBench = new EModelID(2625, 60006, "EMID_Benchmark_State_UnBench");

    public static final EModelID EMID_Benchmark_Terminate_Bench_And_OK = new EModelID(2626, 60007, "EMID_Benchmark_Terminate_Bench_And_OK");

    public static final EModelID EMID_Benchmark_Terminate_Bench = new EModelID(2627, 60008, "EMID_Benchmark_Terminate_Bench");

    public static final EModelID EMID_Benchmark_UnBench_Click_StartPK = new EModelID(2628, 60009, "EMID_Benchmark_UnBench_Click_StartPK");

    public static final EModelID EMID_Benchmark_EndBench_Click_StartPK = new EModelID(2629, 60010, "EMID_Benchmark_EndBench_Click_StartPK");

    public static final EModelID EMID_Benchmark_Enter_PKGage_And_Shaking = new EModelID(2630, 60011, "EMID_Benchmark_Enter_PKGage_And_Shaking");

    public static final EModelID EMID_Benchmark_GetRival_And_Shaking = new EModelID(2631, 60012, "EMID_Benchmark_GetRival_And_Shaking");

    public static final EModelID EMID_Benchmark_EndPK_And_FindAnother_Shaking = new EModelID(2632, 60013, "EMID_Benchmark_EndPK_And_FindAnother_Shaking");

    public static final EModelID EMID_Benchmark_Shaking_And_FindRival_Success = new EModelID(2633, 60014, "EMID_Benchmark_Shaking_And_FindRival_Success");

    public static final EModelID EMID_Benchmark_Click_StartPK = new EModelID(2634, 60015, "EMID_Benchmark_Click_StartPK");

    public static final EModelID EMID_Benchmark_Use_End = new EModelID(2635, 60016, "EMID_Benchmark_Use_End");

    public static final EModelID EMID_Benchmark_Using = new EModelID(2636, 69998, "EMID_Benchmark_Using");

    public static final EModelID EMID_Benchmark_End = new EModelID(2637, 69999, "EMID_Benchmark_End");

    /**
     * This initial value is always replaced in the constructor, since every constant passes its
     * own name.
     */
    private String __T = new String();

    private final int __value;

    /**
     * Registers the instance in __values at the given index as a side effect. The constructor is
     * private, so only the static constants above ever fill the table.
     */
    private EModelID(int index, int newValue, String newT)
    {
        __T = newT;
        __value = newValue;
        __values[index] = this;
    }

    /**
     * Linear scan over all 2638 slots, returning the first constant whose value matches. If two
     * constants share a value, the one at the lower index wins and the other is unreachable
     * through this method. Every slot must hold a constant before this is called. A null slot
     * reached before a match throws NullPointerException.
     */
    public static EModelID convert(int value)
    {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        // With assertions enabled (-ea), an unknown value raises AssertionError. Without them it
        // falls through and returns null, so callers must handle null.
        assert false;
        return null;
    }

    /**
     * Matches the exact, case-sensitive name given as the third constructor argument, not the
     * numeric value. A null argument never matches, since equals(null) is false. It therefore
     * reaches the assert and the null return, unless a null slot is hit first.
     */
    public static EModelID convert(String value)
    {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(value)) {
                return __values[i];
            }
        }
        // Same outcome as the int overload: AssertionError under -ea, otherwise null.
        assert false;
        return null;
    }

    /**
     * This is the numeric code, such as 50000 for EMID_PowerManager_Begin, not the index into
     * __values.
     */
    public int value()
    {
        return __value;
    }

    /**
     * Returns the constant's name string. convert(String) depends on this, so changing the
     * returned text breaks name lookup.
     */
    @Override
    public String toString()
    {
        return __T;
    }
}

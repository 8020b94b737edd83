package BELNONOR;

import java.io.Serializable;

/**
 * Constant event IDs for the SecureJB and Secure features.
 */
public final class EModelID implements Serializable {
    /**
     * Bounds of the Secure block, both ends included, so the block holds 10000 IDs. Every
     * _EMID_Secure_ constant below is between 20000 and 29999. The _EMID_SecureJB_ IDs (40087 to
     * 40211, plus 49998) are all outside these bounds, so a range check against them will not
     * match any SecureJB event.
     */
    public static final int _EMID_Secure_Begin = 20000;
    public static final int _EMID_Secure_End = 29999;

    /**
     * This ID is set apart from the other SecureJB IDs, which run from 40087 to 40211. Keep it
     * unique when adding IDs in the 40000s.
     */
    public static final int _EMID_SecureJB_Using = 49998;

    /**
     * Values are compared by number, not by name. Changing an existing value changes which event
     * it reports, so give any new event a value not already used in this class.
     */
    public static final int _EMID_SecureJB_Widget_Wifi_Click = 40087;
    public static final int _EMID_SecureJB_Widget_Data_Click = 40088;
    public static final int _EMID_SecureJB_Widget_Brightness_Click = 40089;
    public static final int _EMID_SecureJB_Widget_LockScreen_Click = 40090;
    public static final int _EMID_SecureJB_Widget_HomeButton_Click = 40091;
    public static final int _EMID_SecureJB_Widget_Location_Click = 40092;
    public static final int _EMID_SecureJB_Widget_Bluetooth_Click = 40093;
    public static final int _EMID_SecureJB_Widget_Airplane_Click = 40094;
    public static final int _EMID_SecureJB_Widget_RotationLock_Click = 40095;
    public static final int _EMID_SecureJB_Widget_FlashLight_Click = 40096;
    public static final int _EMID_SecureJB_Widget_TurnOff_Click = 40097;
    public static final int _EMID_SecureJB_Widget_Reboot_Click = 40098;
    public static final int _EMID_SecureJB_Widget_ReSpring_Click = 40099;

    /**
     * These four continue the widget IDs in a separate run, 40197 to 40200, rather than following
     * 40099. A new widget ID must not reuse 40100 to 40196 without first checking the ipa and
     * Add/AllButton groups, which sit inside that range.
     */
    public static final int _EMID_SecureJB_Widget_3G_Click = 40197;
    public static final int _EMID_SecureJB_Widget_Sound_Click = 40198;
    public static final int _EMID_SecureJB_Widget_IncreaseVolume_Click = 40199;
    public static final int _EMID_SecureJB_Widget_DecreaseVolume_Click = 40200;

    /**
     * 40141, 40142 and 40148 to 40150 are widget IDs placed inside the gap between the two widget
     * runs.
     */
    public static final int _EMID_SecureJB_Widget_Add_Click = 40141;
    public static final int _EMID_SecureJB_Widget_EnterMQQSecure_Click = 40142;

    public static final int _EMID_SecureJB_Widget_AllButton_Click = 40149;
    public static final int _EMID_SecureJB_Widget_DropDown_Click = 40150;

    public static final int _EMID_SecureJB_Widget_XXX_Click = 40148;

    /**
     * The update IDs 40201 to 40204 follow straight after the last widget ID 40200. The ipa group
     * that follows uses 40190 to 40196 and then jumps to 40209, so 40205 to 40208 are not used by
     * any constant here.
     */
    public static final int _EMID_SecureJB_Update_Click = 40201;
    public static final int _EMID_SecureJB_UpdateCancel_Click = 40202;
    public static final int _EMID_SecureJB_UpdateSuccess = 40203;
    public static final int _EMID_SecureJB_UpdateFaile = 40204;

    public static final int _EMID_SecureJB_ipa_Enter = 40190;
    public static final int _EMID_SecureJB_ipa_NoMobileSubstrate_Show = 40191;
    public static final int _EMID_SecureJB_ipa_Install_MobileSubstrate_Click = 40192;
    public static final int _EMID_SecureJB_ipa_Installdeb_Click = 40193;
    public static final int _EMID_SecureJB_ipa_Cydia_Click = 40194;
    public static final int _EMID_SecureJB_ipa_Installdeb_Success = 40195;
    public static final int _EMID_SecureJB_ipa_Cydia_Installdeb_Success = 40196;
    public static final int _EMID_SecureJB_ipa_Permission = 40209;
    public static final int _EMID_SecureJB_ipa_NoPermission = 40210;
    public static final int _EMID_SecureJB_Use_End = 40211;

    /**
     * From here on, IDs are grouped by feature, not sorted by value. Check for collisions across
     * the whole class, not just the nearby lines. The names ending in _Symbian use the 25000
     * sub-range; the others mostly use 20000 to 20099 or 26000 to 27999.
     */
    public static final int _EMID_Secure_Anti_Steal_Entrance = 20045;
    public static final int _EMID_Secure_Anti_Steal_Inuse = 20046;
    public static final int _EMID_Secure_Anti_Steal_User_Guide_Symbian = 25049;
    public static final int _EMID_Secure_Anti_Steal_Setting_Symbian = 25050;
    public static final int _EMID_Secure_ANTI_THEFT_SWITH = 26002;
    public static final int _EMID_Secure_Desktop_Try_New_Anti_Steal_Symbian = 25127;
    public static final int _EMID_Secure_Close_New_Anti_Steal_From_Binding_Symbian = 25131;
    public static final int _EMID_Secure_Close_New_Anti_Steal_From_Open_Symbian = 25132;
    public static final int _EMID_Secure_Battery_Management_Entrance = 20069;
    public static final int _EMID_Secure_Battery_Management_Inuse = 20070;
    public static final int _EMID_Secure_Change_Filter_Mode = 20001;
    public static final int _EMID_Secure_Clear_System = 20006;
    public static final int _EMID_Secure_Bind_QQ_Buttton = 20030;
    public static final int _EMID_Secure_Backup_Card_Button = 20027;
    public static final int _EMID_Secure_Device_Setting_Button = 20025;
    public static final int _EMID_Secure_Dowload_Soft = 20009;
    public static final int _EMID_Secure_Dowload_Soft_Symbian = 25007;
    public static final int _EMID_Secure_Download_Data = 20074;

    /**
     * Four consecutive IDs, 25000 to 25003, one per clocking-task action.
     */
    public static final int _EMID_Secure_Clocking_Task_Entrance = 25000;
    public static final int _EMID_Secure_Clocking_Task_BlockMode = 25001;
    public static final int _EMID_Secure_Clocking_Task_ProfileMode = 25002;
    public static final int _EMID_Secure_Clocking_Task_PowerDown = 25003;

    public static final int _EMID_Secure_Change_Block_Mode_Symbian = 25009;
    public static final int _EMID_Secure_Block_Manager_Symbian = 25018;
    public static final int _EMID_Secure_Cool_Game_Symbian = 25022;
    public static final int _EMID_Secure_Enter_ConnectingNetAppList_Symbian = 25026;
    public static final int _EMID_Secure_Enter_Black_List_Symbian = 25036;
    public static final int _EMID_Secure_Enter_Block_Setting_Symbian = 25038;
    public static final int _EMID_Secure_Cloud_Update_Check_Complete_Symbian = 25054;
    public static final int _EMID_Secure_CloudScan_Success_Symbian = 25061;
    public static final int _EMID_Secure_Enter_Battery_Save_Pattern_Symbian = 25068;
    public static final int _EMID_Secure_Enter_Battery_SelfSetting_Symbian = 25071;
    public static final int _EMID_Secure_Close_Desktop_Widget_Symbian = 25085;
    public static final int _EMID_Secure_Enter_By_Widget_Left_Button_Symbian = 25087;
    public static final int _EMID_Secure_Enter_By_Widget_Right_Button_Symbian = 25088;
    public static final int _EMID_Secure_Enter_Anti_Eavesdrop_Symbian = 25103;

    // 拦截短信
    public static final int _EMID_Secure_BLOCK_SMS_Report_Single_Message = 26315;
    public static final int _EMID_Secure_BLOCK_SMS_Delete_Single_Message = 26316;
    public static final int _EMID_Secure_BLOCK_SMS_AddBlackList_Single_Message = 26317;
    public static final int _EMID_Secure_BLOCK_SMS_AddWhiteList_Single_Message = 26318;
    public static final int _EMID_Secure_BLOCK_SMS_Restore_Single_Message = 26319;
    // 拦截电话
    public static final int _EMID_Secure_BLOCK_SMS_Report_Single_CallLog = 26322;
    public static final int _EMID_Secure_BLOCK_SMS_AddContact_Single_CallLog = 26324;
    public static final int _EMID_Secure_BLOCK_SMS_AddBlackList_Single_CallLog = 26323;
    public static final int _EMID_Secure_BLOCK_SMS_Call_Single_CallLog = 26325;
    public static final int _EMID_Secure_BLOCK_SMS_SendSMS_Single_CallLog = 26326;
    /**
     * The four ReportView IDs are listed out of numeric order: 26321, 26327, 26328, 26320.
     */
    public static final int _EMID_Secure_BLOCK_SMS_ReportView_Report_BlockedMessage = 26321;
    public static final int _EMID_Secure_BLOCK_SMS_ReportView_Report_SysCall= 26327;
    public static final int _EMID_Secure_BLOCK_SMS_ReportView_Report_BlockedCall = 26328;
    public static final int _EMID_Secure_BLOCK_SMS_ReportView_Report_SysMessage = 26320;

    /**
     * The blocked-call IDs form a continuous run from 27042 to 27060. Each Return_ variant has a
     * plain, a _Failed and a _Timeout ID, except Busy and NoAnswer, which only have the plain one.
     */
    public static final int _EMID_Secure_Blocked_View = 27042;
    public static final int _EMID_Secure_Blocked_Service_Disabled = 27043;
    public static final int _EMID_Secure_Blocked_Service_Enabled = 27044;
    public static final int _EMID_Secure_Blocked_Select_Standard_Mode = 27045;
    public static final int _EMID_Secure_Blocked_Select_BlackList_Only_Mode = 27046;
    public static final int _EMID_Secure_Blocked_Select_WhiteList_Only_Mode = 27047;
    public static final int _EMID_Secure_Blocked_Select_Custom_Mode = 27048;
    public static final int _EMID_Secure_Blocked_IncomingCall_Return_Busy = 27049;
    public static final int _EMID_Secure_Blocked_IncomingCall_Return_NoAnswer = 27050;
    public static final int _EMID_Secure_Blocked_IncomingCall_Return_NotInService = 27051;
    public static final int _EMID_Secure_Blocked_IncomingCall_Return_PowerOff = 27052;
    public static final int _EMID_Secure_Blocked_IncomingCall_Return_OutOfService = 27053;
    public static final int _EMID_Secure_Blocked_IncomingCall_Return_NotInService_Failed = 27054;
    public static final int _EMID_Secure_Blocked_IncomingCall_Return_PowerOff_Failed = 27055;
    public static final int _EMID_Secure_Blocked_IncomingCall_Return_OutOfService_Failed = 27056;
    public static final int _EMID_Secure_Blocked_NewItem_Prompt = 27057;
    public static final int _EMID_Secure_Blocked_IncomingCall_Return_NotInService_Timeout = 27058;
    public static final int _EMID_Secure_Blocked_IncomingCall_Return_PowerOff_Timeout = 27059;
    public static final int _EMID_Secure_Blocked_IncomingCall_Return_OutOfService_Timeout = 27060;

    public static final int _EMID_Secure_Enter_Best_Soft = 20077;
    public static final int _EMID_Secure_Enter_Boot_Speed = 20087;
    // 桌面助手
    public static final int _EMID_Secure_DESK_ASSISENT_fly_mode = 26357;
    public static final int _EMID_Secure_DESK_ASSISENT_shock = 26358;
    public static final int _EMID_Secure_DESK_ASSISENT_gps = 26359;
    public static final int _EMID_Secure_DESK_ASSISENT_screen_rotation = 26360;
    public static final int _EMID_Secure_DESK_ASSISENT_slide_time_deskassis_area = 26361;
    public static final int _EMID_Secure_DESK_ASSISENT_running_process_num = 26362;
    public static final int _EMID_Secure_DESK_ASSISENT_processmanager_click_num = 26363;
    public static final int _EMID_Secure_DESK_ASSISENT_processmanager_back_click_num = 26364;
    // 清理垃圾
    public static final int _EMID_Secure_Clear_One_Rubish = 20059;
    public static final int _EMID_Secure_Clear_All_Rubish = 20060;

    /**
     * The five deep-clean IDs are consecutive, 26450 to 26454. ALL and NOT_ALL are separate
     * events, not one event with a flag.
     */
    public static final int _EMID_Secure_DEEP_CLEAN_INTO_SYSTEM_RUBBISH = 26450;
    public static final int _EMID_Secure_DEEP_CLEAN_REMNANTS_ONEKEY_ALL = 26451;
    public static final int _EMID_Secure_DEEP_CLEAN_REMNANTS_ONEKEY_NOT_ALL = 26452;
    public static final int _EMID_Secure_DEEP_CLEAN_SYSTEM_RUBBISH_ONEKEY_ALL = 26453;
    public static final int _EMID_Secure_DEEP_CLEAN_SYSTEM_RUBBISH_ONEKEY_NOT_ALL = 26454;

    /**
     * The Clean_ IDs form one continuous run, 26588 to 26599, so an additional Clean event cannot
     * take 26600 without first checking the other groups.
     */
    public static final int _EMID_Secure_Clean_All_In = 26588;
    public static final int _EMID_Secure_Clean_Click_Scan_Btn = 26589;
    public static final int _EMID_Secure_Clean_Stop_Scan_Btn = 26590;
    public static final int _EMID_Secure_Clean_Finish_Scan_Btn = 26591;
    public static final int _EMID_Secure_Clean_One_Btn_Clean = 26592;
    public static final int _EMID_Secure_Clean_Enter_Less_Use_Soft = 26593;
    public static final int _EMID_Secure_Clean_Less_Use_Soft_Uninstall = 26594;
    public static final int _EMID_Secure_Clean_Enter_Unnessary_Soft_Apk = 26595;
    public static final int _EMID_Secure_Clean_Unnessary_Soft_Apk_Delete = 26596;
    public static final int _EMID_Secure_Clean_Enter_Video_Music_After_Scan = 26597;
    public static final int _EMID_Secure_Clean_Video_Music_Delete = 26598;
    public static final int _EMID_Secure_Clean_All_In_Total_Count = 26599;

    public static final int _EMID_Secure_Charge_SMS_Check = 20054;
    public static final int _EMID_Secure_Add_White_Name = 20061;
    public static final int _EMID_Secure_Add_Net_Widget = 20062;
    public static final int _EMID_Secure_CloudServiceManager_getUpdatesV2_errorcode = 26404;
    // 电池管家
    public static final int _EMID_Secure_BATTERY_CHANGE_MODE = 26084;
    public static final int _EMID_Secure_BATTERY_ADD_DIYMODE = 26085;
    public static final int _EMID_Secure_BATTERY_OPEN = 26086;
    public static final int _EMID_Secure_BATTERY_CLOSE = 26087;
    public static final int _EMID_Secure_BATTERY_SETTING = 26088;

    public static final int _EMID_Secure_Battery_View = 20016;
    public static final int _EMID_Secure_Battery_Level_Icon_Opened = 26260;
    public static final int _EMID_Secure_Battery_Deep_Save_Opened = 26261;
    public static final int _EMID_Secure_Battery_Open_Deep_Save = 26262;
    public static final int _EMID_Secure_Battery_Help_View = 27072;
    public static final int _EMID_Secure_Battery_History_View = 27088;
    public static final int _EMID_Secure_Battery_History_Marked_View = 27089;
    public static final int _EMID_Secure_Battery_Status_View = 27090;
    public static final int _EMID_Secure_Battery_History_Anytime_View = 27097;
    public static final int _EMID_Secure_Battery_History_Full_View = 27098;
    public static final int _EMID_Secure_Battery_Full_View = 27224;
    public static final int _EMID_Secure_Battery_ScreenSaver_Not_Charged_View = 27225;
    public static final int _EMID_Secure_Battery_Never_Full_View = 27281;
    /**
     * Zero to Four windmill views map to 27282 to 27286, so the count n maps to 27282 + n. For
     * example, Three gives 27282 + 3 = 27285.
     */
    public static final int _EMID_Secure_Battery_Zero_Windmill_View = 27282;
    public static final int _EMID_Secure_Battery_One_Windmill_View = 27283;
    public static final int _EMID_Secure_Battery_Two_Windmill_View = 27284;
    public static final int _EMID_Secure_Battery_Three_Windmill_View = 27285;
    public static final int _EMID_Secure_Battery_Four_Windmill_View = 27286;

    public static final int _EMID_Secure_Background_View = 27219;
    /**
     * Background 01 to 04 map to 27220 to 27223, which is 27219 + n. 27219 itself is the general
     * background view.
     */
    public static final int _EMID_Secure_Background_01_View = 27220;
    public static final int _EMID_Secure_Background_02_View = 27221;
    public static final int _EMID_Secure_Background_03_View = 27222;
    public static final int _EMID_Secure_Background_04_View = 27223;

    public static final int _EMID_Secure_CLOSE_SERVICE_keep_open = 26356;

    public static final int _EMID_Secure_ABOUT_GIVESCORE = 26376;
    public static final int _EMID_Secure_ABOUT_GIVESCORE_comein = 26377;
    public static final int _EMID_Secure_ABOUT_GIVESCORE_next = 26378;

    /**
     * The value is unrelated to _EMID_Secure_CloudServiceManager_getUpdatesV2_errorcode (26404),
     * even though both names refer to the cloud service manager.
     */
    public static final int _EMID_Secure_CLOUDMANAGER_connect = 26419;// this is the CloudServiceManager's connect

    public static final int _EMID_Secure_DayBestTab=20047;
    public static final int _EMID_Secure_ASSISTANT_OPTIMIZE = 26163;
    public static final int _EMID_Secure_ASSISTANT_EXPAND_MORE = 26164;
    public static final int _EMID_Secure_ASSISTANT_CLOSE_MORE = 26165;
    public static final int _EMID_Secure_ASSISTANT_CLOSE_FLOW_WINDOW = 26166;
    public static final int _EMID_Secure_ASSISTANT_OPEN_FLOW_WINDOW = 26167;
    public static final int _EMID_Secure_ASSISTANT_SWITCH_GPRS = 26168;
    public static final int _EMID_Secure_ASSISTANT_SWITCH_WIFI = 26169;
    public static final int _EMID_Secure_ASSISTANT_SWITCH_BELL = 26170;
    public static final int _EMID_Secure_ASSISTANT_AND_PROCESSMAIN_ONE_KEY_OPTIMIZE = 26173;
    public static final int _EMID_Secure_ASSISTANT_Flow_Window_OPen_By_Assis = 26229;
    public static final int _EMID_Secure_Cancel_Auto_Boot = 26182;
    public static final int _EMID_Secure_BatteryManager_Close = 26130;
    public static final int _EMID_Secure_ASSISTANT_OPEN = 26264;
    public static final int _EMID_Secure_ASSISTANT_MOVE_TO_FIRE = 26271;
    public static final int _EMID_Secure_ASSISTANT_SWITCH_AUDIO = 26263;
    public static final int _EMID_Secure_ACTIVATE_QQSECURE_UI = 26158;
    public static final int _EMID_Secure_ASSISTANT_ROCKET = 26353;
    public static final int _EMID_Secure_Battery_ScreenSaver_View = 27071;

    public static final int _EMID_Secure_ASSISTANT_SETTING = 26267;
    public static final int _EMID_Secure_ASSISTANT_SETTING_OPEN = 26268;
    public static final int _EMID_Secure_ASSISTANT_SETTING_STYLE_NUMBER = 26269;
    public static final int _EMID_Secure_ASSISTANT_SETTING_STYLE_ROCKET = 26270;

    public static final int _EMID_Secure_COMMONTOOLS_WANDOUJIA_ENABLED = 26273;
    public static final int _EMID_Secure_COMMONTOOLS_WANDOUJIA_NEXT_TIME = 26274;
    public static final int _EMID_Secure_COMMONTOOLS_WANDOUJIA_OPEN = 26275;

    public static final int _EMID_Secure_Before_OneKeyAnaly_UseMemory_Percent = 26301;
    public static final int _EMID_Secure_After_OneKeyAnaly_UseMemory_Percent = 26302;

    /**
     * Two separate events whose names differ only in letter case: this one is 26761, and the
     * upper-case one below is 26272. Choosing one by name similarity will report the wrong ID.
     */
    public static final int _EMID_Secure_Assistant_Rocket_Launch_Success = 26761;
    public static final int _EMID_Secure_ASSISTANT_ROCKET_LAUNCH_SUCCESS = 26272;

    public static final int _EMID_Secure_Assistant_Enter_Storage_Clean = 26739;
    public static final int _EMID_Secure_Assistant_Mini_Open_Big_Window = 26743;
    public static final int _EMID_Secure_Assistant_Enter_Netwrok_Manager = 26744;
    public static final int _EMID_Secure_Assistant_Click_Clean_Memory = 26754;
    public static final int _EMID_Secure_Assistant_Process_Kill_Single = 26755;
    public static final int _EMID_Secure_Assistant_Process_Kill_All = 26756;
    public static final int _EMID_Secure_Assistant_Virus_Kill = 26757;
    public static final int _EMID_Secure_Assistant_Setting_Desk_Window_On = 26758;
    public static final int _EMID_Secure_Assistant_Setting_Only_Show_On_Desktop = 26759;
    public static final int _EMID_Secure_Assistant_Setting_Rocket_Launch_Sound = 26760;


    /**
     * This setting-style ID, 26406, is separate from the STYLE_NUMBER (26269) and STYLE_ROCKET
     * (26270) IDs above.
     */
    public static final int _EMID_Secure_ASSISTANT_SETTING_Style = 26406;
    public static final int _EMID_Secure_Adblock_Allow_This_Notify = 26292;
    public static final int _EMID_Secure_Adblock_Ban_This_Notify = 26293;
    public static final int _EMID_Secure_Adblock_Allow_Suspicious_Notify = 26294;
    public static final int _EMID_Secure_Adblock_Ban_Suspicious_Notify = 26295;
    public static final int _EMID_Secure_Adblock_Menu_Clean_History = 26296;
    public static final int _EMID_Secure_Adblock_INTO_Setting = 26297;
    public static final int _EMID_Secure_Adblock_INTO_Setting_Notification_Service = 26298;
    public static final int _EMID_Secure_Adblock_Report_AdApplication = 26299;
    public static final int _EMID_Secure_Adblock_Notify_Times = 26300;
    /**
     * Spelled AdbBlock, unlike the other Adblock_ names. Refer to it exactly as written.
     */
    public static final int _EMID_Secure_AdbBlock_Setting = 26411;

    public static final int _EMID_Secure_ConnectAssistant_DownloadView_click_download = 26457;

    public static final int _EMID_Secure_Benchmark_Click_Entrance = 26461;
    public static final int _EMID_Secure_Benchmark_Click_Download = 26462;
    public static final int _EMID_Secure_Benchmark_Is_Install = 26463;

    public static final int _EMID_Secure_AppMonitor_Tab_In = 26470;
    public static final int _EMID_Secure_AppMonitor_All_In = 26471;
    public static final int _EMID_Secure_AppMonitor_Forbid_Popup_Window = 26472;
    public static final int _EMID_Secure_AppMonitor_Forbid_Software_Count = 26473;
    public static final int _EMID_Secure_AppMonitor_Allow_Software_Count = 26474;
    public static final int _EMID_Secure_AppMonitor_User_Count = 26475;

    public static final int _EMID_Secure_All_In_View_Count = 26649;
    public static final int _EMID_Secure_Connect_Network_Total_Count = 26650;

    public static final int _EMID_Secure_Cloud_Photo_Login_Page = 27125;
    public static final int _EMID_Secure_Cloud_Photo_Press_Login = 27126;
    public static final int _EMID_Secure_Cloud_Photo_Success_Login = 27127;
    public static final int _EMID_Secure_Cloud_Photo_File_View = 27138;
    public static final int _EMID_Secure_Cloud_Photo_Add_Button = 27139;
    public static final int _EMID_Secure_Cloud_Photo_Add_Button_Photograph_Button = 27140;
    public static final int _EMID_Secure_Cloud_Photo_Add_Button_Select_System_Photo = 27141;
    public static final int _EMID_Secure_Cloud_Photo_Add_Button_Select_Privacy_Photo = 27142;
    public static final int _EMID_Secure_Cloud_Photo_Edit_Button = 27143;
    public static final int _EMID_Secure_Cloud_Photo_More_Download_Button = 27144;
    public static final int _EMID_Secure_Cloud_Photo_More_Download_Success = 27145;
    public static final int _EMID_Secure_Cloud_Photo_More_Delete_Button = 27146;
    public static final int _EMID_Secure_Cloud_Photo_Single_Download_Button = 27147;
    public static final int _EMID_Secure_Cloud_Photo_Single_Download_Success = 27148;
    public static final int _EMID_Secure_Cloud_Photo_Single_Delete_Button = 27149;
    public static final int _EMID_Secure_Cloud_Photo_Success_Logout = 27153;

    /**
     * Boost, AppToForeground and About are single IDs scattered across the 27000s. Keep new
     * entries clear of 27207, 27237 and 27064.
     */
    public static final int _EMID_Secure_Boost_INTO_VIP=27207;

    public static final int _EMID_Secure_AppToForeground = 27237;
    
    //关于界面 
    public static final int _EMID_Secure_About_View=27064;

    public static final int _EMID_Secure_Download_Setting_Symbian = 25102;

    /**
     * Connect_By_User (25095) and Connected_By_User (25096) are two distinct events a single
     * letter apart in name.
     */
    public static final int _EMID_Secure_Connect_By_User_Symbian = 25095;
    
    public static final int _EMID_Secure_Connected_By_User_Symbian = 25096;

    /**
     * Eight consecutive IDs, 27312 to 27319, one per download-speedup view.
     */
    public static final int _EMID_Secure_Download_Speedup_View = 27312;
    public static final int _EMID_Secure_Download_Speedup_Dns_On_View = 27313;
    public static final int _EMID_Secure_Download_Speedup_Dns_Off_View = 27314;
    public static final int _EMID_Secure_Download_Speedup_Help_View = 27315;
    public static final int _EMID_Secure_Download_Speedup_Tips_View = 27316;
    public static final int _EMID_Secure_Download_Speedup_Start_View = 27317;
    public static final int _EMID_Secure_Download_Speedup_Cancel_View = 27318;
    public static final int _EMID_Secure_Download_Speedup_Appstore_View = 27319;
}

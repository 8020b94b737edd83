package BELNONOR;

import java.io.Serializable;

/**
 * Holds only static final int fields with literal values, so each is a compile-time constant that
 * javac copies into every class reading it. Changing a number here does not reach callers until
 * they are recompiled too, and code already built keeps sending the old value. The class has no
 * instance state, so implementing Serializable adds nothing to what its fields carry. Fields are
 * not sorted by value, so looking up the name for a number means searching the whole list.
 */
public final class EModelID implements Serializable
{
  /**
   * Every value in this class falls between 20003 and 29998. Names ending in _Symbian all sit in
   * the 25xxx block, while the rest use the 20xxx, 26xxx and 27xxx blocks. A new entry should
   * follow the same grouping and take a number not already used here. If two names share a value,
   * a switch listing both as case labels will not compile. A plain == test would treat them as the
   * same event.
   */
  public static final int _EMID_Secure_UnInstallation = 20068;
  public static final int _EMID_Secure_Upload_Data = 20073;
  public static final int _EMID_Secure_Used_Traffic = 20043;
  public static final int _EMID_Secure_Used_Copy = 20052;
  public static final int _EMID_Secure_Used_Reset = 20053;
  public static final int _EMID_Secure_Use_Flow_Stat = 20015;
  /**
   * Symbian counterpart of _EMID_Secure_Use_Location_Search (20014). The two carry separate
   * numbers, so each must be checked on its own.
   */
  public static final int _EMID_Secure_Use_Location_Search_Symbian = 25008;
  /**
   * Separate from _EMID_Secure_Update_Virus_Base (20004), which has no _Symbian suffix. Matching
   * one does not match the other.
   */
  public static final int _EMID_Secure_Update_Virus_Base_Symbian = 25010;
  public static final int _EMID_Secure_Update_Virus_Base_Success_Symbian = 25063;
  public static final int _EMID_Secure_Upgraded_By_User_Symbian = 25098;
  public static final int _EMID_Secure_Start_Optimize_Symbian = 25034;
  public static final int _EMID_Secure_Start_Step_Optimize_Symbian = 25066;
  public static final int _EMID_Secure_Start_Virus_Cleaner_Symbian = 25064;
  public static final int _EMID_Secure_Start_CloudScan_Symbian = 25024;
  public static final int _EMID_Secure_Start_FastScan_Symbian = 25025;
  /**
   * The same split applies to scans: this is 25011, while _EMID_Secure_Start_Scan is 20003.
   */
  public static final int _EMID_Secure_Start_Scan_Symbian = 25011;
  public static final int _EMID_Secure_Start_Speedup_Symbian = 25040;
  /**
   * These four sync-assist entries take consecutive numbers, 26278 to 26281. A range check over
   * them holds only while that run stays unbroken.
   */
  public static final int _EMID_Secure_Sync_Assist_Download_Immediatly = 26278;
  public static final int _EMID_Secure_Sync_Assist_Download_Later = 26279;
  public static final int _EMID_Secure_Sync_Assist_Download_From_Yellow_Text = 26280;
  public static final int _EMID_Secure_Sync_Assist_INTO_QQSyncAssist = 26281;
  public static final int _EMID_Secure_TOOLS_SCREEN_SHOT_OPEN = 26109;
  public static final int _EMID_Secure_TaskManagerWidger_Close = 26138;
  public static final int _EMID_Secure_TaskManagerWidgetMini_Close = 26135;
  public static final int _EMID_Secure_TaskManagerWidgetMini_Open = 26134;
  public static final int _EMID_Secure_TaskManagerWidget_INTO_MainView = 26139;
  public static final int _EMID_Secure_TaskManagerWidget_Open = 26137;
  public static final int _EMID_Secure_TrafficAutoAdjust_Close = 26128;
  public static final int _EMID_Secure_Traffic_APP_CloseRealTime = 27027;
  public static final int _EMID_Secure_Traffic_APP_OpenRealTime = 27026;
  public static final int _EMID_Secure_Traffic_Adjust_Button = 27260;
  public static final int _EMID_Secure_Traffic_Adjust_View = 27066;
  public static final int _EMID_Secure_Traffic_Adjust_View_Set_FirstTime = 27121;
  public static final int _EMID_Secure_Traffic_Adjusted = 27067;
  public static final int _EMID_Secure_Traffic_Alert_Disabled = 20037;
  public static final int _EMID_Secure_Traffic_Alert_Enabled = 20036;
  public static final int _EMID_Secure_Traffic_Cancel_Network_Speed_View = 27269;
  public static final int _EMID_Secure_Traffic_Carrier_Modified = 27252;
  public static final int _EMID_Secure_Traffic_Carrier_Set_FirstTime = 27251;
  public static final int _EMID_Secure_Traffic_Daily_Remind_View = 27279;
  public static final int _EMID_Secure_Traffic_Detail_View = 27265;
  public static final int _EMID_Secure_Traffic_Detail_Wifi_View = 27266;
  public static final int _EMID_Secure_Traffic_First_Monthly_Balance_Date_Modified = 27294;
  public static final int _EMID_Secure_Traffic_First_Set_FirstTime = 27293;
  public static final int _EMID_Secure_Traffic_First_View = 27292;
  public static final int _EMID_Secure_Traffic_FreeTraffic_Button = 27242;
  public static final int _EMID_Secure_Traffic_FreeTraffic_Modified = 27069;
  public static final int _EMID_Secure_Traffic_FreeTraffic_Set_FirstTime = 27068;
  public static final int _EMID_Secure_Traffic_Help_View = 27087;
  public static final int _EMID_Secure_Traffic_LBS_Button = 27248;
  public static final int _EMID_Secure_Traffic_LBS_Help_Button = 27259;
  public static final int _EMID_Secure_Traffic_LBS_Help_Pop = 27258;
  public static final int _EMID_Secure_Traffic_LBS_Pop = 27247;
  public static final int _EMID_Secure_Traffic_Location_Modified = 27255;
  public static final int _EMID_Secure_Traffic_Location_Set_FirstTime = 27254;
  public static final int _EMID_Secure_Traffic_Lose_Detail_View = 27262;
  public static final int _EMID_Secure_Traffic_Lose_Reason_Adjust_Button = 27264;
  public static final int _EMID_Secure_Traffic_Lose_Reason_View = 27263;
  public static final int _EMID_Secure_Traffic_Lose_View = 27261;
  public static final int _EMID_Secure_Traffic_MainView_OpenRealTime = 27028;
  public static final int _EMID_Secure_Traffic_MainView_SMSRequryTraffic = 27029;
  public static final int _EMID_Secure_Traffic_MainView_ViewTrafficDetil = 27030;
  public static final int _EMID_Secure_Traffic_Monthly_Date_View = 27277;
  public static final int _EMID_Secure_Traffic_Monthly_Remind_View = 27276;
  public static final int _EMID_Secure_Traffic_Network_Speed_Detail_View = 27296;
  public static final int _EMID_Secure_Traffic_Network_Speed_Detail_Wifi_View = 27297;
  public static final int _EMID_Secure_Traffic_Network_Speed_Report_Average_Fail = 27275;
  public static final int _EMID_Secure_Traffic_Network_Speed_Report_Average_Success = 27274;
  public static final int _EMID_Secure_Traffic_Network_Speed_Report_Button = 27273;
  public static final int _EMID_Secure_Traffic_Network_Speed_Report_View = 27272;
  public static final int _EMID_Secure_Traffic_Network_Speed_Server_Connection_Fail = 27271;
  public static final int _EMID_Secure_Traffic_Network_Speed_Server_Connection_Success = 27270;
  public static final int _EMID_Secure_Traffic_Network_Speed_View = 27267;
  public static final int _EMID_Secure_Traffic_RealTime_Remind_View = 27280;
  public static final int _EMID_Secure_Traffic_SMS_SendMessage = 27033;
  public static final int _EMID_Secure_Traffic_SMS_SendMessage_Button = 27295;
  public static final int _EMID_Secure_Traffic_SMS_SetCarrier = 27031;
  public static final int _EMID_Secure_Traffic_SMS_SetLocation = 27032;
  public static final int _EMID_Secure_Traffic_Set_Carrier_Button = 27250;
  public static final int _EMID_Secure_Traffic_Set_Location_Button = 27253;
  public static final int _EMID_Secure_Traffic_Set_View = 27240;
  public static final int _EMID_Secure_Traffic_Setting_Button = 20024;
  public static final int _EMID_Secure_Traffic_Setting_CleanMapData = 27038;
  public static final int _EMID_Secure_Traffic_Setting_CleanMapData_Confirm = 27039;
  public static final int _EMID_Secure_Traffic_Setting_CloseNotification = 27086;
  public static final int _EMID_Secure_Traffic_Setting_CloseRealTime = 27035;
  public static final int _EMID_Secure_Traffic_Setting_CloseTrafficWarning = 27037;
  public static final int _EMID_Secure_Traffic_Setting_Close_Monthly_Remind = 27256;
  public static final int _EMID_Secure_Traffic_Setting_OpenNotification = 27070;
  public static final int _EMID_Secure_Traffic_Setting_OpenRealTime = 27034;
  public static final int _EMID_Secure_Traffic_Setting_OpenTrafficWarning = 27036;
  public static final int _EMID_Secure_Traffic_Setting_Open_Monthly_Remind = 27257;
  public static final int _EMID_Secure_Traffic_Start_Network_Speed_View = 27268;
  public static final int _EMID_Secure_Traffic_Used_Button = 27243;
  public static final int _EMID_Secure_Traffic_Used_Modified = 27246;
  public static final int _EMID_Secure_Traffic_Used_SendMessage_Button = 27244;
  public static final int _EMID_Secure_Traffic_Used_SendMessage_Success = 27245;
  public static final int _EMID_Secure_Traffic_View = 20018;
  /**
   * The warning pair takes 27040 and 27041, right after the traffic-setting entries that end at
   * 27039.
   */
  public static final int _EMID_Secure_Traffic_Warning_NinetyPercent = 27040;
  public static final int _EMID_Secure_Traffic_Warning_OneHundredPercent = 27041;
  public static final int _EMID_Secure_Traffic_Weekly_Remind_View = 27278;
  /**
   * This group, 27303 to 27311, lies above _EMID_Secure_Use_End (27320) only in listing order, not
   * in value. Every number here is still lower than 27320.
   */
  public static final int _EMID_Secure_Traffic_First_Used_Button = 27305;
  public static final int _EMID_Secure_Traffic_First_Used_Modified = 27306;
  public static final int _EMID_Secure_Traffic_First_Used_SendMessage_Button = 27307;
  public static final int _EMID_Secure_Traffic_First_SMS_SetCarrier = 27303;
  public static final int _EMID_Secure_Traffic_First_SMS_SetLocation = 27304;
  public static final int _EMID_Secure_Traffic_First_SMS_SendMessage = 27308;
  public static final int _EMID_Secure_Traffic_Last_Detail_Pop = 27309;
  public static final int _EMID_Secure_Traffic_Last_Detail_Button = 27310;
  public static final int _EMID_Secure_Traffic_Last_Detail_View = 27311;
  public static final int _EMID_Secure_Trial_Get_Click = 27211;
  public static final int _EMID_Secure_Trial_Get_SMS_Share = 27212;
  public static final int _EMID_Secure_Trial_Obtain = 27213;
  public static final int _EMID_Secure_Try_Mobile_Token = 20089;
  public static final int _EMID_Secure_Tab_Try_New_Anti_Steal_Symbian = 25128;
  public static final int _EMID_Secure_Tab_Try_Emergency_Contacts_Symbian = 25134;
  public static final int _EMID_Secure_UNINSTALL_one_key_analysis_dialog = 26416;
  public static final int _EMID_Secure_UNINSTALL_one_key_analysis_dialog_go_to_analysis = 26417;
  /**
   * Self-update mode has exactly two entries here, 26379 and 26380.
   */
  public static final int _EMID_Secure_UPDATESELF_mode_googleplay = 26379;
  public static final int _EMID_Secure_UPDATESELF_mode_offical = 26380;
  public static final int _EMID_Secure_US_MANAGER_FaceVerify_Failed = 26431;
  public static final int _EMID_Secure_US_MANAGER_FaceVerify_Success = 26432;
  public static final int _EMID_Secure_US_MANAGER_FileSave_HaveFile_Users = 26344;
  public static final int _EMID_Secure_US_MANAGER_File_Save_Decryption = 26349;
  public static final int _EMID_Secure_US_MANAGER_File_Save_Encrypt = 26348;
  public static final int _EMID_Secure_US_MANAGER_Open_Password_Protect = 26430;
  public static final int _EMID_Secure_US_MANAGER_PermissionMonitor_Open_Users = 26347;
  public static final int _EMID_Secure_US_MANAGER_PrivacyLock_HaveSoftware_Users = 26345;
  public static final int _EMID_Secure_US_MANAGER_Privacy_Lock_AddLock = 26350;
  public static final int _EMID_Secure_US_MANAGER_Privacy_Lock_ReleaseLock = 26351;
  public static final int _EMID_Secure_US_MANAGER_SecureSpace_HaveContent_Users = 26346;
  public static final int _EMID_Secure_US_MANAGER_Software_Lock_Click = 26426;
  public static final int _EMID_Secure_US_MANAGER_Software_Lock_Close = 26425;
  public static final int _EMID_Secure_US_MANAGER_Software_Lock_Open = 26424;
  public static final int _EMID_Secure_US_MANAGER_Unlock_By_FaceVerify = 26428;
  public static final int _EMID_Secure_US_MANAGER_Unlock_By_Photo = 26427;
  public static final int _EMID_Secure_US_MANAGER_Use_Photo_Lock = 26429;
  public static final int _EMID_Secure_Update_Virus_Base = 20004;
  public static final int _EMID_Secure_Upload_Setting_Symbian = 25101;
  /**
   * 29998 is the highest value in the class and stands well apart from the 27xxx block. A new
   * number placed after it would break any check that treats 29998 as the top.
   */
  public static final int _EMID_Secure_Using = 29998;
  /**
   * The number 27320 is not the largest 27xxx value in use. Values up to 27311 appear elsewhere in
   * this class, so it cannot serve as an upper bound for this block.
   */
  public static final int _EMID_Secure_Use_End = 27320;
  public static final int _EMID_Secure_Use_IP_Dial = 20013;
  public static final int _EMID_Secure_Use_Location_Search = 20014;
  public static final int _EMID_Secure_User_Name = 27150;
  /**
   * The user-status values are not in Normal, Trial, VIP order. Trial is 27234, VIP is 27235 and
   * Normal is 27236, so ordering these by number does not follow the names.
   */
  public static final int _EMID_Secure_User_Status_Normal = 27236;
  public static final int _EMID_Secure_User_Status_Trial = 27234;
  public static final int _EMID_Secure_User_Status_VIP = 27235;
  public static final int _EMID_Secure_VIP_Get_Click = 27210;
  public static final int _EMID_Secure_VIP_Pay_Success = 27218;
  public static final int _EMID_Secure_View_Network_Card_Button = 20029;
  public static final int _EMID_Secure_VipArea_ApplyForTrial_Symbian = 25107;
  public static final int _EMID_Secure_VipArea_BindEmail_Symbian = 25111;
  public static final int _EMID_Secure_VipArea_GetPayStatue_Success_Symbian = 25106;
  public static final int _EMID_Secure_VipArea_GetPayStatue_Symbian = 25105;
  public static final int _EMID_Secure_VipArea_RenewVip_Symbian = 25109;
  public static final int _EMID_Secure_VipArea_SignUpForVip_Symbian = 25108;
  public static final int _EMID_Secure_VipArea_TransferVip_Symbian = 25110;
  public static final int _EMID_Secure_VirusTabView_Cancel_FullScan = 26240;
  public static final int _EMID_Secure_VirusTabView_Cancel_QuickScan = 26239;
  public static final int _EMID_Secure_VirusTabView_Finish_FullScan = 26199;
  public static final int _EMID_Secure_VirusTabView_Finish_QuickScan = 26198;
  public static final int _EMID_Secure_VirusTabView_INTO_Menu_SettingView = 26238;
  public static final int _EMID_Secure_VirusTabView_INTO_ProfessionalKiller = 26197;
  public static final int _EMID_Secure_VirusTabView_Show_Menu = 26237;
  /**
   * Note the gap: _EMID_Secure_SystemInfo is 27162, between SystemCleaner (27160) and CancelClean
   * (27163), and 27161 is not used in this class.
   */
  public static final int _EMID_Secure_SystemCleaner = 27160;
  public static final int _EMID_Secure_SystemCleaner_CancelClean = 27163;
  public static final int _EMID_Secure_SystemInfo = 27162;
  public static final int _EMID_Secure_Start_IP_Call = 20086;
  public static final int _EMID_Secure_Start_Fast_Restart = 20088;
  public static final int _EMID_Secure_Start_Time_Update = 20082;
  public static final int _EMID_Secure_Start_Mobile_Token = 20090;
  public static final int _EMID_Secure_State_NetWorkTraffic_Window_Open = 26132;
  public static final int _EMID_Secure_State_PermissionMonitor_Open = 26131;
  public static final int _EMID_Secure_State_BatteryManager_Open = 26129;
  public static final int _EMID_Secure_State_GPRS_Moon_Setted = 26126;
  public static final int _EMID_Secure_State_TrafficAutoAdjust_Open = 26127;
  public static final int _EMID_Secure_Switch_Categories_Button = 27000;
  public static final int _EMID_Secure_Sync_PhoneLogin_Button = 27078;
  public static final int _EMID_Secure_Sync_PhoneRegister_Button = 27079;
  public static final int _EMID_Secure_Sync_QQLogin_Button = 27077;
  public static final int _EMID_Secure_Sync_View = 20020;
  public static final int _EMID_Secure_System_Info_View = 20019;
  public static final int _EMID_Secure_System_Photo_All_View = 27102;
  public static final int _EMID_Secure_System_Photo_Upload_Button = 27154;
  public static final int _EMID_Secure_System_Photo_Add_Privacy_Button = 27155;
  public static final int _EMID_Secure_System_Photo_Edit_Button = 27106;
  public static final int _EMID_Secure_System_Photo_Edit_Page_Day = 27128;
  public static final int _EMID_Secure_System_Photo_Photograph_Button = 27105;
  public static final int _EMID_Secure_System_Photo_Picture_View = 27104;
  public static final int _EMID_Secure_System_Photo_More_Upload_Button = 27129;
  public static final int _EMID_Secure_System_Photo_More_Upload_Success = 27130;
  public static final int _EMID_Secure_System_Photo_Single_Upload_Button = 27131;
  public static final int _EMID_Secure_System_Photo_Single_Upload_Success = 27132;
  public static final int _EMID_Secure_System_Photo_More_Add_Privacy_Button = 27107;
  public static final int _EMID_Secure_System_Photo_Single_Add_Privacy_Button = 27108;
  public static final int _EMID_Secure_System_Photo_Video_View = 27103;
  public static final int _EMID_Secure_Success_Set_Forget_Password = 27227;
  public static final int _EMID_Secure_Success_Set_Privacy_Password = 27101;
  public static final int _EMID_Secure_Support_Button = 27288;
  /**
   * The three Top_App tab values are not in listing order: Limit is 27073, Categories is 27074 and
   * Everyday is 27091.
   */
  public static final int _EMID_Secure_Top_App_Categories_BaseUtilities = 27075;
  public static final int _EMID_Secure_Top_App_Categories_Tencent = 27076;
  public static final int _EMID_Secure_Top_App_Tab_Categories = 27074;
  public static final int _EMID_Secure_Top_App_Tab_Everyday = 27091;
  public static final int _EMID_Secure_Top_App_Tab_Limit = 27073;
  public static final int _EMID_Secure_Top_App_View = 20021;
  public static final int _EMID_Secure_TOOLS_Recharge = 26422;
  public static final int _EMID_Secure_TRAFFIC_MONITOR_setting_auto_traffic_redress = 26400;
  /**
   * The Tool_Added entries run from 26707 to 26719 and the Tool_Enter entries from 26687 to 26706,
   * except _EMID_Secure_Tool_Enter_Boot_Optimize_2 at 26727. Code that tests these groups by
   * numeric range must allow for that one outlier.
   */
  public static final int _EMID_Secure_Tool_Added_Account_Login = 26712;
  public static final int _EMID_Secure_Tool_Added_Ad_Block = 26714;
  public static final int _EMID_Secure_Tool_Added_Boot_Optimize = 26710;
  public static final int _EMID_Secure_Tool_Added_Chargeback_Scan = 26711;
  public static final int _EMID_Secure_Tool_Added_Contact_Sync = 26715;
  public static final int _EMID_Secure_Tool_Added_Ip_Call = 26716;
  public static final int _EMID_Secure_Tool_Added_Location_Search = 26718;
  public static final int _EMID_Secure_Tool_Added_Net_Disk = 26709;
  public static final int _EMID_Secure_Tool_Added_Number_Query = 26717;
  public static final int _EMID_Secure_Tool_Added_Phone_Evaluation = 26708;
  public static final int _EMID_Secure_Tool_Added_Phone_Recharge = 26719;
  public static final int _EMID_Secure_Tool_Added_Power_Manager = 26707;
  public static final int _EMID_Secure_Tool_Added_Software_Lock = 26713;
  public static final int _EMID_Secure_Tool_All_Software_Lock_User_Count = 26682;
  public static final int _EMID_Secure_Tool_Boot_Optimize_Allow_Btn = 26728;
  public static final int _EMID_Secure_Tool_Boot_Optimize_Forbid_Btn = 26729;
  public static final int _EMID_Secure_Tool_Boot_Optimize_Smart_Btn = 26730;
  public static final int _EMID_Secure_Tool_Click_Fees_Query = 26721;
  public static final int _EMID_Secure_Tool_Click_Software_Lock = 26684;
  public static final int _EMID_Secure_Tool_Click_Software_Unlock = 26685;
  public static final int _EMID_Secure_Tool_Connect_Pc_Download = 26726;
  public static final int _EMID_Secure_Tool_Connect_Pc_In = 26725;
  public static final int _EMID_Secure_Tool_Contact_Sync_All_In = 26696;
  public static final int _EMID_Secure_Tool_Enter_Account_Login = 26702;
  public static final int _EMID_Secure_Tool_Enter_Ad_Block = 26689;
  public static final int _EMID_Secure_Tool_Enter_Add_More = 26687;
  public static final int _EMID_Secure_Tool_Enter_Boot_Optimize = 26690;
  /**
   * The second Boot_Optimize entry has its own number, 26727, apart from 26690. Both must be
   * handled wherever either one is expected.
   */
  public static final int _EMID_Secure_Tool_Enter_Boot_Optimize_2 = 26727;
  public static final int _EMID_Secure_Tool_Enter_Chargeback_Scan = 26692;
  public static final int _EMID_Secure_Tool_Enter_Connect_Pc = 26688;
  public static final int _EMID_Secure_Tool_Enter_Contact_Sync = 26695;
  public static final int _EMID_Secure_Tool_Enter_Ip_Call = 26703;
  public static final int _EMID_Secure_Tool_Enter_Location_Search = 26705;
  public static final int _EMID_Secure_Tool_Enter_Net_Disk = 26698;
  public static final int _EMID_Secure_Tool_Enter_Number_Query = 26704;
  public static final int _EMID_Secure_Tool_Enter_Phone_Evaluation = 26697;
  public static final int _EMID_Secure_Tool_Enter_Phone_Recharge = 26706;
  public static final int _EMID_Secure_Tool_Enter_Power_Manager = 26694;
  public static final int _EMID_Secure_Tool_Enter_Screen_Shot = 26700;
  public static final int _EMID_Secure_Tool_Enter_Software_Lock = 26691;
  public static final int _EMID_Secure_Tool_Enter_Software_Search = 26699;
  public static final int _EMID_Secure_Tool_Fees_Sms_Monitor_On = 26722;
  public static final int _EMID_Secure_Tool_Ip_Call_On = 26723;
  public static final int _EMID_Secure_Tool_Open_Software_Lock_User_Count = 26683;
  public static final int _EMID_Secure_Tool_BELNONORCenter_SayLater = 26415;
  public static final int _EMID_Secure_Tool_BELNONORCenter_UseImmediatly = 26414;
  public static final int _EMID_Secure_Tool_Root_Now = 26720;
  public static final int _EMID_Secure_Tool_Scan_Fees_All_In = 26693;
  public static final int _EMID_Secure_Tool_Screen_Shot_All_In = 26701;
  public static final int _EMID_Secure_Tool_Screen_Shot_On = 26724;
  public static final int _EMID_Secure_Tool_Tab_In = 26686;
  public static final int _EMID_Secure_Tools_View = 27062;
  public static final int _EMID_Secure_Update_Alert_Cancel_Button = 27012;
  public static final int _EMID_Secure_Update_Alert_Update_Button = 27011;
  public static final int _EMID_Secure_Update_Button = 27290;
  /**
   * Non-Symbian scan start, 20003. This is among the lowest values in the class.
   */
  public static final int _EMID_Secure_Start_Scan = 20003;
  public static final int _EMID_Secure_Software_Patch_Add_Ignore_Update = 26661;
  public static final int _EMID_Secure_Software_Search_Software = 26674;
  public static final int _EMID_Secure_Software_Storage_Full_Tip = 26663;
  public static final int _EMID_Secure_Software_Tab_In = 26651;
  public static final int _EMID_Secure_Software_Uinstall_User_Software = 26665;
  public static final int _EMID_Secure_Software_Uninstall_Preinstall_Software = 26667;
  public static final int _EMID_Secure_Software_Uninstall_Recommend_Preinstall = 26668;
  public static final int _EMID_Secure_Software_Update_All_Software = 26656;
  public static final int _EMID_Secure_Software_Update_One_Software = 26657;
  public static final int _EMID_Secure_Unbind_QQ_Button = 20031;
  /**
   * The Speedup start and finish values are 27301 and 27302, listed here in reverse order.
   * Speedup_Start_Symbian (25040) is a different value.
   */
  public static final int _EMID_Secure_Speedup_Finished_View = 27302;
  public static final int _EMID_Secure_Speedup_Start_View = 27301;
}

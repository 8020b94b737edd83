package BELNONOR;

import java.io.Serializable;

// This file holds one slice of the EModelID class: a run of public integer constants
// that name event codes for the secure module. The rest of the class lives in other files.
public final class EModelID
   implements Serializable
{

	/**
	 * These codes follow neither name order nor numeric order, so find a free value by searching
	 * the whole class, not by adding one to a neighbour. Each value here is a compile-time
	 * constant, so callers compiled against it keep the old number until they are rebuilt.
	 */
	public static final int _EMID_Secure_Open_New_Anti_Steal_From_Binding_Symbian = 25129;
	/**
	 * This follows 25129 above. Binding and closing are separate events, so each keeps its own
	 * code.
	 */
	public static final int _EMID_Secure_Open_New_Anti_Steal_From_Close_Symbian = 25130;
	// 打开防盗手机上的"修改紧急联系人"流量:个数
	public static final int _EMID_Secure_Open_Emergency_Contacts_Symbian = 25135;
	// 打开桌面微件流量:个数
	public static final int _EMID_Secure_Open_Desktop_Widget_Symbian = 25086;
	// 托管数“打开”按钮:个数
	public static final int _EMID_Secure_Open_Token_Symbian = 25045;
	// 云查更新“完成”按钮:个数
	public static final int _EMID_Secure_OneKey_Cloud_Update_Complete_Symbian = 25056;

	// 专业手机管家Symbian版更新推荐页面点击：个数
	public static final int _EMID_Secure_Notification_Prompt_New_ProfessionalKiller = 26246;
	// 病毒库更新提醒页面：个数
	public static final int _EMID_Secure_Notification_Prompt_VirusLib_Update = 26243;
	/**
	 * This code sits among notification codes but belongs to the market group. Keep its value,
	 * 26232, even though the block around it is grouped by feature.
	 */
	public static final int _EMID_Secure_Market_Create_Desktop_Shortcut = 26232;

	/**
	 * This lies between 26243 (prompt) and 26245 (cancel), so a prompt, its update-and-scan choice
	 * and its cancel take three consecutive codes.
	 */
	public static final int _EMID_Secure_Notification_VirusLib_Update_And_Scan = 26244;
	/**
	 * 26248 follows the 26246 prompt code. Reusing 26247 for something else would not collide with
	 * either.
	 */
	public static final int _EMID_Secure_Outside_VirusTabView_Dont_Kill_Now = 26248;
	// 低流量预警：下次不再提醒, 流量优化预警:下次不再提醒，推荐流量优化:下次不再提醒, 流量监控:已耗尽：下次不再提醒, 耗尽断网：下次不再提醒:个数
	public static final int _EMID_Secure_NETWORK_MANAGER_Flow_Waring_Status = 26217;
	// 流量监控:已耗尽：下次不再提醒:个数
	public static final int _EMID_Secure_NETWORK_MANAGER_Close_Network_When_RunOut_Status = 26218;

	// 诊断流量不对：个数
	public static final int _EMID_Secure_NETWORK_MANAGER_Report_Flow_Not_Right = 26313;
	// 检查流量不对：个数
	public static final int _EMID_Secure_NETWORK_MANAGER_Click_Flow_Not_Right = 26312;

	// 返回专业版页面后，在开始扫描病毒库和进入病毒库扫描页面选择离开页面：个数
	public static final int _EMID_Secure_Notification_VirusLib_Update_Cancel = 26245;

	// 安全幽灵特效
	public static final int _EMID_Secure_Moon_Style = 26408;

	// 到了黑名单功能页：个数
	public static final int _EMID_Secure_Notification_INTO_Intercept = 26187;
	/**
	 * These four cancel codes run from 26188 to 26191, one per step of the one-key check. Changing
	 * the order of the values changes which step each number stands for.
	 */
	public static final int _EMID_Secure_ONEKEY_CHECK_Cancel_On_Switch = 26188;
	public static final int _EMID_Secure_ONEKEY_CHECK_Cancel_On_AutoRun = 26189;
	public static final int _EMID_Secure_ONEKEY_CHECK_Cancel_On_CacheData = 26190;
	public static final int _EMID_Secure_ONEKEY_CHECK_Cancel_On_Virus = 26191;

	// 进入流量管理界面
	public static final int _EMID_Secure_NETWORK_MANAGER_INTO_NetWork_Filter = 26192;
	// "使用上网优化"开关：个数
	public static final int _EMID_Secure_NETWORK_MANAGER_NetWork_Filter_OperSwitch = 26193;
	// 流量服务已关闭：个数
	public static final int _EMID_Secure_NETWORK_MANAGER_FlowServicState_Close = 26194;

	// 流量监控打开方式:从系统联网确认框打开:个数
	public static final int _EMID_Secure_NETWORK_MANAGER_Flow_Window_OPen_By_Network_Setting = 26230;
	// 申购套餐流量值得修改（关闭状态）,流量套餐界面的打开设置关闭:个数
	public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config = 26220;
	// 在套餐流量值得设置框点击“确定”:个数
	public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_Confirm = 26221;
	/**
	 * The SMS and phone variants, 26222 and 26223, sit right after the confirm code 26221. They
	 * are separate events, not flags to combine with it.
	 */
	public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_By_SMS = 26222;
	public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_By_Phone = 26223;
	// 每月套餐限量上报点击确定:个数
	public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_TotalLimit_For_Month_Config = 26224;
	/**
	 * Closing-day configuration (26225) and its report (26227) are distinct codes, two apart.
	 */
	public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_Closing_Day_Config = 26225;
	// 每月套餐限量上报关闭:个数
	public static final int _EMID_Secure_NETWORK_MANAGER_Report_GPRS_TotalLimit_For_Month = 26226;
	public static final int _EMID_Secure_NETWORK_MANAGER_Report_GPRS_Closing_Day = 26227;
	/**
	 * 26228 names an event; the percentage itself is not encoded in this number.
	 */
	public static final int _EMID_Secure_NETWORK_MANAGER_Used_Flow_Percent = 26228;

	// 桌面桌面流量插件的点击：个数
	public static final int _EMID_Secure_NetWorkTraffic_Window_Close = 26133;

	// 保密柜
	public static final int _EMID_Secure_Notification_Enter_Privacy_Space = 26737;
	// 权限管理
	public static final int _EMID_Secure_Notification_Enter_Permisson_Manager = 26736;
	/**
	 * "Netwrok" is spelled this way in the identifier, and every reference must use it as written.
	 */
	public static final int _EMID_Secure_Notification_Enter_Netwrok_Alarm = 26745;
	// 进入通知中心下载管理页面:个数
	public static final int _EMID_Secure_Notification_Enter_Download_Manager = 26738;
	// 通知中心进入杀毒工具:个数
	public static final int _EMID_Secure_Notification_Enter_Kill_Tool = 26288;

	/**
	 * 26136 sits in the 261xx widget range, apart from the other kill-process code, 26466.
	 */
	public static final int _EMID_Secure_KillProcess_WidgetMini = 26136;

	/**
	 * The three virus-base notification codes take 26285 to 26287, but cancel has the highest
	 * value. Do not assume the numeric order matches the order of the flow.
	 */
	public static final int _EMID_Secure_Notification_Cancel_Update_VirusBase = 26287;
	public static final int _EMID_Secure_Notification_Remind_UpdateVirusBase = 26285;
	public static final int _EMID_Secure_Notification_Update_Virus_DataBase = 26286;

	/**
	 * The network-error codes run without gaps from 26174 to 26180, one per feature that can fail.
	 * A new feature needs a free value outside this run, because 26181 is not checked here.
	 */
	public static final int _EMID_Secure_NetError_CloudScan = 26174;
	public static final int _EMID_Secure_NetError_UpdateVirusBase = 26175;
	public static final int _EMID_Secure_NetError_CheckDataBase = 26176;
	public static final int _EMID_Secure_NetError_CheckSoftVersion = 26177;
	public static final int _EMID_Secure_NetError_CheckMySoftware = 26178;
	public static final int _EMID_Secure_NetError_SoftwareGame = 26179;
	public static final int _EMID_Secure_NetError_QQNetDisk = 26180;

	// mainView 进行云端数据库升级次数:个数
	public static final int _EMID_Secure_MainView_CheckDBUpdate = 26150;
	// mainView 进行云端软件升级次数:个数
	public static final int _EMID_Secure_MainView_CheckVersionUpdate = 26151;
	/**
	 * 26231 belongs among the 2622x to 2623x network and market codes, not near the other
	 * main-view codes.
	 */
	public static final int _EMID_Secure_Notification_Recommend_Weekly = 26231;

	// NetSetWidget
	// 点击桌面上网设置打开微件:个数
	public static final int _EMID_Secure_NetSetWidget_Open = 26141;
	// 点击桌面上网设置关闭微件:个数
	public static final int _EMID_Secure_NetSetWidget_Close = 26142;
	// 点击微件进入上网设置界面:个数
	public static final int _EMID_Secure_NetSetWidget_INTO_MainView = 26143;
	// 点击微件WIFI开关:个数
	public static final int _EMID_Secure_NetSetWidget_Wifi_Open = 26144;
	// 点击微件WIFI关闭:个数
	public static final int _EMID_Secure_NetSetWidget_Wifi_Close = 26145;
	// 点击微件3G开关:个数
	public static final int _EMID_Secure_NetSetWidget_GPRS_Open = 26146;
	// 点击微件3G关闭:个数
	public static final int _EMID_Secure_NetSetWidget_GPRS_Close = 26147;
	// 点击微件网络开关:个数
	public static final int _EMID_Secure_NetSetWidget_NET_WAP_Change = 26148;
	// 点击微件设置按钮:个数
	public static final int _EMID_Secure_NetSetWidget_INTO_SettingView = 26149;

	// 一键加速widget打开:个数
	public static final int _EMID_Secure_OneKeyOptimize_TaskManagerWidger = 26140;

	// mainView进入免费软件和游戏点击次数
	public static final int _EMID_Secure_Market_INTO_Software_Rank = 26200;
	/**
	 * Game is 26201, right after the rank entry 26200 that the comment above describes.
	 */
	public static final int _EMID_Secure_Market_INTO_Game = 26201;

	// 首页进入我的软件点击次数
	public static final int _EMID_Secure_Market_INTO_MySoftware = 26152;

	// market首页广告点击次数
	public static final int _EMID_Secure_Market_Advertise_Position1 = 26153;
	/**
	 * The three ad positions take 26153 to 26155, so position n maps to 26152 + n. For example,
	 * position 2 gives 26154.
	 */
	public static final int _EMID_Secure_Market_Advertise_Position2 = 26154;
	public static final int _EMID_Secure_Market_Advertise_Position3 = 26155;

	// SoftWare模块
	public static final int _EMID_Secure_Market_SOFTWARE_CATEGORY = 26156;

	// 新品尝鲜
	public static final int _EMID_Secure_Market_TAB_NEW_PRODUCT = 26157;

	// 进入一键开机手机中心:次数
	public static final int _EMID_Secure_New_Secure_OPEN_PHONE_ONEKEY_DO = 26202;

	// 意见反馈
	public static final int _EMID_Secure_MAINVIEW_Into_Menu_Feedback = 26251;
	// 客户反馈打开问题反馈成功
	public static final int _EMID_Secure_MAINVIEW_Into_Menu_Feedback_Problem = 26253;

	/**
	 * From here on, the constants carry no per-line comments. Their names are the only description
	 * of each event.
	 */
	public static final int _EMID_Secure_MAINVIEW_Into_Menu_Feedback_Location = 26254;
	/**
	 * Mobile-center codes are in the 270xx to 272xx range. For example, 27063 and 27299 both
	 * belong to this view family.
	 */
	public static final int _EMID_Secure_Mobile_Center_View = 27063;
	public static final int _EMID_Secure_Mobile_Center_Top_App_View = 27085;
	public static final int _EMID_Secure_Mobile_Center_Traffic_View = 27084;
	/**
	 * 20017 is one of the few codes in the 200xx range. It is still an int constant like the rest,
	 * with no separate meaning for the prefix.
	 */
	public static final int _EMID_Secure_Memory_View = 20017;
	public static final int _EMID_Secure_Memory_One_Button_Clean = 26601;
	public static final int _EMID_Secure_Memory_Tab_In = 26600;
	public static final int _EMID_Secure_Memory_Protected_List_Select_Confirm = 26606;
	public static final int _EMID_Secure_Memory_Protected_List_Icon = 26604;
	public static final int _EMID_Secure_Memory_Protected_List_Add_Button = 26605;
	public static final int _EMID_Secure_Memory_Recommond_Kill_Two_Click_Cancel = 26603;
	public static final int _EMID_Secure_Memory_White_List_Soft_Select = 26602;
	public static final int _EMID_Secure_Memory_One_Button_Clean_Button = 26607;
	/**
	 * 26506 lies outside the 266xx memory and network run that surrounds it.
	 */
	public static final int _EMID_Secure_Main_All_In_View = 26506;
	/**
	 * The network codes run from 26608 to 26636 without gaps, and the optimize codes continue from
	 * 26645 to 26648.
	 */
	public static final int _EMID_Secure_Network_All_In = 26608;
	public static final int _EMID_Secure_Network_Set_Package_Limit = 26609;
	public static final int _EMID_Secure_Network_Package_Limit = 26610;
	public static final int _EMID_Secure_Network_Auto_Adjust_On = 26611;
	public static final int _EMID_Secure_Network_Connection_Control = 26612;
	public static final int _EMID_Secure_Network_Click_Connection_Control_Switch = 26613;
	public static final int _EMID_Secure_Network_Flow_Ranking = 26614;
	public static final int _EMID_Secure_Network_Click_Flow_Package_Set = 26615;
	public static final int _EMID_Secure_Network_Click_Location = 26616;
	public static final int _EMID_Secure_Network_Ninety_Percent_Alarm_On = 26617;
	public static final int _EMID_Secure_Network_Auto_Disconnect_On = 26618;
	public static final int _EMID_Secure_Network_Click_Auto_Ajust_Switch = 26619;
	public static final int _EMID_Secure_Network_Screen_Off_Flow_Alarm_On = 26620;
	public static final int _EMID_Secure_Network_Enter_Screen_Off_Flow_Alarm = 26621;
	public static final int _EMID_Secure_Network_Wifi_Disconnect_Err_Alarm = 26622;
	public static final int _EMID_Secure_Network_Everyday_Flow_Alarm = 26623;
	public static final int _EMID_Secure_Network_Click_How_Fix_Incorrect_Flow = 26624;
	public static final int _EMID_Secure_Network_Manual_Edit_Flow = 26625;
	public static final int _EMID_Secure_Network_Click_How_Fix_Incorrect_Flow_Sms = 26626;
	public static final int _EMID_Secure_Network_Click_Setting_Edit_Confirm = 26627;
	public static final int _EMID_Secure_Network_Click_Inquiry_Flow_By_Call = 26628;
	public static final int _EMID_Secure_Network_User_Click_Recommend_Location = 26629;
	public static final int _EMID_Secure_Network_User_Click_Not_Recommend_Location = 26630;
	public static final int _EMID_Secure_Network_Fetch_Model_By_Triple_Try = 26631;
	/**
	 * "Brank" is spelled this way in the identifier, and callers must match it exactly.
	 */
	public static final int _EMID_Secure_Network_Inquiry_With_Wrong_Brank = 26632;
	public static final int _EMID_Secure_Network_Click_Optional_Package_On_Keyboard = 26633;
	public static final int _EMID_Secure_Network_Click_Flow_Day_Ranking = 26634;
	public static final int _EMID_Secure_Network_Click_Flow_Month_Ranking = 26635;
	public static final int _EMID_Secure_Network_Click_Clear_Flow_Data = 26636;
	public static final int _EMID_Secure_Optimize_Rocket_Launch_Success = 26645;
	public static final int _EMID_Secure_Optimize_One_Button_Clean_Process = 26646;
	public static final int _EMID_Secure_Optimize_Click_Scan_And_Optimize = 26647;
	public static final int _EMID_Secure_Optimize_Process_Manager_Clean_Btn = 26648;
	/**
	 * The test-record code 26466 is defined like every other event, so it is visible to all
	 * callers.
	 */
	public static final int _EMID_Secure_KillProcess_Test_Record = 26466;

	/**
	 * "asistant" is spelled this way in the identifier.
	 */
	public static final int _EMID_Secure_Open_desktop_asistant = 27215;
	// 流量预警推荐监控确认按键
	public static final int _EMID_Secure_NETWORK_MANAGER_Config_Change_Sure = 26423;

	public static final int _EMID_Secure_Mobile_Center_Activity_Info_View = 27120;
	public static final int _EMID_Secure_Mobile_Center_System_Info_View = 27119;
	public static final int _EMID_Secure_Mobile_Center_Photo_View = 27118;
	public static final int _EMID_Secure_Mobile_Center_Battery_View = 27083;
	/**
	 * Charging, 27241, is not next to the battery view, 27083. The two are only related by name.
	 */
	public static final int _EMID_Secure_Mobile_Center_Battery_Charging_View = 27241;

	/**
	 * Speedup and speedup-finished take the consecutive codes 27299 and 27300.
	 */
	public static final int _EMID_Secure_Mobile_Center_Speedup_View = 27299;
	public static final int _EMID_Secure_Mobile_Center_Speedup_Finished_View = 27300;

	public static final int _EMID_Secure_Mobile_Center_Pro_View = 27238;
	public static final int _EMID_Secure_Mobile_Center_Pro_Download = 27239;
	/**
	 * Music on and off are a pair, 27151 and 27152.
	 */
	public static final int _EMID_Secure_Music_On = 27151;
	public static final int _EMID_Secure_Music_Off = 27152;
	public static final int _EMID_Secure_Menu_View = 27065;
	public static final int _EMID_Secure_NumLocation_View = 27080;

	/**
	 * Input, 27081, follows the view code, 27080.
	 */
	public static final int _EMID_Secure_NumLocation_Input = 27081;

	// set flow tab>monthly flow balance date
	public static final int _EMID_Secure_Monthly_Balance_Date_Modified = 27249;

	/**
	 * 26750 is next to the manual-adjust success code, 26751, further down.
	 */
	public static final int _EMID_Secure_Notification_Day_Flow_Alarm = 26750;

	/**
	 * These two view codes are consecutive, 27232 and 27233.
	 */
	public static final int _EMID_Secure_Open_BelnoNor_View = 27232;
	public static final int _EMID_Secure_Open_QQPhoneBook_View = 27233;
	/**
	 * The notification entries take 26736 to 26745 with gaps. 26739 and 26743 to 26744 are not
	 * used in this list.
	 */
	public static final int _EMID_Secure_Notification_Enter_Chargeback_Scan = 26740;

	public static final int _EMID_Secure_Notification_Enter_Contact_Sync = 26741;

	public static final int _EMID_Secure_Notification_Enter_Screen_Shot = 26742;

	/**
	 * The dialog and toast time codes are 26391 and 26392. The "i know" dialog event has its own
	 * code, 26355, further down.
	 */
	public static final int _EMID_Secure_MALICIOUS_URLS_dialog_time = 26391;
	public static final int _EMID_Secure_MALICIOUS_URLS_toast_time = 26392;
	/**
	 * The my-software codes take 26080 to 26083, and the one-key variant is 26233.
	 */
	public static final int _EMID_Secure_MYSOFTWARE_ANALY_UNINSTALL = 26080;
	public static final int _EMID_Secure_MYSOFTWARE_UPDATE_ALL = 26081;
	public static final int _EMID_Secure_MYSOFTWARE_UPDATE_ONE = 26082;
	public static final int _EMID_Secure_MYSOFTWARE_UNINSTALL_PERSONAL = 26083;
	public static final int _EMID_Secure_MYSOFTWARE_ONEKEYANALY_Unistall = 26233;
	/**
	 * The disk codes take 27017 to 27024 in the order of the flow, from view to logout.
	 */
	public static final int _EMID_Secure_MQQDisk_View = 27017;
	public static final int _EMID_Secure_MQQDisk_Press_Login = 27018;
	public static final int _EMID_Secure_MQQDisk_Success_Login = 27019;
	public static final int _EMID_Secure_MQQDisk_Open_File = 27020;
	public static final int _EMID_Secure_MQQDisk_Download_Success = 27021;
	public static final int _EMID_Secure_MQQDisk_Select_Upload = 27022;
	public static final int _EMID_Secure_MQQDisk_Upload_Success = 27023;

	/**
	 * Logout, 27024, closes the disk run that starts at 27017.
	 */
	public static final int _EMID_Secure_MQQDisk_Press_Logout = 27024;

	/**
	 * The interceptor codes are listed by name, not by value.
	 */
	public static final int _EMID_Secure_Interceptor_Msg_Tab_Tap_Single = 26512;
	public static final int _EMID_Secure_Interceptor_Notification_Add_Blacklist = 26525;
	public static final int _EMID_Secure_Interceptor_Notification_BlackAndReport_Popup = 26526;
	public static final int _EMID_Secure_Interceptor_Notification_BlackAndReport_Select = 26527;
	public static final int _EMID_Secure_Interceptor_ReplySms_Edit = 26540;
	public static final int _EMID_Secure_Interceptor_ReplySms_On = 26539;
	public static final int _EMID_Secure_Interceptor_ReplySound_Item_Change = 26538;
	public static final int _EMID_Secure_Interceptor_SpamList_Backup = 26541;
	public static final int _EMID_Secure_Interceptor_SpamList_Restore = 26542;
	public static final int _EMID_Secure_Interceptor_Whitelist_Add_From_Number = 26535;
	public static final int _EMID_Secure_Interceptor_Whitelist_Add_From_SystemContacts = 26536;
	public static final int _EMID_Secure_Interceptor_Whitelist_Delete = 26537;
	public static final int _EMID_Secure_Interceptor_Whitelist_Page_Enter = 26534;
	/**
	 * The 200xx codes in this block form a sparse, older-looking range of numbers. Keep each value
	 * fixed, and do not renumber them into the 26xxx range.
	 */
	public static final int _EMID_Secure_Into_NetSetting = 20063;
	public static final int _EMID_Secure_Kill_All_P = 20058;
	public static final int _EMID_Secure_Kill_One_P = 20057;
	public static final int _EMID_Secure_Location_Disabled = 20039;
	public static final int _EMID_Secure_Location_Enabled = 20038;
	public static final int _EMID_Secure_Log_App_Change = 20067;
	public static final int _EMID_Secure_MAINVIEW_Click_Menu_Connect_Computer = 26455;
	/**
	 * The sure and cancel codes are 26434 and 26435, so sure has the lower value.
	 */
	public static final int _EMID_Secure_MAINVIEW_Guide_User_Intercept_Prority_Cancel = 26435;
	public static final int _EMID_Secure_MAINVIEW_Guide_User_Intercept_Prority_Sure = 26434;
	public static final int _EMID_Secure_MAINVIEW_Into_Menu_About = 26257;
	public static final int _EMID_Secure_MAINVIEW_Into_Menu_CheckUpdate = 26252;
	public static final int _EMID_Secure_MAINVIEW_Into_Menu_CheckUpdate_Update_Immediately = 26255;
	public static final int _EMID_Secure_MAINVIEW_Into_Menu_CheckUpdate_Update_NextTime = 26256;
	public static final int _EMID_Secure_MAINVIEW_Into_Menu_OperatingActivity = 26259;
	public static final int _EMID_Secure_MAINVIEW_Into_Menu_Recommend_To_Friend = 26258;
	public static final int _EMID_Secure_MAINVIEW_Into_Menu_Setting = 26250;
	public static final int _EMID_Secure_MAINVIEW_Move_Desktop_Panel_Boxes = 26215;
	public static final int _EMID_Secure_MAINVIEW_OPTIMIZE_FINISH = 26110;
	public static final int _EMID_Secure_MAINVIEW_Show_Menu = 26249;
	public static final int _EMID_Secure_MALICIOUS_URLS_dialog_i_know = 26355;
	/**
	 * Bind and unbind QQ are 26447 and 26448. The have-no-QQ path uses 26445 and 26446.
	 */
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_Bind_QQ = 26447;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_Click_Have_No_QQ = 26445;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_Have_No_QQ_Open_Old = 26446;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_Immediatly_Open_WithQQ = 26444;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_Unbind_QQ = 26448;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_by_lost_phone_link = 26442;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_by_protected_info = 26387;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_close = 26388;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_guide_finish = 26386;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_guide_land = 26384;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_guide_open = 26383;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_guide_skip = 26385;
	/**
	 * The anti-theft guide steps run from 26381 (open) through 26382 to 26386 and on to 26388
	 * (close).
	 */
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_next = 26382;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_open = 26381;
	public static final int _EMID_Secure_MQQMore_Press_Ordering = 27025;
	/**
	 * The MV codes take 27192 to 27209. Import and export come in pairs of picture, video and
	 * audio: 27199 to 27201 for import and 27202 to 27204 for export.
	 */
	public static final int _EMID_Secure_MV_Audio_Exp_OK = 27204;
	public static final int _EMID_Secure_MV_Audio_Imp_OK = 27201;
	public static final int _EMID_Secure_MV_Create_PASSWORD = 27192;
	public static final int _EMID_Secure_MV_Del_Origin_OK = 27205;
	public static final int _EMID_Secure_MV_Forgot_PASSWORD = 27193;
	public static final int _EMID_Secure_MV_INTO_Enter_Correct_PASSWORD = 27194;
	public static final int _EMID_Secure_MV_INTO_VIP = 27209;
	public static final int _EMID_Secure_MV_Memo_Enter_PASSWORD = 27196;
	public static final int _EMID_Secure_MV_MultiM_Click = 27197;
	public static final int _EMID_Secure_MV_MultiM_Enter = 27198;
	public static final int _EMID_Secure_MV_PIC_Exp_OK = 27202;
	public static final int _EMID_Secure_MV_PIC_Imp_OK = 27199;
	public static final int _EMID_Secure_MV_Setting_Modify = 27206;
	public static final int _EMID_Secure_MV_Video_Exp_OK = 27203;
	public static final int _EMID_Secure_MV_Video_Imp_OK = 27200;
	public static final int _EMID_Secure_MV_Wrong_PASSWORD = 27195;
	/**
	 * In the ignore flow, ignore is 26401, the list is 26402 and cancel-ignore is 26403.
	 */
	public static final int _EMID_Secure_MYSOFTWARE_software_update_cancel_ignore = 26403;
	public static final int _EMID_Secure_MYSOFTWARE_software_update_ignore = 26401;
	public static final int _EMID_Secure_MYSOFTWARE_software_update_ignore_list = 26402;
	/**
	 * The member codes take 26203 to 26211. Bind mail is 26205 and out-bind mail is 26206.
	 */
	public static final int _EMID_Secure_Member_Bind_Mail = 26205;
	public static final int _EMID_Secure_Member_Open = 26207;
	public static final int _EMID_Secure_Member_Open_Anti_Eavesdrop = 26210;
	public static final int _EMID_Secure_Member_Open_Private = 26209;
	public static final int _EMID_Secure_Member_Open_Schedule = 26211;
	public static final int _EMID_Secure_Member_Open_Virus = 26208;
	public static final int _EMID_Secure_Member_Out_Bind_Mail = 26206;
	/**
	 * "Servie" is spelled this way in the identifier.
	 */
	public static final int _EMID_Secure_Member_Servie = 26203;
	public static final int _EMID_Secure_Member_Trial = 26204;
	public static final int _EMID_Secure_Menu_Setting_SMS_Share = 27214;
	public static final int _EMID_Secure_Monthly_Balance_Date = 20044;
	public static final int _EMID_Secure_Monthly_Free_Traffic = 20042;
	public static final int _EMID_Secure_Motion_App_Change = 20065;
	public static final int _EMID_Secure_NETWORK_AUTOADJUST = 26091;
	public static final int _EMID_Secure_NETWORK_FILTER_Report_Ban_Software = 26216;
	public static final int _EMID_Secure_NETWORK_MANAGER_Adjust_Flow_Not_Right = 26314;
	public static final int _EMID_Secure_NETWORK_MANAGER_Click_Call_Check_GPRS = 26458;
	/**
	 * "Recomand" is spelled this way in both the click code, 26459, and the not-click code, 26460.
	 */
	public static final int _EMID_Secure_NETWORK_MANAGER_Click_Recomand = 26459;
	public static final int _EMID_Secure_NETWORK_MANAGER_Flow_Auto_Adjust_Config = 26219;
	public static final int _EMID_Secure_NETWORK_MANAGER_Not_Click_Recomand = 26460;
	public static final int _EMID_Secure_NETWORK_SETTING = 26093;
	public static final int _EMID_Secure_NETWORK_WAP_SORT = 26092;
	public static final int _EMID_Secure_Notification_Adblock = 26290;
	public static final int _EMID_Secure_Notification_Contact_Backup = 26330;
	public static final int _EMID_Secure_Notification_Flow_Manual_Adjust_Success = 26751;
	/**
	 * 26001 is a different constant from 26202, the new one-key entry above. Both exist, so do not
	 * merge them.
	 */
	public static final int _EMID_Secure_OPEN_PHONE_ONEKEY_DO = 26001;
	public static final int _EMID_Secure_OneKey_Check = 20050;
	public static final int _EMID_Secure_OneKey_Optimization = 20051;
	public static final int _EMID_Secure_One_Key_Optimize_Not_Optimize_InFact = 26441;
	/**
	 * 20055 is the last entry here. Adding a constant with a value already used above would
	 * compile without error, but would make the two events indistinguishable.
	 */
	public static final int _EMID_Secure_Open_IPCall = 20055;
}

package BELNONOR;

import java.io.Serializable;

/**
 * Fixed set of model IDs. Each instance carries three values: a running position, a numeric ID and
 * its own field name as a string. The bare int constants above the instances are separate numeric
 * codes, not instances.
 */
public final class EModelID implements Serializable {
	/**
	 * These public static final int fields are compile-time constants, so Java copies their values
	 * into any class that reads them. Changing a number here does not reach callers until those
	 * callers are recompiled too.
	 */
	public static final int _EMID_Secure_Wo_View = 27096;
	/**
	 * The Virus codes run without gaps from 26495 to 26505, one per line down to the Trojan entry.
	 * Keep each number unique when inserting, because two names sharing a code could not be told
	 * apart by their value.
	 */
	public static final int _EMID_Secure_Virus_Tab_In = 26495;
	public static final int _EMID_Secure_Virus_Click_Kill_Btn = 26496;
	public static final int _EMID_Secure_Virus_Click_Stop_Kill_Btn = 26497;
	public static final int _EMID_Secure_Virus_Click_Setting_Btn = 26498;
	public static final int _EMID_Secure_Virus_Set_Smart_Mode = 26499;
	public static final int _EMID_Secure_Virus_Set_Quick_Mode = 26500;
	public static final int _EMID_Secure_Virus_Set_Full_Mode = 26501;
	public static final int _EMID_Secure_Virus_Found_Danger = 26502;
	public static final int _EMID_Secure_Virus_Found_Fraud_Message = 26503;
	public static final int _EMID_Secure_Virus_Found_Wipe_Data = 26504;
	public static final int _EMID_Secure_Virus_Found_Trojan = 26505;
	/**
	 * The WEBDISK pair (26089, 26090) and the Wifi dialog run (26746 to 26749) are each
	 * consecutive. The groups are not sorted by value across the file, so do not assume the
	 * numbers rise with field position.
	 */
	public static final int _EMID_Secure_WEBDISK_SETTING = 26089;
	public static final int _EMID_Secure_WEBDISK_CHANGE_TAB = 26090;
	public static final int _EMID_Secure_Wifi_Disconnect_Dialog_Continue = 26746;
	public static final int _EMID_Secure_Wifi_Disconnect_Dialog_Disconnect = 26747;
	public static final int _EMID_Secure_Wifi_Disconnect_Dialog_Reconnect = 26748;
	public static final int _EMID_Secure_Wifi_Disconnect_Dialog_I_Know = 26749;
	public static final int _EMID_Secure_WebsiteCheck_KeepVisit = 26412;
	public static final int _EMID_Secure_WebsiteCheck_StopVisit = 26413;
	/**
	 * The line break inside this declaration is only layout. The value is still a single int
	 * constant, like its neighbours.
	 */
	public static final int _EMID_Secure_WebsiteRemind_RemindWindow_IKnow =
			26307;
	public static final int _EMID_Secure_WebsiteRemind_RemindWindow_NeverRemind =
			26308;
	public static final int _EMID_Secure_desktop_asistant_into_OS = 27216;
	public static final int _EMID_Secure_Virus_INTO_VIP = 27208;
	/**
	 * This array is declared before any instance. Java runs static initializers in textual order,
	 * so it already exists when the constructors below run. If it were moved after the instances,
	 * it would still be null while they are built, and any use of it during construction would
	 * fail. Its length, 2638, caps the positions an instance can take at 0 through 2637.
	 */
	private static EModelID[] __values = new EModelID[2638];
	/**
	 * The first constructor argument counts up from 0, one per declaration with no gaps. The
	 * second is 10000 plus that position here, so position 5 gives 10005 and position 121 gives
	 * 10121. The third repeats the field name exactly. Keep the string equal to the field name and
	 * the positions unique when adding entries.
	 */
	public static final EModelID EMID_PhoneBook_Begin = new EModelID(0, 10000, "EMID_PhoneBook_Begin");
	public static final EModelID EMID_PhoneBook_Install_Not_Active = new EModelID(1, 10001, "EMID_PhoneBook_Install_Not_Active");
	public static final EModelID EMID_PhoneBook_Friend_Switch = new EModelID(2, 10002, "EMID_PhoneBook_Friend_Switch");
	public static final EModelID EMID_PhoneBook_Chat_Switch = new EModelID(3, 10003, "EMID_PhoneBook_Chat_Switch");
	public static final EModelID EMID_PhoneBook_Friend_List_Update = new EModelID(4, 10004, "EMID_PhoneBook_Friend_List_Update");
	public static final EModelID EMID_PhoneBook_Close_Desktop_Search = new EModelID(5, 10005, "EMID_PhoneBook_Close_Desktop_Search");
	public static final EModelID EMID_PhoneBook_Desktop_Search = new EModelID(6, 10006, "EMID_PhoneBook_Desktop_Search");
	public static final EModelID EMID_PhoneBook_Dialing_Search = new EModelID(7, 10007, "EMID_PhoneBook_Dialing_Search");
	public static final EModelID EMID_PhoneBook_Friend_Search = new EModelID(8, 10008, "EMID_PhoneBook_Friend_Search");
	public static final EModelID EMID_PhoneBook_Call_Out = new EModelID(9, 10009, "EMID_PhoneBook_Call_Out");
	public static final EModelID EMID_PhoneBook_Call_In = new EModelID(10, 10010, "EMID_PhoneBook_Call_In");
	public static final EModelID EMID_PhoneBook_Send_Message = new EModelID(11, 10011, "EMID_PhoneBook_Send_Message");
	public static final EModelID EMID_PhoneBook_Receive_Message = new EModelID(12, 10012, "EMID_PhoneBook_Receive_Message");
	public static final EModelID EMID_PhoneBook_Send_MMS = new EModelID(13, 10013, "EMID_PhoneBook_Send_MMS");
	public static final EModelID EMID_PhoneBook_Receive_MMS = new EModelID(14, 10014, "EMID_PhoneBook_Receive_MMS");
	public static final EModelID EMID_PhoneBook_IP_Call_Out = new EModelID(15, 10015, "EMID_PhoneBook_IP_Call_Out");
	public static final EModelID EMID_PhoneBook_Set_Friend_Image = new EModelID(16, 10016, "EMID_PhoneBook_Set_Friend_Image");
	public static final EModelID EMID_PhoneBook_SIM_Import = new EModelID(17, 10017, "EMID_PhoneBook_SIM_Import");
	public static final EModelID EMID_PhoneBook_Invit_Friend_Msg = new EModelID(18, 10018, "EMID_PhoneBook_Invit_Friend_Msg");
	public static final EModelID EMID_PhoneBook_Report_Stat_Error = new EModelID(19, 10019, "EMID_PhoneBook_Report_Stat_Error");
	public static final EModelID EMID_PhoneBook_Disconnect = new EModelID(20, 10020, "EMID_PhoneBook_Disconnect");
	public static final EModelID EMID_PhoneBook_Reconnect = new EModelID(21, 10021, "EMID_PhoneBook_Reconnect");
	public static final EModelID EMID_PhoneBook_Desktop_Search_Dial = new EModelID(22, 10022, "EMID_PhoneBook_Desktop_Search_Dial");
	public static final EModelID EMID_PhoneBook_Desktop_Search_Sms = new EModelID(23, 10023, "EMID_PhoneBook_Desktop_Search_Sms");
	public static final EModelID EMID_PhoneBook_Desktop_Search_Card = new EModelID(24, 10024, "EMID_PhoneBook_Desktop_Search_Card");
	public static final EModelID EMID_PhoneBook_Auto_IpDial_All = new EModelID(25, 10025, "EMID_PhoneBook_Auto_IpDial_All");
	public static final EModelID EMID_PhoneBook_Auto_IpDial_Long_Distance = new EModelID(26, 10026, "EMID_PhoneBook_Auto_IpDial_Long_Distance");
	public static final EModelID EMID_PhoneBook_Auto_IpDial_Close = new EModelID(27, 10027, "EMID_PhoneBook_Auto_IpDial_Close");
	public static final EModelID EMID_PhoneBook_Iap = new EModelID(28, 10028, "EMID_PhoneBook_Iap");
	public static final EModelID EMID_PhoneBook_MicroSMS_Add_Face = new EModelID(29, 10029, "EMID_PhoneBook_MicroSMS_Add_Face");
	public static final EModelID EMID_PhoneBook_MicroSMS_Add_Photo = new EModelID(30, 10030, "EMID_PhoneBook_MicroSMS_Add_Photo");
	public static final EModelID EMID_PhoneBook_SMS_Add_Face = new EModelID(31, 10031, "EMID_PhoneBook_SMS_Add_Face");
	public static final EModelID EMID_PhoneBook_Create_PrivateRoom = new EModelID(32, 10032, "EMID_PhoneBook_Create_PrivateRoom");
	public static final EModelID EMID_PhoneBook_Enter_PrivateRoom = new EModelID(33, 10033, "EMID_PhoneBook_Enter_PrivateRoom");
	public static final EModelID EMID_PhoneBook_Move_Sms_To_PrivateRoom = new EModelID(34, 10034, "EMID_PhoneBook_Move_Sms_To_PrivateRoom");
	public static final EModelID EMID_PhoneBook_Use_ImageFilter = new EModelID(35, 10035, "EMID_PhoneBook_Use_ImageFilter");
	public static final EModelID EMID_PhoneBook_Register_NetworkProblem = new EModelID(36, 10036, "EMID_PhoneBook_Register_NetworkProblem");
	public static final EModelID EMID_PhoneBook_Register_Auto_Total = new EModelID(37, 10037, "EMID_PhoneBook_Register_Auto_Total");
	public static final EModelID EMID_PhoneBook_Register_Get_SMSNumber_Fail = new EModelID(38, 10038, "EMID_PhoneBook_Register_Get_SMSNumber_Fail");
	public static final EModelID EMID_PhoneBook_Register_Send_SMS_Fail = new EModelID(39, 10039, "EMID_PhoneBook_Register_Send_SMS_Fail");
	public static final EModelID EMID_PhoneBook_Register_Auto_TimeOut = new EModelID(40, 10040, "EMID_PhoneBook_Register_Auto_TimeOut");
	public static final EModelID EMID_PhoneBook_Register_Manual_Total = new EModelID(41, 10041, "EMID_PhoneBook_Register_Manual_Total");
	public static final EModelID EMID_PhoneBook_Register_Manual_TimeOut = new EModelID(42, 10042, "EMID_PhoneBook_Register_Manual_TimeOut");
	public static final EModelID EMID_PhoneBook_Account_Count = new EModelID(43, 10043, "EMID_PhoneBook_Account_Count");
	public static final EModelID EMID_PhoneBook_Intercept_Enter = new EModelID(44, 10044, "EMID_PhoneBook_Intercept_Enter");
	public static final EModelID EMID_PhoneBook_Intercept_Add_BlackList = new EModelID(45, 10045, "EMID_PhoneBook_Intercept_Add_BlackList");
	public static final EModelID EMID_PhoneBook_Intercept_Add_WhiteList = new EModelID(46, 10046, "EMID_PhoneBook_Intercept_Add_WhiteList");
	public static final EModelID EMID_PhoneBook_Intercept_Block_Sms = new EModelID(47, 10047, "EMID_PhoneBook_Intercept_Block_Sms");
	public static final EModelID EMID_PhoneBook_Intercept_Block_Call = new EModelID(48, 10048, "EMID_PhoneBook_Intercept_Block_Call");
	public static final EModelID EMID_PhoneBook_Favorite_Enter = new EModelID(49, 10049, "EMID_PhoneBook_Favorite_Enter");
	public static final EModelID EMID_PhoneBook_Favorite_Add = new EModelID(50, 10050, "EMID_PhoneBook_Favorite_Add");
	public static final EModelID EMID_PhoneBook_Share_Weibo = new EModelID(51, 10051, "EMID_PhoneBook_Share_Weibo");
	public static final EModelID EMID_PhoneBook_Tool_Security_Backup = new EModelID(52, 10052, "EMID_PhoneBook_Tool_Security_Backup");
	public static final EModelID EMID_PhoneBook_Tool_Phone_Query = new EModelID(53, 10053, "EMID_PhoneBook_Tool_Phone_Query");
	public static final EModelID EMID_PhoneBook_Tool_Find_Friends = new EModelID(54, 10054, "EMID_PhoneBook_Tool_Find_Friends");
	public static final EModelID EMID_PhoneBook_Tool_Privacy_Lock = new EModelID(55, 10055, "EMID_PhoneBook_Tool_Privacy_Lock");
	public static final EModelID EMID_PhoneBook_Tool_Quick_Dial = new EModelID(56, 10056, "EMID_PhoneBook_Tool_Quick_Dial");
	public static final EModelID EMID_PhoneBook_Tool_Contact_Merge = new EModelID(57, 10057, "EMID_PhoneBook_Tool_Contact_Merge");
	public static final EModelID EMID_PhoneBook_Select_Missed_Call_List = new EModelID(58, 10058, "EMID_PhoneBook_Select_Missed_Call_List");
	public static final EModelID EMID_PhoneBook_Select_Received_Call_List = new EModelID(59, 10059, "EMID_PhoneBook_Select_Received_Call_List");
	public static final EModelID EMID_PhoneBook_Select_Out_Gonging_Call_List = new EModelID(60, 10060, "EMID_PhoneBook_Select_Out_Gonging_Call_List");
	public static final EModelID EMID_PhoneBook_One_Key_Call = new EModelID(61, 10061, "EMID_PhoneBook_One_Key_Call");
	public static final EModelID EMID_PhoneBook_Add_Contactdesktop = new EModelID(62, 10062, "EMID_PhoneBook_Add_Contactdesktop");
	public static final EModelID EMID_PhoneBook_Bump_Exchangecard = new EModelID(63, 10063, "EMID_PhoneBook_Bump_Exchangecard");
	public static final EModelID EMID_PhoneBook_Circle_Info = new EModelID(64, 10064, "EMID_PhoneBook_Circle_Info");
	public static final EModelID EMID_PhoneBook_NumberLocation_Get_Fail = new EModelID(65, 10065, "EMID_PhoneBook_NumberLocation_Get_Fail");
	/**
	 * Total and Increment entries come in matching pairs: download fail at 66/67, construct fail
	 * at 68/69, and success at 70/71. Each pair keeps the 10000 + position pattern, so 66 maps to
	 * 10066.
	 */
	public static final EModelID EMID_PhoneBook_NumberLocation_Total_Download_Fail = new EModelID(66, 10066, "EMID_PhoneBook_NumberLocation_Total_Download_Fail");
	/**
	 * The CHECK_ERRCODE entries occupy positions 101 to 110 in one contiguous block (IDs 10101 to
	 * 10110). Putting a new entry in the middle would shift every later position and, with the
	 * 10000 + position pattern, every later ID as well.
	 */
	public static final EModelID EMID_PhoneBook_NumberLocation_Increment_Download_Fail = new EModelID(67, 10067, "EMID_PhoneBook_NumberLocation_Increment_Download_Fail");
	public static final EModelID EMID_PhoneBook_NumberLocation_Total_Construct_Fail = new EModelID(68, 10068, "EMID_PhoneBook_NumberLocation_Total_Construct_Fail");
	public static final EModelID EMID_PhoneBook_NumberLocation_Increment_Construct_Fail = new EModelID(69, 10069, "EMID_PhoneBook_NumberLocation_Increment_Construct_Fail");
	public static final EModelID EMID_PhoneBook_NumberLocation_Total_Success = new EModelID(70, 10070, "EMID_PhoneBook_NumberLocation_Total_Success");
	public static final EModelID EMID_PhoneBook_NumberLocation_Increment_Success = new EModelID(71, 10071, "EMID_PhoneBook_NumberLocation_Increment_Success");
	public static final EModelID EMID_PhoneBook_Yunxin_Send = new EModelID(72, 10072, "EMID_PhoneBook_Yunxin_Send");
	public static final EModelID EMID_PhoneBook_CallRecord_EnterView = new EModelID(73, 10073, "EMID_PhoneBook_CallRecord_EnterView");
	public static final EModelID EMID_PhoneBook_CallRecord_BeginRecord = new EModelID(74, 10074, "EMID_PhoneBook_CallRecord_BeginRecord");
	public static final EModelID EMID_PhoneBook_BigExpression_UsedBySms = new EModelID(75, 10075, "EMID_PhoneBook_BigExpression_UsedBySms");
	public static final EModelID EMID_PhoneBook_BigExpression_UsedByQxin = new EModelID(76, 10076, "EMID_PhoneBook_BigExpression_UsedByQxin");
	public static final EModelID EMID_PhoneBook_enter = new EModelID(77, 10077, "EMID_PhoneBook_enter");
	public static final EModelID EMID_PhoneBook_VTalk_AcceptCall_TimeOut = new EModelID(78, 10078, "EMID_PhoneBook_VTalk_AcceptCall_TimeOut");
	public static final EModelID EMID_PhoneBook_VTalk_Call_Break = new EModelID(79, 10079, "EMID_PhoneBook_VTalk_Call_Break");
	public static final EModelID EMID_PhoneBook_Report_Stat_Error_App = new EModelID(80, 10080, "EMID_PhoneBook_Report_Stat_Error_App");
	public static final EModelID EMID_PhoneBook_enter_App = new EModelID(81, 10081, "EMID_PhoneBook_enter_App");
	public static final EModelID EMID_PhoneBook_Enter_Import_PengyouNet_From_Tooltab = new EModelID(82, 10082, "EMID_PhoneBook_Enter_Import_PengyouNet_From_Tooltab");
	public static final EModelID EMID_PhoneBook_Click_Start_Import_PengyouNet_Button = new EModelID(83, 10083, "EMID_PhoneBook_Click_Start_Import_PengyouNet_Button");
	public static final EModelID EMID_PhoneBook_ScheduleSms_New_Once = new EModelID(84, 10084, "EMID_PhoneBook_ScheduleSms_New_Once");
	public static final EModelID EMID_PhoneBook_ScheduleSms_New_EveryDay = new EModelID(85, 10085, "EMID_PhoneBook_ScheduleSms_New_EveryDay");
	public static final EModelID EMID_PhoneBook_ScheduleSms_New_EveryWeek = new EModelID(86, 10086, "EMID_PhoneBook_ScheduleSms_New_EveryWeek");
	public static final EModelID EMID_PhoneBook_ScheduleSms_Send = new EModelID(87, 10087, "EMID_PhoneBook_ScheduleSms_Send");
	public static final EModelID EMID_PhoneBook_Multi_SMS = new EModelID(88, 10088, "EMID_PhoneBook_Multi_SMS");
	public static final EModelID EMID_PhoneBook_Advertise_Banner_Hit = new EModelID(89, 10089, "EMID_PhoneBook_Advertise_Banner_Hit");
	public static final EModelID EMID_PhoneBook_Tool_Phone_Location_Query = new EModelID(90, 10090, "EMID_PhoneBook_Tool_Phone_Location_Query");
	public static final EModelID EMID_PhoneBook_Group_Switch = new EModelID(91, 10091, "EMID_PhoneBook_Group_Switch");
	public static final EModelID EMID_PhoneBook_Group_Editor = new EModelID(92, 10092, "EMID_PhoneBook_Group_Editor");
	public static final EModelID EMID_PhoneBook_Members_Management = new EModelID(93, 10093, "EMID_PhoneBook_Members_Management");
	public static final EModelID EMID_PhoneBook_Communication_Backup = new EModelID(94, 10094, "EMID_PhoneBook_Communication_Backup");
	public static final EModelID EMID_PhoneBook_GroupMember_Manager = new EModelID(95, 10095, "EMID_PhoneBook_GroupMember_Manager");
	public static final EModelID EMID_PhoneBook_GroupMember_Manager_Tab_Select = new EModelID(96, 10096, "EMID_PhoneBook_GroupMember_Manager_Tab_Select");
	public static final EModelID EMID_PhoneBook_GroupMember_Ring = new EModelID(97, 10097, "EMID_PhoneBook_GroupMember_Ring");
	public static final EModelID EMID_PhoneBook_Contact_Tab_More = new EModelID(98, 10098, "EMID_PhoneBook_Contact_Tab_More");
	public static final EModelID EMID_PhoneBook_First_Boot = new EModelID(99, 10099, "EMID_PhoneBook_First_Boot");
	public static final EModelID EMID_PhoneBook_Backgroud_Resign_Active = new EModelID(100, 10100, "EMID_PhoneBook_Backgroud_Resign_Active");
	public static final EModelID EMID_PhoneBook_CHECK_ERRCODE_CHECK_COUNTS = new EModelID(101, 10101, "EMID_PhoneBook_CHECK_ERRCODE_CHECK_COUNTS");
	public static final EModelID EMID_PhoneBook_CHECK_ERRCODE_SUCCESS_SHANGCHUAN = new EModelID(102, 10102, "EMID_PhoneBook_CHECK_ERRCODE_SUCCESS_SHANGCHUAN");
	public static final EModelID EMID_PhoneBook_CHECK_ERRCODE_CHECKING = new EModelID(103, 10103, "EMID_PhoneBook_CHECK_ERRCODE_CHECKING");
	public static final EModelID EMID_PhoneBook_CHECK_ERRCODE_SESSIONKEY_EXPIRED = new EModelID(104, 10104, "EMID_PhoneBook_CHECK_ERRCODE_SESSIONKEY_EXPIRED");
	public static final EModelID EMID_PhoneBook_CHECK_ERRCODE_NETWORK_FAILED_GZ = new EModelID(105, 10105, "EMID_PhoneBook_CHECK_ERRCODE_NETWORK_FAILED_GZ");
	public static final EModelID EMID_PhoneBook_CHECK_ERRCODE_NETWORK_FAILED_QX = new EModelID(106, 10106, "EMID_PhoneBook_CHECK_ERRCODE_NETWORK_FAILED_QX");
	public static final EModelID EMID_PhoneBook_CHECK_ERRCODE_NETWORK_ERR = new EModelID(107, 10107, "EMID_PhoneBook_CHECK_ERRCODE_NETWORK_ERR");
	public static final EModelID EMID_PhoneBook_CHECK_ERRCODE_NOT_LOGINED = new EModelID(108, 10108, "EMID_PhoneBook_CHECK_ERRCODE_NOT_LOGINED");
	public static final EModelID EMID_PhoneBook_CHECK_ERRCODE_NO_ADDEDPHONES = new EModelID(109, 10109, "EMID_PhoneBook_CHECK_ERRCODE_NO_ADDEDPHONES");
	public static final EModelID EMID_PhoneBook_CHECK_ERRCODE_NO_HANDLEDATA_WELL = new EModelID(110, 10110, "EMID_PhoneBook_CHECK_ERRCODE_NO_HANDLEDATA_WELL");
	public static final EModelID EMID_PhoneBook_GroupCreate_Enter = new EModelID(111, 10111, "EMID_PhoneBook_GroupCreate_Enter");
	public static final EModelID EMID_PhoneBook_GroupCreate_Complete = new EModelID(112, 10112, "EMID_PhoneBook_GroupCreate_Complete");
	public static final EModelID EMID_PhoneBook_GroupDelete_Enter = new EModelID(113, 10113, "EMID_PhoneBook_GroupDelete_Enter");
	public static final EModelID EMID_PhoneBook_GroupDelete_Complete = new EModelID(114, 10114, "EMID_PhoneBook_GroupDelete_Complete");
	public static final EModelID EMID_PhoneBook_GroupRename_Enter = new EModelID(115, 10115, "EMID_PhoneBook_GroupRename_Enter");
	public static final EModelID EMID_PhoneBook_GroupRename_Complete = new EModelID(116, 10116, "EMID_PhoneBook_GroupRename_Complete");
	public static final EModelID EMID_PhoneBook_Filter_MsgList_Single_Recipient = new EModelID(117, 10117, "EMID_PhoneBook_Filter_MsgList_Single_Recipient");
	public static final EModelID EMID_PhoneBook_Filter_MsgList_Group_Chat = new EModelID(118, 10118, "EMID_PhoneBook_Filter_MsgList_Group_Chat");
	public static final EModelID EMID_PhoneBook_SMS_Send_Text = new EModelID(119, 10119, "EMID_PhoneBook_SMS_Send_Text");
	public static final EModelID EMID_PhoneBook_SMS_Send_Picture = new EModelID(120, 10120, "EMID_PhoneBook_SMS_Send_Picture");
	/**
	 * Last instance shown, at position 121 with ID 10121. The next entry takes position 122, which
	 * must stay under the array length of 2638.
	 */
	public static final EModelID EMID_PhoneBook_SMS_Send_Voic = new EModelID(121, 10121, "EMID_PhoneBook_SMS_Send_Voic");
}

package BELNONOR;

import java.io.Serializable;

/**
 * Public constant identifiers for PhoneBook event and statistics models.
 */
public final class EModelID implements Serializable
{
	/**
	 * Each field is a compile-time constant, so the compiler copies its value into every class
	 * that reads it. Changing a number here changes no caller until that caller is recompiled too.
	 * Values are not listed in numeric order, and their position in this file carries no meaning.
	 * Lookups must go by name, never by order or neighbouring value.
	 */
	public static final int _EMID_PhoneBook_RUN_PHONEBOOK = 10174;
	/**
	 * The error-report ids are not consecutive (10019, 10080, 10702). Code must not work out one
	 * from another by adding an offset.
	 */
	public static final int _EMID_PhoneBook_Report_Stat_Error = 10019;
	public static final int _EMID_PhoneBook_Report_Stat_Error_App = 10080;
	public static final int _EMID_PhoneBook_Report_Stat_Error_Bg = 10702;

	/**
	 * The On and Off ids sit next to each other, 10505 and 10506. Nothing here makes adjacency a
	 * rule, so callers should name both constants rather than add 1.
	 */
	public static final int _EMID_PhoneBook_Show_In_Find_On = 10505;
	public static final int _EMID_PhoneBook_Show_In_Find_Off = 10506;
	public static final int _EMID_PhoneBook_Reconnect = 10021;

	/**
	 * The skin counters mostly run 10139 to 10149, but Purple is 10298. A range check such as
	 * "10141..10144 means ChangeTo" would miss it.
	 */
	public static final int _EMID_PhoneBook_Skin_Change_Count = 10139;
	public static final int _EMID_PhoneBook_Skin_ChangeToBlue_Count = 10141;
	public static final int _EMID_PhoneBook_Skin_ChangeToNight_Count = 10142;
	public static final int _EMID_PhoneBook_Skin_ChangeToPink_Count = 10143;
	public static final int _EMID_PhoneBook_Skin_ChangeToBlack_Count = 10144;
	public static final int _EMID_PhoneBook_Skin_UseBlue_Count = 10145;
	public static final int _EMID_PhoneBook_Skin_UseBlack_Count = 10148;
	public static final int _EMID_PhoneBook_Skin_Updatelist = 10149;
	public static final int _EMID_PhoneBook_Skin_ChangeToPurple_Count = 10298;
	
	public static final int _EMID_PhoneBook_Schoolmates_Search_Count = 10496;
	public static final int _EMID_PhoneBook_Register_Retry_Count = 10322;
	public static final int _EMID_PhoneBook_Register_back_Count = 10323;
	public static final int _EMID_PhoneBook_Register_Sms_Click = 10863;
	public static final int _EMID_PhoneBook_Register_Sms_Send = 10864;

	public static final int _EMID_PhoneBook_Register_Get_Code_Click = 10865;//get new code
	public static final int _EMID_PhoneBook_Register_Get_Code_Processone_Next_Click = 10866;
	public static final int _EMID_PhoneBook_Register_Get_Code_Processtwo_Next_Click = 10867;

	public static final int _EMID_PhoneBook_Quterlist_Unblock_Count = 10503;
	public static final int _EMID_PhoneBook_SMS_record_Send_Sms = 10510;
	public static final int _EMID_PhoneBook_SMS_record_Expand_Call = 10511;
	public static final int _EMID_PhoneBook_SMS_record_Expand_Sms = 10512;
	public static final int _EMID_PhoneBook_SMS_record_Expand_Contactdetail = 10513;
	public static final int _EMID_PhoneBook_SelfUserInf_QQ_On_Info = 10660;
	public static final int _EMID_PhoneBook_SelfUserInf_Tencent_Weibo_On_Info = 10661;

	public static final int _EMID_PhoneBook_Set_Spread_Phonebook = 10669;
	public static final int _EMID_PhoneBook_Setting_Attention_Count = 10676;
	public static final int _EMID_PhoneBook_Setting_Attention_Count_Everyday = 10677;

	/**
	 * The auto and manual registration ids run 10037 to 10042. Their failure totals are far away
	 * at 10772 and 10773 (line 204), so a range over these six leaves out the fail totals.
	 */
	public static final int _EMID_PhoneBook_Register_Auto_Total = 10037;
	public static final int _EMID_PhoneBook_Register_Get_SMSNumber_Fail = 10038;
	public static final int _EMID_PhoneBook_Register_Send_SMS_Fail = 10039;
	public static final int _EMID_PhoneBook_Register_Auto_TimeOut = 10040;
	public static final int _EMID_PhoneBook_Register_Manual_Total = 10041;
	public static final int _EMID_PhoneBook_Register_Manual_TimeOut = 10042;

	public static final int _EMID_PhoneBook_Send_QMsg_To_Attention = 10686;
	public static final int _EMID_PhoneBook_Send_Anim_Smile_Count = 10683;
	public static final int _EMID_PhoneBook_Send_Sms_To_Attention = 10684;
	public static final int _EMID_PhoneBook_Send_Quick_Anim_Count = 10682;

	/**
	 * A success id and its failure id are not a fixed distance apart. Big picture is 10750 with
	 * failure 10727 (23 lower). Small picture is 10751 with failure 10728. A failure id cannot be
	 * found from the success id.
	 */
	public static final int _EMID_PhoneBook_Receive_Feeds_Bigpicture = 10750;
	public static final int _EMID_PhoneBook_Receive_Feeds_Bigpicture_Fail = 10727;
	public static final int _EMID_PhoneBook_Receive_Feeds_Smallpicture = 10751;
	public static final int _EMID_PhoneBook_Receive_Feeds_Smallpicture_Fail = 10728;
	public static final int _EMID_PhoneBook_Receive_Quick_Anim_Count = 10852;
	public static final int _EMID_PhoneBook_Recommend_Carepeople_Pull_List = 10755;
	public static final int _EMID_PhoneBook_Recommend_Carepeople_Pull_List_Timeout = 10756;
	public static final int _EMID_PhoneBook_Recommend_AddBrithday = 10839;
	public static final int _EMID_PhoneBook_Recommend_Care = 10837;
	public static final int _EMID_PhoneBook_Recommend_Bind = 10838;
	public static final int _EMID_PhoneBook_Recommend_Contact_Send_Sms_Click = 10905;

	public static final int _EMID_PhoneBook_Register_IVR_Count = 10190;
	public static final int _EMID_PhoneBook_Register_FaceBook_Count = 10192;
	public static final int _EMID_PhoneBook_Register_MyPhoto_Count = 10426;
	public static final int _EMID_PhoneBook_Register_Myprofile_Count = 10427;
	public static final int _EMID_PhoneBook_Register_Qutepin_Count = 10428;
	public static final int _EMID_PhoneBook_Register_Qxin = 10754;
	public static final int _EMID_PhoneBook_Register_Qxin_Fail = 10742;
	public static final int _EMID_PhoneBook_Set_Private_Sms_Password_Count = 10335;
	public static final int _EMID_PhoneBook_Set_Private_Contact_Count = 10336;
	public static final int _EMID_PhoneBook_Quter_Invite_Email_Count = 10495;
	public static final int _EMID_PhoneBook_SIM_Import = 10017;
	public static final int _EMID_PhoneBook_Recent_Recommend_Bind_Click = 10846;

	public static final int _EMID_PhoneBook_Receive_MMS = 10014;
	public static final int _EMID_PhoneBook_Receive_Message = 10012;
	public static final int _EMID_PhoneBook_Send_iMessage = 10462;
	public static final int _EMID_PhoneBook_Send_iMessage_System = 10525;
	public static final int _EMID_PhoneBook_Show_StarredContact_Set_Info = 10357;

	/**
	 * The four first-slice timing buckets are consecutive, 10393 to 10396, and cover up to 2 s, 5
	 * s, 10 s, then over 10 s. The big-picture "over 5s" and timeout ids continue at 10397 and
	 * 10398. A base plus 0 to 3 for the buckets would fit these values, but adding a bucket would
	 * collide with 10397.
	 */
	public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In2s = 10393;
	public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In5s = 10394;
	public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In10s = 10395;
	public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_Exceed10s = 10396;
	/**
	 * This id, 10594, is separate from _EMID_PhoneBook_Receive_Feeds_Bigpicture (10750). The two
	 * similar names are distinct ids.
	 */
	public static final int _EMID_PhoneBook_Receive_Bigpicture = 10594;
	public static final int _EMID_PhoneBook_Receive_Bigpicture_Complete_Exceed5s = 10397;
	public static final int _EMID_PhoneBook_Receive_Bigpicture_Timeout = 10398;

	public static final int _EMID_PhoneBook_QXinView_Enter = 10243;
	public static final int _EMID_PhoneBook_QXinview_Care_Click = 10859;
	public static final int _EMID_PhoneBook_QXinview_Recent_Click = 10860;

	public static final int _EMID_PhoneBook_Save_Contact_From_PengyouNet = 10245;
	public static final int _EMID_PhoneBook_Save_Avatar_From_PengyouNet = 10251;
	public static final int _EMID_PhoneBook_Save_Avatar_From_QQPhonebook = 10252;
	public static final int _EMID_PhoneBook_Save_Avatar_From_QQ = 10517;
	public static final int _EMID_PhoneBook_Save_Avatar_From_Avatar_Default = 10518;

	public static final int _EMID_PhoneBook_ScreenSms_Display = 10184;
	public static final int _EMID_PhoneBook_ScreenSms_Close = 10185;
	public static final int _EMID_PhoneBook_ScreenSms_Delete = 10186;
	public static final int _EMID_PhoneBook_ScreenSms_Read = 10187;
	public static final int _EMID_PhoneBook_ScreenSms_Reply = 10188;
	public static final int _EMID_PhoneBook_ScreenSms_TextClick  = 10189;
	public static final int _EMID_PhoneBook_ScreenSms_Call = 10455;
	public static final int _EMID_PhoneBook_ScreenSms_Contactdetail = 10457;
	public static final int _EMID_PhoneBook_ScreenSms_Switch_Sms = 10456;
	public static final int _EMID_PhoneBook_ScreenSms_Set_Info = 10458;

	public static final int _EMID_PhoneBook_Search_Contact = 10182;
	public static final int _EMID_PhoneBook_Search_Sms = 10183;

	public static final int _EMID_PhoneBook_Select_Missed_Call_List = 10058;
	public static final int _EMID_PhoneBook_Select_Received_Call_List = 10059;
	public static final int _EMID_PhoneBook_Select_Out_Gonging_Call_List = 10060;

	public static final int _EMID_PhoneBook_QuickRely_EnterView = 10359;
	public static final int _EMID_PhoneBook_QuickRely_Select = 10360;
	public static final int _EMID_PhoneBook_QuickRely_Add = 10361;

	public static final int _EMID_PhoneBook_Share_Sina_Weibo = 10369;
	public static final int _EMID_PhoneBook_Share_Tencent_Weibo = 10370;
	public static final int _EMID_PhoneBook_Share_Weibo = 10051;

	public static final int _EMID_PhoneBook_Search_Chinese_Character_Click = 10337;

	public static final int _EMID_PhoneBook_Skin_UseCutegirl_Info = 10768;
	/**
	 * Skin usage has both a "Count" form, _EMID_PhoneBook_Skin_UseBlack_Count = 10148, and an
	 * "Info" form, 10708. These are different ids.
	 */
	public static final int _EMID_PhoneBook_Skin_UseBlack_Info = 10708;

	public static final int _EMID_PhoneBook_Set_Small_Font = 10479;
	public static final int _EMID_PhoneBook_Set_Big_Font = 10478;

	/**
	 * Send and Resend ids pair up by kind as 10597/10598 (Ptt), 10599/10600 (Graffiti),
	 * 10595/10596 (Picture) and 10601/10602 (Text). Each Resend id is its Send id plus one, but
	 * only because these literals happen to line up.
	 */
	public static final int _EMID_PhoneBook_Send_Graffiti = 10599;
	public static final int _EMID_PhoneBook_Send_Ptt = 10597;
	public static final int _EMID_PhoneBook_Send_Picture = 10595;
	public static final int _EMID_PhoneBook_Send_Text = 10601;
	/**
	 * The generic send-message id 10011 and its success id 10885 are far apart. Counting sends and
	 * successes needs both constants.
	 */
	public static final int _EMID_PhoneBook_Send_Message = 10011;
	public static final int _EMID_PhoneBook_Send_Message_Success = 10885;
	public static final int _EMID_PhoneBook_Send_MMS = 10013;
	
	public static final int _EMID_PhoneBook_Resend_Ptt = 10598;
	public static final int _EMID_PhoneBook_Resend_Graffiti = 10600;
	public static final int _EMID_PhoneBook_Resend_Picture = 10596;
	public static final int _EMID_PhoneBook_Resend_Text = 10602;

	public static final int _EMID_PhoneBook_Recv_Relogin_In_Back = 10809;
	public static final int _EMID_PhoneBook_Recv_Relogin_In_Front = 10810;

	public static final int _EMID_PhoneBook_Secret_Info = 10813;
	public static final int _EMID_PhoneBook_Set_Logout_Account = 10297;
	public static final int _EMID_PhoneBook_Recent_Into_Contactdetail = 10654;
	public static final int _EMID_PhoneBook_Share_Weibo_Click = 10717;

	public static final int _EMID_PhoneBook_Set_Friend_Image = 10016;
	public static final int _EMID_PhoneBook_Setting_Plugin_Click = 10796;
	public static final int _EMID_PhoneBook_Send_Favorite_Msg = 10340;

	public static final int _EMID_PhoneBook_Quick_Dial_Tiles_Set = 10451;
	public static final int _EMID_PhoneBook_Skin_Color_Set = 10453;
	public static final int _EMID_PhoneBook_QWERT_Search_Count = 10480;
	public static final int _EMID_PhoneBook_Secret_New = 10788;
	public static final int _EMID_PhoneBook_Register_NetworkProblem = 10036;
	public static final int _EMID_PhoneBook_Skin_Info = 10876;
	public static final int _EMID_PhoneBook_Skin_Down = 10877;
	public static final int _EMID_PhoneBook_Select_Installdeb = 10883;

	public static final int _EMID_PhoneBook_QXintab_Create_QXin = 10875;
	public static final int _EMID_PhoneBook_QXintab_Menu_Sms = 10920;
	public static final int _EMID_PhoneBook_QXintab_Menu_Call = 10921;
	public static final int _EMID_PhoneBook_QXintab_Menu_Set = 10922;

	public static final int _EMID_PhoneBook_Root_Set_Phonebook_Default = 10940;
	public static final int _EMID_PhoneBook_Root_Aree_Clear_Miss_Call = 10941;
	public static final int _EMID_PhoneBook_Root_Click_Creat_Shortcut = 10942;
	public static final int _EMID_PhoneBook_QRCode_Click_Show_MyCode = 10943;
	public static final int _EMID_PhoneBook_QRCode_Click_Scan = 10944;
	public static final int _EMID_PhoneBook_QRCode_Scan_Contact_Success = 10945;
	public static final int _EMID_PhoneBook_QRCode_Scan_Not_Contct_Success = 10946;
	public static final int _EMID_PhoneBook_Quickly_Dial_Count = 10938;

	public static final int _EMID_PhoneBook_Qxin_View_Weibo_Detail = 10713;

	public static final int _EMID_PhoneBook_Scroll_Send_Sms = 10771;
	public static final int _EMID_PhoneBook_Scroll_Send_Sms_Count = 10890;
	public static final int _EMID_PhoneBook_Scroll_Send_Sms_From_DialLog = 10889;
	public static final int _EMID_PhoneBook_Scroll_Dial = 10770;
	public static final int _EMID_PhoneBook_Scroll_Dial_Count = 10888;
	public static final int _EMID_PhoneBook_Scroll_Dial_From_DialLog = 10887;

	public static final int _EMID_PhoneBook_Register_Auto_Fail_Total = 10772;
	public static final int _EMID_PhoneBook_Register_Manual_Fail_Total = 10773;

	/**
	 * The failure ids for setting the signature (10263 to 10265) are lower than the action id
	 * itself (10304). The overall failure total is 10774 (line 234).
	 */
	public static final int _EMID_PhoneBook_Qxin_Set_Signature_Failed_CheckLogin = 10265;
	public static final int _EMID_PhoneBook_Qxin_Set_Signature_Failed_NetworkBad = 10263;
	public static final int _EMID_PhoneBook_Qxin_Set_Signature_Failed_SendBad = 10264;
	public static final int _EMID_PhoneBook_Qxin_Set_Signature = 10304;
	public static final int _EMID_PhoneBook_Qxin_Send_timemsg = 10435;
	public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Shake = 10629;
	public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Settime = 10630;
	public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Voice_Sucess = 10631;
	public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Text_Sucess = 10632;
	public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Pic_Sucess = 10633;
	public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Funny_Sucess = 10634;
	public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Open_Failed = 10635;
	public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Open_Sucess = 10636;
	/**
	 * The failure reasons for setting user info are spread over 10266 to 10270 and 10306, with a
	 * total at 10815 (line 241). No contiguous range covers all of them.
	 */
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo = 10305;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_CheckLogin = 10267;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_NetworkBad = 10266;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_SendBad = 10270;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UpLoadAvatarFileKey = 10268;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataFile = 10269;

	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataData = 10306;

	/**
	 * The check-login failure reasons fill 10307 to 10316, split between this block and lines 259
	 * to 265. Code that lists every reason must include both groups.
	 */
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_No_IdInfo = 10308;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_InSeconds = 10310;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_UnRegisted = 10311;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_IsChecking = 10309;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_QxinContext_Stop = 10307;
	public static final int _EMID_PhoneBook_Qxin_Set_Signature_Fail_Total = 10774;
	public static final int _EMID_PhoneBook_Qxin_Fetch_MyUserinfo_Failed_Not_Logined = 10690;
	public static final int _EMID_PhoneBook_Qxin_Fetch_MyUserinfo_Failed_No_Network = 10689;
	public static final int _EMID_PhoneBook_Qxin_Send_Failed_No_Network = 10697;
	public static final int _EMID_PhoneBook_Qxin_Send_Failed_No_Response = 10699;
	public static final int _EMID_PhoneBook_Qxin_Send_Failed_Not_Logined = 10698;

	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_Total = 10815;
	public static final int _EMID_PhoneBook_Recent_More_Click = 10764;
	public static final int _EMID_PhoneBook_Recent_Forward_Click = 10762;
	public static final int _EMID_PhoneBook_Recent_Qxin_Comment_Click = 10710;

	/**
	 * The overall send total (10949) and send-fail total (10948) are next to each other. They are
	 * unrelated to the per-kind send failures at 10228 to 10231.
	 */
	public static final int _EMID_PhoneBook_Qxin_Send_Fail_Total = 10948;
	public static final int _EMID_PhoneBook_Qxin_Send_Total = 10949;
	public static final int _EMID_PhoneBook_Send_Sms_Use_Second_Sim = 10952;
	
	public static final int _EMID_PhoneBook_QxinGroup_Create = 10607;
	public static final int _EMID_PhoneBook_QxinGroup_Create_Fail = 10608;

	public static final int _EMID_PhoneBook_Qxin_Comment_Send_Sms = 10712;

	public static final int _EMID_PhoneBook_Send_Feeds_Comment = 10753;
	public static final int _EMID_PhoneBook_Send_Feeds_Comment_Fail = 10730;

	public static final int _EMID_PhoneBook_Qxin_Fetch_MyUserinfo_Failed_No_Response = 10691;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_Connect = 10316;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_UdSKey = 10315;
	public static final int _EMID_PhoneBook_Quter_Invite_Count = 10195;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_CSLogin = 10314;
	public static final int _EMID_PhoneBook_Qxin_Msg_Msgid_Repeat = 10521;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_IsNeedRelogin = 10312;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_NetworkBad = 10313;
	public static final int _EMID_PhoneBook_Quter_Search_Friend_Country = 10332;
	public static final int _EMID_PhoneBook_Qxin_Send_Text = 10125;
	public static final int _EMID_PhoneBook_Qxin_Send_Text_Failed = 10228;
	public static final int _EMID_PhoneBook_Quter_Search_Friend_Count = 10197;
	public static final int _EMID_PhoneBook_Quter_Search_Friend_Sex = 10331;
	public static final int _EMID_PhoneBook_Quter_Search_Friend_age = 10436;
	public static final int _EMID_PhoneBook_Quter_probably_known_Count = 10437;
	public static final int _EMID_PhoneBook_Qxin_Register_Enter_Code = 10749;

	public static final int _EMID_PhoneBook_Recommend_Carepeople_Carepeople_Add = 10765;
	public static final int _EMID_PhoneBook_Recommend_Carepeople_Allpeople_Add = 10766;

	public static final int _EMID_PhoneBook_Quter_View_NewFriend_Count = 10196;
	public static final int _EMID_PhoneBook_Quter_CheckFriend_Count = 10194;
	public static final int _EMID_PhoneBook_Qxin_Msg_Insert_Qxin_Db_Failed = 10522;
	public static final int _EMID_PhoneBook_Qxin_Msg_Insert_Private_Db_Failed = 10523;
	public static final int _EMID_PhoneBook_Qxin_Msg_Insert_Sys_Db_Failed = 10524;
	public static final int _EMID_PhoneBook_Qxin_Send_Picture_Failed = 10229;
	public static final int _EMID_PhoneBook_Qxin_Send_Graffiti = 10130;
	public static final int _EMID_PhoneBook_Qxin_Send_Graffiti_Failed = 10231;
	public static final int _EMID_PhoneBook_Qxin_Register_No_Enter_Code = 10726;
	public static final int _EMID_PhoneBook_Qxin_Voice_Mic_Click = 10491;
	public static final int _EMID_PhoneBook_Qxin_Send_Voice_Mic = 10489;
	public static final int _EMID_PhoneBook_Qxin_Send_Voice_Menu = 10490;
	public static final int _EMID_PhoneBook_Quter_AddFriend_Count = 10193;
	public static final int _EMID_PhoneBook_Qxin_Send_Contact = 10128;
	public static final int _EMID_PhoneBook_Qxin_Send_Nickname = 10129;

	/**
	 * The SMS send ids 10119 to 10124 and the Qxin send ids 10125 to 10130 sit side by side, but
	 * their listing order here differs from the numeric order. Picture, for example, is 10120 for
	 * SMS and 10126 for Qxin.
	 */
	public static final int _EMID_PhoneBook_SMS_Send_Picture = 10120;
	public static final int _EMID_PhoneBook_SMS_Send_Text = 10119;
	public static final int _EMID_PhoneBook_SMS_Send_Voic = 10121;
	public static final int _EMID_PhoneBook_SMS_Send_Contact = 10122;
	public static final int _EMID_PhoneBook_SMS_Send_Graffiti = 10124;
	public static final int _EMID_PhoneBook_SMS_Send_Nickname = 10123;
	public static final int _EMID_PhoneBook_SMS_Add_Face = 10031;
	public static final int _EMID_PhoneBook_Qxin_Send_Picture = 10126;
	public static final int _EMID_PhoneBook_Recent_Sms_Comment_Click = 10763;

	public static final int _EMID_PhoneBook_ScheduleSms_New_Once = 10084;
	public static final int _EMID_PhoneBook_ScheduleSms_New_EveryDay = 10085;
	public static final int _EMID_PhoneBook_ScheduleSms_New_EveryWeek = 10086;
	public static final int _EMID_PhoneBook_ScheduleSms_Send = 10087;

	public static final int _EMID_PhoneBook_Qxinset_Sms_Default_On_Info = 10909;
	public static final int _EMID_PhoneBook_ReportMost_On_Info = 10912;
	public static final int _EMID_PhoneBook_QQinput_On_Info = 10913;

	/**
	 * Qxin voice send is 10127 and its failure is 10230, which fits the pattern of the other Qxin
	 * send/failure pairs: text 10125/10228, picture 10126/10229, graffiti 10130/10231.
	 */
	public static final int _EMID_PhoneBook_Qxin_Send_Voic = 10127;
	public static final int _EMID_PhoneBook_Qxin_Send_Voic_Failed = 10230;
}

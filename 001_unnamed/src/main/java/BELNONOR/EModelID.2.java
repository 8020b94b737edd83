package BELNONOR;

import java.io.Serializable;

/**
 * Holds only int constants and no instance state, so there is nothing for serialization to write.
 * Because the fields are compile-time constants, the compiler copies their values into any class
 * that uses them. Changing a number therefore only reaches callers once those callers are
 * recompiled.
 */
public final class EModelID implements Serializable
{
    /**
     * Every ID in this class falls between this value and _EMID_PhoneBook_End. The constants are
     * not listed in numeric order, so check the whole file for a clash before picking a new
     * number.
     */
    public final static int _EMID_PhoneBook_Install_Not_Active = 10001;
    /**
     * 点开联系人和群组之间切换按钮人数
     */
    public final static int _EMID_PhoneBook_Friend_Switch = 10002;
    /**
     * 进入联系人列表人次
     */
    public final static int _EMID_PhoneBook_Friend_List_Update = 10004;
    /**
     * 点击查找按钮人次
     */
    public final static int _EMID_PhoneBook_Friend_Search = 10008;
    /**
     * Spelled "Invit" here. Callers must use the name exactly as written.
     */
    public final static int _EMID_PhoneBook_Invit_Friend_Msg = 10018;
    /**
     * Shares the 10001–10099 block with the other early PhoneBook events, but the values inside
     * that block are not contiguous.
     */
    public final static int _EMID_PhoneBook_Disconnect = 10020;
    /**
     * 登录次数
     */
    public final static int _EMID_PhoneBook_Login_Count = 10319;
    /**
     * 忘记密码次数
     */
    public final static int _EMID_PhoneBook_Forgot_Password_Count = 10317;
    /**
     * 退出次数
     */
    public final static int _EMID_PhoneBook_Exit_Count = 10321;
    /**
     * Comes right after the 10321 exit count but has a much lower value. Declaration order says
     * nothing about numeric order.
     */
    public final static int _EMID_PhoneBook_Enter_PrivateRoom = 10033;
    public final static int _EMID_PhoneBook_Group_Editor = 10092;
    public final static int _EMID_PhoneBook_Group_Switch = 10091;
    /**
     * 启动次数
     */
    public final static int _EMID_PhoneBook_First_Boot = 10099;
    /**
     * The plain call-out event. The success of an IP call is a separate ID, 10171, further down.
     */
    public final static int _EMID_PhoneBook_IP_Call_Out = 10015;
    public final static int _EMID_PhoneBook_GroupMember_Manager = 10095;
    public final static int _EMID_PhoneBook_Members_Management = 10093;
    /**
     * Sits far from the other group IDs in the 1009x range. Do not rely on related events having
     * neighbouring numbers.
     */
    public final static int _EMID_PhoneBook_Group_Sort_Success = 10514;
    public final static int _EMID_PhoneBook_Forward_MMs = 10423;
    public final static int _EMID_PhoneBook_Forward_Qxin = 10424;
    public final static int _EMID_PhoneBook_Had_set_Sms_Center = 10422;
    /**
     * This ID is in the low 100xx range, while the nearby messaging IDs are in the 102xx–104xx
     * range.
     */
    public final static int _EMID_PhoneBook_Iap = 10028;
    public final static int _EMID_PhoneBook_Get_VerifyCode_Count = 10191;
    /**
     * Starting a group SMS and a successful group SMS are separate IDs, 10088 and 10886. Their
     * digits look alike, so check them carefully.
     */
    public final static int _EMID_PhoneBook_Multi_SMS = 10088;
    /**
     * 群发成功人数
     */
    public final static int _EMID_PhoneBook_Multi_SMS_Success = 10886;
    public final static int _EMID_PhoneBook_Multi_SMS_Tiles_Set = 10477;
    /**
     * From here through 10227 the values run one after another in declaration order. Keep that run
     * intact if you insert lines.
     */
    public final static int _EMID_PhoneBook_Message_Resend_Message_Count = 10217;
    public final static int _EMID_PhoneBook_Message_Save_Card_Count = 10218;
    public final static int _EMID_PhoneBook_Message_Send_Copy_Count = 10219;
    public final static int _EMID_PhoneBook_Message_Send_Paste_Count = 10220;
    public final static int _EMID_PhoneBook_Find_Open_List_Count = 10221;
    public final static int _EMID_PhoneBook_Find_Add_Friend_Count = 10222;
    public final static int _EMID_PhoneBook_Find_Search_Count = 10223;
    public final static int _EMID_PhoneBook_Other_Share_To_Facebook_Count = 10224;
    public final static int _EMID_PhoneBook_Other_Import_From_SIM_Count = 10225;
    public final static int _EMID_PhoneBook_Other_Sync_SMS_Count = 10226;
    public final static int _EMID_PhoneBook_Other_View_Quter_Count = 10227;
    /**
     * From here on the file also uses the "static final" modifier order. It means the same as
     * "final static".
     */
    public static final int _EMID_PhoneBook_Pull_Contact_From_PengyouNet = 10244;
    public static final int _EMID_PhoneBook_Enter_Import_Avatar_From_Tooltab = 10246;
    // 是否开启头像总开关
    public static final int _EMID_PhoneBook_Is_Status_Open_Avatar = 10253;
    public static final int _EMID_PhoneBook_Pull_Avatar_From_QQPhonebook = 10250;
    public static final int _EMID_PhoneBook_Pull_Avatar_From_PengyouNet = 10249;
    /**
     * The smart-route and forced modes have adjacent values, 10287 and 10288.
     */
    public static final int _EMID_PhoneBook_Is_Smart_Route_Model = 10287;
    public static final int _EMID_PhoneBook_Is_Force_Qxin_Model = 10288;

    /**
     * Entering favorites and adding a favorite are 10049 and 10050. The favorite count IDs at
     * 10274 and 10275 are a separate pair.
     */
    public static final int _EMID_PhoneBook_Favorite_Enter = 10049;
    public static final int _EMID_PhoneBook_Favorite_Num_State_Mask_Count = 10274;
    public static final int _EMID_PhoneBook_Favorite_Num_Change_State_Count = 10275;
    /**
     * 拨号键盘 拨号搜索按钮人次
     */
    public final static int _EMID_PhoneBook_Dialing_Search = 10007;
    public final static int _EMID_PhoneBook_Lettertiles_Search = 10168;
    public final static int _EMID_PhoneBook_One_Key_Call = 10061;
    /**
     * The NumberLocation IDs from 10065 to 10071 are consecutive. The failures come first, then
     * the two successes.
     */
    public static final int _EMID_PhoneBook_NumberLocation_Get_Fail = 10065;
    public static final int _EMID_PhoneBook_NumberLocation_Total_Download_Fail = 10066;
    public static final int _EMID_PhoneBook_NumberLocation_Increment_Download_Fail = 10067;
    public static final int _EMID_PhoneBook_NumberLocation_Total_Construct_Fail = 10068;
    public static final int _EMID_PhoneBook_NumberLocation_Increment_Construct_Fail = 10069;
    public static final int _EMID_PhoneBook_NumberLocation_Total_Success = 10070;
    public static final int _EMID_PhoneBook_NumberLocation_Increment_Success = 10071;
    public final static int _EMID_PhoneBook_Dialpad_Search_Dial = 10152;
    public final static int _EMID_PhoneBook_Dialpad_Search_Contactdetail = 10153;
    public final static int _EMID_PhoneBook_Dialpad_Dial = 10154;
    public static final int _EMID_PhoneBook_IP_Call_Out_Success = 10171;

    /**
     * The three voice-search IDs, 10256 to 10258, are consecutive and mirror the dialpad search,
     * dial and contact-detail events at 10152 to 10154.
     */
    public final static int _EMID_PhoneBook_Dialpad_Voice_Search = 10256;
    public final static int _EMID_PhoneBook_Dialpad_Voice_Search_Dial = 10257;
    public final static int _EMID_PhoneBook_Dialpad_Voice_Search_Contactdetail = 10258;

    /**
     * These four are declared in descending order, 10500 down to 10497.
     */
    public static final int _EMID_PhoneBook_Friend_Request_Send_Count = 10500;
    public static final int _EMID_PhoneBook_Friend_Msg_Block_Count = 10499;
    public static final int _EMID_PhoneBook_Friend_Request_Block_Count = 10498;
    public static final int _EMID_PhoneBook_Friend_Delete_Count = 10497;

    /**
     * The "Promote_Each_Other" IDs are scattered: 10367, 10368, 10379, 10473, 10718 and 10789.
     * They are not a contiguous block.
     */
    public static final int _EMID_PhoneBook_Promote_Each_Other_Click = 10718;
    public static final int _EMID_PhoneBook_Promote_Each_Other_CancelDownload = 10473;
    public static final int _EMID_PhoneBook_Promote_Each_Other_Use_Immediately = 10367;
    public static final int _EMID_PhoneBook_Promote_Each_Other_Download_Success = 10379;
    public static final int _EMID_PhoneBook_Promote_Each_Other_Download_Click = 10789;

    /**
     * Spelled "swich" and "Rfresh" in the next two names. Use them exactly as written.
     */
    public static final int _EMID_PhoneBook_Mayknow_List_swich = 10492;// 我可能认识的人点击切换
    public static final int _EMID_PhoneBook_Mayknow_List_Rfresh = 10493;// 我可能认识的人点击刷新
    /**
     * Verification on and off are adjacent values, 10507 and 10508.
     */
    public static final int _EMID_PhoneBook_Friend_Verification_On = 10507;// 设置好友认证打开
    public static final int _EMID_PhoneBook_Friend_Verification_Off = 10508;// 设置好友认证关闭
    public static final int _EMID_PhoneBook_Open_Invite_list = 10494;
    public static final int _EMID_PhoneBook_Fast_Mode_On_Info = 10734;//快速模式打开
    public static final int _EMID_PhoneBook_Had_Rooted = 10939;

    /**
     * From here to the error-code constant, the names are sorted alphabetically, not by value.
     */
    public static final int _EMID_PhoneBook_Dial_Tiles_Set = 10166;
    public static final int _EMID_PhoneBook_Dial_Tiles_To_Program = 10358;
    public static final int _EMID_PhoneBook_Dial_Use_Second_Sim = 10951;
    public static final int _EMID_PhoneBook_Dialogue_Call = 10464;
    public static final int _EMID_PhoneBook_Dialogue_Click_Add_BlackList = 10674;
    public static final int _EMID_PhoneBook_Dialogue_Contactdetail = 10466;
    public static final int _EMID_PhoneBook_Dialogue_Facetime = 10465;
    public static final int _EMID_PhoneBook_Dialogue_New_Sms = 10612;
    public static final int _EMID_PhoneBook_Dialpad_Contacts_New_Click = 10896;
    public static final int _EMID_PhoneBook_Dialpad_Ip_Click = 10868;
    public static final int _EMID_PhoneBook_Dialpad_Search_Expand_Call = 10474;
    public static final int _EMID_PhoneBook_Dialpad_Search_Expand_Contactdetail = 10476;
    public static final int _EMID_PhoneBook_Dialpad_Search_Expand_Sms = 10475;
    public static final int _EMID_PhoneBook_Dialpad_Search_Facetime = 10552;
    public static final int _EMID_PhoneBook_Dialpad_Secret_Click = 10787;
    public static final int _EMID_PhoneBook_Dialpad_Sms_New_Click = 10897;
    public static final int _EMID_PhoneBook_Dialpad_Sound_Set_Info = 10461;
    public static final int _EMID_PhoneBook_Download_pb_By_Sms_Invite = 10679;
    /**
     * Spelled "Brithday" here and in the "New" and "Import" birthday IDs. Keep that spelling when
     * referencing them.
     */
    public static final int _EMID_PhoneBook_Edit_Time_Remind_Brithday_Lunarcalendar = 10737;
    public static final int _EMID_PhoneBook_Enter_Favorite_List = 10339;
    public static final int _EMID_PhoneBook_Enter_Filter_Set = 10559;
    public static final int _EMID_PhoneBook_Enter_Import_PengyouNet_From_Tooltab = 10082;
    public static final int _EMID_PhoneBook_Enter_Private_Sms_From_Hide = 10334;
    public static final int _EMID_PhoneBook_Enter_Private_Sms_From_Tool = 10333;
    public static final int _EMID_PhoneBook_Enter_Private_Sms_From_notifacation = 10372;
    public static final int _EMID_PhoneBook_Expand_Click_Detail_Button = 10688;
    public static final int _EMID_PhoneBook_Favorite_Add = 10050;
    /**
     * Not to be confused with _EMID_PhoneBook_Favorite_Add, 10050. This count ID is 10664.
     */
    public static final int _EMID_PhoneBook_Favorite_Add_Count = 10664;
    public static final int _EMID_PhoneBook_Favorite_Add_Edit_Count = 10665;
    public static final int _EMID_PhoneBook_Favorite_Add_Sms = 10662;
    public static final int _EMID_PhoneBook_Favorite_Add_Sms_Attachment = 10663;
    public static final int _EMID_PhoneBook_Filter_Add_Keyword = 10573;
    public static final int _EMID_PhoneBook_Filter_Call = 10583;
    public static final int _EMID_PhoneBook_Filter_IncomingCall_Return_Busy_Info = 10569;
    public static final int _EMID_PhoneBook_Filter_IncomingCall_Return_NoAnswer_Info = 10570;
    public static final int _EMID_PhoneBook_Filter_Keyword_Switch_Use = 10571;
    public static final int _EMID_PhoneBook_Filter_Keyword_Switch_Use_On_Info = 10572;
    public static final int _EMID_PhoneBook_Filter_Logs_Add_WhiteList = 10556;
    public static final int _EMID_PhoneBook_Filter_Logs_Reply = 10558;
    public static final int _EMID_PhoneBook_Filter_Logs_Restore_Sms = 10557;
    public static final int _EMID_PhoneBook_Filter_Mode_BlackList_Only_Info = 10563;
    public static final int _EMID_PhoneBook_Filter_Mode_Custom_Info = 10565;
    public static final int _EMID_PhoneBook_Filter_Mode_Phonebook_All_Info = 10855;
    public static final int _EMID_PhoneBook_Filter_Mode_Phonebook_Outside_Info = 10854;
    public static final int _EMID_PhoneBook_Filter_Mode_Select = 10566;
    public static final int _EMID_PhoneBook_Filter_Mode_Standard_Info = 10562;
    public static final int _EMID_PhoneBook_Filter_Mode_WhiteList_Only_Info = 10564;
    public static final int _EMID_PhoneBook_Filter_MsgList_Group_Chat = 10118;
    public static final int _EMID_PhoneBook_Filter_MsgList_Single_Recipient = 10117;
    public static final int _EMID_PhoneBook_Filter_Sms = 10584;
    public static final int _EMID_PhoneBook_Find_Friend_Add = 10341;
    public static final int _EMID_PhoneBook_Find_Friend_Exchange = 10342;
    public static final int _EMID_PhoneBook_First_ConnectIp_Fail = 10842;
    public static final int _EMID_PhoneBook_GiveUp_import_PrivateMsg_From_SD = 10484;
    public static final int _EMID_PhoneBook_Goto_Timing_Msg_Form_Composemsg = 10807;
    /**
     * Create, delete and rename each use a pair with Enter one below Complete: 10111/10112,
     * 10113/10114 and 10115/10116.
     */
    public static final int _EMID_PhoneBook_GroupCreate_Complete = 10112;
    public static final int _EMID_PhoneBook_GroupCreate_Enter = 10111;
    public static final int _EMID_PhoneBook_GroupDelete_Complete = 10114;
    public static final int _EMID_PhoneBook_GroupDelete_Enter = 10113;
    public static final int _EMID_PhoneBook_GroupMember_Manager_Tab_Select = 10096;
    public static final int _EMID_PhoneBook_GroupMember_Ring = 10097;
    public static final int _EMID_PhoneBook_GroupRename_Complete = 10116;
    public static final int _EMID_PhoneBook_GroupRename_Enter = 10115;
    public static final int _EMID_PhoneBook_Group_Chats_Create_Count = 10623;
    public static final int _EMID_PhoneBook_Group_Drawer_GroupMember_Ring = 10716;
    public static final int _EMID_PhoneBook_Group_Edit_Topic_Count = 10625;
    public static final int _EMID_PhoneBook_Group_Expand_GroupMember = 10869;
    public static final int _EMID_PhoneBook_Group_Expand_Management = 10871;
    public static final int _EMID_PhoneBook_Group_Expand_Sms = 10870;
    public static final int _EMID_PhoneBook_Group_List_Create_Count = 10622;
    public static final int _EMID_PhoneBook_Group_Member_Add_Count = 10627;
    public static final int _EMID_PhoneBook_Group_Member_Count = 10626;
    public static final int _EMID_PhoneBook_Group_Member_Delete_Count = 10628;
    public static final int _EMID_PhoneBook_Group_Open_Grouplist_Delete_Count = 10671;
    public static final int _EMID_PhoneBook_Group_Open_Quterlist_Delete_Count = 10670;
    public static final int _EMID_PhoneBook_Group_Quit_Count = 10624;
    public static final int _EMID_PhoneBook_Group_Tiles_Set = 10447;
    public static final int _EMID_PhoneBook_HarassRemind_Click_Report_Success = 10916;
    public static final int _EMID_PhoneBook_HarassRemind_On_Info = 10911;
    public static final int _EMID_PhoneBook_IP_Call_Out_Tiles_Set = 10452;
    public static final int _EMID_PhoneBook_Import_Brithday_Click = 10614;
    /**
     * Spelled "Improt" in this name.
     */
    public static final int _EMID_PhoneBook_Improt_PrivateMsg_From_SD_Fail = 10485;
    public static final int _EMID_PhoneBook_InCome_Call_Show_YellowPage_Name = 10947;
    public static final int _EMID_PhoneBook_Install_HarassRemind_Info = 10910;
    public static final int _EMID_PhoneBook_Installdeb_Cancel = 10903;
    public static final int _EMID_PhoneBook_Installdeb_Dialog = 10882;
    public static final int _EMID_PhoneBook_Installdeb_From_Promote = 10902;
    public static final int _EMID_PhoneBook_Installdeb_Success = 10884;
    public static final int _EMID_PhoneBook_Intercept_Add_BlackList = 10045;
    public static final int _EMID_PhoneBook_Intercept_Add_WhiteList = 10046;
    public static final int _EMID_PhoneBook_Intercept_Block_Call = 10048;
    public static final int _EMID_PhoneBook_Intercept_Block_Sms = 10047;
    public static final int _EMID_PhoneBook_Intercept_Enter = 10044;
    public static final int _EMID_PhoneBook_Intercept_Switch_Use = 10560;
    public static final int _EMID_PhoneBook_Intercept_Switch_Use_On_Info = 10561;
    public static final int _EMID_PhoneBook_Into_Intercept = 10553;
    public static final int _EMID_PhoneBook_Into_Intercept_To_Cydia_Click = 10640;
    public static final int _EMID_PhoneBook_Invite_Attention_By_Sms_Count = 10678;
    /**
     * The three OS-info IDs are not consecutive: 10443, 10444 and 10857.
     */
    public static final int _EMID_PhoneBook_Ios4_Info = 10443;
    public static final int _EMID_PhoneBook_Ios5_Info = 10444;
    public static final int _EMID_PhoneBook_Ios6_Info = 10857;
    public static final int _EMID_PhoneBook_Is_Mutil_Sim_Machine = 10950;
    /**
     * Close has a higher value than Open here, 10134 against 10133.
     */
    public static final int _EMID_PhoneBook_Is_Status_Close_Qxin_Network = 10134;
    public static final int _EMID_PhoneBook_Is_Status_Open_Qxin_Network = 10133;
    public static final int _EMID_PhoneBook_KeywordList_Record_Count = 10581;
    public static final int _EMID_PhoneBook_Keyword_Delete_Success = 10582;
    public static final int _EMID_PhoneBook_Location_Query_Tiles_Set = 10450;
    public static final int _EMID_PhoneBook_Location_Tip_Click = 10639;
    public static final int _EMID_PhoneBook_Lock_Desktop_Dial_Contact_Count = 10927;
    public static final int _EMID_PhoneBook_Lock_Desktop_Dial_Init_QuickDial = 10937;
    public static final int _EMID_PhoneBook_Lock_Desktop_Dial_Longpress_Edit = 10932;
    public static final int _EMID_PhoneBook_Lock_Desktop_Dial_Scroll_Count = 10935;
    public static final int _EMID_PhoneBook_Lock_Desktop_Dial_Shake_Count = 10936;
    public static final int _EMID_PhoneBook_Lockscreen_Dial_Contact_Click = 10898;
    public static final int _EMID_PhoneBook_Lockscreen_Dial_Dialpad_Click = 10899;
    public static final int _EMID_PhoneBook_Lockscreen_Dial_Edit_Close = 10933;
    public static final int _EMID_PhoneBook_Lockscreen_Dial_Open_State_Count = 10926;
    public static final int _EMID_PhoneBook_Lockscreen_Dial_Pull = 10901;
    public static final int _EMID_PhoneBook_Lockscreen_Dial_Set_Click = 10900;
    public static final int _EMID_PhoneBook_Mainscreen_Call_Answer = 10373;
    public static final int _EMID_PhoneBook_Manager_BlackList = 10567;
    public static final int _EMID_PhoneBook_Manager_WhiteList = 10568;
    public static final int _EMID_PhoneBook_Menu_Switch_Qxin_Mode = 10137;
    public static final int _EMID_PhoneBook_Menu_Switch_Sms_Mode = 10138;
    public static final int _EMID_PhoneBook_Merge_Click_No_Contact_Merge = 10893;
    public static final int _EMID_PhoneBook_Merge_Contact_Success_Count = 10892;
    /**
     * Spelled "Foler" in this name.
     */
    public static final int _EMID_PhoneBook_Message_Move_To_Foler_Failed = 10470;
    public static final int _EMID_PhoneBook_Message_Resend_Emoji_Count = 10433;
    public static final int _EMID_PhoneBook_Message_Resend_Funny_Count = 10432;
    public static final int _EMID_PhoneBook_Message_Resend_Pic_Count = 10431;
    public static final int _EMID_PhoneBook_Message_Resend_Text_Count = 10430;
    public static final int _EMID_PhoneBook_Message_Resend_Voice_Count = 10429;
    public static final int _EMID_PhoneBook_Message_Send_Delay_Message_Count = 10216;
    public static final int _EMID_PhoneBook_Message_handset_Count = 10434;
    public static final int _EMID_PhoneBook_Message_send_Emo_Count = 10438;
    public static final int _EMID_PhoneBook_Message_send_Emo_Funny_Count = 10439;
    public static final int _EMID_PhoneBook_Message_send_Emo_Rabbit_Count = 10441;
    public static final int _EMID_PhoneBook_Message_send_Emo_emoji_Count = 10440;
    public static final int _EMID_PhoneBook_Message_send_Qiezi_Count = 10620;
    /**
     * "Add_Fac" is 10425 and "Add_Face" on the next line is 10029. These are two different IDs
     * with near-identical names.
     */
    public static final int _EMID_PhoneBook_MicroSMS_Add_Fac = 10425;
    public static final int _EMID_PhoneBook_MicroSMS_Add_Face = 10029;
    public static final int _EMID_PhoneBook_MicroSMS_Add_Photo = 10030;
    public static final int _EMID_PhoneBook_Mms_Click_Detail = 10794;
    public static final int _EMID_PhoneBook_Move_Sms_To_PrivateRoom = 10034;
    /**
     * The four Network failure IDs run from 10692 to 10695. The ServerListIp14000 try event is
     * 10731, outside that run.
     */
    public static final int _EMID_PhoneBook_Network_DomainNameIp14000_Failed = 10694;
    public static final int _EMID_PhoneBook_Network_DomainNameIp8080_Failed = 10695;
    public static final int _EMID_PhoneBook_Network_ServerListIp14000_Failed = 10692;
    public static final int _EMID_PhoneBook_Network_ServerListIp14000_Try = 10731;
    public static final int _EMID_PhoneBook_Network_ServerListIp8080_Failed = 10693;
    public static final int _EMID_PhoneBook_Network_ServerListIp_To_DomainNameIp = 10696;
    public static final int _EMID_PhoneBook_Network_Settings = 10509;
    public static final int _EMID_PhoneBook_New_Local_Remind = 10806;
    public static final int _EMID_PhoneBook_New_Sms = 10463;
    public static final int _EMID_PhoneBook_New_Sms_Click_Add_Contact = 10468;
    public static final int _EMID_PhoneBook_New_Sms_Click_Used_Contact = 10467;
    public static final int _EMID_PhoneBook_New_Sms_Enter_Clickresult = 10469;
    public static final int _EMID_PhoneBook_New_Time_Remind_Brithday_Lunarcalendar = 10736;
    public static final int _EMID_PhoneBook_Nonumber_Contacts_Off_Info = 10908;
    public static final int _EMID_PhoneBook_Notice_Logo_Set_Info = 10402;
    public static final int _EMID_PhoneBook_Notification_Bar_Dial = 10344;
    public static final int _EMID_PhoneBook_Notification_Bar_StarredContact = 10345;
    public static final int _EMID_PhoneBook_Password_ScreenSms_Set_On_Info = 10700;
    public static final int _EMID_PhoneBook_Password_Set_Info = 10790;
    public static final int _EMID_PhoneBook_Password_Set_Send = 10791;
    public static final int _EMID_PhoneBook_Personal_Plugin_More_Click = 10795;
    public static final int _EMID_PhoneBook_Phone_Info = 10880;
    public static final int _EMID_PhoneBook_Phone_Query_From_HarassRemind = 10915;
    public static final int _EMID_PhoneBook_Phone_Query_From_Qxin = 10914;
    public static final int _EMID_PhoneBook_Phone_Query_Tiles_Set = 10449;
    public static final int _EMID_PhoneBook_Plugin_Recharge_Launch = 10798;
    public static final int _EMID_PhoneBook_Privacy_Secret_Click = 10786;
    public static final int _EMID_PhoneBook_Promote_Each_Other_Next_Time = 10368;
    public static final int _EMID_PhoneBook_Pull_Avatar_From_PengyouNet_Fail = 10611;
    /**
     * The QQ and PengyouNet avatar IDs pair a pull with its failure: 10609/10610 for QQ, and
     * 10249/10611 for PengyouNet.
     */
    public static final int _EMID_PhoneBook_Pull_Avatar_From_QQ = 10609;
    public static final int _EMID_PhoneBook_Pull_Avatar_From_QQ_Fail = 10610;
    public static final int _EMID_PhoneBook_Pull_List_From_PengyouNet_Fail = 10719;
    public static final int _EMID_PhoneBook_Pull_List_From_QQ = 10752;
    public static final int _EMID_PhoneBook_Pull_List_From_QQ_Fail = 10729;
    /**
     * Spelled "Rencent" in this name.
     */
    public static final int _EMID_PhoneBook_Push_To_Rencent = 10715;
    public static final int _EMID_PhoneBook_Push_To_SelfUserInfo = 10740;
    public static final int _EMID_PhoneBook_QQ_Login = 10605;
    public static final int _EMID_PhoneBook_QQ_Login_Fail = 10606;
    public static final int _EMID_PhoneBook_QQ_To_Store = 10454;

	/**
     * 标记错误信息
     */
    public static final int _EMID_PhoneBook_Error_Code = 10824;

    /**
     * The largest value in the file. Every other ID is below 19999, so new IDs must stay under it.
     */
    public final static int _EMID_PhoneBook_End = 19999;
}

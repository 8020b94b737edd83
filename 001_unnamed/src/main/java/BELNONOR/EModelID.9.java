package BELNONOR;

/*
 * This file is one section of the EModelID class. It declares a run of its static constants,
 * each built from an index, a numeric value and a name. The constructor used here is declared
 * in another section:
 *   private EModelID(int index, int val, String s)
 */
public final class EModelID implements java.io.Serializable
{
	/**
	 * Every constant in this run follows one rule: the value is the index plus 10000, and the name
	 * string matches the field name character for character. For example, index 373 gives value
	 * 10373. A new entry should keep both the offset and the exact spelling, so that the index,
	 * the value and the text stay in step.
	 */
	public static final EModelID EMID_PhoneBook_Mainscreen_Call_Answer = new EModelID(373, 10373, "EMID_PhoneBook_Mainscreen_Call_Answer");
	/**
	 * Indices in this run rise by exactly one per line, from 373 here to 495 at the end, with no
	 * gaps or repeats. Reusing an index or a value would give two constants the same number, so a
	 * lookup by number could no longer tell them apart.
	 */
	public static final EModelID EMID_PhoneBook_Calls_Banner_Call_Answer = new EModelID(374, 10374, "EMID_PhoneBook_Calls_Banner_Call_Answer");
	/**
	 * This constant and the next three form a two-by-two set. The screen prefix is either
	 * System_Dial or System_PhoneBook, and the target suffix is either QQ_PhoneBook or
	 * System_PhoneBook. Each combination has its own index, from 375 to 378.
	 */
	public static final EModelID EMID_PhoneBook_System_Dial_Bind_Click_QQ_PhoneBook = new EModelID(375, 10375, "EMID_PhoneBook_System_Dial_Bind_Click_QQ_PhoneBook");
	public static final EModelID EMID_PhoneBook_System_Dial_Bind_Click_System_PhoneBook = new EModelID(376, 10376, "EMID_PhoneBook_System_Dial_Bind_Click_System_PhoneBook");
	public static final EModelID EMID_PhoneBook_System_PhoneBook_Bind_Click_QQ_PhoneBook = new EModelID(377, 10377, "EMID_PhoneBook_System_PhoneBook_Bind_Click_QQ_PhoneBook");
	public static final EModelID EMID_PhoneBook_System_PhoneBook_Bind_Click_System_PhoneBook = new EModelID(378, 10378, "EMID_PhoneBook_System_PhoneBook_Bind_Click_System_PhoneBook");
	public static final EModelID EMID_PhoneBook_Promote_Each_Other_Download_Success = new EModelID(379, 10379, "EMID_PhoneBook_Promote_Each_Other_Download_Success");
	/**
	 * The plain Frequency_Sort entry and its _Info variant are separate constants with adjacent
	 * indices, 380 and 381. The _Info suffix makes a distinct identifier, not an alias, and the
	 * same holds for the other _Info pairs below.
	 */
	public static final EModelID EMID_PhoneBook_Contactlist_Frequency_Sort = new EModelID(380, 10380, "EMID_PhoneBook_Contactlist_Frequency_Sort");
	public static final EModelID EMID_PhoneBook_Contactlist_Frequency_Sort_Info = new EModelID(381, 10381, "EMID_PhoneBook_Contactlist_Frequency_Sort_Info");
	public static final EModelID EMID_PhoneBook_Top_App_View = new EModelID(382, 10382, "EMID_PhoneBook_Top_App_View");
	public static final EModelID EMID_PhoneBook_Call_Before_Edit = new EModelID(383, 10383, "EMID_PhoneBook_Call_Before_Edit");
	/**
	 * This and the following constants are time buckets of one measurement, told apart only by the
	 * In or Exceed suffix. Start_To_Network has a single Exceed5s entry at 384. Start_To_Connect
	 * then runs In3s, In5s, In10s and Exceed10s at indices 385 to 388.
	 */
	public static final EModelID EMID_PhoneBook_Start_To_Network_Exceed5s = new EModelID(384, 10384, "EMID_PhoneBook_Start_To_Network_Exceed5s");
	public static final EModelID EMID_PhoneBook_Start_To_Connect_In3s = new EModelID(385, 10385, "EMID_PhoneBook_Start_To_Connect_In3s");
	public static final EModelID EMID_PhoneBook_Start_To_Connect_In5s = new EModelID(386, 10386, "EMID_PhoneBook_Start_To_Connect_In5s");
	public static final EModelID EMID_PhoneBook_Start_To_Connect_In10s = new EModelID(387, 10387, "EMID_PhoneBook_Start_To_Connect_In10s");
	public static final EModelID EMID_PhoneBook_Start_To_Connect_Exceed10s = new EModelID(388, 10388, "EMID_PhoneBook_Start_To_Connect_Exceed10s");
	/**
	 * The Connect_To_Firstnews buckets, 389 to 392, use In2s rather than In3s as their smallest
	 * step. Their boundaries do not match the Start_To_Connect group above, so the two groups
	 * should not be treated as sharing one scale.
	 */
	public static final EModelID EMID_PhoneBook_Connect_To_Firstnews_In2s = new EModelID(389, 10389, "EMID_PhoneBook_Connect_To_Firstnews_In2s");
	public static final EModelID EMID_PhoneBook_Connect_To_Firstnews_In5s = new EModelID(390, 10390, "EMID_PhoneBook_Connect_To_Firstnews_In5s");
	public static final EModelID EMID_PhoneBook_Connect_To_Firstnews_In10s = new EModelID(391, 10391, "EMID_PhoneBook_Connect_To_Firstnews_In10s");
	public static final EModelID EMID_PhoneBook_Connect_To_Firstnews_Exceed10s = new EModelID(392, 10392, "EMID_PhoneBook_Connect_To_Firstnews_Exceed10s");
	/**
	 * These four Smallpicture buckets reuse the 2s, 5s and 10s steps of the group above at indices
	 * 393 to 396. The Bigpicture entries that follow have only Exceed5s and Timeout, not a full
	 * bucket set.
	 */
	public static final EModelID EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In2s = new EModelID(393, 10393, "EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In2s");
	public static final EModelID EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In5s = new EModelID(394, 10394, "EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In5s");
	public static final EModelID EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In10s = new EModelID(395, 10395, "EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In10s");
	public static final EModelID EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_Exceed10s = new EModelID(396, 10396, "EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_Exceed10s");
	public static final EModelID EMID_PhoneBook_Receive_Bigpicture_Complete_Exceed5s = new EModelID(397, 10397, "EMID_PhoneBook_Receive_Bigpicture_Complete_Exceed5s");
	public static final EModelID EMID_PhoneBook_Receive_Bigpicture_Timeout = new EModelID(398, 10398, "EMID_PhoneBook_Receive_Bigpicture_Timeout");
	public static final EModelID EMID_PhoneBook_Tool_Customer_Notice = new EModelID(399, 10399, "EMID_PhoneBook_Tool_Customer_Notice");
	public static final EModelID EMID_PhoneBook_Tool_Calls_Interface_Customize = new EModelID(400, 10400, "EMID_PhoneBook_Tool_Calls_Interface_Customize");
	public static final EModelID EMID_PhoneBook_Tool_Calls_Interface_Customize_Info = new EModelID(401, 10401, "EMID_PhoneBook_Tool_Calls_Interface_Customize_Info");
	public static final EModelID EMID_PhoneBook_Notice_Logo_Set_Info = new EModelID(402, 10402, "EMID_PhoneBook_Notice_Logo_Set_Info");
	public static final EModelID EMID_PhoneBook_Calllog_Expand_Sms = new EModelID(403, 10403, "EMID_PhoneBook_Calllog_Expand_Sms");
	public static final EModelID EMID_PhoneBook_Calllog_Expand_Contactdetail = new EModelID(404, 10404, "EMID_PhoneBook_Calllog_Expand_Contactdetail");
	public static final EModelID EMID_PhoneBook_Calllog_Expand_Add = new EModelID(405, 10405, "EMID_PhoneBook_Calllog_Expand_Add");
	public static final EModelID EMID_PhoneBook_Desktop_Tiles_Color_Success = new EModelID(406, 10406, "EMID_PhoneBook_Desktop_Tiles_Color_Success");
	/**
	 * The Tool_Manager constants, 407 to 421, pair three count entries with a run of Uninstall_
	 * entries that each name one tool. A new tool added to this family would take the next free
	 * index at the end of the class, not a slot inside this block, so the later indices do not
	 * shift.
	 */
	public static final EModelID EMID_PhoneBook_Tool_Manager_Enter_Count = new EModelID(407, 10407, "EMID_PhoneBook_Tool_Manager_Enter_Count");
	public static final EModelID EMID_PhoneBook_Tool_Manager_State_Uninstall_Count = new EModelID(408, 10408, "EMID_PhoneBook_Tool_Manager_State_Uninstall_Count");
	/**
	 * The lowercase "count" in this name is carried unchanged into the string. Anything that
	 * compares names as text must use exactly this casing.
	 */
	public static final EModelID EMID_PhoneBook_Tool_Manager_Install_count = new EModelID(409, 10409, "EMID_PhoneBook_Tool_Manager_Install_count");
	public static final EModelID EMID_PhoneBook_Tool_Manager_Uninstall_Sync = new EModelID(410, 10410, "EMID_PhoneBook_Tool_Manager_Uninstall_Sync");
	public static final EModelID EMID_PhoneBook_Tool_Manager_Uninstall_Tms = new EModelID(411, 10411, "EMID_PhoneBook_Tool_Manager_Uninstall_Tms");
	public static final EModelID EMID_PhoneBook_Tool_Manager_Uninstall_Private_Msg = new EModelID(412, 10412, "EMID_PhoneBook_Tool_Manager_Uninstall_Private_Msg");
	public static final EModelID EMID_PhoneBook_Tool_Manager_Uninstall_Find_Friend = new EModelID(413, 10413, "EMID_PhoneBook_Tool_Manager_Uninstall_Find_Friend");
	public static final EModelID EMID_PhoneBook_Tool_Manager_Uninstall_Change_Card = new EModelID(414, 10414, "EMID_PhoneBook_Tool_Manager_Uninstall_Change_Card");
	public static final EModelID EMID_PhoneBook_Tool_Manager_Uninstall_Contact_Merge = new EModelID(415, 10415, "EMID_PhoneBook_Tool_Manager_Uninstall_Contact_Merge");
	public static final EModelID EMID_PhoneBook_Tool_Manager_Uninstall_Search_Number = new EModelID(416, 10416, "EMID_PhoneBook_Tool_Manager_Uninstall_Search_Number");
	public static final EModelID EMID_PhoneBook_Tool_Manager_Uninstall_Private_Lock = new EModelID(417, 10417, "EMID_PhoneBook_Tool_Manager_Uninstall_Private_Lock");
	public static final EModelID EMID_PhoneBook_Tool_Manager_Uninstall_Friend_Import = new EModelID(418, 10418, "EMID_PhoneBook_Tool_Manager_Uninstall_Friend_Import");
	public static final EModelID EMID_PhoneBook_Tool_Manager_Uninstall_Auto_Ip = new EModelID(419, 10419, "EMID_PhoneBook_Tool_Manager_Uninstall_Auto_Ip");
	public static final EModelID EMID_PhoneBook_Tool_Manager_Uninstall_Quick_Dial = new EModelID(420, 10420, "EMID_PhoneBook_Tool_Manager_Uninstall_Quick_Dial");
	public static final EModelID EMID_PhoneBook_Tool_Manager_Uninstall_Sim_Import = new EModelID(421, 10421, "EMID_PhoneBook_Tool_Manager_Uninstall_Sim_Import");
	public static final EModelID EMID_PhoneBook_Had_set_Sms_Center = new EModelID(422, 10422, "EMID_PhoneBook_Had_set_Sms_Center");
	public static final EModelID EMID_PhoneBook_Forward_MMs = new EModelID(423, 10423, "EMID_PhoneBook_Forward_MMs");
	public static final EModelID EMID_PhoneBook_Forward_Qxin = new EModelID(424, 10424, "EMID_PhoneBook_Forward_Qxin");
	public static final EModelID EMID_PhoneBook_MicroSMS_Add_Fac = new EModelID(425, 10425, "EMID_PhoneBook_MicroSMS_Add_Fac");
	public static final EModelID EMID_PhoneBook_Register_MyPhoto_Count = new EModelID(426, 10426, "EMID_PhoneBook_Register_MyPhoto_Count");
	public static final EModelID EMID_PhoneBook_Register_Myprofile_Count = new EModelID(427, 10427, "EMID_PhoneBook_Register_Myprofile_Count");
	public static final EModelID EMID_PhoneBook_Register_Qutepin_Count = new EModelID(428, 10428, "EMID_PhoneBook_Register_Qutepin_Count");
	/**
	 * The Resend_ counters at 429 to 433 and the send_Emo_ counters at 438 to 441 cover
	 * overlapping message kinds under different names. They are distinct constants, and neither
	 * set stands in for the other.
	 */
	public static final EModelID EMID_PhoneBook_Message_Resend_Voice_Count = new EModelID(429, 10429, "EMID_PhoneBook_Message_Resend_Voice_Count");
	public static final EModelID EMID_PhoneBook_Message_Resend_Text_Count = new EModelID(430, 10430, "EMID_PhoneBook_Message_Resend_Text_Count");
	public static final EModelID EMID_PhoneBook_Message_Resend_Pic_Count = new EModelID(431, 10431, "EMID_PhoneBook_Message_Resend_Pic_Count");
	public static final EModelID EMID_PhoneBook_Message_Resend_Funny_Count = new EModelID(432, 10432, "EMID_PhoneBook_Message_Resend_Funny_Count");
	public static final EModelID EMID_PhoneBook_Message_Resend_Emoji_Count = new EModelID(433, 10433, "EMID_PhoneBook_Message_Resend_Emoji_Count");
	public static final EModelID EMID_PhoneBook_Message_handset_Count = new EModelID(434, 10434, "EMID_PhoneBook_Message_handset_Count");
	public static final EModelID EMID_PhoneBook_Qxin_Send_timemsg = new EModelID(435, 10435, "EMID_PhoneBook_Qxin_Send_timemsg");
	public static final EModelID EMID_PhoneBook_Quter_Search_Friend_age = new EModelID(436, 10436, "EMID_PhoneBook_Quter_Search_Friend_age");
	public static final EModelID EMID_PhoneBook_Quter_probably_known_Count = new EModelID(437, 10437, "EMID_PhoneBook_Quter_probably_known_Count");
	public static final EModelID EMID_PhoneBook_Message_send_Emo_Count = new EModelID(438, 10438, "EMID_PhoneBook_Message_send_Emo_Count");
	public static final EModelID EMID_PhoneBook_Message_send_Emo_Funny_Count = new EModelID(439, 10439, "EMID_PhoneBook_Message_send_Emo_Funny_Count");
	public static final EModelID EMID_PhoneBook_Message_send_Emo_emoji_Count = new EModelID(440, 10440, "EMID_PhoneBook_Message_send_Emo_emoji_Count");
	public static final EModelID EMID_PhoneBook_Message_send_Emo_Rabbit_Count = new EModelID(441, 10441, "EMID_PhoneBook_Message_send_Emo_Rabbit_Count");
	public static final EModelID EMID_PhoneBook_Tool_Calls_Interface_Customize_Use_Info = new EModelID(442, 10442, "EMID_PhoneBook_Tool_Calls_Interface_Customize_Use_Info");
	/**
	 * The Ios4, Ios5 and Break info entries sit at 443 to 445, in the same PhoneBook numbering as
	 * the rest, with no separate range.
	 */
	public static final EModelID EMID_PhoneBook_Ios4_Info = new EModelID(443, 10443, "EMID_PhoneBook_Ios4_Info");
	public static final EModelID EMID_PhoneBook_Ios5_Info = new EModelID(444, 10444, "EMID_PhoneBook_Ios5_Info");
	public static final EModelID EMID_PhoneBook_Break_Info = new EModelID(445, 10445, "EMID_PhoneBook_Break_Info");
	public static final EModelID EMID_PhoneBook_Contactdetail_Group_Editor = new EModelID(446, 10446, "EMID_PhoneBook_Contactdetail_Group_Editor");
	public static final EModelID EMID_PhoneBook_Group_Tiles_Set = new EModelID(447, 10447, "EMID_PhoneBook_Group_Tiles_Set");
	public static final EModelID EMID_PhoneBook_Communication_Backup_Tiles_Set = new EModelID(448, 10448, "EMID_PhoneBook_Communication_Backup_Tiles_Set");
	public static final EModelID EMID_PhoneBook_Phone_Query_Tiles_Set = new EModelID(449, 10449, "EMID_PhoneBook_Phone_Query_Tiles_Set");
	public static final EModelID EMID_PhoneBook_Location_Query_Tiles_Set = new EModelID(450, 10450, "EMID_PhoneBook_Location_Query_Tiles_Set");
	public static final EModelID EMID_PhoneBook_Quick_Dial_Tiles_Set = new EModelID(451, 10451, "EMID_PhoneBook_Quick_Dial_Tiles_Set");
	public static final EModelID EMID_PhoneBook_IP_Call_Out_Tiles_Set = new EModelID(452, 10452, "EMID_PhoneBook_IP_Call_Out_Tiles_Set");
	public static final EModelID EMID_PhoneBook_Skin_Color_Set = new EModelID(453, 10453, "EMID_PhoneBook_Skin_Color_Set");
	public static final EModelID EMID_PhoneBook_QQ_To_Store = new EModelID(454, 10454, "EMID_PhoneBook_QQ_To_Store");
	public static final EModelID EMID_PhoneBook_ScreenSms_Call = new EModelID(455, 10455, "EMID_PhoneBook_ScreenSms_Call");
	public static final EModelID EMID_PhoneBook_ScreenSms_Switch_Sms = new EModelID(456, 10456, "EMID_PhoneBook_ScreenSms_Switch_Sms");
	public static final EModelID EMID_PhoneBook_ScreenSms_Contactdetail = new EModelID(457, 10457, "EMID_PhoneBook_ScreenSms_Contactdetail");
	public static final EModelID EMID_PhoneBook_ScreenSms_Set_Info = new EModelID(458, 10458, "EMID_PhoneBook_ScreenSms_Set_Info");
	public static final EModelID EMID_PhoneBook_Sms_Location_Show_Set_Info = new EModelID(459, 10459, "EMID_PhoneBook_Sms_Location_Show_Set_Info");
	public static final EModelID EMID_PhoneBook_Sms_Bind_Info = new EModelID(460, 10460, "EMID_PhoneBook_Sms_Bind_Info");
	public static final EModelID EMID_PhoneBook_Dialpad_Sound_Set_Info = new EModelID(461, 10461, "EMID_PhoneBook_Dialpad_Sound_Set_Info");
	public static final EModelID EMID_PhoneBook_Send_iMessage = new EModelID(462, 10462, "EMID_PhoneBook_Send_iMessage");
	public static final EModelID EMID_PhoneBook_New_Sms = new EModelID(463, 10463, "EMID_PhoneBook_New_Sms");
	public static final EModelID EMID_PhoneBook_Dialogue_Call = new EModelID(464, 10464, "EMID_PhoneBook_Dialogue_Call");
	public static final EModelID EMID_PhoneBook_Dialogue_Facetime = new EModelID(465, 10465, "EMID_PhoneBook_Dialogue_Facetime");
	public static final EModelID EMID_PhoneBook_Dialogue_Contactdetail = new EModelID(466, 10466, "EMID_PhoneBook_Dialogue_Contactdetail");
	public static final EModelID EMID_PhoneBook_New_Sms_Click_Used_Contact = new EModelID(467, 10467, "EMID_PhoneBook_New_Sms_Click_Used_Contact");
	public static final EModelID EMID_PhoneBook_New_Sms_Click_Add_Contact = new EModelID(468, 10468, "EMID_PhoneBook_New_Sms_Click_Add_Contact");
	public static final EModelID EMID_PhoneBook_New_Sms_Enter_Clickresult = new EModelID(469, 10469, "EMID_PhoneBook_New_Sms_Enter_Clickresult");
	/**
	 * The spelling in this name, including "Foler", is part of both the field and the string.
	 * Correcting it in one place only would make the two differ.
	 */
	public static final EModelID EMID_PhoneBook_Message_Move_To_Foler_Failed = new EModelID(470, 10470, "EMID_PhoneBook_Message_Move_To_Foler_Failed");
	public static final EModelID EMID_PhoneBook_Update_Download_SelectDownload = new EModelID(471, 10471, "EMID_PhoneBook_Update_Download_SelectDownload");
	public static final EModelID EMID_PhoneBook_Update_Download_Success = new EModelID(472, 10472, "EMID_PhoneBook_Update_Download_Success");
	public static final EModelID EMID_PhoneBook_Promote_Each_Other_CancelDownload = new EModelID(473, 10473, "EMID_PhoneBook_Promote_Each_Other_CancelDownload");
	public static final EModelID EMID_PhoneBook_Dialpad_Search_Expand_Call = new EModelID(474, 10474, "EMID_PhoneBook_Dialpad_Search_Expand_Call");
	public static final EModelID EMID_PhoneBook_Dialpad_Search_Expand_Sms = new EModelID(475, 10475, "EMID_PhoneBook_Dialpad_Search_Expand_Sms");
	public static final EModelID EMID_PhoneBook_Dialpad_Search_Expand_Contactdetail = new EModelID(476, 10476, "EMID_PhoneBook_Dialpad_Search_Expand_Contactdetail");
	public static final EModelID EMID_PhoneBook_Multi_SMS_Tiles_Set = new EModelID(477, 10477, "EMID_PhoneBook_Multi_SMS_Tiles_Set");
	public static final EModelID EMID_PhoneBook_Set_Big_Font = new EModelID(478, 10478, "EMID_PhoneBook_Set_Big_Font");
	public static final EModelID EMID_PhoneBook_Set_Small_Font = new EModelID(479, 10479, "EMID_PhoneBook_Set_Small_Font");
	public static final EModelID EMID_PhoneBook_QWERT_Search_Count = new EModelID(480, 10480, "EMID_PhoneBook_QWERT_Search_Count");
	public static final EModelID EMID_PhoneBook_Useing_MultiSim_Mode = new EModelID(481, 10481, "EMID_PhoneBook_Useing_MultiSim_Mode");
	public static final EModelID EMID_PhoneBook_Cancel_MultiSim_Mode = new EModelID(482, 10482, "EMID_PhoneBook_Cancel_MultiSim_Mode");
	/**
	 * "Improt" appears here and two lines below, while the entry between them uses "import". Each
	 * string copies its own field name exactly, so any code matching these names must use the
	 * spellings as written.
	 */
	public static final EModelID EMID_PhoneBook_Choice_Improt_PrivateMsg_From_SD = new EModelID(483, 10483, "EMID_PhoneBook_Choice_Improt_PrivateMsg_From_SD");
	public static final EModelID EMID_PhoneBook_GiveUp_import_PrivateMsg_From_SD = new EModelID(484, 10484, "EMID_PhoneBook_GiveUp_import_PrivateMsg_From_SD");
	public static final EModelID EMID_PhoneBook_Improt_PrivateMsg_From_SD_Fail = new EModelID(485, 10485, "EMID_PhoneBook_Improt_PrivateMsg_From_SD_Fail");
	public static final EModelID EMID_PhoneBook_Click_Clear_MissCall = new EModelID(486, 10486, "EMID_PhoneBook_Click_Clear_MissCall");
	public static final EModelID EMID_PhoneBook_Card_ViewCard_Big_Image_Count = new EModelID(487, 10487, "EMID_PhoneBook_Card_ViewCard_Big_Image_Count");
	public static final EModelID EMID_PhoneBook_Chat_Big_Image_Count = new EModelID(488, 10488, "EMID_PhoneBook_Chat_Big_Image_Count");
	public static final EModelID EMID_PhoneBook_Qxin_Send_Voice_Mic = new EModelID(489, 10489, "EMID_PhoneBook_Qxin_Send_Voice_Mic");
	public static final EModelID EMID_PhoneBook_Qxin_Send_Voice_Menu = new EModelID(490, 10490, "EMID_PhoneBook_Qxin_Send_Voice_Menu");
	public static final EModelID EMID_PhoneBook_Qxin_Voice_Mic_Click = new EModelID(491, 10491, "EMID_PhoneBook_Qxin_Voice_Mic_Click");
	public static final EModelID EMID_PhoneBook_Mayknow_List_swich = new EModelID(492, 10492, "EMID_PhoneBook_Mayknow_List_swich");
	public static final EModelID EMID_PhoneBook_Mayknow_List_Rfresh = new EModelID(493, 10493, "EMID_PhoneBook_Mayknow_List_Rfresh");
	public static final EModelID EMID_PhoneBook_Open_Invite_list = new EModelID(494, 10494, "EMID_PhoneBook_Open_Invite_list");
	/**
	 * This is the last constant in the run, with index 495 and value 10495. The next constant
	 * added should use 496 and 10496 to keep the sequence contiguous.
	 */
	public static final EModelID EMID_PhoneBook_Quter_Invite_Email_Count = new EModelID(495, 10495, "EMID_PhoneBook_Quter_Invite_Email_Count");

}

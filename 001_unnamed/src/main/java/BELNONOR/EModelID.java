package BELNONOR;

import java.io.Serializable;

/**
 * Holds only static int constants and no instance fields, so serializing an instance carries no
 * data. These are module ids: a Benchmark block inside 60000 to 69999, and PhoneBook ids written
 * as offsets from _EMID_PhoneBook_Begin.
 */
public final class EModelID implements Serializable
{
	/**
	 * The Benchmark block runs from this value to _EMID_Benchmark_End. Every Benchmark id below
	 * falls inside it, and the declaration order does not follow numeric order.
	 */
	public static final int _EMID_Benchmark_Begin                              = 60000;
	public static final int _EMID_Benchmark_Click_ImmediateBench               = 60002;
	public static final int _EMID_Benchmark_Click_ReBench                      = 60003;
	public static final int _EMID_Benchmark_Click_StartPK                      = 60015;
	/**
	 * This is the top of the Benchmark range. _EMID_Benchmark_Using sits just below it at 69998,
	 * apart from the 60001 to 60016 run, so range checks must include the end value.
	 */
	public static final int _EMID_Benchmark_End                                = 69999;
	public static final int _EMID_Benchmark_EndBench_Click_StartPK             = 60010;
	public static final int _EMID_Benchmark_EndPK_And_FindAnother_Shaking      = 60013;
	public static final int _EMID_Benchmark_Enter_App                          = 60001;
	public static final int _EMID_Benchmark_Enter_PKGage_And_Shaking           = 60011;
	public static final int _EMID_Benchmark_GetRival_And_Shaking               = 60012;
	public static final int _EMID_Benchmark_Shaking_And_FindRival_Success      = 60014;
	public static final int _EMID_Benchmark_State_UnBench                      = 60006;
	public static final int _EMID_Benchmark_SwitchTo_Bench                     = 60005;
	public static final int _EMID_Benchmark_SwitchTo_Ranking                   = 60004;
	public static final int _EMID_Benchmark_Terminate_Bench                    = 60008;
	public static final int _EMID_Benchmark_Terminate_Bench_And_OK             = 60007;
	public static final int _EMID_Benchmark_UnBench_Click_StartPK              = 60009;
	public static final int _EMID_Benchmark_Use_End                            = 60016;
	/**
	 * This is the only Benchmark id near the top of the range. The others sit in 60001 to 60016.
	 */
	public static final int _EMID_Benchmark_Using                              = 69998;

/**
   * 部分模块id
   */
	public static final int _EMID_PhoneBook_Begin                         		= 10000;	

	/**
	 * Each PhoneBook id is the base plus a fixed offset, so changing _EMID_PhoneBook_Begin moves
	 * every one of them. For example, base 10000 plus 3 gives 10003.
	 */
	public static final int _EMID_PhoneBook_Chat_Switch                         = _EMID_PhoneBook_Begin + 3;
	public static final int _EMID_PhoneBook_Close_Desktop_Search                = _EMID_PhoneBook_Begin + 5;
	public static final int _EMID_PhoneBook_Desktop_Search                      = _EMID_PhoneBook_Begin + 6;
	public static final int _EMID_PhoneBook_Call_Out							= _EMID_PhoneBook_Begin + 9;                    									
	public static final int _EMID_PhoneBook_Call_In								= _EMID_PhoneBook_Begin + 10;
	public static final int _EMID_PhoneBook_Create_PrivateRoom                  = _EMID_PhoneBook_Begin + 32;	
	/**
	 * The offset 891 gives 10891. Offsets here are not grouped by number, so a new id needs a
	 * check against every existing offset to avoid a clash.
	 */
	public static final int _EMID_PhoneBook_Change_Define_Background_Count      = _EMID_PhoneBook_Begin + 891;  //自定义背景修改
	public static final int _EMID_PhoneBook_Click_Clear_MissCall         		= _EMID_PhoneBook_Begin + 486;  //未接来电清空点击

	
/**
   * 部分模块id
   */
    public static final int _EMID_PHONEBOOK_CALLLOG_EXPAND_CALL                    = _EMID_PhoneBook_Begin + 240;
    /**
     * These sit next to the Qxin ids 237 to 239 in number but come after them here. The order of
     * declaration carries no meaning.
     */
    public static final int _EMID_PHONEBOOK_COMPOESEMSG_CALL                       = _EMID_PhoneBook_Begin + 241;
    public static final int _EMID_PHONEBOOK_CONTACT_CLICK_PHONENUMBER_CALL         = _EMID_PhoneBook_Begin + 242;
    public static final int _EMID_PHONEBOOK_QXIN_MODEL_ENTER                       = _EMID_PhoneBook_Begin + 237;
    public static final int _EMID_PHONEBOOK_QXIN_STATUS_NO_AUTO_FORWARD            = _EMID_PhoneBook_Begin + 238;
    public static final int _EMID_PHONEBOOK_QXIN_CHANGE_NO_AUTO_FORWARD            = _EMID_PhoneBook_Begin + 239;

	
	public static final int _EMID_PhoneBook_Appversion_Proversion_Introduce             = _EMID_PhoneBook_Begin  +641 ;	
	public static final int _EMID_PhoneBook_Add_Contactdesktop           											= _EMID_PhoneBook_Begin  + 62;
	
	public static final int _EMID_PhoneBook_Bump_Exchangecard           											= _EMID_PhoneBook_Begin  + 63;
	public static final int _EMID_PhoneBook_Circle_Info                      											= _EMID_PhoneBook_Begin  + 64;
	
	//检查新电话号码的响应上报码
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_SUCCESS_SHANGCHUAN        										= _EMID_PhoneBook_Begin +102;
	//10101检测号码的总数
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_CHECK_COUNTS                          = _EMID_PhoneBook_Begin +101;
	/**
	 * The CHECK_ERRCODE ids take offsets 101 through 110 in a row: 10101 counts checks, and 10102
	 * to 10110 are the result codes.
	 */
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_CHECKING       													= _EMID_PhoneBook_Begin +103;
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_SESSIONKEY_EXPIRED                    = _EMID_PhoneBook_Begin +104;
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_NETWORK_FAILED_GZ                     = _EMID_PhoneBook_Begin +105;
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_NETWORK_FAILED_QX                     = _EMID_PhoneBook_Begin +106;
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_NETWORK_ERR       											= _EMID_PhoneBook_Begin +107;
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_NOT_LOGINED                           = _EMID_PhoneBook_Begin +108;
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_NO_ADDEDPHONES                        = _EMID_PhoneBook_Begin +109;
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_NO_HANDLEDATA_WELL                    = _EMID_PhoneBook_Begin +110;
	
	
	public static final int _EMID_PhoneBook_Callrecord_Dial 			        											= _EMID_PhoneBook_Begin +155;
	/**
	 * The offset 551 gives 10551. It stands far from the other Callrecord ids at 73, 74 and 155.
	 */
	public static final int _EMID_PhoneBook_Callrecord_Facetime 			        										= _EMID_PhoneBook_Begin +551;
	public static final int _EMID_PhoneBook_CallRecord_EnterView 			        										= _EMID_PhoneBook_Begin +73;
	public static final int _EMID_PhoneBook_CallRecord_BeginRecord 			        										= _EMID_PhoneBook_Begin +74;
	
	
	public static final int _EMID_PhoneBook_Card_ViewCard_Count 				  											= _EMID_PhoneBook_Begin +202;
	/**
	 * The ViewCard ids are spread out: 202, 504 and 487 give 10202, 10504 and 10487.
	 */
	public static final int _EMID_PhoneBook_Card_ViewCard_Refresh_Count 				  								= _EMID_PhoneBook_Begin +504;
	public static final int _EMID_PhoneBook_Card_ViewCard_Big_Image_Count 				  							= _EMID_PhoneBook_Begin +487;
	public static final int _EMID_PhoneBook_Card_RefreshCard_Count 				  										= _EMID_PhoneBook_Begin +203;                         
	public static final int _EMID_PhoneBook_Card_Edit_MyCard_Count 				  										= _EMID_PhoneBook_Begin +204;
	public static final int _EMID_PhoneBook_Card_Edit_MyPhoto_Count 				  										= _EMID_PhoneBook_Begin +205;
	/**
	 * Nick is offset 207 and Status is 206, so numeric order differs from declaration order.
	 */
	public static final int _EMID_PhoneBook_Card_Edit_Nick_Count 				  										= _EMID_PhoneBook_Begin +207;
	public static final int _EMID_PhoneBook_Card_Edit_Status_Count 				  										= _EMID_PhoneBook_Begin +206;
	public static final int _EMID_PhoneBook_Card_Edit_hobby_Count                 										= _EMID_PhoneBook_Begin +324;		
	public static final int _EMID_PhoneBook_Card_Edit_identify_Count                  									= _EMID_PhoneBook_Begin +325;		
	public static final int _EMID_PhoneBook_Card_Edit_photo_Count           	  											= _EMID_PhoneBook_Begin +326;
	public static final int _EMID_PhoneBook_Card_Edit_school_Count                  									= _EMID_PhoneBook_Begin +327;												
	public static final int _EMID_PhoneBook_Contacts_New_Count 				  												= _EMID_PhoneBook_Begin +198;
	public static final int _EMID_PhoneBook_Contacts_Edit_Count 				  												= _EMID_PhoneBook_Begin +199;
	public static final int _EMID_PhoneBook_Contacts_Delete_Count 				  											= _EMID_PhoneBook_Begin +200;
	public static final int _EMID_PhoneBook_Contacts_Search_Count 				  											= _EMID_PhoneBook_Begin +201;
	public static final int _EMID_PhoneBook_Chat_Delete_Chat_Count  				  											= _EMID_PhoneBook_Begin +209;
	
	public static final int _EMID_PhoneBook_Chat_Edit_Vibrate_Count 				  											= _EMID_PhoneBook_Begin +211;
	public static final int _EMID_PhoneBook_Chat_History_Count 				  														= _EMID_PhoneBook_Begin +210;
	public static final int _EMID_PhoneBook_Chat_Delete_dialogue_all_Count 				  									= _EMID_PhoneBook_Begin +213;
	public static final int _EMID_PhoneBook_Chat_Delete_dialogue_auto_Count 				  									= _EMID_PhoneBook_Begin +214;
	public static final int _EMID_PhoneBook_Chat_Delete_dialogue_Count 				  												= _EMID_PhoneBook_Begin +212;
	public static final int _EMID_PhoneBook_Chat_MissQ_Count 				  														= _EMID_PhoneBook_Begin +215;
	public static final int _EMID_PhoneBook_Chat_Big_Image_Count 				  														= _EMID_PhoneBook_Begin +488;
	public static final int _EMID_PhoneBook_Chat_Big_Image_Rotate_Count 				  										= _EMID_PhoneBook_Begin +621;
	public static final int _EMID_PhoneBook_Chat_Edit_Sound_Count 				  										    = _EMID_PhoneBook_Begin +208;
	public static final int _EMID_PhoneBook_Change_Weatherreport_City 				  											= _EMID_PhoneBook_Begin +861;
	public static final int _EMID_PhoneBook_Desktop_Sms_Show_Count 	                											= _EMID_PhoneBook_Begin +300;
	public static final int _EMID_PhoneBook_Desktop_Sms_Reply_Count 	                								= _EMID_PhoneBook_Begin +301;
	/**
	 * The Desktop_Sms ids take offsets 300 to 303, which give 10300 to 10303.
	 */
	public static final int _EMID_PhoneBook_Desktop_Sms_Readed_Count                								= _EMID_PhoneBook_Begin +302;
	public static final int _EMID_PhoneBook_Desktop_Sms_Close_Count                 								= _EMID_PhoneBook_Begin +303;
	public static final int _EMID_PhoneBook_Desktop_Search_Dial 				  								    						= _EMID_PhoneBook_Begin +22;
	
	public static final int _EMID_PhoneBook_Desktop_Search_Sms                              											= _EMID_PhoneBook_Begin +23;
	public static final int _EMID_PhoneBook_Desktop_Search_Card                                 										= _EMID_PhoneBook_Begin +24;
	public static final int _EMID_PhoneBook_Advertise_Banner_Hit 				  								    								= _EMID_PhoneBook_Begin +89;
	public static final int _EMID_PhoneBook_BigExpression_UsedBySms 				    														= _EMID_PhoneBook_Begin +75;
	public static final int _EMID_PhoneBook_BigExpression_UsedByQxin               															= _EMID_PhoneBook_Begin +76;	
	public static final int _EMID_PhoneBook_Backgroud_Resign_Active             	  														= _EMID_PhoneBook_Begin +100;
	public static final int _EMID_PhoneBook_Batch_Delete_Sms              	  																= _EMID_PhoneBook_Begin +814;
	//选择导入隐私短信
	public static final int _EMID_PhoneBook_Choice_Improt_PrivateMsg_From_SD              	  											= _EMID_PhoneBook_Begin +483;	
	public static final int _EMID_PhoneBook_Click_SelfUserInfo_Bind_QQ                                                                  = _EMID_PhoneBook_Begin +655;
	public static final int _EMID_PhoneBook_Click_SelfUserInfo_Bind_Weibo                                                               = _EMID_PhoneBook_Begin +656;
	public static final int _EMID_PhoneBook_Bind_QQ_Info                                                                                = _EMID_PhoneBook_Begin +659;
	public static final int _EMID_PhoneBook_Break_Info                                                                                  = _EMID_PhoneBook_Begin +445;
	
	/**
	 * The Auto_IpDial ids take offsets 25 to 27, which give 10025 to 10027.
	 */
	public static final int _EMID_PhoneBook_Auto_IpDial_All                                                             				= _EMID_PhoneBook_Begin +25;
	public static final int _EMID_PhoneBook_Auto_IpDial_Long_Distance                                                           = _EMID_PhoneBook_Begin +26;
	public static final int _EMID_PhoneBook_Auto_IpDial_Close                                                                   = _EMID_PhoneBook_Begin +27;
	public static final int _EMID_PhoneBook_Click_Start_Import_PengyouNet_Button                                         = _EMID_PhoneBook_Begin +83;
	public static final int _EMID_PhoneBook_Click_Start_Import_Avatar_Button                                            = _EMID_PhoneBook_Begin +515;
	public static final int _EMID_PhoneBook_Click_Start_Import_Avatar_Default                                           = _EMID_PhoneBook_Begin +516;
	public static final int _EMID_PhoneBook_Click_Start_Import_Avatar_QQPhonebook_Button                                = _EMID_PhoneBook_Begin +248;
	public static final int _EMID_PhoneBook_Click_Start_Import_Avatar_PengyouNet_Button                                 = _EMID_PhoneBook_Begin +247;
	public static final int _EMID_PhoneBook_Callerid_Show_Set_Info                                                      = _EMID_PhoneBook_Begin +354;
	public static final int _EMID_PhoneBook_Calls_Banner_Set_Info                                                       = _EMID_PhoneBook_Begin +356;
	public static final int _EMID_PhoneBook_Connected_Vibration_Set_Info                                                = _EMID_PhoneBook_Begin +355;
	public static final int _EMID_PhoneBook_Calls_Banner_Call_Answer                                                    = _EMID_PhoneBook_Begin +374;
	public static final int _EMID_PhoneBook_Callerid_Show_Set_On                                                    = _EMID_PhoneBook_Begin +585;
	public static final int _EMID_PhoneBook_Callerid_Show_Set_Off                                                   = _EMID_PhoneBook_Begin +586;
	public static final int _EMID_PhoneBook_Contactlist_Frequency_Sort                                              = _EMID_PhoneBook_Begin +380;
	public static final int _EMID_PhoneBook_Contactlist_Frequency_Sort_Info                                         = _EMID_PhoneBook_Begin +381;
	public static final int _EMID_PhoneBook_Call_Before_Edit                                                        = _EMID_PhoneBook_Begin +383;
	/**
	 * The Connect_To_Firstnews ids step by one from 389 to 392, one id per time bucket named in
	 * each constant.
	 */
	public static final int _EMID_PhoneBook_Connect_To_Firstnews_In2s                                               = _EMID_PhoneBook_Begin +389;
	                                                                         
	public static final int _EMID_PhoneBook_Connect_To_Firstnews_In5s                                               = _EMID_PhoneBook_Begin +390;
	                                                                         
	public static final int _EMID_PhoneBook_Connect_To_Firstnews_In10s                                              = _EMID_PhoneBook_Begin +391;
	                                                                         
	public static final int _EMID_PhoneBook_Connect_To_Firstnews_Exceed10s                                          = _EMID_PhoneBook_Begin +392;
	public static final int _EMID_PhoneBook_Contact_Tab_More                                                        = _EMID_PhoneBook_Begin +98;
	public static final int _EMID_PhoneBook_Add_Contactdesktop_Success                                              = _EMID_PhoneBook_Begin +172;
	
	public static final int _EMID_PhoneBook_Cloudcontacts				               														= _EMID_PhoneBook_Begin +170;
	public static final int _EMID_PhoneBook_Contactlist_Search_Dial				               												= _EMID_PhoneBook_Begin +169;
	public static final int _EMID_PhoneBook_Contact_Add               																			= _EMID_PhoneBook_Begin +167;
	public static final int _EMID_PhoneBook_Custom_Usednumber			               														= _EMID_PhoneBook_Begin +150;
	//备份上报用户点击点击
	public static final int _EMID_PhoneBook_Backup_Cloudcontacts_Click               															= _EMID_PhoneBook_Begin +293;
	public static final int _EMID_PhoneBook_Contactlist_Distance_Sort               														    = _EMID_PhoneBook_Begin +289;
	public static final int _EMID_PhoneBook_Contactlist_Mapmode_Search           				        									= _EMID_PhoneBook_Begin +290;
	public static final int _EMID_PhoneBook_Card_Clickaddress_Gotomap                                												= _EMID_PhoneBook_Begin +291;
	public static final int _EMID_PhoneBook_Click_Face_Delete													                     = _EMID_PhoneBook_Begin +281;
	public static final int _EMID_PhoneBook_Click_Download_New_Version																= _EMID_PhoneBook_Begin +132;
	
	public static final int _EMID_PhoneBook_Click_Open_Qxin_Networ                             					                     = _EMID_PhoneBook_Begin +135;
	
	public static final int _EMID_PhoneBook_Click_Close_Qxin_Networ                             					                     = _EMID_PhoneBook_Begin +136;
	
	public static final int _EMID_PhoneBook_Click_Open_Msg_Notify                             					                    = _EMID_PhoneBook_Begin +520;
	
	/**
	 * Close is 519 and Open is 520, so close comes first in number.
	 */
	public static final int _EMID_PhoneBook_Click_Close_Msg_Notify                             					                     = _EMID_PhoneBook_Begin +519;
	
	
	
	public static final int _EMID_PhoneBook_Desktop_Tiles_Color_Success                             					                     = _EMID_PhoneBook_Begin +406;
	public static final int _EMID_PhoneBook_Communication_Backup_Tiles_Set                             					                     = _EMID_PhoneBook_Begin +448;
	public static final int _EMID_PhoneBook_Dial_Tiles                             					                     = _EMID_PhoneBook_Begin +164;
	
	
	 public static final int _EMID_PhoneBook_Communication_Backup                             					              = _EMID_PhoneBook_Begin +94;
	 
	//备份
	public static final int _EMID_PhoneBook_Backup_Phonebook                                 										= _EMID_PhoneBook_Begin +667;
	public static final int _EMID_PhoneBook_Backup_Sms                                      										= _EMID_PhoneBook_Begin +668;

	public static final int _EMID_PhoneBook_Contactdetail_Send_Message                                              =_EMID_PhoneBook_Begin +843;
    public static final int _EMID_PhoneBook_Contactdesktop_Use                                                      = _EMID_PhoneBook_Begin + 296;
    
    public static final int _EMID_PhoneBook_Create_new_Account_Count                              = _EMID_PhoneBook_Begin + 318;
    /**
     * The offset 43 gives 10043, while the other Account ids sit at 328 to 330.
     */
    public static final int _EMID_PhoneBook_Account_Count                                         = _EMID_PhoneBook_Begin + 43;
    public static final int _EMID_PhoneBook_Account_Match_Phonenumber                             = _EMID_PhoneBook_Begin +328;
    public static final int _EMID_PhoneBook_Account_Match_Facebook                                = _EMID_PhoneBook_Begin +329;
    public static final int _EMID_PhoneBook_Account_Password_Modify                               = _EMID_PhoneBook_Begin +330;
    /**
     * These later ids use offsets above 900, which give 10904 and up. The highest offset in this
     * file is 934.
     */
    public static final int _EMID_PhoneBook_Batch_Send_Sms_History_Click                                            =_EMID_PhoneBook_Begin + 904;
    public static final int _EMID_PhoneBook_Create_Sms_Edit_Recipient_Count                                         =_EMID_PhoneBook_Begin + 906;
    public static final int _EMID_PhoneBook_Create_Sms_Click_Select_Recipient_Count                                 =_EMID_PhoneBook_Begin + 907;
    public static final int _EMID_PhoneBook_Blacklist_Report_Success                                                =_EMID_PhoneBook_Begin + 918;
    public static final int _EMID_PhoneBook_Blacklist_Delete_Success                                                =_EMID_PhoneBook_Begin + 919;

    /************************************************
     * *********************qqphonenbook_carepeople******************
     * ************************************************/
    public static final int _EMID_PhoneBook_Carepeople_Click_Add                                             =_EMID_PhoneBook_Begin + 642;
    /**
     * Carepeople ids mostly use offsets 642 to 658 and 738 to 748.
     */
    public static final int _EMID_PhoneBook_Carepeople_Sms_Invite_Open                                             =_EMID_PhoneBook_Begin + 644;
    public static final int _EMID_PhoneBook_Carepeople_Save_Success                                             =_EMID_PhoneBook_Begin + 643;
    public static final int _EMID_PhoneBook_Carepeople_Set_Info                                             =_EMID_PhoneBook_Begin + 657;
    
    public static final int _EMID_PhoneBook_Carepeople_Set_Count                                             =_EMID_PhoneBook_Begin + 658;
  
    public static final int _EMID_PhoneBook_Carepeople_List_Call                                             =_EMID_PhoneBook_Begin + 738;
    public static final int _EMID_PhoneBook_Carepeople_List_Sms                                             =_EMID_PhoneBook_Begin + 739;
    public static final int _EMID_PhoneBook_Carepeople_Edit                                             =_EMID_PhoneBook_Begin + 649;
    public static final int _EMID_PhoneBook_Carepeople_Call                                             =_EMID_PhoneBook_Begin + 645;
    
    public static final int _EMID_PhoneBook_Carepeople_Sms                                             =_EMID_PhoneBook_Begin + 646;
    
    public static final int _EMID_PhoneBook_Carepeople_Qxin                                             =_EMID_PhoneBook_Begin + 647;
    
    public static final int _EMID_PhoneBook_Carepeople_Into_Contactdetail                                             =_EMID_PhoneBook_Begin + 648;
    
    public static final int _EMID_PhoneBook_Carepeople_Recommend_Hot_Info                                             = _EMID_PhoneBook_Begin + 925;
    
    public static final int _EMID_PhoneBook_Carepeople_Refresh                                             = _EMID_PhoneBook_Begin + 714;
    
    public static final int _EMID_PhoneBook_Carepeople_Pull_List                                             = _EMID_PhoneBook_Begin + 743;
    
    /**
     * Each Timeout or Fail id pairs with a pull or upload id. The failure ids take offsets 720 to
     * 725 in order: List 720, Single 721, Multiple 722, Roam 723, Cover pull 724, Cover upload
     * 725. The matching success ids take 743 to 748.
     */
    public static final int _EMID_PhoneBook_Carepeople_Pull_List_Timeout                                   = _EMID_PhoneBook_Begin + 720;

    /**
     * Offset 744 pairs with the timeout offset 721.
     */
    public static final int _EMID_PhoneBook_Carepeople_Feeds_Pull_People_Single                            = _EMID_PhoneBook_Begin + 744;
    
    public static final int _EMID_PhoneBook_Carepeople_Feeds_Pull_People_Single_Timeout                    = _EMID_PhoneBook_Begin + 721;

    /**
     * Offset 745 pairs with the timeout offset 722.
     */
    public static final int _EMID_PhoneBook_Carepeople_Feeds_Pull_Peoples_Multiple                            = _EMID_PhoneBook_Begin + 745;
    
    public static final int _EMID_PhoneBook_Carepeople_Feeds_Pull_Peoples_Multiple_Timeout                    = _EMID_PhoneBook_Begin + 722;

    /**
     * Offset 746 pairs with the failure offset 723.
     */
    public static final int _EMID_PhoneBook_Carepeople_Roam_Upload                                        = _EMID_PhoneBook_Begin + 746;
    
    public static final int _EMID_PhoneBook_Carepeople_Roam_Upload_Fail                                  = _EMID_PhoneBook_Begin + 723;
    
    /**
     * Offset 747 pairs with the failure offset 724.
     */
    public static final int _EMID_PhoneBook_Cover_Pull                                                     = _EMID_PhoneBook_Begin + 747;
    
    public static final int _EMID_PhoneBook_Cover_Pull_Fail                                                 = _EMID_PhoneBook_Begin + 724;
    
    /**
     * Offset 748 pairs with the failure offset 725.
     */
    public static final int _EMID_PhoneBook_Cover_Upload                                                     = _EMID_PhoneBook_Begin + 748;
    
    public static final int _EMID_PhoneBook_Cover_Upload_Fail                                                 = _EMID_PhoneBook_Begin + 725;

    /**
     * The offsets 650 to 653 sit inside the Carepeople span of 642 to 658.
     */
    public static final int _EMID_PhoneBook_Click_Select_Cover                                                = _EMID_PhoneBook_Begin + 650;
    public static final int _EMID_PhoneBook_Click_Random_Cover                                                = _EMID_PhoneBook_Begin + 651;
    public static final int _EMID_PhoneBook_Click_Recent                                                      = _EMID_PhoneBook_Begin + 652;
    public static final int _EMID_PhoneBook_Click_Recent_Refresh                                              = _EMID_PhoneBook_Begin + 653;
    public static final int _EMID_PhoneBook_Contact_ToGroupMember_ToCarepeople                                = _EMID_PhoneBook_Begin + 769;
    

/************************************************
    * *********************qqphonenbook_carepeople******************
    * ************************************************/

    
    /************************************************
     * *********************qqphonenbook_linkurl******************
     * ************************************************/
    //取消手码多卡模式
    public static final int _EMID_PhoneBook_Cancel_MultiSim_Mode                                                 = _EMID_PhoneBook_Begin + 482;

    
    /************************************************
     * *********************qqphonenbook_linkurl******************
     * ************************************************/
    
    public static final int _EMID_PhoneBook_Blocklist_Open_Count                                     = _EMID_PhoneBook_Begin + 501;
    public static final int _EMID_PhoneBook_Blocklist_Unblock_Count              				= _EMID_PhoneBook_Begin + 502;    
    
    /************************************************
     * *********************qqphonenbook_tel******************
     * ************************************************/

    public static final int _EMID_PhoneBook_Call_Phone_Query                                             = _EMID_PhoneBook_Begin + 832;

    /**
     * The ids 832 to 835 follow in a row, then the run jumps to 844 and 845.
     */
    public static final int _EMID_PhoneBook_Contact_Add_Get_Address                                             = _EMID_PhoneBook_Begin + 833;
    
    public static final int _EMID_PhoneBook_Contact_Add_Get_Source                                             = _EMID_PhoneBook_Begin + 834;

    public static final int _EMID_PhoneBook_Contact_GroupMember_To_Recent_Addcontact                                             = _EMID_PhoneBook_Begin + 835;

    public static final int _EMID_PhoneBook_Contact_Add_Contactlist_More                                             = _EMID_PhoneBook_Begin + 844;

    public static final int _EMID_PhoneBook_Contactlist_More                                             = _EMID_PhoneBook_Begin + 845;
    
   /************************************************
    * *********************qqphonenbook_tel******************
    * ************************************************/

    //语音搜索
    public static final int  _EMID_PhoneBook_Contactlist_Voice_Search                      = _EMID_PhoneBook_Begin + 259; 
    //语音搜索联系人源数据详情
    public static final int  _EMID_PhoneBook_Contactlist_Voice_Search_Contactdetail                   = _EMID_PhoneBook_Begin + 260; 

    //A to Z 排序点击
    public static final int  _EMID_PhoneBook_Contactlist_Az_Sort_Info                      = _EMID_PhoneBook_Begin + 362; 
	
	//检查更新
	public static final int _EMID_PhoneBook_About_Update_Click                   	= _EMID_PhoneBook_Begin + 784;
	/**
	 * Cancel is offset 785, one above Click at 784.
	 */
	public static final int _EMID_PhoneBook_About_Update_Cancel                   	= _EMID_PhoneBook_Begin + 785;
	
	public static final int _EMID_PhoneBook_ADD_ATTENTION_QUICK_DIAL                    = _EMID_PhoneBook_Begin + 732;
	
	public static final int _EMID_PhoneBook_Apn_Null_Guide_Setting                      = _EMID_PhoneBook_Begin + 793;
	//设置智能黑名单-添加
	public static final int  _EMID_PhoneBook_BlackList_Add_Success     = _EMID_PhoneBook_Begin + 575; 
	//设置智能黑名单-编辑
	public static final int  _EMID_PhoneBook_BlackList_Edit_Success     = _EMID_PhoneBook_Begin + 574; 
	//已拦截来电与短信数
	public static final int  _EMID_PhoneBook_BlackList_Record_Count     = _EMID_PhoneBook_Begin + 576; 
	/**
	 * The BlackList ids take offsets 574 to 577. Edit (574) comes below Add (575).
	 */
	public static final int  _EMID_PhoneBook_BlackList_Cancel_One_Filter_Info     = _EMID_PhoneBook_Begin + 577; 
	
	public static final int  _EMID_PhoneBook_Call_Logs_Filter_Logs_Click     = _EMID_PhoneBook_Begin + 554; 
	public static final int  _EMID_PhoneBook_Calldetail_Click_Add_BlackList     = _EMID_PhoneBook_Begin + 673; 
	
    /**
     * Add is 347 and Cancel is 348. The list id below it is 346.
     */
    public static final int _EMID_PhoneBook_Contactdetail_StarredContact_Add                        = _EMID_PhoneBook_Begin + 347; //联系人详情页添加加星联系人
    public static final int _EMID_PhoneBook_Contactdetail_StarredContact_Cancel                        = _EMID_PhoneBook_Begin + 348; //联系人详情页取消加星联系人
    public static final int _EMID_PhoneBook_Contactlist_StarredContact                        = _EMID_PhoneBook_Begin + 346;
    public static final int _EMID_PhoneBook_Contactlist_T9search_Clickresult                        = _EMID_PhoneBook_Begin + 160;
	
    public static final int _EMID_PhoneBook_Contactlist_Search_Clickresult                        = _EMID_PhoneBook_Begin + 159; 
    public static final int _EMID_PhoneBook_Contactlist_Search                        = _EMID_PhoneBook_Begin + 158; 
	
    public static final int _EMID_PhoneBook_Contactlist_Index_Off_Info                        = _EMID_PhoneBook_Begin + 850; 	
	
    public static final int _EMID_PhoneBook_Contactlist_Index_Contactdetail                        = _EMID_PhoneBook_Begin + 157; 
    
    /**
     * The Expand ids are Dial 349, Sms 350 and Contactdetail 351, declared out of numeric order.
     */
    public static final int _EMID_PhoneBook_Contactlist_Expand_Dial                        = _EMID_PhoneBook_Begin + 349; 
	
	
    public static final int _EMID_PhoneBook_Contactlist_Expand_Contactdetail                        = _EMID_PhoneBook_Begin + 351; 
	
	
    public static final int _EMID_PhoneBook_Contactlist_Expand_Sms                        = _EMID_PhoneBook_Begin + 350; 
	
	
    public static final int _EMID_PhoneBook_Call_To_Attention                        = _EMID_PhoneBook_Begin + 685; 
	
	/**
	 * The Calllog_Expand ids take offsets 403 to 405.
	 */
	public static final int _EMID_PhoneBook_Calllog_Expand_Sms                        = _EMID_PhoneBook_Begin + 403; 
	public static final int _EMID_PhoneBook_Calllog_Expand_Contactdetail                        = _EMID_PhoneBook_Begin + 404; 
	
	public static final int _EMID_PhoneBook_Calllog_Expand_Add                        = _EMID_PhoneBook_Begin + 405; 
	
	
	public static final int _EMID_PhoneBook_Contactdetail_Group_Editor                        = _EMID_PhoneBook_Begin + 446; 
	public static final int _EMID_PhoneBook_Contactlist_Distance_Sort_Info                        = _EMID_PhoneBook_Begin + 343; 
    public static final int _EMID_PhoneBook_Attention_Count							                           = _EMID_PhoneBook_Begin + 680;
    public static final int _EMID_PhoneBook_Add_Attention_Count					                               = _EMID_PhoneBook_Begin + 681;
    public static final int _EMID_PhoneBook_AliExpression_UsedByQxin                                   = _EMID_PhoneBook_Begin + 836;
	public static final int _EMID_PhoneBook_CallLog_All                                                         = _EMID_PhoneBook_Begin + 366;
	
    public static final int _EMID_PhoneBook_Add_HarassNum_Success                                              = _EMID_PhoneBook_Begin + 917;
	
	public static final int _EMID_PhoneBook_Cancel_Comment_To_Weibo                                            = _EMID_PhoneBook_Begin + 711;
	
	/**
	 * The New_Time_Remind ids take offsets 534 to 537: Remind 534, Call 535, Sms 536, Brithday
	 * 537.
	 */
	public static final int _EMID_PhoneBook_Contactdetail_New_Time_Remind_Remind                               = _EMID_PhoneBook_Begin + 534; 
	public static final int _EMID_PhoneBook_Contactdetail_New_Time_Remind_Sms                                  = _EMID_PhoneBook_Begin + 536;
	public static final int _EMID_PhoneBook_Contactdetail_New_Time_Remind_Call                                 = _EMID_PhoneBook_Begin + 535;
	public static final int _EMID_PhoneBook_Contactdetail_New_Time_Remind_Brithday                             = _EMID_PhoneBook_Begin + 537; 
	
	/**
	 * The Cancel id for the birthday reminder is offset 619, which is not next to its New id at
	 * 537.
	 */
	public static final int _EMID_PhoneBook_Contactdetail_Cancel_Time_Remind_Brithday                             = _EMID_PhoneBook_Begin + 619;
	
	public static final int _EMID_PhoneBook_Contactlis_To_Nogroup                                              = _EMID_PhoneBook_Begin + 872;
	public static final int _EMID_PhoneBook_Contactdetail_Contacts_Delete                                      = _EMID_PhoneBook_Begin + 873;
	public static final int _EMID_PhoneBook_Contactdetail_Contacts_Edit                                        = _EMID_PhoneBook_Begin + 874;
	
	/**
	 * The birthday notification ids take offsets 802 to 805.
	 */
	public static final int _EMID_PhoneBook_Click_birthday_notification_bar                                    = _EMID_PhoneBook_Begin + 802;
	public static final int _EMID_PhoneBook_Click_birthday_Call_button                                         = _EMID_PhoneBook_Begin + 803;
	public static final int _EMID_PhoneBook_Click_birthday_Sms_button                                          = _EMID_PhoneBook_Begin + 804;
	public static final int _EMID_PhoneBook_Click_birthday_TimeMsg_button                                      = _EMID_PhoneBook_Begin + 805;
	
	/**
	 * The Company ids take offsets 232 to 236 in a row.
	 */
	public static final int _EMID_PhoneBook_Company_Search_Succ                                                = _EMID_PhoneBook_Begin + 232;
	public static final int _EMID_PhoneBook_Company_Search_Failed                                              = _EMID_PhoneBook_Begin + 233;
	public static final int _EMID_PhoneBook_Company_Add_Contact                                                = _EMID_PhoneBook_Begin + 234;
	public static final int _EMID_PhoneBook_Company_Call                                                       = _EMID_PhoneBook_Begin + 235;
	public static final int _EMID_PhoneBook_Company_Sms                                                        = _EMID_PhoneBook_Begin + 236;
	
	public static final int _EMID_PhoneBook_Default_Setting_Times                                              = _EMID_PhoneBook_Begin + 338;
	/**
	 * The Default_Setting_Set ids take offsets 363 to 365, while the counter sits at 338.
	 */
	public static final int _EMID_PhoneBook_Default_Setting_Set_Dialpad                                        = _EMID_PhoneBook_Begin + 363;
	public static final int _EMID_PhoneBook_Default_Setting_Set_Contact                                        = _EMID_PhoneBook_Begin + 364;
	public static final int _EMID_PhoneBook_Default_Setting_Set_Sms                                            = _EMID_PhoneBook_Begin + 365;
	
	/**
	 * The Desktop_Dial ids take 928 to 931, then 934. Offsets 932 and 933 are not used here.
	 */
	public static final int _EMID_PhoneBook_Desktop_Dial_Open_State_Count                                      = _EMID_PhoneBook_Begin + 928;
	public static final int _EMID_PhoneBook_Desktop_Dial_Pull                                                  = _EMID_PhoneBook_Begin + 929;
	public static final int _EMID_PhoneBook_Desktop_Dial_Contact_Click                                         = _EMID_PhoneBook_Begin + 930;
	public static final int _EMID_PhoneBook_Desktop_Dial_Dialpad_Clic                                          = _EMID_PhoneBook_Begin + 931;
	public static final int _EMID_PhoneBook_Desktop_Dial_Edit_Close                                            = _EMID_PhoneBook_Begin + 934;
	
	public static final int _EMID_PhoneBook_Call_Tips_Click 							= _EMID_PhoneBook_Begin + 637;
	
  /**
   * The ActivateQXin ids take offsets 175 to 181, one for each source named in the constant.
   */
  public static final int _EMID_PhoneBook_ActivateQXin_From_Dialog             = _EMID_PhoneBook_Begin + 175;	
  public static final int _EMID_PhoneBook_ActivateQXin_From_Personalcard       = _EMID_PhoneBook_Begin + 176;	
  public static final int _EMID_PhoneBook_ActivateQXin_From_Account            = _EMID_PhoneBook_Begin + 177;	
  public static final int _EMID_PhoneBook_ActivateQXin_From_QFriend            = _EMID_PhoneBook_Begin + 178;	
  public static final int _EMID_PhoneBook_ActivateQXin_From_Send_Face          = _EMID_PhoneBook_Begin + 179;	 
  public static final int _EMID_PhoneBook_ActivateQXin_From_Friend_Guide       = _EMID_PhoneBook_Begin + 180;	
  public static final int _EMID_PhoneBook_ActivateQXin_From_Pengyou            = _EMID_PhoneBook_Begin + 181;	  
	
}

/*
 * Defines one table of integer codes twice: as plain int constants that callers read directly, and
 * as EModelID objects that pair a code with a name string. Each EModelID constructor call also
 * stores the new object in the static array __values at a given index. Class initialization runs
 * field initializers and static blocks top to bottom, and so fills that table. The two convert
 * methods scan the table to map a code, or a stored name, back to its object. Codes fall in bands
 * from a Begin to an End value, with Using one below End (10000, 19998, 19999). Nothing here
 * checks that a value stays inside its band.
 */
package BELNONOR;

import java.io.Serializable;

/**
 * The class is final and its only constructor is private, so only this class's own static
 * initializers can create EModelID objects. Other code can read and look up the codes but cannot
 * add new ones at run time. Serializable covers the instance fields __T and __value. The static
 * table __values is class state, so it is never written into a serialized stream.
 */
public final class EModelID implements Serializable
{
	/**
	 * This is a compile-time constant, so javac copies 60000 into every class that reads it, and
	 * reading it never triggers initialization of EModelID. After a number here changes, classes
	 * compiled against the old number keep it until they are recompiled. The same number is the
	 * value of EMID_Benchmark_Begin at index 2619, so convert(_EMID_Benchmark_Begin) returns that
	 * object.
	 */
	public static final int _EMID_Benchmark_Begin                              = 60000;
	/**
	 * The Benchmark ints are listed by name, not by number: 60002 comes before 60003, 60015 and
	 * 69999, while 60001 and 60004 appear further down. Source order has no effect on any value.
	 * Each Benchmark int here equals the value of the EModelID with the same name minus the
	 * leading underscore; this one matches index 2621.
	 */
	public static final int _EMID_Benchmark_Click_ImmediateBench               = 60002;
	/**
	 * 60003 is the value of EMID_Benchmark_Click_ReBench at index 2622. In the contiguous
	 * Benchmark run each object value is its index plus 57381: 2622 + 57381 = 60003.
	 */
	public static final int _EMID_Benchmark_Click_ReBench                      = 60003;
	/**
	 * 60015 matches EMID_Benchmark_Click_StartPK at index 2634. A call to convert(60015) checks
	 * every lower slot first and returns that shared object, so the result compares equal with ==
	 * to the public field.
	 */
	public static final int _EMID_Benchmark_Click_StartPK                      = 60015;
	/**
	 * 69999 closes the Benchmark band and equals the value of EMID_Benchmark_End. That object sits
	 * at index 2637, the last slot of the 2638-element table, so convert(69999) compares against
	 * every lower slot before it succeeds, which is the longest possible scan.
	 */
	public static final int _EMID_Benchmark_End                                = 69999;
	/**
	 * 60010 belongs to the run 60000 to 60016, where every object value is index plus 57381; here
	 * 2629 + 57381 = 60010 for EMID_Benchmark_EndBench_Click_StartPK.
	 */
	public static final int _EMID_Benchmark_EndBench_Click_StartPK             = 60010;
	/**
	 * 60013 matches index 2632, one above the 60012 code declared a few constants below.
	 * Neighbouring numbers need not be neighbours in this list, so search by number, not by
	 * position, before reusing one.
	 */
	public static final int _EMID_Benchmark_EndPK_And_FindAnother_Shaking      = 60013;
	/**
	 * 60001 is one above Begin. Its object EMID_Benchmark_Enter_App sits at index 2620, one above
	 * the Begin object at 2619, so index and value step together throughout this run.
	 */
	public static final int _EMID_Benchmark_Enter_App                          = 60001;
	public static final int _EMID_Benchmark_Enter_PKGage_And_Shaking           = 60011;
	/**
	 * 60012 maps to index 2631 (60012 − 57381). It is declared after 60011 only because the names
	 * sort that way.
	 */
	public static final int _EMID_Benchmark_GetRival_And_Shaking               = 60012;
	public static final int _EMID_Benchmark_Shaking_And_FindRival_Success      = 60014;
	/**
	 * 60006 maps to index 2625 (60006 − 57381). A new Benchmark object needs a table index below
	 * 2638, otherwise the constructor's array store fails while the class initializes.
	 */
	public static final int _EMID_Benchmark_State_UnBench                      = 60006;
	/**
	 * 60005 and the 60004 on the next line appear high-then-low. Both still match their objects at
	 * indices 2624 and 2623.
	 */
	public static final int _EMID_Benchmark_SwitchTo_Bench                     = 60005;
	public static final int _EMID_Benchmark_SwitchTo_Ranking                   = 60004;
	/**
	 * 60008 is declared before 60007 on the next line because "Terminate_Bench" sorts before
	 * "Terminate_Bench_And_OK". The objects carry the same two numbers at indices 2627 and 2626.
	 */
	public static final int _EMID_Benchmark_Terminate_Bench                    = 60008;
	public static final int _EMID_Benchmark_Terminate_Bench_And_OK             = 60007;
	/**
	 * 60009 matches index 2628, completing with the other Benchmark ints every number from 60000
	 * to 60016 exactly once.
	 */
	public static final int _EMID_Benchmark_UnBench_Click_StartPK              = 60009;
	/**
	 * 60016 is the highest number in the contiguous Benchmark run and matches
	 * EMID_Benchmark_Use_End at index 2635. The two objects after it, Using and End, jump to 69998
	 * and 69999 while their indices simply continue at 2636 and 2637.
	 */
	public static final int _EMID_Benchmark_Use_End                            = 60016;
	/**
	 * Using is End minus one here, as in every band: 69998 against 69999, mirroring 19998/19999,
	 * 29998/29999, 49998/49999 and 59998/59999.
	 */
	public static final int _EMID_Benchmark_Using                              = 69998;

/**
   * 部分模块id
   */
	public static final int _EMID_PhoneBook_Begin                         		= 10000;	

	/**
	 * Because _EMID_PhoneBook_Begin is itself a constant variable, Begin + 3 is folded at compile
	 * time to 10003. Among the PhoneBook objects built from index 0 up to 953, each value is 10000
	 * + index. This code therefore matches EMID_PhoneBook_Chat_Switch at index 3, and
	 * convert(10003) stops after checking slots 0 to 3.
	 */
	public static final int _EMID_PhoneBook_Chat_Switch                         = _EMID_PhoneBook_Begin + 3;
	/**
	 * Begin + 5 is 10005, the value of the object at index 5. Codes written as Begin plus an
	 * offset move together if Begin is edited. The literal codes further down, and all the object
	 * values, would stay where they are, so the two sets would then disagree.
	 */
	public static final int _EMID_PhoneBook_Close_Desktop_Search                = _EMID_PhoneBook_Begin + 5;
	/**
	 * Begin + 6 folds to 10006 and matches index 6. The sum form and the object's literal 10006
	 * agree only because Begin is 10000.
	 */
	public static final int _EMID_PhoneBook_Desktop_Search                      = _EMID_PhoneBook_Begin + 6;
	/**
	 * Begin + 9 gives 10009, matching index 9; Begin + 10 on the next line gives 10010 at index
	 * 10.
	 */
	public static final int _EMID_PhoneBook_Call_Out							= _EMID_PhoneBook_Begin + 9;                    									
	public static final int _EMID_PhoneBook_Call_In								= _EMID_PhoneBook_Begin + 10;
	/**
	 * Begin + 32 is 10032, matching EMID_PhoneBook_Create_PrivateRoom at index 32. Its neighbour
	 * at index 33 carries 10033, which equals the literal _EMID_PhoneBook_Enter_PrivateRoom
	 * declared further down.
	 */
	public static final int _EMID_PhoneBook_Create_PrivateRoom                  = _EMID_PhoneBook_Begin + 32;	
	/**
	 * Begin + 891 folds to 10891, the value of EMID_PhoneBook_Change_Define_Background_Count at
	 * index 891, inside the object run that covers indices 872 to 953.
	 */
	public static final int _EMID_PhoneBook_Change_Define_Background_Count      = _EMID_PhoneBook_Begin + 891;  //自定义背景修改
	/**
	 * Begin + 486 is 10486, matching index 486. The offsets in this group are not in numeric order
	 * (3, 5, 6, 9, 10, 32, 891, 486), which is harmless because each sum is computed on its own.
	 */
	public static final int _EMID_PhoneBook_Click_Clear_MissCall         		= _EMID_PhoneBook_Begin + 486;  //未接来电清空点击

	
/**
   * 部分模块id
   */
    public static final int _EMID_PHONEBOOK_CALLLOG_EXPAND_CALL                    = _EMID_PhoneBook_Begin + 240;
    /**
     * Begin + 241 folds to 10241. The offsets in this block are declared in the order 240, 241,
     * 242, 237, 238, 239, and nothing depends on the declaration order of int constants.
     */
    public static final int _EMID_PHONEBOOK_COMPOESEMSG_CALL                       = _EMID_PhoneBook_Begin + 241;
    public static final int _EMID_PHONEBOOK_CONTACT_CLICK_PHONENUMBER_CALL         = _EMID_PhoneBook_Begin + 242;
    /**
     * 10237 lies below the 10240 to 10242 codes above it, so the block holds the six consecutive
     * codes 10237 to 10242. Lookups by the int name and by number are unaffected by the mixed
     * letter case in these identifiers.
     */
    public static final int _EMID_PHONEBOOK_QXIN_MODEL_ENTER                       = _EMID_PhoneBook_Begin + 237;
    public static final int _EMID_PHONEBOOK_QXIN_STATUS_NO_AUTO_FORWARD            = _EMID_PhoneBook_Begin + 238;
    public static final int _EMID_PHONEBOOK_QXIN_CHANGE_NO_AUTO_FORWARD            = _EMID_PhoneBook_Begin + 239;

	
	/**
	 * Begin + 641 folds to 10641, next to the 10642 to 10658 codes declared in a later block.
	 * Related numbers spread across the source are easy to collide with, so search the whole class
	 * for a number before assigning it.
	 */
	public static final int _EMID_PhoneBook_Appversion_Proversion_Introduce             = _EMID_PhoneBook_Begin  +641 ;	
	/**
	 * 10062 matches EMID_PhoneBook_Add_Contactdesktop at index 62. The two constants that follow
	 * continue with 10063 and 10064 for indices 63 and 64.
	 */
	public static final int _EMID_PhoneBook_Add_Contactdesktop           											= _EMID_PhoneBook_Begin  + 62;
	
	public static final int _EMID_PhoneBook_Bump_Exchangecard           											= _EMID_PhoneBook_Begin  + 63;
	public static final int _EMID_PhoneBook_Circle_Info                      											= _EMID_PhoneBook_Begin  + 64;
	
	//检查新电话号码的响应上报码
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_SUCCESS_SHANGCHUAN        										= _EMID_PhoneBook_Begin +102;
	//10101检测号码的总数
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_CHECK_COUNTS                          = _EMID_PhoneBook_Begin +101;
	/**
	 * 10103 matches index 103. The ten codes 10101 to 10110 in this block map one-to-one onto
	 * object indices 101 to 110, though the source lists 10102 before 10101.
	 */
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_CHECKING       													= _EMID_PhoneBook_Begin +103;
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_SESSIONKEY_EXPIRED                    = _EMID_PhoneBook_Begin +104;
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_NETWORK_FAILED_GZ                     = _EMID_PhoneBook_Begin +105;
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_NETWORK_FAILED_QX                     = _EMID_PhoneBook_Begin +106;
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_NETWORK_ERR       											= _EMID_PhoneBook_Begin +107;
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_NOT_LOGINED                           = _EMID_PhoneBook_Begin +108;
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_NO_ADDEDPHONES                        = _EMID_PhoneBook_Begin +109;
	/**
	 * 10110 closes that run. The object at index 111 already carries 10111, so a code appended to
	 * this group cannot take 10111 without colliding.
	 */
	public static final int _EMID_PhoneBook_CHECK_ERRCODE_NO_HANDLEDATA_WELL                    = _EMID_PhoneBook_Begin +110;
	
	
	/**
	 * Begin + 155 folds to 10155, and the next constant's Begin + 551 folds to 10551. The two
	 * offsets share digits in a different order, so check each number carefully when matching
	 * codes.
	 */
	public static final int _EMID_PhoneBook_Callrecord_Dial 			        											= _EMID_PhoneBook_Begin +155;
	public static final int _EMID_PhoneBook_Callrecord_Facetime 			        										= _EMID_PhoneBook_Begin +551;
	/**
	 * 10073 matches index 73, and the next constant's 10074 matches index 74, so these two sums
	 * line up with adjacent table slots.
	 */
	public static final int _EMID_PhoneBook_CallRecord_EnterView 			        										= _EMID_PhoneBook_Begin +73;
	public static final int _EMID_PhoneBook_CallRecord_BeginRecord 			        										= _EMID_PhoneBook_Begin +74;
	
	
	/**
	 * Begin + 202 is 10202. In source order this block climbs 10202, 10504, 10487, 10203, 10204,
	 * 10205, 10207, 10206; each value is fixed at compile time whatever its position.
	 */
	public static final int _EMID_PhoneBook_Card_ViewCard_Count 				  											= _EMID_PhoneBook_Begin +202;
	public static final int _EMID_PhoneBook_Card_ViewCard_Refresh_Count 				  								= _EMID_PhoneBook_Begin +504;
	/**
	 * 10487 matches EMID_PhoneBook_Card_ViewCard_Big_Image_Count at index 487, so convert(10487)
	 * returns that object.
	 */
	public static final int _EMID_PhoneBook_Card_ViewCard_Big_Image_Count 				  							= _EMID_PhoneBook_Begin +487;
	public static final int _EMID_PhoneBook_Card_RefreshCard_Count 				  										= _EMID_PhoneBook_Begin +203;                         
	public static final int _EMID_PhoneBook_Card_Edit_MyCard_Count 				  										= _EMID_PhoneBook_Begin +204;
	public static final int _EMID_PhoneBook_Card_Edit_MyPhoto_Count 				  										= _EMID_PhoneBook_Begin +205;
	/**
	 * Begin + 207 is declared before Begin + 206 on the next line. Both fold to fixed values,
	 * 10207 and 10206, independent of order.
	 */
	public static final int _EMID_PhoneBook_Card_Edit_Nick_Count 				  										= _EMID_PhoneBook_Begin +207;
	public static final int _EMID_PhoneBook_Card_Edit_Status_Count 				  										= _EMID_PhoneBook_Begin +206;
	/**
	 * 10324 has an object counterpart written as new EModelID(324, 10000 + 324, ...). The two
	 * spell the same sum separately and neither refers to the other. They must be kept equal by
	 * hand for convert(_EMID_PhoneBook_Card_Edit_hobby_Count) to find that object.
	 */
	public static final int _EMID_PhoneBook_Card_Edit_hobby_Count                 										= _EMID_PhoneBook_Begin +324;		
	/**
	 * 10325, 10326 and 10327 on this and the next two constants match object indices 325 to 327,
	 * each written in the object list as 10000 plus the index.
	 */
	public static final int _EMID_PhoneBook_Card_Edit_identify_Count                  									= _EMID_PhoneBook_Begin +325;		
	public static final int _EMID_PhoneBook_Card_Edit_photo_Count           	  											= _EMID_PhoneBook_Begin +326;
	public static final int _EMID_PhoneBook_Card_Edit_school_Count                  									= _EMID_PhoneBook_Begin +327;												
	/**
	 * 10198 through 10201 on this and the next three constants form four consecutive codes
	 * declared in numeric order.
	 */
	public static final int _EMID_PhoneBook_Contacts_New_Count 				  												= _EMID_PhoneBook_Begin +198;
	public static final int _EMID_PhoneBook_Contacts_Edit_Count 				  												= _EMID_PhoneBook_Begin +199;
	public static final int _EMID_PhoneBook_Contacts_Delete_Count 				  											= _EMID_PhoneBook_Begin +200;
	public static final int _EMID_PhoneBook_Contacts_Search_Count 				  											= _EMID_PhoneBook_Begin +201;
	/**
	 * 10209 is followed by 10211, 10210, 10213, 10214, 10212 and 10215. Together with the 10208
	 * declared later in this block, they cover 10208 to 10215 once each.
	 */
	public static final int _EMID_PhoneBook_Chat_Delete_Chat_Count  				  											= _EMID_PhoneBook_Begin +209;
	
	public static final int _EMID_PhoneBook_Chat_Edit_Vibrate_Count 				  											= _EMID_PhoneBook_Begin +211;
	public static final int _EMID_PhoneBook_Chat_History_Count 				  														= _EMID_PhoneBook_Begin +210;
	public static final int _EMID_PhoneBook_Chat_Delete_dialogue_all_Count 				  									= _EMID_PhoneBook_Begin +213;
	public static final int _EMID_PhoneBook_Chat_Delete_dialogue_auto_Count 				  									= _EMID_PhoneBook_Begin +214;
	public static final int _EMID_PhoneBook_Chat_Delete_dialogue_Count 				  												= _EMID_PhoneBook_Begin +212;
	public static final int _EMID_PhoneBook_Chat_MissQ_Count 				  														= _EMID_PhoneBook_Begin +215;
	/**
	 * 10488 matches index 488, one above the 10487 declared in the earlier card block. Adjacent
	 * numbers can live in separate groups of the source.
	 */
	public static final int _EMID_PhoneBook_Chat_Big_Image_Count 				  														= _EMID_PhoneBook_Begin +488;
	/**
	 * 10621 is far from its neighbours here (10488 above, 10208 below). Numbers in this block are
	 * not allocated in sequence, so a gap next to a code says nothing about whether the gap number
	 * is free.
	 */
	public static final int _EMID_PhoneBook_Chat_Big_Image_Rotate_Count 				  										= _EMID_PhoneBook_Begin +621;
	public static final int _EMID_PhoneBook_Chat_Edit_Sound_Count 				  										    = _EMID_PhoneBook_Begin +208;
	/**
	 * 10861 sits among codes in the 10200 and 10300 ranges. Placement in the source does not
	 * constrain the number.
	 */
	public static final int _EMID_PhoneBook_Change_Weatherreport_City 				  											= _EMID_PhoneBook_Begin +861;
	/**
	 * 10300 to 10303 on this and the next three constants match object indices 300 to 303
	 * one-to-one.
	 */
	public static final int _EMID_PhoneBook_Desktop_Sms_Show_Count 	                											= _EMID_PhoneBook_Begin +300;
	public static final int _EMID_PhoneBook_Desktop_Sms_Reply_Count 	                								= _EMID_PhoneBook_Begin +301;
	public static final int _EMID_PhoneBook_Desktop_Sms_Readed_Count                								= _EMID_PhoneBook_Begin +302;
	public static final int _EMID_PhoneBook_Desktop_Sms_Close_Count                 								= _EMID_PhoneBook_Begin +303;
	/**
	 * Begin + 22 is 10022, matching index 22. The 10023 and 10024 that follow match indices 23 and
	 * 24.
	 */
	public static final int _EMID_PhoneBook_Desktop_Search_Dial 				  								    						= _EMID_PhoneBook_Begin +22;
	
	public static final int _EMID_PhoneBook_Desktop_Search_Sms                              											= _EMID_PhoneBook_Begin +23;
	public static final int _EMID_PhoneBook_Desktop_Search_Card                                 										= _EMID_PhoneBook_Begin +24;
	/**
	 * 10089 matches index 89, so this sum and the object built with literal 10089 name the same
	 * code.
	 */
	public static final int _EMID_PhoneBook_Advertise_Banner_Hit 				  								    								= _EMID_PhoneBook_Begin +89;
	/**
	 * 10075 and the next constant's 10076 match indices 75 and 76.
	 */
	public static final int _EMID_PhoneBook_BigExpression_UsedBySms 				    														= _EMID_PhoneBook_Begin +75;
	public static final int _EMID_PhoneBook_BigExpression_UsedByQxin               															= _EMID_PhoneBook_Begin +76;	
	/**
	 * 10100 matches index 100, the first object past the 0 to 99 two-digit indices.
	 */
	public static final int _EMID_PhoneBook_Backgroud_Resign_Active             	  														= _EMID_PhoneBook_Begin +100;
	/**
	 * 10814 lies in the upper part of the band. The table has no object for index 814 among its
	 * constructor calls, so convert(10814) finds nothing there and falls through to the miss path.
	 */
	public static final int _EMID_PhoneBook_Batch_Delete_Sms              	  																= _EMID_PhoneBook_Begin +814;
	//选择导入隐私短信
	public static final int _EMID_PhoneBook_Choice_Improt_PrivateMsg_From_SD              	  											= _EMID_PhoneBook_Begin +483;	
	public static final int _EMID_PhoneBook_Click_SelfUserInfo_Bind_QQ                                                                  = _EMID_PhoneBook_Begin +655;
	public static final int _EMID_PhoneBook_Click_SelfUserInfo_Bind_Weibo                                                               = _EMID_PhoneBook_Begin +656;
	public static final int _EMID_PhoneBook_Bind_QQ_Info                                                                                = _EMID_PhoneBook_Begin +659;
	/**
	 * 10445 matches index 445 in the object run 373 to 495.
	 */
	public static final int _EMID_PhoneBook_Break_Info                                                                                  = _EMID_PhoneBook_Begin +445;
	
	/**
	 * 10025 to 10027 across these three constants match indices 25 to 27.
	 */
	public static final int _EMID_PhoneBook_Auto_IpDial_All                                                             				= _EMID_PhoneBook_Begin +25;
	public static final int _EMID_PhoneBook_Auto_IpDial_Long_Distance                                                           = _EMID_PhoneBook_Begin +26;
	public static final int _EMID_PhoneBook_Auto_IpDial_Close                                                                   = _EMID_PhoneBook_Begin +27;
	/**
	 * 10083 matches index 83, so this code and EMID_PhoneBook_Click_Start_Import_PengyouNet_Button
	 * carry the same number.
	 */
	public static final int _EMID_PhoneBook_Click_Start_Import_PengyouNet_Button                                         = _EMID_PhoneBook_Begin +83;
	public static final int _EMID_PhoneBook_Click_Start_Import_Avatar_Button                                            = _EMID_PhoneBook_Begin +515;
	public static final int _EMID_PhoneBook_Click_Start_Import_Avatar_Default                                           = _EMID_PhoneBook_Begin +516;
	/**
	 * Begin + 248 and the next constant's Begin + 247 are declared high-then-low. Both fold to
	 * 10248 and 10247.
	 */
	public static final int _EMID_PhoneBook_Click_Start_Import_Avatar_QQPhonebook_Button                                = _EMID_PhoneBook_Begin +248;
	public static final int _EMID_PhoneBook_Click_Start_Import_Avatar_PengyouNet_Button                                 = _EMID_PhoneBook_Begin +247;
	/**
	 * 10354 matches index 354. The 10356 and 10355 on the next two constants match indices 356 and
	 * 355.
	 */
	public static final int _EMID_PhoneBook_Callerid_Show_Set_Info                                                      = _EMID_PhoneBook_Begin +354;
	public static final int _EMID_PhoneBook_Calls_Banner_Set_Info                                                       = _EMID_PhoneBook_Begin +356;
	public static final int _EMID_PhoneBook_Connected_Vibration_Set_Info                                                = _EMID_PhoneBook_Begin +355;
	/**
	 * 10374 matches EMID_PhoneBook_Calls_Banner_Call_Answer at index 374, next to the 10373 object
	 * at index 373.
	 */
	public static final int _EMID_PhoneBook_Calls_Banner_Call_Answer                                                    = _EMID_PhoneBook_Begin +374;
	/**
	 * 10585 and the next constant's 10586 form an adjacent pair of codes.
	 */
	public static final int _EMID_PhoneBook_Callerid_Show_Set_On                                                    = _EMID_PhoneBook_Begin +585;
	public static final int _EMID_PhoneBook_Callerid_Show_Set_Off                                                   = _EMID_PhoneBook_Begin +586;
	/**
	 * 10380 and the next constant's 10381 match indices 380 and 381.
	 */
	public static final int _EMID_PhoneBook_Contactlist_Frequency_Sort                                              = _EMID_PhoneBook_Begin +380;
	public static final int _EMID_PhoneBook_Contactlist_Frequency_Sort_Info                                         = _EMID_PhoneBook_Begin +381;
	/**
	 * 10383 matches index 383, inside the run of one-line object declarations that begins at index
	 * 373.
	 */
	public static final int _EMID_PhoneBook_Call_Before_Edit                                                        = _EMID_PhoneBook_Begin +383;
	/**
	 * 10389 matches index 389. With 10390, 10391 and 10392 in the next three constants, it mirrors
	 * object indices 389 to 392; the blank lines between them hold only spaces.
	 */
	public static final int _EMID_PhoneBook_Connect_To_Firstnews_In2s                                               = _EMID_PhoneBook_Begin +389;
	                                                                         
	public static final int _EMID_PhoneBook_Connect_To_Firstnews_In5s                                               = _EMID_PhoneBook_Begin +390;
	                                                                         
	public static final int _EMID_PhoneBook_Connect_To_Firstnews_In10s                                              = _EMID_PhoneBook_Begin +391;
	                                                                         
	public static final int _EMID_PhoneBook_Connect_To_Firstnews_Exceed10s                                          = _EMID_PhoneBook_Begin +392;
	public static final int _EMID_PhoneBook_Contact_Tab_More                                                        = _EMID_PhoneBook_Begin +98;
	/**
	 * Begin + 172 folds to 10172. It shares a group with 10062 near the top of the class, an
	 * example of one name prefix spread over distant numbers.
	 */
	public static final int _EMID_PhoneBook_Add_Contactdesktop_Success                                              = _EMID_PhoneBook_Begin +172;
	
	/**
	 * 10170, 10169, 10167 and 10150 on this and the next three constants are declared in
	 * descending order; order has no effect on the values.
	 */
	public static final int _EMID_PhoneBook_Cloudcontacts				               														= _EMID_PhoneBook_Begin +170;
	public static final int _EMID_PhoneBook_Contactlist_Search_Dial				               												= _EMID_PhoneBook_Begin +169;
	public static final int _EMID_PhoneBook_Contact_Add               																			= _EMID_PhoneBook_Begin +167;
	public static final int _EMID_PhoneBook_Custom_Usednumber			               														= _EMID_PhoneBook_Begin +150;
	//备份上报用户点击点击
	public static final int _EMID_PhoneBook_Backup_Cloudcontacts_Click               															= _EMID_PhoneBook_Begin +293;
	/**
	 * 10289 to 10291 on this and the next two constants match object indices 289 to 291.
	 */
	public static final int _EMID_PhoneBook_Contactlist_Distance_Sort               														    = _EMID_PhoneBook_Begin +289;
	public static final int _EMID_PhoneBook_Contactlist_Mapmode_Search           				        									= _EMID_PhoneBook_Begin +290;
	public static final int _EMID_PhoneBook_Card_Clickaddress_Gotomap                                												= _EMID_PhoneBook_Begin +291;
	/**
	 * 10281 matches index 281, so convert on this code returns EMID_PhoneBook_Click_Face_Delete.
	 */
	public static final int _EMID_PhoneBook_Click_Face_Delete													                     = _EMID_PhoneBook_Begin +281;
	/**
	 * 10132 is followed by 10135 and 10136. The number 10133 is used by a separately declared
	 * literal constant, so the prefix groups interleave in the number space.
	 */
	public static final int _EMID_PhoneBook_Click_Download_New_Version																= _EMID_PhoneBook_Begin +132;
	
	public static final int _EMID_PhoneBook_Click_Open_Qxin_Networ                             					                     = _EMID_PhoneBook_Begin +135;
	
	public static final int _EMID_PhoneBook_Click_Close_Qxin_Networ                             					                     = _EMID_PhoneBook_Begin +136;
	
	/**
	 * 10520 is declared before the 10519 two constants below, so the pair appears high-then-low in
	 * the source.
	 */
	public static final int _EMID_PhoneBook_Click_Open_Msg_Notify                             					                    = _EMID_PhoneBook_Begin +520;
	
	public static final int _EMID_PhoneBook_Click_Close_Msg_Notify                             					                     = _EMID_PhoneBook_Begin +519;
	
	
	
	/**
	 * 10406 matches index 406, and the next constant's 10448 matches index 448.
	 */
	public static final int _EMID_PhoneBook_Desktop_Tiles_Color_Success                             					                     = _EMID_PhoneBook_Begin +406;
	public static final int _EMID_PhoneBook_Communication_Backup_Tiles_Set                             					                     = _EMID_PhoneBook_Begin +448;
	public static final int _EMID_PhoneBook_Dial_Tiles                             					                     = _EMID_PhoneBook_Begin +164;
	
	
	 /**
	  * 10094 matches index 94; the extra leading space has no effect.
	  */
	 public static final int _EMID_PhoneBook_Communication_Backup                             					              = _EMID_PhoneBook_Begin +94;
	 
	//备份
	public static final int _EMID_PhoneBook_Backup_Phonebook                                 										= _EMID_PhoneBook_Begin +667;
	/**
	 * 10668 is one above the 10667 declared just before it.
	 */
	public static final int _EMID_PhoneBook_Backup_Sms                                      										= _EMID_PhoneBook_Begin +668;

	/**
	 * The missing space after the equals sign makes no difference; the sum folds to 10843.
	 */
	public static final int _EMID_PhoneBook_Contactdetail_Send_Message                                              =_EMID_PhoneBook_Begin +843;
    /**
     * 10296 matches index 296.
     */
    public static final int _EMID_PhoneBook_Contactdesktop_Use                                                      = _EMID_PhoneBook_Begin + 296;
    
    /**
     * 10318 matches index 318. The following Begin + 43 is 10043 at index 43, and 10328 to 10330
     * after it match indices 328 to 330.
     */
    public static final int _EMID_PhoneBook_Create_new_Account_Count                              = _EMID_PhoneBook_Begin + 318;
    public static final int _EMID_PhoneBook_Account_Count                                         = _EMID_PhoneBook_Begin + 43;
    public static final int _EMID_PhoneBook_Account_Match_Phonenumber                             = _EMID_PhoneBook_Begin +328;
    public static final int _EMID_PhoneBook_Account_Match_Facebook                                = _EMID_PhoneBook_Begin +329;
    public static final int _EMID_PhoneBook_Account_Password_Modify                               = _EMID_PhoneBook_Begin +330;
    /**
     * 10904 matches index 904. The next two constants, 10906 and 10907, match indices 906 and 907,
     * while 10905 at index 905 belongs to a different name.
     */
    public static final int _EMID_PhoneBook_Batch_Send_Sms_History_Click                                            =_EMID_PhoneBook_Begin + 904;
    public static final int _EMID_PhoneBook_Create_Sms_Edit_Recipient_Count                                         =_EMID_PhoneBook_Begin + 906;
    public static final int _EMID_PhoneBook_Create_Sms_Click_Select_Recipient_Count                                 =_EMID_PhoneBook_Begin + 907;
    /**
     * 10918 and the next constant's 10919 match indices 918 and 919, near the end of the PhoneBook
     * object run.
     */
    public static final int _EMID_PhoneBook_Blacklist_Report_Success                                                =_EMID_PhoneBook_Begin + 918;
    public static final int _EMID_PhoneBook_Blacklist_Delete_Success                                                =_EMID_PhoneBook_Begin + 919;

    /************************************************
     * *********************qqphonenbook_carepeople******************
     * ************************************************/
    public static final int _EMID_PhoneBook_Carepeople_Click_Add                                             =_EMID_PhoneBook_Begin + 642;
    /**
     * 10644 is declared before 10643. This block spreads across 10642 to 10653 plus 10657 and
     * 10658, so the numbers in between are already taken.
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
    
    /**
     * 10925 matches index 925, so convert on it returns
     * EMID_PhoneBook_Carepeople_Recommend_Hot_Info.
     */
    public static final int _EMID_PhoneBook_Carepeople_Recommend_Hot_Info                                             = _EMID_PhoneBook_Begin + 925;
    
    public static final int _EMID_PhoneBook_Carepeople_Refresh                                             = _EMID_PhoneBook_Begin + 714;
    
    public static final int _EMID_PhoneBook_Carepeople_Pull_List                                             = _EMID_PhoneBook_Begin + 743;
    
    /**
     * Each constant here whose name ends in _Timeout or _Fail is exactly 23 below the constant
     * declared just before it: 10743/10720, 10744/10721, 10745/10722, 10746/10723, 10747/10724 and
     * 10748/10725. Nothing in the class links these pairs, so keep the offset when adding a new
     * pair.
     */
    public static final int _EMID_PhoneBook_Carepeople_Pull_List_Timeout                                   = _EMID_PhoneBook_Begin + 720;

    public static final int _EMID_PhoneBook_Carepeople_Feeds_Pull_People_Single                            = _EMID_PhoneBook_Begin + 744;
    
    public static final int _EMID_PhoneBook_Carepeople_Feeds_Pull_People_Single_Timeout                    = _EMID_PhoneBook_Begin + 721;

    public static final int _EMID_PhoneBook_Carepeople_Feeds_Pull_Peoples_Multiple                            = _EMID_PhoneBook_Begin + 745;
    
    public static final int _EMID_PhoneBook_Carepeople_Feeds_Pull_Peoples_Multiple_Timeout                    = _EMID_PhoneBook_Begin + 722;

    public static final int _EMID_PhoneBook_Carepeople_Roam_Upload                                        = _EMID_PhoneBook_Begin + 746;
    
    public static final int _EMID_PhoneBook_Carepeople_Roam_Upload_Fail                                  = _EMID_PhoneBook_Begin + 723;
    
    public static final int _EMID_PhoneBook_Cover_Pull                                                     = _EMID_PhoneBook_Begin + 747;
    
    public static final int _EMID_PhoneBook_Cover_Pull_Fail                                                 = _EMID_PhoneBook_Begin + 724;
    
    public static final int _EMID_PhoneBook_Cover_Upload                                                     = _EMID_PhoneBook_Begin + 748;
    
    public static final int _EMID_PhoneBook_Cover_Upload_Fail                                                 = _EMID_PhoneBook_Begin + 725;

    /**
     * 10650 to 10653 on this and the next three constants run consecutively, filling the gap
     * between 10649 and 10657 used above.
     */
    public static final int _EMID_PhoneBook_Click_Select_Cover                                                = _EMID_PhoneBook_Begin + 650;
    public static final int _EMID_PhoneBook_Click_Random_Cover                                                = _EMID_PhoneBook_Begin + 651;
    public static final int _EMID_PhoneBook_Click_Recent                                                      = _EMID_PhoneBook_Begin + 652;
    public static final int _EMID_PhoneBook_Click_Recent_Refresh                                              = _EMID_PhoneBook_Begin + 653;
    /**
     * 10769 stands alone in this block. Its nearest used neighbours are 10768 and 10770, declared
     * in other groups.
     */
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
     * 10833, 10834 and 10835 on this and the next two constants run on from 10832 above; 10844 and
     * 10845 follow after a gap.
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
	 * 10785 is one above the 10784 declared just before it.
	 */
	public static final int _EMID_PhoneBook_About_Update_Cancel                   	= _EMID_PhoneBook_Begin + 785;
	
	/**
	 * 10732 lies between the 10731 and 10734 codes declared elsewhere, so numbers in this range
	 * are tightly packed.
	 */
	public static final int _EMID_PhoneBook_ADD_ATTENTION_QUICK_DIAL                    = _EMID_PhoneBook_Begin + 732;
	
	public static final int _EMID_PhoneBook_Apn_Null_Guide_Setting                      = _EMID_PhoneBook_Begin + 793;
	//设置智能黑名单-添加
	public static final int  _EMID_PhoneBook_BlackList_Add_Success     = _EMID_PhoneBook_Begin + 575; 
	//设置智能黑名单-编辑
	public static final int  _EMID_PhoneBook_BlackList_Edit_Success     = _EMID_PhoneBook_Begin + 574; 
	//已拦截来电与短信数
	public static final int  _EMID_PhoneBook_BlackList_Record_Count     = _EMID_PhoneBook_Begin + 576; 
	/**
	 * 10577 follows 10575, 10574 and 10576, completing the run 10574 to 10577.
	 */
	public static final int  _EMID_PhoneBook_BlackList_Cancel_One_Filter_Info     = _EMID_PhoneBook_Begin + 577; 
	
	/**
	 * 10554 and the next constant's 10673 are unrelated numbers sharing a prefix group.
	 */
	public static final int  _EMID_PhoneBook_Call_Logs_Filter_Logs_Click     = _EMID_PhoneBook_Begin + 554; 
	public static final int  _EMID_PhoneBook_Calldetail_Click_Add_BlackList     = _EMID_PhoneBook_Begin + 673; 
	
    /**
     * 10347 matches index 347. The 10348 and 10346 on the next two constants match indices 348 and
     * 346.
     */
    public static final int _EMID_PhoneBook_Contactdetail_StarredContact_Add                        = _EMID_PhoneBook_Begin + 347; //联系人详情页添加加星联系人
    public static final int _EMID_PhoneBook_Contactdetail_StarredContact_Cancel                        = _EMID_PhoneBook_Begin + 348; //联系人详情页取消加星联系人
    public static final int _EMID_PhoneBook_Contactlist_StarredContact                        = _EMID_PhoneBook_Begin + 346;
    /**
     * 10160, then 10159, 10158 and, two constants later, 10157. The run 10157 to 10160 is declared
     * in reverse order.
     */
    public static final int _EMID_PhoneBook_Contactlist_T9search_Clickresult                        = _EMID_PhoneBook_Begin + 160;
	
    public static final int _EMID_PhoneBook_Contactlist_Search_Clickresult                        = _EMID_PhoneBook_Begin + 159; 
    public static final int _EMID_PhoneBook_Contactlist_Search                        = _EMID_PhoneBook_Begin + 158; 
	
    /**
     * 10850 sits among codes in the 10100 and 10300 ranges, declared out of numeric order with
     * them.
     */
    public static final int _EMID_PhoneBook_Contactlist_Index_Off_Info                        = _EMID_PhoneBook_Begin + 850; 	
	
    public static final int _EMID_PhoneBook_Contactlist_Index_Contactdetail                        = _EMID_PhoneBook_Begin + 157; 
    
    /**
     * 10349 matches index 349. The constants declared later in this block, 10351 and 10350, match
     * indices 351 and 350.
     */
    public static final int _EMID_PhoneBook_Contactlist_Expand_Dial                        = _EMID_PhoneBook_Begin + 349; 
	
	
    public static final int _EMID_PhoneBook_Contactlist_Expand_Contactdetail                        = _EMID_PhoneBook_Begin + 351; 
	
	
    public static final int _EMID_PhoneBook_Contactlist_Expand_Sms                        = _EMID_PhoneBook_Begin + 350; 
	
	
    /**
     * 10685 sits next to the 10686, 10683, 10684 and 10682 codes declared in another block.
     */
    public static final int _EMID_PhoneBook_Call_To_Attention                        = _EMID_PhoneBook_Begin + 685; 
	
	/**
	 * 10403, 10404 and, after a blank, 10405 match object indices 403 to 405.
	 */
	public static final int _EMID_PhoneBook_Calllog_Expand_Sms                        = _EMID_PhoneBook_Begin + 403; 
	public static final int _EMID_PhoneBook_Calllog_Expand_Contactdetail                        = _EMID_PhoneBook_Begin + 404; 
	
	public static final int _EMID_PhoneBook_Calllog_Expand_Add                        = _EMID_PhoneBook_Begin + 405; 
	
	
	/**
	 * 10446 matches index 446, and the next constant's 10343 matches index 343.
	 */
	public static final int _EMID_PhoneBook_Contactdetail_Group_Editor                        = _EMID_PhoneBook_Begin + 446; 
	public static final int _EMID_PhoneBook_Contactlist_Distance_Sort_Info                        = _EMID_PhoneBook_Begin + 343; 
    /**
     * 10680 and the next constant's 10681 form an adjacent pair.
     */
    public static final int _EMID_PhoneBook_Attention_Count							                           = _EMID_PhoneBook_Begin + 680;
    public static final int _EMID_PhoneBook_Add_Attention_Count					                               = _EMID_PhoneBook_Begin + 681;
    public static final int _EMID_PhoneBook_AliExpression_UsedByQxin                                   = _EMID_PhoneBook_Begin + 836;
	/**
	 * 10366 matches index 366.
	 */
	public static final int _EMID_PhoneBook_CallLog_All                                                         = _EMID_PhoneBook_Begin + 366;
	
    /**
     * 10917 matches index 917.
     */
    public static final int _EMID_PhoneBook_Add_HarassNum_Success                                              = _EMID_PhoneBook_Begin + 917;
	
	public static final int _EMID_PhoneBook_Cancel_Comment_To_Weibo                                            = _EMID_PhoneBook_Begin + 711;
	
	/**
	 * 10534, 10536, 10535 and 10537 on this and the next three constants cover 10534 to 10537 out
	 * of order.
	 */
	public static final int _EMID_PhoneBook_Contactdetail_New_Time_Remind_Remind                               = _EMID_PhoneBook_Begin + 534; 
	public static final int _EMID_PhoneBook_Contactdetail_New_Time_Remind_Sms                                  = _EMID_PhoneBook_Begin + 536;
	public static final int _EMID_PhoneBook_Contactdetail_New_Time_Remind_Call                                 = _EMID_PhoneBook_Begin + 535;
	public static final int _EMID_PhoneBook_Contactdetail_New_Time_Remind_Brithday                             = _EMID_PhoneBook_Begin + 537; 
	
	/**
	 * 10619 is two below the 10621 used in the chat block near the top, another sign that numbers
	 * are handed out without regard to grouping.
	 */
	public static final int _EMID_PhoneBook_Contactdetail_Cancel_Time_Remind_Brithday                             = _EMID_PhoneBook_Begin + 619;
	
	/**
	 * 10872 matches index 872, the first object of the run that resumes at index 872 after 495.
	 * The next two constants, 10873 and 10874, match indices 873 and 874.
	 */
	public static final int _EMID_PhoneBook_Contactlis_To_Nogroup                                              = _EMID_PhoneBook_Begin + 872;
	public static final int _EMID_PhoneBook_Contactdetail_Contacts_Delete                                      = _EMID_PhoneBook_Begin + 873;
	public static final int _EMID_PhoneBook_Contactdetail_Contacts_Edit                                        = _EMID_PhoneBook_Begin + 874;
	
	/**
	 * 10802 to 10805 on this and the next three constants run consecutively.
	 */
	public static final int _EMID_PhoneBook_Click_birthday_notification_bar                                    = _EMID_PhoneBook_Begin + 802;
	public static final int _EMID_PhoneBook_Click_birthday_Call_button                                         = _EMID_PhoneBook_Begin + 803;
	public static final int _EMID_PhoneBook_Click_birthday_Sms_button                                          = _EMID_PhoneBook_Begin + 804;
	public static final int _EMID_PhoneBook_Click_birthday_TimeMsg_button                                      = _EMID_PhoneBook_Begin + 805;
	
	/**
	 * 10232 to 10236 on this and the next four constants form five consecutive codes.
	 */
	public static final int _EMID_PhoneBook_Company_Search_Succ                                                = _EMID_PhoneBook_Begin + 232;
	public static final int _EMID_PhoneBook_Company_Search_Failed                                              = _EMID_PhoneBook_Begin + 233;
	public static final int _EMID_PhoneBook_Company_Add_Contact                                                = _EMID_PhoneBook_Begin + 234;
	public static final int _EMID_PhoneBook_Company_Call                                                       = _EMID_PhoneBook_Begin + 235;
	public static final int _EMID_PhoneBook_Company_Sms                                                        = _EMID_PhoneBook_Begin + 236;
	
	/**
	 * 10338 matches index 338. The three that follow, 10363 to 10365, match indices 363 to 365.
	 */
	public static final int _EMID_PhoneBook_Default_Setting_Times                                              = _EMID_PhoneBook_Begin + 338;
	public static final int _EMID_PhoneBook_Default_Setting_Set_Dialpad                                        = _EMID_PhoneBook_Begin + 363;
	public static final int _EMID_PhoneBook_Default_Setting_Set_Contact                                        = _EMID_PhoneBook_Begin + 364;
	public static final int _EMID_PhoneBook_Default_Setting_Set_Sms                                            = _EMID_PhoneBook_Begin + 365;
	
	/**
	 * 10928 matches index 928, and the next three constants 10929 to 10931 match 929 to 931. The
	 * fourth, 10934, skips 932 and 933, which belong to names declared elsewhere.
	 */
	public static final int _EMID_PhoneBook_Desktop_Dial_Open_State_Count                                      = _EMID_PhoneBook_Begin + 928;
	public static final int _EMID_PhoneBook_Desktop_Dial_Pull                                                  = _EMID_PhoneBook_Begin + 929;
	public static final int _EMID_PhoneBook_Desktop_Dial_Contact_Click                                         = _EMID_PhoneBook_Begin + 930;
	public static final int _EMID_PhoneBook_Desktop_Dial_Dialpad_Clic                                          = _EMID_PhoneBook_Begin + 931;
	public static final int _EMID_PhoneBook_Desktop_Dial_Edit_Close                                            = _EMID_PhoneBook_Begin + 934;
	
	/**
	 * 10637 stands alone here. Its neighbours 10636 and 10639 belong to other groups.
	 */
	public static final int _EMID_PhoneBook_Call_Tips_Click 							= _EMID_PhoneBook_Begin + 637;
	
  /**
   * 10175 to 10181 on this and the next six constants form seven consecutive codes; the two-space
   * indentation is irrelevant.
   */
  public static final int _EMID_PhoneBook_ActivateQXin_From_Dialog             = _EMID_PhoneBook_Begin + 175;	
  public static final int _EMID_PhoneBook_ActivateQXin_From_Personalcard       = _EMID_PhoneBook_Begin + 176;	
  public static final int _EMID_PhoneBook_ActivateQXin_From_Account            = _EMID_PhoneBook_Begin + 177;	
  public static final int _EMID_PhoneBook_ActivateQXin_From_QFriend            = _EMID_PhoneBook_Begin + 178;	
  public static final int _EMID_PhoneBook_ActivateQXin_From_Send_Face          = _EMID_PhoneBook_Begin + 179;	 
  public static final int _EMID_PhoneBook_ActivateQXin_From_Friend_Guide       = _EMID_PhoneBook_Begin + 180;	
  public static final int _EMID_PhoneBook_ActivateQXin_From_Pengyou            = _EMID_PhoneBook_Begin + 181;	  
	

    /**
     * Literal 10001 equals Begin + 1 and the value of EMID_PhoneBook_Install_Not_Active at index
     * 1. Unlike the sums above, these literal codes stay put if _EMID_PhoneBook_Begin is ever
     * changed.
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
     * 10018 matches index 18, and the next constant's 10020 matches index 20.
     */
    public final static int _EMID_PhoneBook_Invit_Friend_Msg = 10018;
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
     * 10033 matches index 33. The 10092 and 10091 that follow match indices 92 and 91.
     */
    public final static int _EMID_PhoneBook_Enter_PrivateRoom = 10033;
    public final static int _EMID_PhoneBook_Group_Editor = 10092;
    public final static int _EMID_PhoneBook_Group_Switch = 10091;
    /**
     * 启动次数
     */
    public final static int _EMID_PhoneBook_First_Boot = 10099;
    /**
     * 10015 matches index 15. The next two constants, 10095 and 10093, match indices 95 and 93.
     */
    public final static int _EMID_PhoneBook_IP_Call_Out = 10015;
    public final static int _EMID_PhoneBook_GroupMember_Manager = 10095;
    public final static int _EMID_PhoneBook_Members_Management = 10093;
    /**
     * 10514 is one above the 10513 declared in a later block.
     */
    public final static int _EMID_PhoneBook_Group_Sort_Success = 10514;
    /**
     * 10423 and 10424 match indices 423 and 424, and the 10422 after them matches index 422.
     */
    public final static int _EMID_PhoneBook_Forward_MMs = 10423;
    public final static int _EMID_PhoneBook_Forward_Qxin = 10424;
    public final static int _EMID_PhoneBook_Had_set_Sms_Center = 10422;
    /**
     * 10028 matches index 28. The 10088 two constants later matches index 88.
     */
    public final static int _EMID_PhoneBook_Iap = 10028;
    /**
     * 10191 is one above the 10190 declared further down, so the two sit apart in the source but
     * adjacent in number.
     */
    public final static int _EMID_PhoneBook_Get_VerifyCode_Count = 10191;
    public final static int _EMID_PhoneBook_Multi_SMS = 10088;
    /**
     * 群发成功人数
     */
    public final static int _EMID_PhoneBook_Multi_SMS_Success = 10886;
    /**
     * 10477 matches index 477.
     */
    public final static int _EMID_PhoneBook_Multi_SMS_Tiles_Set = 10477;
    /**
     * 10217 to 10227 on this and the next ten constants form eleven consecutive codes.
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
     * 10244 and the next constant's 10246 leave 10245 for a separately declared constant.
     */
    public static final int _EMID_PhoneBook_Pull_Contact_From_PengyouNet = 10244;
    public static final int _EMID_PhoneBook_Enter_Import_Avatar_From_Tooltab = 10246;
    // 是否开启头像总开关
    public static final int _EMID_PhoneBook_Is_Status_Open_Avatar = 10253;
    /**
     * 10250 and the next constant's 10249 are declared high-then-low.
     */
    public static final int _EMID_PhoneBook_Pull_Avatar_From_QQPhonebook = 10250;
    public static final int _EMID_PhoneBook_Pull_Avatar_From_PengyouNet = 10249;
    /**
     * 10287 and the next constant's 10288 match indices 287 and 288.
     */
    public static final int _EMID_PhoneBook_Is_Smart_Route_Model = 10287;
    public static final int _EMID_PhoneBook_Is_Force_Qxin_Model = 10288;

    /**
     * 10049 matches index 49, and the next two constants, 10274 and 10275, match indices 274 and
     * 275.
     */
    public static final int _EMID_PhoneBook_Favorite_Enter = 10049;
    public static final int _EMID_PhoneBook_Favorite_Num_State_Mask_Count = 10274;
    public static final int _EMID_PhoneBook_Favorite_Num_Change_State_Count = 10275;
    /**
     * 拨号键盘 拨号搜索按钮人次
     */
    public final static int _EMID_PhoneBook_Dialing_Search = 10007;
    /**
     * 10168 sits between the 10166 and 10169 codes used elsewhere.
     */
    public final static int _EMID_PhoneBook_Lettertiles_Search = 10168;
    /**
     * 10061 matches index 61.
     */
    public final static int _EMID_PhoneBook_One_Key_Call = 10061;
    /**
     * 10065 to 10071 on this and the next six constants match object indices 65 to 71 one-to-one.
     */
    public static final int _EMID_PhoneBook_NumberLocation_Get_Fail = 10065;
    public static final int _EMID_PhoneBook_NumberLocation_Total_Download_Fail = 10066;
    public static final int _EMID_PhoneBook_NumberLocation_Increment_Download_Fail = 10067;
    public static final int _EMID_PhoneBook_NumberLocation_Total_Construct_Fail = 10068;
    public static final int _EMID_PhoneBook_NumberLocation_Increment_Construct_Fail = 10069;
    public static final int _EMID_PhoneBook_NumberLocation_Total_Success = 10070;
    public static final int _EMID_PhoneBook_NumberLocation_Increment_Success = 10071;
    /**
     * 10152 to 10154 on this and the next two constants run consecutively.
     */
    public final static int _EMID_PhoneBook_Dialpad_Search_Dial = 10152;
    public final static int _EMID_PhoneBook_Dialpad_Search_Contactdetail = 10153;
    public final static int _EMID_PhoneBook_Dialpad_Dial = 10154;
    /**
     * 10171 is one below the 10172 declared near the top of the class.
     */
    public static final int _EMID_PhoneBook_IP_Call_Out_Success = 10171;

    /**
     * 10256 to 10258 on this and the next two constants match object indices 256 to 258.
     */
    public final static int _EMID_PhoneBook_Dialpad_Voice_Search = 10256;
    public final static int _EMID_PhoneBook_Dialpad_Voice_Search_Dial = 10257;
    public final static int _EMID_PhoneBook_Dialpad_Voice_Search_Contactdetail = 10258;

    /**
     * 10500 down to 10497 on this and the next three constants are declared in descending order.
     */
    public static final int _EMID_PhoneBook_Friend_Request_Send_Count = 10500;
    public static final int _EMID_PhoneBook_Friend_Msg_Block_Count = 10499;
    public static final int _EMID_PhoneBook_Friend_Request_Block_Count = 10498;
    public static final int _EMID_PhoneBook_Friend_Delete_Count = 10497;

    /**
     * 10718 is followed by 10473 (index 473), 10367 (index 367), 10379 (index 379) and 10789. A
     * shared prefix does not mean nearby numbers.
     */
    public static final int _EMID_PhoneBook_Promote_Each_Other_Click = 10718;
    public static final int _EMID_PhoneBook_Promote_Each_Other_CancelDownload = 10473;
    public static final int _EMID_PhoneBook_Promote_Each_Other_Use_Immediately = 10367;
    public static final int _EMID_PhoneBook_Promote_Each_Other_Download_Success = 10379;
    public static final int _EMID_PhoneBook_Promote_Each_Other_Download_Click = 10789;

    /**
     * 10492 and 10493 match indices 492 and 493, and the 10494 declared a few constants later
     * matches index 494.
     */
    public static final int _EMID_PhoneBook_Mayknow_List_swich = 10492;// 我可能认识的人点击切换
    public static final int _EMID_PhoneBook_Mayknow_List_Rfresh = 10493;// 我可能认识的人点击刷新
    /**
     * 10507 and the next constant's 10508 form an adjacent pair.
     */
    public static final int _EMID_PhoneBook_Friend_Verification_On = 10507;// 设置好友认证打开
    public static final int _EMID_PhoneBook_Friend_Verification_Off = 10508;// 设置好友认证关闭
    public static final int _EMID_PhoneBook_Open_Invite_list = 10494;
    public static final int _EMID_PhoneBook_Fast_Mode_On_Info = 10734;//快速模式打开
    public static final int _EMID_PhoneBook_Had_Rooted = 10939;

    /**
     * 10166 begins a long block of literal codes declared roughly by name; their numbers range
     * from 10044 to 10951 in no particular order.
     */
    public static final int _EMID_PhoneBook_Dial_Tiles_Set = 10166;
    public static final int _EMID_PhoneBook_Dial_Tiles_To_Program = 10358;
    /**
     * 10951 matches index 951, so convert(10951) scans to near the end of the PhoneBook object run
     * before returning.
     */
    public static final int _EMID_PhoneBook_Dial_Use_Second_Sim = 10951;
    /**
     * 10464 matches index 464. The next three constants hold 10674, 10466 (index 466) and 10465
     * (index 465).
     */
    public static final int _EMID_PhoneBook_Dialogue_Call = 10464;
    public static final int _EMID_PhoneBook_Dialogue_Click_Add_BlackList = 10674;
    public static final int _EMID_PhoneBook_Dialogue_Contactdetail = 10466;
    public static final int _EMID_PhoneBook_Dialogue_Facetime = 10465;
    public static final int _EMID_PhoneBook_Dialogue_New_Sms = 10612;
    /**
     * 10896 matches index 896.
     */
    public static final int _EMID_PhoneBook_Dialpad_Contacts_New_Click = 10896;
    public static final int _EMID_PhoneBook_Dialpad_Ip_Click = 10868;
    /**
     * 10474, 10476 and 10475 on this and the next two constants match indices 474, 476 and 475.
     */
    public static final int _EMID_PhoneBook_Dialpad_Search_Expand_Call = 10474;
    public static final int _EMID_PhoneBook_Dialpad_Search_Expand_Contactdetail = 10476;
    public static final int _EMID_PhoneBook_Dialpad_Search_Expand_Sms = 10475;
    public static final int _EMID_PhoneBook_Dialpad_Search_Facetime = 10552;
    public static final int _EMID_PhoneBook_Dialpad_Secret_Click = 10787;
    public static final int _EMID_PhoneBook_Dialpad_Sms_New_Click = 10897;
    public static final int _EMID_PhoneBook_Dialpad_Sound_Set_Info = 10461;
    public static final int _EMID_PhoneBook_Download_pb_By_Sms_Invite = 10679;
    public static final int _EMID_PhoneBook_Edit_Time_Remind_Brithday_Lunarcalendar = 10737;
    /**
     * 10339 matches index 339.
     */
    public static final int _EMID_PhoneBook_Enter_Favorite_List = 10339;
    public static final int _EMID_PhoneBook_Enter_Filter_Set = 10559;
    /**
     * 10082 matches index 82. The next three constants, 10334, 10333 and 10372, match indices 334,
     * 333 and 372.
     */
    public static final int _EMID_PhoneBook_Enter_Import_PengyouNet_From_Tooltab = 10082;
    public static final int _EMID_PhoneBook_Enter_Private_Sms_From_Hide = 10334;
    public static final int _EMID_PhoneBook_Enter_Private_Sms_From_Tool = 10333;
    public static final int _EMID_PhoneBook_Enter_Private_Sms_From_notifacation = 10372;
    public static final int _EMID_PhoneBook_Expand_Click_Detail_Button = 10688;
    /**
     * 10050 matches index 50. The four codes after it are 10664, 10665, 10662 and 10663.
     */
    public static final int _EMID_PhoneBook_Favorite_Add = 10050;
    public static final int _EMID_PhoneBook_Favorite_Add_Count = 10664;
    public static final int _EMID_PhoneBook_Favorite_Add_Edit_Count = 10665;
    public static final int _EMID_PhoneBook_Favorite_Add_Sms = 10662;
    public static final int _EMID_PhoneBook_Favorite_Add_Sms_Attachment = 10663;
    /**
     * 10573 begins a run of codes between 10556 and 10584, declared in name order. The block also
     * includes 10854 and 10855, far from the rest numerically.
     */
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
    /**
     * 10855 is declared before 10854 on the next line.
     */
    public static final int _EMID_PhoneBook_Filter_Mode_Phonebook_All_Info = 10855;
    public static final int _EMID_PhoneBook_Filter_Mode_Phonebook_Outside_Info = 10854;
    public static final int _EMID_PhoneBook_Filter_Mode_Select = 10566;
    public static final int _EMID_PhoneBook_Filter_Mode_Standard_Info = 10562;
    public static final int _EMID_PhoneBook_Filter_Mode_WhiteList_Only_Info = 10564;
    /**
     * 10118 matches index 118, and the next constant's 10117 matches index 117.
     */
    public static final int _EMID_PhoneBook_Filter_MsgList_Group_Chat = 10118;
    public static final int _EMID_PhoneBook_Filter_MsgList_Single_Recipient = 10117;
    public static final int _EMID_PhoneBook_Filter_Sms = 10584;
    public static final int _EMID_PhoneBook_Find_Friend_Add = 10341;
    public static final int _EMID_PhoneBook_Find_Friend_Exchange = 10342;
    public static final int _EMID_PhoneBook_First_ConnectIp_Fail = 10842;
    public static final int _EMID_PhoneBook_GiveUp_import_PrivateMsg_From_SD = 10484;
    public static final int _EMID_PhoneBook_Goto_Timing_Msg_Form_Composemsg = 10807;
    /**
     * 10112, 10111, 10114, 10113 on this and the next three constants match indices 112, 111, 114,
     * 113. The following 10096 and 10097 match indices 96 and 97.
     */
    public static final int _EMID_PhoneBook_GroupCreate_Complete = 10112;
    public static final int _EMID_PhoneBook_GroupCreate_Enter = 10111;
    public static final int _EMID_PhoneBook_GroupDelete_Complete = 10114;
    public static final int _EMID_PhoneBook_GroupDelete_Enter = 10113;
    public static final int _EMID_PhoneBook_GroupMember_Manager_Tab_Select = 10096;
    public static final int _EMID_PhoneBook_GroupMember_Ring = 10097;
    /**
     * 10116 and the next constant's 10115 match indices 116 and 115, completing the 10111 to 10116
     * run.
     */
    public static final int _EMID_PhoneBook_GroupRename_Complete = 10116;
    public static final int _EMID_PhoneBook_GroupRename_Enter = 10115;
    /**
     * 10623 is one above the 10622 declared several constants later.
     */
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
    /**
     * 10447 matches index 447.
     */
    public static final int _EMID_PhoneBook_Group_Tiles_Set = 10447;
    /**
     * 10916 matches index 916, and the next constant's 10911 matches index 911.
     */
    public static final int _EMID_PhoneBook_HarassRemind_Click_Report_Success = 10916;
    public static final int _EMID_PhoneBook_HarassRemind_On_Info = 10911;
    /**
     * 10452 matches index 452.
     */
    public static final int _EMID_PhoneBook_IP_Call_Out_Tiles_Set = 10452;
    public static final int _EMID_PhoneBook_Import_Brithday_Click = 10614;
    /**
     * 10485 matches index 485.
     */
    public static final int _EMID_PhoneBook_Improt_PrivateMsg_From_SD_Fail = 10485;
    /**
     * 10947 matches index 947.
     */
    public static final int _EMID_PhoneBook_InCome_Call_Show_YellowPage_Name = 10947;
    /**
     * 10910 matches index 910. The next four constants, 10903, 10882, 10902 and 10884, match
     * indices 903, 882, 902 and 884.
     */
    public static final int _EMID_PhoneBook_Install_HarassRemind_Info = 10910;
    public static final int _EMID_PhoneBook_Installdeb_Cancel = 10903;
    public static final int _EMID_PhoneBook_Installdeb_Dialog = 10882;
    public static final int _EMID_PhoneBook_Installdeb_From_Promote = 10902;
    public static final int _EMID_PhoneBook_Installdeb_Success = 10884;
    /**
     * 10045, 10046, 10048, 10047 and 10044 on this and the next four constants match indices 45,
     * 46, 48, 47 and 44.
     */
    public static final int _EMID_PhoneBook_Intercept_Add_BlackList = 10045;
    public static final int _EMID_PhoneBook_Intercept_Add_WhiteList = 10046;
    public static final int _EMID_PhoneBook_Intercept_Block_Call = 10048;
    public static final int _EMID_PhoneBook_Intercept_Block_Sms = 10047;
    public static final int _EMID_PhoneBook_Intercept_Enter = 10044;
    /**
     * 10560 and the next constant's 10561 form an adjacent pair.
     */
    public static final int _EMID_PhoneBook_Intercept_Switch_Use = 10560;
    public static final int _EMID_PhoneBook_Intercept_Switch_Use_On_Info = 10561;
    public static final int _EMID_PhoneBook_Into_Intercept = 10553;
    public static final int _EMID_PhoneBook_Into_Intercept_To_Cydia_Click = 10640;
    public static final int _EMID_PhoneBook_Invite_Attention_By_Sms_Count = 10678;
    /**
     * 10443 and the next constant's 10444 match indices 443 and 444.
     */
    public static final int _EMID_PhoneBook_Ios4_Info = 10443;
    public static final int _EMID_PhoneBook_Ios5_Info = 10444;
    public static final int _EMID_PhoneBook_Ios6_Info = 10857;
    /**
     * 10950 matches index 950.
     */
    public static final int _EMID_PhoneBook_Is_Mutil_Sim_Machine = 10950;
    /**
     * 10134 is declared before the 10133 on the next line.
     */
    public static final int _EMID_PhoneBook_Is_Status_Close_Qxin_Network = 10134;
    public static final int _EMID_PhoneBook_Is_Status_Open_Qxin_Network = 10133;
    public static final int _EMID_PhoneBook_KeywordList_Record_Count = 10581;
    public static final int _EMID_PhoneBook_Keyword_Delete_Success = 10582;
    public static final int _EMID_PhoneBook_Location_Query_Tiles_Set = 10450;
    public static final int _EMID_PhoneBook_Location_Tip_Click = 10639;
    /**
     * 10927 matches index 927. The next four constants, 10937, 10932, 10935 and 10936, match
     * indices 937, 932, 935 and 936.
     */
    public static final int _EMID_PhoneBook_Lock_Desktop_Dial_Contact_Count = 10927;
    public static final int _EMID_PhoneBook_Lock_Desktop_Dial_Init_QuickDial = 10937;
    public static final int _EMID_PhoneBook_Lock_Desktop_Dial_Longpress_Edit = 10932;
    public static final int _EMID_PhoneBook_Lock_Desktop_Dial_Scroll_Count = 10935;
    public static final int _EMID_PhoneBook_Lock_Desktop_Dial_Shake_Count = 10936;
    /**
     * 10898 and 10899 match indices 898 and 899. The following 10933, 10926, 10901 and 10900 match
     * the same-numbered indices.
     */
    public static final int _EMID_PhoneBook_Lockscreen_Dial_Contact_Click = 10898;
    public static final int _EMID_PhoneBook_Lockscreen_Dial_Dialpad_Click = 10899;
    public static final int _EMID_PhoneBook_Lockscreen_Dial_Edit_Close = 10933;
    public static final int _EMID_PhoneBook_Lockscreen_Dial_Open_State_Count = 10926;
    public static final int _EMID_PhoneBook_Lockscreen_Dial_Pull = 10901;
    public static final int _EMID_PhoneBook_Lockscreen_Dial_Set_Click = 10900;
    /**
     * 10373 matches index 373, the first object declared in the one-line run that continues to
     * index 495.
     */
    public static final int _EMID_PhoneBook_Mainscreen_Call_Answer = 10373;
    public static final int _EMID_PhoneBook_Manager_BlackList = 10567;
    public static final int _EMID_PhoneBook_Manager_WhiteList = 10568;
    public static final int _EMID_PhoneBook_Menu_Switch_Qxin_Mode = 10137;
    public static final int _EMID_PhoneBook_Menu_Switch_Sms_Mode = 10138;
    /**
     * 10893 and the next constant's 10892 match indices 893 and 892.
     */
    public static final int _EMID_PhoneBook_Merge_Click_No_Contact_Merge = 10893;
    public static final int _EMID_PhoneBook_Merge_Contact_Success_Count = 10892;
    /**
     * 10470 matches index 470.
     */
    public static final int _EMID_PhoneBook_Message_Move_To_Foler_Failed = 10470;
    /**
     * 10433 down to 10429 on this and the next four constants match indices 433 to 429, declared
     * in descending order.
     */
    public static final int _EMID_PhoneBook_Message_Resend_Emoji_Count = 10433;
    public static final int _EMID_PhoneBook_Message_Resend_Funny_Count = 10432;
    public static final int _EMID_PhoneBook_Message_Resend_Pic_Count = 10431;
    public static final int _EMID_PhoneBook_Message_Resend_Text_Count = 10430;
    public static final int _EMID_PhoneBook_Message_Resend_Voice_Count = 10429;
    /**
     * 10216 is one below the 10217 that starts the eleven-code run declared earlier in this group.
     */
    public static final int _EMID_PhoneBook_Message_Send_Delay_Message_Count = 10216;
    /**
     * 10434 matches index 434.
     */
    public static final int _EMID_PhoneBook_Message_handset_Count = 10434;
    /**
     * 10438, 10439, 10441 and 10440 on this and the next three constants match indices 438 to 441.
     */
    public static final int _EMID_PhoneBook_Message_send_Emo_Count = 10438;
    public static final int _EMID_PhoneBook_Message_send_Emo_Funny_Count = 10439;
    public static final int _EMID_PhoneBook_Message_send_Emo_Rabbit_Count = 10441;
    public static final int _EMID_PhoneBook_Message_send_Emo_emoji_Count = 10440;
    /**
     * 10620 is one below the 10621 declared near the top of the class.
     */
    public static final int _EMID_PhoneBook_Message_send_Qiezi_Count = 10620;
    /**
     * 10425 matches index 425, while the next constant, whose name differs by one letter, is 10029
     * at index 29. Choose by number, not by name.
     */
    public static final int _EMID_PhoneBook_MicroSMS_Add_Fac = 10425;
    public static final int _EMID_PhoneBook_MicroSMS_Add_Face = 10029;
    /**
     * 10030 matches index 30.
     */
    public static final int _EMID_PhoneBook_MicroSMS_Add_Photo = 10030;
    public static final int _EMID_PhoneBook_Mms_Click_Detail = 10794;
    /**
     * 10034 matches index 34.
     */
    public static final int _EMID_PhoneBook_Move_Sms_To_PrivateRoom = 10034;
    /**
     * 10694, 10695, 10692, 10731, 10693 and 10696 on this and the next five constants; 10692 to
     * 10696 are consecutive, with 10731 placed among them.
     */
    public static final int _EMID_PhoneBook_Network_DomainNameIp14000_Failed = 10694;
    public static final int _EMID_PhoneBook_Network_DomainNameIp8080_Failed = 10695;
    public static final int _EMID_PhoneBook_Network_ServerListIp14000_Failed = 10692;
    public static final int _EMID_PhoneBook_Network_ServerListIp14000_Try = 10731;
    public static final int _EMID_PhoneBook_Network_ServerListIp8080_Failed = 10693;
    public static final int _EMID_PhoneBook_Network_ServerListIp_To_DomainNameIp = 10696;
    public static final int _EMID_PhoneBook_Network_Settings = 10509;
    /**
     * 10806 sits next to the 10807 declared earlier.
     */
    public static final int _EMID_PhoneBook_New_Local_Remind = 10806;
    /**
     * 10463 matches index 463. The next three constants, 10468, 10467 and 10469, match indices
     * 468, 467 and 469.
     */
    public static final int _EMID_PhoneBook_New_Sms = 10463;
    public static final int _EMID_PhoneBook_New_Sms_Click_Add_Contact = 10468;
    public static final int _EMID_PhoneBook_New_Sms_Click_Used_Contact = 10467;
    public static final int _EMID_PhoneBook_New_Sms_Enter_Clickresult = 10469;
    public static final int _EMID_PhoneBook_New_Time_Remind_Brithday_Lunarcalendar = 10736;
    /**
     * 10908 matches index 908, and the next constant's 10402 matches index 402.
     */
    public static final int _EMID_PhoneBook_Nonumber_Contacts_Off_Info = 10908;
    public static final int _EMID_PhoneBook_Notice_Logo_Set_Info = 10402;
    /**
     * 10344 and the next constant's 10345 match indices 344 and 345.
     */
    public static final int _EMID_PhoneBook_Notification_Bar_Dial = 10344;
    public static final int _EMID_PhoneBook_Notification_Bar_StarredContact = 10345;
    /**
     * 10700 is two below the 10702 declared later.
     */
    public static final int _EMID_PhoneBook_Password_ScreenSms_Set_On_Info = 10700;
    public static final int _EMID_PhoneBook_Password_Set_Info = 10790;
    public static final int _EMID_PhoneBook_Password_Set_Send = 10791;
    public static final int _EMID_PhoneBook_Personal_Plugin_More_Click = 10795;
    /**
     * 10880 matches index 880. The next two constants, 10915 and 10914, match indices 915 and 914,
     * and the one after, 10449, matches index 449.
     */
    public static final int _EMID_PhoneBook_Phone_Info = 10880;
    public static final int _EMID_PhoneBook_Phone_Query_From_HarassRemind = 10915;
    public static final int _EMID_PhoneBook_Phone_Query_From_Qxin = 10914;
    public static final int _EMID_PhoneBook_Phone_Query_Tiles_Set = 10449;
    /**
     * 10798 sits next to the 10796 and 10795 codes declared elsewhere.
     */
    public static final int _EMID_PhoneBook_Plugin_Recharge_Launch = 10798;
    public static final int _EMID_PhoneBook_Privacy_Secret_Click = 10786;
    /**
     * 10368 matches index 368.
     */
    public static final int _EMID_PhoneBook_Promote_Each_Other_Next_Time = 10368;
    public static final int _EMID_PhoneBook_Pull_Avatar_From_PengyouNet_Fail = 10611;
    public static final int _EMID_PhoneBook_Pull_Avatar_From_QQ = 10609;
    public static final int _EMID_PhoneBook_Pull_Avatar_From_QQ_Fail = 10610;
    public static final int _EMID_PhoneBook_Pull_List_From_PengyouNet_Fail = 10719;
    /**
     * 10752 and the next constant's 10729 are 23 apart, the same gap used by the paired codes in
     * the earlier block.
     */
    public static final int _EMID_PhoneBook_Pull_List_From_QQ = 10752;
    public static final int _EMID_PhoneBook_Pull_List_From_QQ_Fail = 10729;
    public static final int _EMID_PhoneBook_Push_To_Rencent = 10715;
    public static final int _EMID_PhoneBook_Push_To_SelfUserInfo = 10740;
    /**
     * 10605 and the next constant's 10606 form an adjacent pair.
     */
    public static final int _EMID_PhoneBook_QQ_Login = 10605;
    public static final int _EMID_PhoneBook_QQ_Login_Fail = 10606;
    /**
     * 10454 matches index 454.
     */
    public static final int _EMID_PhoneBook_QQ_To_Store = 10454;

	/**
     * 标记错误信息
     */
    public static final int _EMID_PhoneBook_Error_Code = 10824;

    /**
     * 19999 closes the PhoneBook band and equals EMID_PhoneBook_End at index 955. That object is
     * assigned in the first static block, whose index no longer tracks value − 10000.
     */
    public final static int _EMID_PhoneBook_End = 19999;

	/**
	 * Public constant identifiers for PhoneBook event and statistics models.
	 */
	public static final int _EMID_PhoneBook_RUN_PHONEBOOK = 10174;
	/**
	 * 10019 matches index 19. The next two constants, 10080 and 10702, match index 80 and no
	 * object respectively.
	 */
	public static final int _EMID_PhoneBook_Report_Stat_Error = 10019;
	public static final int _EMID_PhoneBook_Report_Stat_Error_App = 10080;
	public static final int _EMID_PhoneBook_Report_Stat_Error_Bg = 10702;

	/**
	 * 10505 and 10506 on this and the next constant form an adjacent pair. The 10021 after them
	 * matches index 21.
	 */
	public static final int _EMID_PhoneBook_Show_In_Find_On = 10505;
	public static final int _EMID_PhoneBook_Show_In_Find_Off = 10506;
	public static final int _EMID_PhoneBook_Reconnect = 10021;

	/**
	 * 10139, 10141 to 10145, 10148, 10149 and 10298 make up this block. Only 10298 lines up with
	 * an object, at index 298.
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
	
	/**
	 * 10496 is declared before the 10497 to 10500 run listed earlier.
	 */
	public static final int _EMID_PhoneBook_Schoolmates_Search_Count = 10496;
	/**
	 * 10322 and the next constant's 10323 match indices 322 and 323.
	 */
	public static final int _EMID_PhoneBook_Register_Retry_Count = 10322;
	public static final int _EMID_PhoneBook_Register_back_Count = 10323;
	public static final int _EMID_PhoneBook_Register_Sms_Click = 10863;
	public static final int _EMID_PhoneBook_Register_Sms_Send = 10864;

	/**
	 * 10865, 10866 and 10867 on this and the next two constants run consecutively.
	 */
	public static final int _EMID_PhoneBook_Register_Get_Code_Click = 10865;//get new code
	public static final int _EMID_PhoneBook_Register_Get_Code_Processone_Next_Click = 10866;
	public static final int _EMID_PhoneBook_Register_Get_Code_Processtwo_Next_Click = 10867;

	/**
	 * 10503 is followed by 10510 to 10513 on the next four constants.
	 */
	public static final int _EMID_PhoneBook_Quterlist_Unblock_Count = 10503;
	public static final int _EMID_PhoneBook_SMS_record_Send_Sms = 10510;
	public static final int _EMID_PhoneBook_SMS_record_Expand_Call = 10511;
	public static final int _EMID_PhoneBook_SMS_record_Expand_Sms = 10512;
	public static final int _EMID_PhoneBook_SMS_record_Expand_Contactdetail = 10513;
	/**
	 * 10660 and the next constant's 10661 form an adjacent pair.
	 */
	public static final int _EMID_PhoneBook_SelfUserInf_QQ_On_Info = 10660;
	public static final int _EMID_PhoneBook_SelfUserInf_Tencent_Weibo_On_Info = 10661;

	/**
	 * 10669, 10676 and 10677 on this and the next two constants.
	 */
	public static final int _EMID_PhoneBook_Set_Spread_Phonebook = 10669;
	public static final int _EMID_PhoneBook_Setting_Attention_Count = 10676;
	public static final int _EMID_PhoneBook_Setting_Attention_Count_Everyday = 10677;

	/**
	 * 10037 to 10042 on this and the next five constants match object indices 37 to 42 one-to-one.
	 */
	public static final int _EMID_PhoneBook_Register_Auto_Total = 10037;
	public static final int _EMID_PhoneBook_Register_Get_SMSNumber_Fail = 10038;
	public static final int _EMID_PhoneBook_Register_Send_SMS_Fail = 10039;
	public static final int _EMID_PhoneBook_Register_Auto_TimeOut = 10040;
	public static final int _EMID_PhoneBook_Register_Manual_Total = 10041;
	public static final int _EMID_PhoneBook_Register_Manual_TimeOut = 10042;

	/**
	 * 10686, 10683, 10684 and 10682 on this and the next three constants cover 10682 to 10684 plus
	 * 10686. The 10685 declared earlier fills the gap.
	 */
	public static final int _EMID_PhoneBook_Send_QMsg_To_Attention = 10686;
	public static final int _EMID_PhoneBook_Send_Anim_Smile_Count = 10683;
	public static final int _EMID_PhoneBook_Send_Sms_To_Attention = 10684;
	public static final int _EMID_PhoneBook_Send_Quick_Anim_Count = 10682;

	/**
	 * 10750 and 10727 on this and the next constant, and 10751 and 10728 after them, follow the
	 * same 23 gap as the other paired codes: 10750 − 23 = 10727.
	 */
	public static final int _EMID_PhoneBook_Receive_Feeds_Bigpicture = 10750;
	public static final int _EMID_PhoneBook_Receive_Feeds_Bigpicture_Fail = 10727;
	public static final int _EMID_PhoneBook_Receive_Feeds_Smallpicture = 10751;
	public static final int _EMID_PhoneBook_Receive_Feeds_Smallpicture_Fail = 10728;
	/**
	 * 10852 stands apart from the 10750s around it.
	 */
	public static final int _EMID_PhoneBook_Receive_Quick_Anim_Count = 10852;
	/**
	 * 10755 and the next constant's 10756 form an adjacent pair.
	 */
	public static final int _EMID_PhoneBook_Recommend_Carepeople_Pull_List = 10755;
	public static final int _EMID_PhoneBook_Recommend_Carepeople_Pull_List_Timeout = 10756;
	/**
	 * 10839, 10837 and 10838 on this and the next two constants cover 10837 to 10839 out of order.
	 */
	public static final int _EMID_PhoneBook_Recommend_AddBrithday = 10839;
	public static final int _EMID_PhoneBook_Recommend_Care = 10837;
	public static final int _EMID_PhoneBook_Recommend_Bind = 10838;
	public static final int _EMID_PhoneBook_Recommend_Contact_Send_Sms_Click = 10905;

	/**
	 * 10190 sits one below the 10191 declared earlier in the class.
	 */
	public static final int _EMID_PhoneBook_Register_IVR_Count = 10190;
	/**
	 * 10192, then 10426, 10427 and 10428 on the next three constants; the last three match indices
	 * 426 to 428.
	 */
	public static final int _EMID_PhoneBook_Register_FaceBook_Count = 10192;
	public static final int _EMID_PhoneBook_Register_MyPhoto_Count = 10426;
	public static final int _EMID_PhoneBook_Register_Myprofile_Count = 10427;
	public static final int _EMID_PhoneBook_Register_Qutepin_Count = 10428;
	/**
	 * 10754 and the next constant's 10742 are 12 apart, not 23, so that paired-gap pattern does
	 * not hold everywhere.
	 */
	public static final int _EMID_PhoneBook_Register_Qxin = 10754;
	public static final int _EMID_PhoneBook_Register_Qxin_Fail = 10742;
	/**
	 * 10335 and the next constant's 10336 match indices 335 and 336.
	 */
	public static final int _EMID_PhoneBook_Set_Private_Sms_Password_Count = 10335;
	public static final int _EMID_PhoneBook_Set_Private_Contact_Count = 10336;
	public static final int _EMID_PhoneBook_Quter_Invite_Email_Count = 10495;
	/**
	 * 10017 matches index 17.
	 */
	public static final int _EMID_PhoneBook_SIM_Import = 10017;
	public static final int _EMID_PhoneBook_Recent_Recommend_Bind_Click = 10846;

	/**
	 * 10014 matches index 14, and the next constant's 10012 matches index 12.
	 */
	public static final int _EMID_PhoneBook_Receive_MMS = 10014;
	public static final int _EMID_PhoneBook_Receive_Message = 10012;
	public static final int _EMID_PhoneBook_Send_iMessage = 10462;
	public static final int _EMID_PhoneBook_Send_iMessage_System = 10525;
	/**
	 * 10357 matches index 357.
	 */
	public static final int _EMID_PhoneBook_Show_StarredContact_Set_Info = 10357;

	/**
	 * 10393 to 10396 on this and the next three constants match indices 393 to 396.
	 */
	public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In2s = 10393;
	public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In5s = 10394;
	public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In10s = 10395;
	public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_Exceed10s = 10396;
	public static final int _EMID_PhoneBook_Receive_Bigpicture = 10594;
	/**
	 * 10397 and the next constant's 10398 match indices 397 and 398.
	 */
	public static final int _EMID_PhoneBook_Receive_Bigpicture_Complete_Exceed5s = 10397;
	public static final int _EMID_PhoneBook_Receive_Bigpicture_Timeout = 10398;

	/**
	 * 10243 is one below the 10244 declared earlier.
	 */
	public static final int _EMID_PhoneBook_QXinView_Enter = 10243;
	public static final int _EMID_PhoneBook_QXinview_Care_Click = 10859;
	public static final int _EMID_PhoneBook_QXinview_Recent_Click = 10860;

	/**
	 * 10245 fills the gap between 10244 and 10246 declared elsewhere. The next two constants,
	 * 10251 and 10252, match indices 251 and 252.
	 */
	public static final int _EMID_PhoneBook_Save_Contact_From_PengyouNet = 10245;
	public static final int _EMID_PhoneBook_Save_Avatar_From_PengyouNet = 10251;
	public static final int _EMID_PhoneBook_Save_Avatar_From_QQPhonebook = 10252;
	public static final int _EMID_PhoneBook_Save_Avatar_From_QQ = 10517;
	public static final int _EMID_PhoneBook_Save_Avatar_From_Avatar_Default = 10518;

	/**
	 * 10184 to 10189 on this and the next five constants run consecutively.
	 */
	public static final int _EMID_PhoneBook_ScreenSms_Display = 10184;
	public static final int _EMID_PhoneBook_ScreenSms_Close = 10185;
	public static final int _EMID_PhoneBook_ScreenSms_Delete = 10186;
	public static final int _EMID_PhoneBook_ScreenSms_Read = 10187;
	public static final int _EMID_PhoneBook_ScreenSms_Reply = 10188;
	public static final int _EMID_PhoneBook_ScreenSms_TextClick  = 10189;
	/**
	 * 10455, 10457, 10456 and 10458 on this and the next three constants match indices 455, 457,
	 * 456 and 458.
	 */
	public static final int _EMID_PhoneBook_ScreenSms_Call = 10455;
	public static final int _EMID_PhoneBook_ScreenSms_Contactdetail = 10457;
	public static final int _EMID_PhoneBook_ScreenSms_Switch_Sms = 10456;
	public static final int _EMID_PhoneBook_ScreenSms_Set_Info = 10458;

	/**
	 * 10182 and the next constant's 10183 sit just below the 10184 run above.
	 */
	public static final int _EMID_PhoneBook_Search_Contact = 10182;
	public static final int _EMID_PhoneBook_Search_Sms = 10183;

	/**
	 * 10058 to 10060 on this and the next two constants match indices 58 to 60.
	 */
	public static final int _EMID_PhoneBook_Select_Missed_Call_List = 10058;
	public static final int _EMID_PhoneBook_Select_Received_Call_List = 10059;
	public static final int _EMID_PhoneBook_Select_Out_Gonging_Call_List = 10060;

	/**
	 * 10359 to 10361 on this and the next two constants match indices 359 to 361.
	 */
	public static final int _EMID_PhoneBook_QuickRely_EnterView = 10359;
	public static final int _EMID_PhoneBook_QuickRely_Select = 10360;
	public static final int _EMID_PhoneBook_QuickRely_Add = 10361;

	/**
	 * 10369 and 10370 match indices 369 and 370. The next constant's 10051 matches index 51.
	 */
	public static final int _EMID_PhoneBook_Share_Sina_Weibo = 10369;
	public static final int _EMID_PhoneBook_Share_Tencent_Weibo = 10370;
	public static final int _EMID_PhoneBook_Share_Weibo = 10051;

	/**
	 * 10337 matches index 337.
	 */
	public static final int _EMID_PhoneBook_Search_Chinese_Character_Click = 10337;

	/**
	 * 10768 and the next constant's 10708 differ by 60 despite similar names.
	 */
	public static final int _EMID_PhoneBook_Skin_UseCutegirl_Info = 10768;
	public static final int _EMID_PhoneBook_Skin_UseBlack_Info = 10708;

	/**
	 * 10479 and the next constant's 10478 match indices 479 and 478.
	 */
	public static final int _EMID_PhoneBook_Set_Small_Font = 10479;
	public static final int _EMID_PhoneBook_Set_Big_Font = 10478;

	/**
	 * 10599, 10597, 10595 and 10601 on this and the next three constants each sit one below their
	 * counterpart in the block of four further down: 10600, 10598, 10596 and 10602.
	 */
	public static final int _EMID_PhoneBook_Send_Graffiti = 10599;
	public static final int _EMID_PhoneBook_Send_Ptt = 10597;
	public static final int _EMID_PhoneBook_Send_Picture = 10595;
	public static final int _EMID_PhoneBook_Send_Text = 10601;
	/**
	 * 10011 matches index 11, 10885 on the next constant matches index 885, and 10013 after it
	 * matches index 13.
	 */
	public static final int _EMID_PhoneBook_Send_Message = 10011;
	public static final int _EMID_PhoneBook_Send_Message_Success = 10885;
	public static final int _EMID_PhoneBook_Send_MMS = 10013;
	
	/**
	 * Each code in this block of four is one above its counterpart in the earlier block: 10598 =
	 * 10597 + 1, 10600 = 10599 + 1, 10596 = 10595 + 1 and 10602 = 10601 + 1.
	 */
	public static final int _EMID_PhoneBook_Resend_Ptt = 10598;
	public static final int _EMID_PhoneBook_Resend_Graffiti = 10600;
	public static final int _EMID_PhoneBook_Resend_Picture = 10596;
	public static final int _EMID_PhoneBook_Resend_Text = 10602;

	/**
	 * 10809 and the next constant's 10810 form an adjacent pair.
	 */
	public static final int _EMID_PhoneBook_Recv_Relogin_In_Back = 10809;
	public static final int _EMID_PhoneBook_Recv_Relogin_In_Front = 10810;

	/**
	 * 10813 is followed by 10297 (index 297), 10654 and 10717.
	 */
	public static final int _EMID_PhoneBook_Secret_Info = 10813;
	public static final int _EMID_PhoneBook_Set_Logout_Account = 10297;
	public static final int _EMID_PhoneBook_Recent_Into_Contactdetail = 10654;
	public static final int _EMID_PhoneBook_Share_Weibo_Click = 10717;

	/**
	 * 10016 matches index 16. The 10340 two constants later matches index 340.
	 */
	public static final int _EMID_PhoneBook_Set_Friend_Image = 10016;
	public static final int _EMID_PhoneBook_Setting_Plugin_Click = 10796;
	public static final int _EMID_PhoneBook_Send_Favorite_Msg = 10340;

	/**
	 * 10451 and 10453 match indices 451 and 453, 10480 matches 480, and 10036 matches 36. The
	 * constants after them, 10876, 10877 and 10883, match the same-numbered indices.
	 */
	public static final int _EMID_PhoneBook_Quick_Dial_Tiles_Set = 10451;
	public static final int _EMID_PhoneBook_Skin_Color_Set = 10453;
	public static final int _EMID_PhoneBook_QWERT_Search_Count = 10480;
	public static final int _EMID_PhoneBook_Secret_New = 10788;
	public static final int _EMID_PhoneBook_Register_NetworkProblem = 10036;
	public static final int _EMID_PhoneBook_Skin_Info = 10876;
	public static final int _EMID_PhoneBook_Skin_Down = 10877;
	public static final int _EMID_PhoneBook_Select_Installdeb = 10883;

	/**
	 * 10875 matches index 875. The next three constants, 10920 to 10922, match indices 920 to 922.
	 */
	public static final int _EMID_PhoneBook_QXintab_Create_QXin = 10875;
	public static final int _EMID_PhoneBook_QXintab_Menu_Sms = 10920;
	public static final int _EMID_PhoneBook_QXintab_Menu_Call = 10921;
	public static final int _EMID_PhoneBook_QXintab_Menu_Set = 10922;

	/**
	 * 10940 to 10946 on this and the next six constants match indices 940 to 946. The 10938 after
	 * them matches index 938.
	 */
	public static final int _EMID_PhoneBook_Root_Set_Phonebook_Default = 10940;
	public static final int _EMID_PhoneBook_Root_Aree_Clear_Miss_Call = 10941;
	public static final int _EMID_PhoneBook_Root_Click_Creat_Shortcut = 10942;
	public static final int _EMID_PhoneBook_QRCode_Click_Show_MyCode = 10943;
	public static final int _EMID_PhoneBook_QRCode_Click_Scan = 10944;
	public static final int _EMID_PhoneBook_QRCode_Scan_Contact_Success = 10945;
	public static final int _EMID_PhoneBook_QRCode_Scan_Not_Contct_Success = 10946;
	public static final int _EMID_PhoneBook_Quickly_Dial_Count = 10938;

	/**
	 * 10713 stands alone, next to the 10711 and 10712 codes declared elsewhere.
	 */
	public static final int _EMID_PhoneBook_Qxin_View_Weibo_Detail = 10713;

	/**
	 * 10771 and 10770 form one adjacent pair. 10890/10889 and 10888/10887 on the surrounding
	 * constants form two more, and those four match indices 887 to 890.
	 */
	public static final int _EMID_PhoneBook_Scroll_Send_Sms = 10771;
	public static final int _EMID_PhoneBook_Scroll_Send_Sms_Count = 10890;
	public static final int _EMID_PhoneBook_Scroll_Send_Sms_From_DialLog = 10889;
	public static final int _EMID_PhoneBook_Scroll_Dial = 10770;
	public static final int _EMID_PhoneBook_Scroll_Dial_Count = 10888;
	public static final int _EMID_PhoneBook_Scroll_Dial_From_DialLog = 10887;

	/**
	 * 10772 and the next constant's 10773 follow directly after the 10770/10771 pair above.
	 */
	public static final int _EMID_PhoneBook_Register_Auto_Fail_Total = 10772;
	public static final int _EMID_PhoneBook_Register_Manual_Fail_Total = 10773;

	/**
	 * 10265, 10263 and 10264 on this and the next two constants match indices 265, 263 and 264.
	 * The 10304 after them matches index 304.
	 */
	public static final int _EMID_PhoneBook_Qxin_Set_Signature_Failed_CheckLogin = 10265;
	public static final int _EMID_PhoneBook_Qxin_Set_Signature_Failed_NetworkBad = 10263;
	public static final int _EMID_PhoneBook_Qxin_Set_Signature_Failed_SendBad = 10264;
	public static final int _EMID_PhoneBook_Qxin_Set_Signature = 10304;
	/**
	 * 10435 matches index 435.
	 */
	public static final int _EMID_PhoneBook_Qxin_Send_timemsg = 10435;
	/**
	 * 10629 to 10636 on this and the next seven constants form eight consecutive codes.
	 */
	public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Shake = 10629;
	public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Settime = 10630;
	public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Voice_Sucess = 10631;
	public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Text_Sucess = 10632;
	public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Pic_Sucess = 10633;
	public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Funny_Sucess = 10634;
	public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Open_Failed = 10635;
	public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Open_Sucess = 10636;
	/**
	 * 10305 matches index 305. The next five constants, 10267, 10266, 10270, 10268 and 10269,
	 * match the same-numbered indices.
	 */
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo = 10305;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_CheckLogin = 10267;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_NetworkBad = 10266;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_SendBad = 10270;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UpLoadAvatarFileKey = 10268;
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataFile = 10269;

	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataData = 10306;

	/**
	 * 10308, 10310, 10311, 10309 and 10307 on this and the next four constants match indices 307
	 * to 311. Later constants continue that run with 10312 to 10316.
	 */
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_No_IdInfo = 10308;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_InSeconds = 10310;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_UnRegisted = 10311;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_IsChecking = 10309;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_QxinContext_Stop = 10307;
	/**
	 * 10774 is one above the 10773 declared earlier.
	 */
	public static final int _EMID_PhoneBook_Qxin_Set_Signature_Fail_Total = 10774;
	public static final int _EMID_PhoneBook_Qxin_Fetch_MyUserinfo_Failed_Not_Logined = 10690;
	public static final int _EMID_PhoneBook_Qxin_Fetch_MyUserinfo_Failed_No_Network = 10689;
	public static final int _EMID_PhoneBook_Qxin_Send_Failed_No_Network = 10697;
	public static final int _EMID_PhoneBook_Qxin_Send_Failed_No_Response = 10699;
	public static final int _EMID_PhoneBook_Qxin_Send_Failed_Not_Logined = 10698;

	/**
	 * 10815 sits next to the 10813 and 10814 codes declared elsewhere.
	 */
	public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_Total = 10815;
	public static final int _EMID_PhoneBook_Recent_More_Click = 10764;
	public static final int _EMID_PhoneBook_Recent_Forward_Click = 10762;
	public static final int _EMID_PhoneBook_Recent_Qxin_Comment_Click = 10710;

	/**
	 * 10948 and 10949 match indices 948 and 949, and the next constant's 10952 matches index 952.
	 */
	public static final int _EMID_PhoneBook_Qxin_Send_Fail_Total = 10948;
	public static final int _EMID_PhoneBook_Qxin_Send_Total = 10949;
	public static final int _EMID_PhoneBook_Send_Sms_Use_Second_Sim = 10952;
	
	/**
	 * 10607 and the next constant's 10608 form an adjacent pair.
	 */
	public static final int _EMID_PhoneBook_QxinGroup_Create = 10607;
	public static final int _EMID_PhoneBook_QxinGroup_Create_Fail = 10608;

	/**
	 * 10712 sits between 10711 and 10713 declared elsewhere.
	 */
	public static final int _EMID_PhoneBook_Qxin_Comment_Send_Sms = 10712;

	/**
	 * 10753 and the next constant's 10730 are 23 apart, the same gap as the other paired codes.
	 */
	public static final int _EMID_PhoneBook_Send_Feeds_Comment = 10753;
	public static final int _EMID_PhoneBook_Send_Feeds_Comment_Fail = 10730;

	/**
	 * 10691 is followed by 10316 and 10315, which match indices 316 and 315.
	 */
	public static final int _EMID_PhoneBook_Qxin_Fetch_MyUserinfo_Failed_No_Response = 10691;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_Connect = 10316;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_UdSKey = 10315;
	public static final int _EMID_PhoneBook_Quter_Invite_Count = 10195;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_CSLogin = 10314;
	public static final int _EMID_PhoneBook_Qxin_Msg_Msgid_Repeat = 10521;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_IsNeedRelogin = 10312;
	public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_NetworkBad = 10313;
	/**
	 * 10332 matches index 332. The 10331, 10436 and 10437 declared later in this block match
	 * indices 331, 436 and 437.
	 */
	public static final int _EMID_PhoneBook_Quter_Search_Friend_Country = 10332;
	public static final int _EMID_PhoneBook_Qxin_Send_Text = 10125;
	public static final int _EMID_PhoneBook_Qxin_Send_Text_Failed = 10228;
	public static final int _EMID_PhoneBook_Quter_Search_Friend_Count = 10197;
	public static final int _EMID_PhoneBook_Quter_Search_Friend_Sex = 10331;
	public static final int _EMID_PhoneBook_Quter_Search_Friend_age = 10436;
	public static final int _EMID_PhoneBook_Quter_probably_known_Count = 10437;
	public static final int _EMID_PhoneBook_Qxin_Register_Enter_Code = 10749;

	/**
	 * 10765 and the next constant's 10766 form an adjacent pair.
	 */
	public static final int _EMID_PhoneBook_Recommend_Carepeople_Carepeople_Add = 10765;
	public static final int _EMID_PhoneBook_Recommend_Carepeople_Allpeople_Add = 10766;

	/**
	 * 10196 and 10194 on this and the next constant. The 10193 and 10195 declared elsewhere
	 * complete 10193 to 10196.
	 */
	public static final int _EMID_PhoneBook_Quter_View_NewFriend_Count = 10196;
	public static final int _EMID_PhoneBook_Quter_CheckFriend_Count = 10194;
	/**
	 * 10522 to 10524 on this and the next two constants form three consecutive codes.
	 */
	public static final int _EMID_PhoneBook_Qxin_Msg_Insert_Qxin_Db_Failed = 10522;
	public static final int _EMID_PhoneBook_Qxin_Msg_Insert_Private_Db_Failed = 10523;
	public static final int _EMID_PhoneBook_Qxin_Msg_Insert_Sys_Db_Failed = 10524;
	/**
	 * 10229, 10130 and 10231 on this and the next two constants.
	 */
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
	 * 10120, 10119 and 10121 on this and the next two constants match indices 120, 119 and 121.
	 * The 10122, 10124 and 10123 after them continue the numbers, and 10031 matches index 31.
	 */
	public static final int _EMID_PhoneBook_SMS_Send_Picture = 10120;
	public static final int _EMID_PhoneBook_SMS_Send_Text = 10119;
	public static final int _EMID_PhoneBook_SMS_Send_Voic = 10121;
	public static final int _EMID_PhoneBook_SMS_Send_Contact = 10122;
	public static final int _EMID_PhoneBook_SMS_Send_Graffiti = 10124;
	public static final int _EMID_PhoneBook_SMS_Send_Nickname = 10123;
	/**
	 * 10031 matches index 31. The next constant's 10126 belongs to a run of 10125 to 10130 spread
	 * across this part of the class.
	 */
	public static final int _EMID_PhoneBook_SMS_Add_Face = 10031;
	public static final int _EMID_PhoneBook_Qxin_Send_Picture = 10126;
	public static final int _EMID_PhoneBook_Recent_Sms_Comment_Click = 10763;

	/**
	 * 10084 to 10087 on this and the next three constants match indices 84 to 87.
	 */
	public static final int _EMID_PhoneBook_ScheduleSms_New_Once = 10084;
	public static final int _EMID_PhoneBook_ScheduleSms_New_EveryDay = 10085;
	public static final int _EMID_PhoneBook_ScheduleSms_New_EveryWeek = 10086;
	public static final int _EMID_PhoneBook_ScheduleSms_Send = 10087;

	/**
	 * 10909, 10912 and 10913 on this and the next two constants match indices 909, 912 and 913.
	 */
	public static final int _EMID_PhoneBook_Qxinset_Sms_Default_On_Info = 10909;
	public static final int _EMID_PhoneBook_ReportMost_On_Info = 10912;
	public static final int _EMID_PhoneBook_QQinput_On_Info = 10913;

	/**
	 * 10127 and the next constant's 10230 belong to the 10125 to 10130 and 10228 to 10231 runs
	 * spread over this class.
	 */
	public static final int _EMID_PhoneBook_Qxin_Send_Voic = 10127;
	public static final int _EMID_PhoneBook_Qxin_Send_Voic_Failed = 10230;

	/**
	 * Constant event IDs for the SecureJB and Secure features.
	 */
    public static final int _EMID_Secure_Begin = 20000;
    /**
     * 29999 closes the Secure band that _EMID_Secure_Begin opens at 20000. Its Using code, 29998,
     * and Use_End code, 27320, are declared much further down.
     */
    public static final int _EMID_Secure_End = 29999;

    /**
     * 49998 equals the value of EMID_SecureJB_Using at index 2584, so convert(49998) returns that
     * object.
     */
    public static final int _EMID_SecureJB_Using = 49998;

    /**
     * 40087 starts the run 40087 to 40099 on this and the next twelve constants, thirteen
     * consecutive codes.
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
     * 40197 to 40200 on this and the next three constants match SecureJB objects at indices 2569
     * to 2572. In that object run each value is index plus 37628: 2569 + 37628 = 40197.
     */
    public static final int _EMID_SecureJB_Widget_3G_Click = 40197;
    public static final int _EMID_SecureJB_Widget_Sound_Click = 40198;
    public static final int _EMID_SecureJB_Widget_IncreaseVolume_Click = 40199;
    public static final int _EMID_SecureJB_Widget_DecreaseVolume_Click = 40200;

    /**
     * 40141 and the next constant's 40142 match indices 2513 and 2514.
     */
    public static final int _EMID_SecureJB_Widget_Add_Click = 40141;
    public static final int _EMID_SecureJB_Widget_EnterMQQSecure_Click = 40142;

    /**
     * 40149 and the next constant's 40150 match indices 2521 and 2522.
     */
    public static final int _EMID_SecureJB_Widget_AllButton_Click = 40149;
    public static final int _EMID_SecureJB_Widget_DropDown_Click = 40150;

    /**
     * 40148 matches index 2520 (40148 − 37628).
     */
    public static final int _EMID_SecureJB_Widget_XXX_Click = 40148;

    /**
     * 40201 to 40204 on this and the next three constants match indices 2573 to 2576.
     */
    public static final int _EMID_SecureJB_Update_Click = 40201;
    public static final int _EMID_SecureJB_UpdateCancel_Click = 40202;
    public static final int _EMID_SecureJB_UpdateSuccess = 40203;
    public static final int _EMID_SecureJB_UpdateFaile = 40204;

    /**
     * 40190 to 40196 on this and the next six constants match SecureJB object indices 2562 to 2568
     * one-to-one.
     */
    public static final int _EMID_SecureJB_ipa_Enter = 40190;
    public static final int _EMID_SecureJB_ipa_NoMobileSubstrate_Show = 40191;
    public static final int _EMID_SecureJB_ipa_Install_MobileSubstrate_Click = 40192;
    public static final int _EMID_SecureJB_ipa_Installdeb_Click = 40193;
    public static final int _EMID_SecureJB_ipa_Cydia_Click = 40194;
    public static final int _EMID_SecureJB_ipa_Installdeb_Success = 40195;
    public static final int _EMID_SecureJB_ipa_Cydia_Installdeb_Success = 40196;
    /**
     * 40209 and the next constant's 40210 match indices 2581 and 2582.
     */
    public static final int _EMID_SecureJB_ipa_Permission = 40209;
    public static final int _EMID_SecureJB_ipa_NoPermission = 40210;
    /**
     * 40211 matches EMID_SecureJB_Use_End at index 2583, the last SecureJB object before Using and
     * End jump to 49998 and 49999.
     */
    public static final int _EMID_SecureJB_Use_End = 40211;

    /**
     * 20045 matches EMID_Secure_Anti_Steal_Entrance at index 1001. In the Secure objects assigned
     * in the first static block, each value is index plus 19044: 1001 + 19044 = 20045.
     */
    public static final int _EMID_Secure_Anti_Steal_Entrance = 20045;
    public static final int _EMID_Secure_Anti_Steal_Inuse = 20046;
    /**
     * 25049 and the next constant's 25050 form an adjacent pair in the 25000s.
     */
    public static final int _EMID_Secure_Anti_Steal_User_Guide_Symbian = 25049;
    public static final int _EMID_Secure_Anti_Steal_Setting_Symbian = 25050;
    /**
     * 26002 lies just above the 26001 declared later.
     */
    public static final int _EMID_Secure_ANTI_THEFT_SWITH = 26002;
    public static final int _EMID_Secure_Desktop_Try_New_Anti_Steal_Symbian = 25127;
    public static final int _EMID_Secure_Close_New_Anti_Steal_From_Binding_Symbian = 25131;
    public static final int _EMID_Secure_Close_New_Anti_Steal_From_Open_Symbian = 25132;
    /**
     * 20069 and the next constant's 20070 form an adjacent pair beyond the 20052 where the first
     * Secure object run ends.
     */
    public static final int _EMID_Secure_Battery_Management_Entrance = 20069;
    public static final int _EMID_Secure_Battery_Management_Inuse = 20070;
    /**
     * 20001 matches index 957 (20001 − 19044), and the next constant's 20006 matches index 962.
     */
    public static final int _EMID_Secure_Change_Filter_Mode = 20001;
    public static final int _EMID_Secure_Clear_System = 20006;
    /**
     * 20030, 20027 and 20025 on this and the next two constants match indices 986, 983 and 981.
     */
    public static final int _EMID_Secure_Bind_QQ_Buttton = 20030;
    public static final int _EMID_Secure_Backup_Card_Button = 20027;
    public static final int _EMID_Secure_Device_Setting_Button = 20025;
    /**
     * 20009 matches index 965. The next constant, 25007, lies in the 25000s.
     */
    public static final int _EMID_Secure_Dowload_Soft = 20009;
    public static final int _EMID_Secure_Dowload_Soft_Symbian = 25007;
    public static final int _EMID_Secure_Download_Data = 20074;

    /**
     * 25000 to 25003 on this and the next three constants form four consecutive codes.
     */
    public static final int _EMID_Secure_Clocking_Task_Entrance = 25000;
    public static final int _EMID_Secure_Clocking_Task_BlockMode = 25001;
    public static final int _EMID_Secure_Clocking_Task_ProfileMode = 25002;
    public static final int _EMID_Secure_Clocking_Task_PowerDown = 25003;

    /**
     * 25009 is one above the 25008 declared later.
     */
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
    /**
     * 26316 to 26319 on this and the next three constants continue from the 26315 declared just
     * above them.
     */
    public static final int _EMID_Secure_BLOCK_SMS_Delete_Single_Message = 26316;
    public static final int _EMID_Secure_BLOCK_SMS_AddBlackList_Single_Message = 26317;
    public static final int _EMID_Secure_BLOCK_SMS_AddWhiteList_Single_Message = 26318;
    public static final int _EMID_Secure_BLOCK_SMS_Restore_Single_Message = 26319;
    // 拦截电话
    public static final int _EMID_Secure_BLOCK_SMS_Report_Single_CallLog = 26322;
    /**
     * 26324 is declared before 26323. Together with 26322 above and 26325, 26326 below, they cover
     * 26322 to 26326.
     */
    public static final int _EMID_Secure_BLOCK_SMS_AddContact_Single_CallLog = 26324;
    public static final int _EMID_Secure_BLOCK_SMS_AddBlackList_Single_CallLog = 26323;
    public static final int _EMID_Secure_BLOCK_SMS_Call_Single_CallLog = 26325;
    public static final int _EMID_Secure_BLOCK_SMS_SendSMS_Single_CallLog = 26326;
    /**
     * 26321, 26327, 26328 and 26320 on this and the next three constants complete 26315 to 26328
     * with the codes above.
     */
    public static final int _EMID_Secure_BLOCK_SMS_ReportView_Report_BlockedMessage = 26321;
    public static final int _EMID_Secure_BLOCK_SMS_ReportView_Report_SysCall= 26327;
    public static final int _EMID_Secure_BLOCK_SMS_ReportView_Report_BlockedCall = 26328;
    public static final int _EMID_Secure_BLOCK_SMS_ReportView_Report_SysMessage = 26320;

    /**
     * 27042 to 27060 on this and the next eighteen constants form nineteen consecutive codes.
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

    /**
     * 20077 and the next constant's 20087 are ten apart.
     */
    public static final int _EMID_Secure_Enter_Best_Soft = 20077;
    public static final int _EMID_Secure_Enter_Boot_Speed = 20087;
    // 桌面助手
    public static final int _EMID_Secure_DESK_ASSISENT_fly_mode = 26357;
    /**
     * 26358 to 26364 on this and the next six constants continue from 26357 declared just above
     * them.
     */
    public static final int _EMID_Secure_DESK_ASSISENT_shock = 26358;
    public static final int _EMID_Secure_DESK_ASSISENT_gps = 26359;
    public static final int _EMID_Secure_DESK_ASSISENT_screen_rotation = 26360;
    public static final int _EMID_Secure_DESK_ASSISENT_slide_time_deskassis_area = 26361;
    public static final int _EMID_Secure_DESK_ASSISENT_running_process_num = 26362;
    public static final int _EMID_Secure_DESK_ASSISENT_processmanager_click_num = 26363;
    public static final int _EMID_Secure_DESK_ASSISENT_processmanager_back_click_num = 26364;
    // 清理垃圾
    public static final int _EMID_Secure_Clear_One_Rubish = 20059;
    /**
     * 20060 is one above the 20059 declared just before it.
     */
    public static final int _EMID_Secure_Clear_All_Rubish = 20060;

    /**
     * 26450 to 26454 on this and the next four constants match indices 1637 to 1641. Those objects
     * follow value = index + 24813.
     */
    public static final int _EMID_Secure_DEEP_CLEAN_INTO_SYSTEM_RUBBISH = 26450;
    public static final int _EMID_Secure_DEEP_CLEAN_REMNANTS_ONEKEY_ALL = 26451;
    public static final int _EMID_Secure_DEEP_CLEAN_REMNANTS_ONEKEY_NOT_ALL = 26452;
    public static final int _EMID_Secure_DEEP_CLEAN_SYSTEM_RUBBISH_ONEKEY_ALL = 26453;
    public static final int _EMID_Secure_DEEP_CLEAN_SYSTEM_RUBBISH_ONEKEY_NOT_ALL = 26454;

    /**
     * 26588 to 26599 on this and the next eleven constants form twelve consecutive codes.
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

    /**
     * 20054, 20061, 20062 and 26404 on this and the next three constants.
     */
    public static final int _EMID_Secure_Charge_SMS_Check = 20054;
    public static final int _EMID_Secure_Add_White_Name = 20061;
    public static final int _EMID_Secure_Add_Net_Widget = 20062;
    public static final int _EMID_Secure_CloudServiceManager_getUpdatesV2_errorcode = 26404;
    // 电池管家
    public static final int _EMID_Secure_BATTERY_CHANGE_MODE = 26084;
    /**
     * 26085 to 26088 on this and the next three constants match indices 1272 to 1275, continuing
     * from 26084 at index 1271 just above.
     */
    public static final int _EMID_Secure_BATTERY_ADD_DIYMODE = 26085;
    public static final int _EMID_Secure_BATTERY_OPEN = 26086;
    public static final int _EMID_Secure_BATTERY_CLOSE = 26087;
    public static final int _EMID_Secure_BATTERY_SETTING = 26088;

    /**
     * 20016 matches index 972.
     */
    public static final int _EMID_Secure_Battery_View = 20016;
    /**
     * 26260 to 26262 on this and the next two constants form a run; the constants below jump to
     * the 27000s.
     */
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
    public static final int _EMID_Secure_Battery_Zero_Windmill_View = 27282;
    public static final int _EMID_Secure_Battery_One_Windmill_View = 27283;
    public static final int _EMID_Secure_Battery_Two_Windmill_View = 27284;
    public static final int _EMID_Secure_Battery_Three_Windmill_View = 27285;
    public static final int _EMID_Secure_Battery_Four_Windmill_View = 27286;

    /**
     * 27219 to 27223 on this and the next four constants form five consecutive codes.
     */
    public static final int _EMID_Secure_Background_View = 27219;
    public static final int _EMID_Secure_Background_01_View = 27220;
    public static final int _EMID_Secure_Background_02_View = 27221;
    public static final int _EMID_Secure_Background_03_View = 27222;
    public static final int _EMID_Secure_Background_04_View = 27223;

    /**
     * 26356 is one above the 26355 declared later.
     */
    public static final int _EMID_Secure_CLOSE_SERVICE_keep_open = 26356;

    /**
     * 26376 to 26378 on this and the next two constants form three consecutive codes.
     */
    public static final int _EMID_Secure_ABOUT_GIVESCORE = 26376;
    public static final int _EMID_Secure_ABOUT_GIVESCORE_comein = 26377;
    public static final int _EMID_Secure_ABOUT_GIVESCORE_next = 26378;

    public static final int _EMID_Secure_CLOUDMANAGER_connect = 26419;// this is the CloudServiceManager's connect

    /**
     * 20047 matches index 1003. The missing spaces around the equals sign are irrelevant.
     */
    public static final int _EMID_Secure_DayBestTab=20047;
    /**
     * 26163 matches index 1350 (26163 − 24813). The next six constants, 26164 to 26169 and 26170,
     * match 1351 to 1357.
     */
    public static final int _EMID_Secure_ASSISTANT_OPTIMIZE = 26163;
    public static final int _EMID_Secure_ASSISTANT_EXPAND_MORE = 26164;
    public static final int _EMID_Secure_ASSISTANT_CLOSE_MORE = 26165;
    public static final int _EMID_Secure_ASSISTANT_CLOSE_FLOW_WINDOW = 26166;
    public static final int _EMID_Secure_ASSISTANT_OPEN_FLOW_WINDOW = 26167;
    public static final int _EMID_Secure_ASSISTANT_SWITCH_GPRS = 26168;
    public static final int _EMID_Secure_ASSISTANT_SWITCH_WIFI = 26169;
    public static final int _EMID_Secure_ASSISTANT_SWITCH_BELL = 26170;
    /**
     * 26173 matches index 1360.
     */
    public static final int _EMID_Secure_ASSISTANT_AND_PROCESSMAIN_ONE_KEY_OPTIMIZE = 26173;
    public static final int _EMID_Secure_ASSISTANT_Flow_Window_OPen_By_Assis = 26229;
    /**
     * 26182 matches index 1369, and the next constant's 26130 matches index 1317.
     */
    public static final int _EMID_Secure_Cancel_Auto_Boot = 26182;
    public static final int _EMID_Secure_BatteryManager_Close = 26130;
    public static final int _EMID_Secure_ASSISTANT_OPEN = 26264;
    public static final int _EMID_Secure_ASSISTANT_MOVE_TO_FIRE = 26271;
    public static final int _EMID_Secure_ASSISTANT_SWITCH_AUDIO = 26263;
    /**
     * 26158 matches index 1345.
     */
    public static final int _EMID_Secure_ACTIVATE_QQSECURE_UI = 26158;
    public static final int _EMID_Secure_ASSISTANT_ROCKET = 26353;
    public static final int _EMID_Secure_Battery_ScreenSaver_View = 27071;

    /**
     * 26267 to 26270 on this and the next three constants form four consecutive codes.
     */
    public static final int _EMID_Secure_ASSISTANT_SETTING = 26267;
    public static final int _EMID_Secure_ASSISTANT_SETTING_OPEN = 26268;
    public static final int _EMID_Secure_ASSISTANT_SETTING_STYLE_NUMBER = 26269;
    public static final int _EMID_Secure_ASSISTANT_SETTING_STYLE_ROCKET = 26270;

    /**
     * 26273 to 26275 on this and the next two constants run on from 26272 declared later.
     */
    public static final int _EMID_Secure_COMMONTOOLS_WANDOUJIA_ENABLED = 26273;
    public static final int _EMID_Secure_COMMONTOOLS_WANDOUJIA_NEXT_TIME = 26274;
    public static final int _EMID_Secure_COMMONTOOLS_WANDOUJIA_OPEN = 26275;

    /**
     * 26301 and the next constant's 26302 form an adjacent pair.
     */
    public static final int _EMID_Secure_Before_OneKeyAnaly_UseMemory_Percent = 26301;
    public static final int _EMID_Secure_After_OneKeyAnaly_UseMemory_Percent = 26302;

    /**
     * 26761 and the next constant's 26272 have names that differ only in letter case. Java treats
     * them as separate constants with separate values.
     */
    public static final int _EMID_Secure_Assistant_Rocket_Launch_Success = 26761;
    public static final int _EMID_Secure_ASSISTANT_ROCKET_LAUNCH_SUCCESS = 26272;

    /**
     * 26739 begins codes spread over 26739 to 26760.
     */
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
     * 26406 stands apart from the adblock codes 26292 to 26300 that follow.
     */
    public static final int _EMID_Secure_ASSISTANT_SETTING_Style = 26406;
    /**
     * 26292 to 26300 on this and the next eight constants form nine consecutive codes. The 26411
     * after them is separate.
     */
    public static final int _EMID_Secure_Adblock_Allow_This_Notify = 26292;
    public static final int _EMID_Secure_Adblock_Ban_This_Notify = 26293;
    public static final int _EMID_Secure_Adblock_Allow_Suspicious_Notify = 26294;
    public static final int _EMID_Secure_Adblock_Ban_Suspicious_Notify = 26295;
    public static final int _EMID_Secure_Adblock_Menu_Clean_History = 26296;
    public static final int _EMID_Secure_Adblock_INTO_Setting = 26297;
    public static final int _EMID_Secure_Adblock_INTO_Setting_Notification_Service = 26298;
    public static final int _EMID_Secure_Adblock_Report_AdApplication = 26299;
    public static final int _EMID_Secure_Adblock_Notify_Times = 26300;
    public static final int _EMID_Secure_AdbBlock_Setting = 26411;

    /**
     * 26457 matches index 1644.
     */
    public static final int _EMID_Secure_ConnectAssistant_DownloadView_click_download = 26457;

    /**
     * 26461 to 26463 on this and the next two constants match indices 1648 to 1650.
     */
    public static final int _EMID_Secure_Benchmark_Click_Entrance = 26461;
    public static final int _EMID_Secure_Benchmark_Click_Download = 26462;
    public static final int _EMID_Secure_Benchmark_Is_Install = 26463;

    /**
     * 26470 to 26475 on this and the next five constants match indices 1657 to 1662.
     */
    public static final int _EMID_Secure_AppMonitor_Tab_In = 26470;
    public static final int _EMID_Secure_AppMonitor_All_In = 26471;
    public static final int _EMID_Secure_AppMonitor_Forbid_Popup_Window = 26472;
    public static final int _EMID_Secure_AppMonitor_Forbid_Software_Count = 26473;
    public static final int _EMID_Secure_AppMonitor_Allow_Software_Count = 26474;
    public static final int _EMID_Secure_AppMonitor_User_Count = 26475;

    /**
     * 26649 and the next constant's 26650 form an adjacent pair.
     */
    public static final int _EMID_Secure_All_In_View_Count = 26649;
    public static final int _EMID_Secure_Connect_Network_Total_Count = 26650;

    /**
     * 27125 begins this block, which spans 27125 to 27153 with a gap between 27127 and 27138.
     */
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
     * 27207 is one below the 27208 declared near the end of the int constants.
     */
    public static final int _EMID_Secure_Boost_INTO_VIP=27207;

    /**
     * 27237 is one above the 27236 declared elsewhere.
     */
    public static final int _EMID_Secure_AppToForeground = 27237;
    
    //关于界面 
    public static final int _EMID_Secure_About_View=27064;

    /**
     * 25102, 25095 and 25096 on this and the next two constants.
     */
    public static final int _EMID_Secure_Download_Setting_Symbian = 25102;

    public static final int _EMID_Secure_Connect_By_User_Symbian = 25095;
    
    public static final int _EMID_Secure_Connected_By_User_Symbian = 25096;

    /**
     * 27312 to 27319 on this and the next seven constants run up to one below the 27320 Use_End
     * code.
     */
    public static final int _EMID_Secure_Download_Speedup_View = 27312;
    public static final int _EMID_Secure_Download_Speedup_Dns_On_View = 27313;
    public static final int _EMID_Secure_Download_Speedup_Dns_Off_View = 27314;
    public static final int _EMID_Secure_Download_Speedup_Help_View = 27315;
    public static final int _EMID_Secure_Download_Speedup_Tips_View = 27316;
    public static final int _EMID_Secure_Download_Speedup_Start_View = 27317;
    public static final int _EMID_Secure_Download_Speedup_Cancel_View = 27318;
    public static final int _EMID_Secure_Download_Speedup_Appstore_View = 27319;

	// A run of public integer constants that name event codes for the secure module.

	public static final int _EMID_Secure_Open_New_Anti_Steal_From_Binding_Symbian = 25129;
	/**
	 * 25130 is one above the 25129 declared just before it.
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
	 * 26232 is one below the 26233 declared later.
	 */
	public static final int _EMID_Secure_Market_Create_Desktop_Shortcut = 26232;

	/**
	 * 26244 and the next constant's 26248.
	 */
	public static final int _EMID_Secure_Notification_VirusLib_Update_And_Scan = 26244;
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
	 * 26188 to 26191 on this and the next three constants match indices 1375 to 1378.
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
	 * 26222 and the next constant's 26223 form an adjacent pair.
	 */
	public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_By_SMS = 26222;
	public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_By_Phone = 26223;
	// 每月套餐限量上报点击确定:个数
	public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_TotalLimit_For_Month_Config = 26224;
	/**
	 * 26225 and the 26227 and 26228 declared a few constants later.
	 */
	public static final int _EMID_Secure_NETWORK_MANAGER_GPRS_Closing_Day_Config = 26225;
	// 每月套餐限量上报关闭:个数
	public static final int _EMID_Secure_NETWORK_MANAGER_Report_GPRS_TotalLimit_For_Month = 26226;
	public static final int _EMID_Secure_NETWORK_MANAGER_Report_GPRS_Closing_Day = 26227;
	public static final int _EMID_Secure_NETWORK_MANAGER_Used_Flow_Percent = 26228;

	// 桌面桌面流量插件的点击：个数
	public static final int _EMID_Secure_NetWorkTraffic_Window_Close = 26133;

	// 保密柜
	public static final int _EMID_Secure_Notification_Enter_Privacy_Space = 26737;
	// 权限管理
	public static final int _EMID_Secure_Notification_Enter_Permisson_Manager = 26736;
	/**
	 * 26745 sits between 26744 and 26746 declared elsewhere.
	 */
	public static final int _EMID_Secure_Notification_Enter_Netwrok_Alarm = 26745;
	// 进入通知中心下载管理页面:个数
	public static final int _EMID_Secure_Notification_Enter_Download_Manager = 26738;
	// 通知中心进入杀毒工具:个数
	public static final int _EMID_Secure_Notification_Enter_Kill_Tool = 26288;

	/**
	 * 26136 matches index 1323.
	 */
	public static final int _EMID_Secure_KillProcess_WidgetMini = 26136;

	/**
	 * 26287, 26285 and 26286 on this and the next two constants.
	 */
	public static final int _EMID_Secure_Notification_Cancel_Update_VirusBase = 26287;
	public static final int _EMID_Secure_Notification_Remind_UpdateVirusBase = 26285;
	public static final int _EMID_Secure_Notification_Update_Virus_DataBase = 26286;

	/**
	 * 26174 to 26180 on this and the next six constants match indices 1361 to 1367.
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
	 * 26231 is one below the 26232 declared earlier.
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
	 * 26201 is one above the 26200 declared just before it.
	 */
	public static final int _EMID_Secure_Market_INTO_Game = 26201;

	// 首页进入我的软件点击次数
	public static final int _EMID_Secure_Market_INTO_MySoftware = 26152;

	// market首页广告点击次数
	public static final int _EMID_Secure_Market_Advertise_Position1 = 26153;
	/**
	 * 26154 and the next constant's 26155 match indices 1341 and 1342.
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
	 * 26254 is one above the 26253 declared just before it.
	 */
	public static final int _EMID_Secure_MAINVIEW_Into_Menu_Feedback_Location = 26254;
	/**
	 * 27063, 27085 and 27084 on this and the next two constants.
	 */
	public static final int _EMID_Secure_Mobile_Center_View = 27063;
	public static final int _EMID_Secure_Mobile_Center_Top_App_View = 27085;
	public static final int _EMID_Secure_Mobile_Center_Traffic_View = 27084;
	/**
	 * 20017 matches index 973.
	 */
	public static final int _EMID_Secure_Memory_View = 20017;
	/**
	 * 26600 to 26607 on this and the next seven constants cover eight consecutive codes out of
	 * order.
	 */
	public static final int _EMID_Secure_Memory_One_Button_Clean = 26601;
	public static final int _EMID_Secure_Memory_Tab_In = 26600;
	public static final int _EMID_Secure_Memory_Protected_List_Select_Confirm = 26606;
	public static final int _EMID_Secure_Memory_Protected_List_Icon = 26604;
	public static final int _EMID_Secure_Memory_Protected_List_Add_Button = 26605;
	public static final int _EMID_Secure_Memory_Recommond_Kill_Two_Click_Cancel = 26603;
	public static final int _EMID_Secure_Memory_White_List_Soft_Select = 26602;
	public static final int _EMID_Secure_Memory_One_Button_Clean_Button = 26607;
	/**
	 * 26506 matches index 1693.
	 */
	public static final int _EMID_Secure_Main_All_In_View = 26506;
	/**
	 * 26608 to 26636 on this and the next twenty-eight constants, one higher per constant.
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
	public static final int _EMID_Secure_Network_Inquiry_With_Wrong_Brank = 26632;
	public static final int _EMID_Secure_Network_Click_Optional_Package_On_Keyboard = 26633;
	public static final int _EMID_Secure_Network_Click_Flow_Day_Ranking = 26634;
	public static final int _EMID_Secure_Network_Click_Flow_Month_Ranking = 26635;
	public static final int _EMID_Secure_Network_Click_Clear_Flow_Data = 26636;
	/**
	 * 26645 to 26648 on this and the next three constants form four consecutive codes.
	 */
	public static final int _EMID_Secure_Optimize_Rocket_Launch_Success = 26645;
	public static final int _EMID_Secure_Optimize_One_Button_Clean_Process = 26646;
	public static final int _EMID_Secure_Optimize_Click_Scan_And_Optimize = 26647;
	public static final int _EMID_Secure_Optimize_Process_Manager_Clean_Btn = 26648;
	/**
	 * 26466 matches index 1653.
	 */
	public static final int _EMID_Secure_KillProcess_Test_Record = 26466;

	/**
	 * 27215 is one below the 27216 declared near the end of the int constants.
	 */
	public static final int _EMID_Secure_Open_desktop_asistant = 27215;
	// 流量预警推荐监控确认按键
	public static final int _EMID_Secure_NETWORK_MANAGER_Config_Change_Sure = 26423;

	/**
	 * 27120, 27119, 27118, 27083 and 27241 on this and the next four constants.
	 */
	public static final int _EMID_Secure_Mobile_Center_Activity_Info_View = 27120;
	public static final int _EMID_Secure_Mobile_Center_System_Info_View = 27119;
	public static final int _EMID_Secure_Mobile_Center_Photo_View = 27118;
	public static final int _EMID_Secure_Mobile_Center_Battery_View = 27083;
	public static final int _EMID_Secure_Mobile_Center_Battery_Charging_View = 27241;

	/**
	 * 27299 and the next constant's 27300.
	 */
	public static final int _EMID_Secure_Mobile_Center_Speedup_View = 27299;
	public static final int _EMID_Secure_Mobile_Center_Speedup_Finished_View = 27300;

	/**
	 * 27238 to 27239 and 27151, 27152, 27065, 27080 on this and the next five constants.
	 */
	public static final int _EMID_Secure_Mobile_Center_Pro_View = 27238;
	public static final int _EMID_Secure_Mobile_Center_Pro_Download = 27239;
	public static final int _EMID_Secure_Music_On = 27151;
	public static final int _EMID_Secure_Music_Off = 27152;
	public static final int _EMID_Secure_Menu_View = 27065;
	public static final int _EMID_Secure_NumLocation_View = 27080;

	/**
	 * 27081 is one above the 27080 declared just before it.
	 */
	public static final int _EMID_Secure_NumLocation_Input = 27081;

	// set flow tab>monthly flow balance date
	public static final int _EMID_Secure_Monthly_Balance_Date_Modified = 27249;

	/**
	 * 26750 is one below the 26751 declared later.
	 */
	public static final int _EMID_Secure_Notification_Day_Flow_Alarm = 26750;

	/**
	 * 27232, 27233 and 26740 on this and the next two constants.
	 */
	public static final int _EMID_Secure_Open_BelnoNor_View = 27232;
	public static final int _EMID_Secure_Open_QQPhoneBook_View = 27233;
	public static final int _EMID_Secure_Notification_Enter_Chargeback_Scan = 26740;

	public static final int _EMID_Secure_Notification_Enter_Contact_Sync = 26741;

	public static final int _EMID_Secure_Notification_Enter_Screen_Shot = 26742;

	/**
	 * 26391, 26392, then 26080 to 26083 (indices 1267 to 1270) and 26233 on this and the next six
	 * constants.
	 */
	public static final int _EMID_Secure_MALICIOUS_URLS_dialog_time = 26391;
	public static final int _EMID_Secure_MALICIOUS_URLS_toast_time = 26392;
	public static final int _EMID_Secure_MYSOFTWARE_ANALY_UNINSTALL = 26080;
	public static final int _EMID_Secure_MYSOFTWARE_UPDATE_ALL = 26081;
	public static final int _EMID_Secure_MYSOFTWARE_UPDATE_ONE = 26082;
	public static final int _EMID_Secure_MYSOFTWARE_UNINSTALL_PERSONAL = 26083;
	public static final int _EMID_Secure_MYSOFTWARE_ONEKEYANALY_Unistall = 26233;
	/**
	 * 27017 to 27023 on this and the next six constants. With the 27024 declared just below, they
	 * form eight consecutive codes.
	 */
	public static final int _EMID_Secure_MQQDisk_View = 27017;
	public static final int _EMID_Secure_MQQDisk_Press_Login = 27018;
	public static final int _EMID_Secure_MQQDisk_Success_Login = 27019;
	public static final int _EMID_Secure_MQQDisk_Open_File = 27020;
	public static final int _EMID_Secure_MQQDisk_Download_Success = 27021;
	public static final int _EMID_Secure_MQQDisk_Select_Upload = 27022;
	public static final int _EMID_Secure_MQQDisk_Upload_Success = 27023;

	public static final int _EMID_Secure_MQQDisk_Press_Logout = 27024;

	/**
	 * 26512 matches index 1699.
	 */
	public static final int _EMID_Secure_Interceptor_Msg_Tab_Tap_Single = 26512;
	/**
	 * 26525 to 26527 on this and the next two constants match indices 1712 to 1714.
	 */
	public static final int _EMID_Secure_Interceptor_Notification_Add_Blacklist = 26525;
	public static final int _EMID_Secure_Interceptor_Notification_BlackAndReport_Popup = 26526;
	public static final int _EMID_Secure_Interceptor_Notification_BlackAndReport_Select = 26527;
	/**
	 * 26540, 26539, 26538, 26541, 26542, 26535, 26536, 26537 and 26534 on this and the next eight
	 * constants match indices 1727, 1726, 1725, 1728, 1729, 1722, 1723, 1724 and 1721.
	 */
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
	 * 20063, 20058 and 20057 on this and the next two constants.
	 */
	public static final int _EMID_Secure_Into_NetSetting = 20063;
	public static final int _EMID_Secure_Kill_All_P = 20058;
	public static final int _EMID_Secure_Kill_One_P = 20057;
	/**
	 * 20039 matches index 995, and the next constant's 20038 matches index 994.
	 */
	public static final int _EMID_Secure_Location_Disabled = 20039;
	public static final int _EMID_Secure_Location_Enabled = 20038;
	public static final int _EMID_Secure_Log_App_Change = 20067;
	/**
	 * 26455 matches index 1642.
	 */
	public static final int _EMID_Secure_MAINVIEW_Click_Menu_Connect_Computer = 26455;
	/**
	 * 26435 matches index 1622, and the next constant's 26434 matches index 1621.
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
	/**
	 * 26110 matches index 1297.
	 */
	public static final int _EMID_Secure_MAINVIEW_OPTIMIZE_FINISH = 26110;
	public static final int _EMID_Secure_MAINVIEW_Show_Menu = 26249;
	public static final int _EMID_Secure_MALICIOUS_URLS_dialog_i_know = 26355;
	/**
	 * 26447, 26445, 26446, 26444 and 26448 on this and the next four constants match indices 1634,
	 * 1632, 1633, 1631 and 1635. The 26442 after them matches index 1629.
	 */
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_Bind_QQ = 26447;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_Click_Have_No_QQ = 26445;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_Have_No_QQ_Open_Old = 26446;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_Immediatly_Open_WithQQ = 26444;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_Unbind_QQ = 26448;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_by_lost_phone_link = 26442;
	/**
	 * 26387 and 26381 to 26388 in this block.
	 */
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_by_protected_info = 26387;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_close = 26388;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_guide_finish = 26386;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_guide_land = 26384;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_guide_open = 26383;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_guide_skip = 26385;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_next = 26382;
	public static final int _EMID_Secure_MOBILE_ANTITHIEF_open = 26381;
	public static final int _EMID_Secure_MQQMore_Press_Ordering = 27025;
	/**
	 * 27192 to 27206 in this block, declared by name rather than by number.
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
	 * 26401 to 26403 on this and the next two constants.
	 */
	public static final int _EMID_Secure_MYSOFTWARE_software_update_cancel_ignore = 26403;
	public static final int _EMID_Secure_MYSOFTWARE_software_update_ignore = 26401;
	public static final int _EMID_Secure_MYSOFTWARE_software_update_ignore_list = 26402;
	/**
	 * 26203 to 26211 in this block.
	 */
	public static final int _EMID_Secure_Member_Bind_Mail = 26205;
	public static final int _EMID_Secure_Member_Open = 26207;
	public static final int _EMID_Secure_Member_Open_Anti_Eavesdrop = 26210;
	public static final int _EMID_Secure_Member_Open_Private = 26209;
	public static final int _EMID_Secure_Member_Open_Schedule = 26211;
	public static final int _EMID_Secure_Member_Open_Virus = 26208;
	public static final int _EMID_Secure_Member_Out_Bind_Mail = 26206;
	public static final int _EMID_Secure_Member_Servie = 26203;
	public static final int _EMID_Secure_Member_Trial = 26204;
	public static final int _EMID_Secure_Menu_Setting_SMS_Share = 27214;
	/**
	 * 20044 matches index 1000, and the next constant's 20042 matches index 998.
	 */
	public static final int _EMID_Secure_Monthly_Balance_Date = 20044;
	public static final int _EMID_Secure_Monthly_Free_Traffic = 20042;
	public static final int _EMID_Secure_Motion_App_Change = 20065;
	/**
	 * 26091 matches index 1278.
	 */
	public static final int _EMID_Secure_NETWORK_AUTOADJUST = 26091;
	public static final int _EMID_Secure_NETWORK_FILTER_Report_Ban_Software = 26216;
	public static final int _EMID_Secure_NETWORK_MANAGER_Adjust_Flow_Not_Right = 26314;
	public static final int _EMID_Secure_NETWORK_MANAGER_Click_Call_Check_GPRS = 26458;
	public static final int _EMID_Secure_NETWORK_MANAGER_Click_Recomand = 26459;
	public static final int _EMID_Secure_NETWORK_MANAGER_Flow_Auto_Adjust_Config = 26219;
	public static final int _EMID_Secure_NETWORK_MANAGER_Not_Click_Recomand = 26460;
	/**
	 * 26093 matches index 1280, and the next constant's 26092 matches index 1279.
	 */
	public static final int _EMID_Secure_NETWORK_SETTING = 26093;
	public static final int _EMID_Secure_NETWORK_WAP_SORT = 26092;
	public static final int _EMID_Secure_Notification_Adblock = 26290;
	public static final int _EMID_Secure_Notification_Contact_Backup = 26330;
	public static final int _EMID_Secure_Notification_Flow_Manual_Adjust_Success = 26751;
	public static final int _EMID_Secure_OPEN_PHONE_ONEKEY_DO = 26001;
	/**
	 * 20050 matches index 1006, and the next constant's 20051 matches index 1007.
	 */
	public static final int _EMID_Secure_OneKey_Check = 20050;
	public static final int _EMID_Secure_OneKey_Optimization = 20051;
	/**
	 * 26441 matches index 1628.
	 */
	public static final int _EMID_Secure_One_Key_Optimize_Not_Optimize_InFact = 26441;
	public static final int _EMID_Secure_Open_IPCall = 20055;

  /**
   * 20068. This block uses two-space indentation, which has no effect.
   */
  public static final int _EMID_Secure_UnInstallation = 20068;
  public static final int _EMID_Secure_Upload_Data = 20073;
  /**
   * 20043 matches index 999, and the 20052 after it matches index 1008.
   */
  public static final int _EMID_Secure_Used_Traffic = 20043;
  public static final int _EMID_Secure_Used_Copy = 20052;
  public static final int _EMID_Secure_Used_Reset = 20053;
  /**
   * 20015 matches index 971.
   */
  public static final int _EMID_Secure_Use_Flow_Stat = 20015;
  public static final int _EMID_Secure_Use_Location_Search_Symbian = 25008;
  public static final int _EMID_Secure_Update_Virus_Base_Symbian = 25010;
  public static final int _EMID_Secure_Update_Virus_Base_Success_Symbian = 25063;
  public static final int _EMID_Secure_Upgraded_By_User_Symbian = 25098;
  public static final int _EMID_Secure_Start_Optimize_Symbian = 25034;
  public static final int _EMID_Secure_Start_Step_Optimize_Symbian = 25066;
  public static final int _EMID_Secure_Start_Virus_Cleaner_Symbian = 25064;
  public static final int _EMID_Secure_Start_CloudScan_Symbian = 25024;
  public static final int _EMID_Secure_Start_FastScan_Symbian = 25025;
  public static final int _EMID_Secure_Start_Scan_Symbian = 25011;
  public static final int _EMID_Secure_Start_Speedup_Symbian = 25040;
  public static final int _EMID_Secure_Sync_Assist_Download_Immediatly = 26278;
  public static final int _EMID_Secure_Sync_Assist_Download_Later = 26279;
  public static final int _EMID_Secure_Sync_Assist_Download_From_Yellow_Text = 26280;
  public static final int _EMID_Secure_Sync_Assist_INTO_QQSyncAssist = 26281;
  /**
   * 26109 matches index 1296.
   */
  public static final int _EMID_Secure_TOOLS_SCREEN_SHOT_OPEN = 26109;
  /**
   * 26138, 26135, 26134, 26139, 26137 and 26128 on this and the next five constants match indices
   * 1325, 1322, 1321, 1326, 1324 and 1315.
   */
  public static final int _EMID_Secure_TaskManagerWidger_Close = 26138;
  public static final int _EMID_Secure_TaskManagerWidgetMini_Close = 26135;
  public static final int _EMID_Secure_TaskManagerWidgetMini_Open = 26134;
  public static final int _EMID_Secure_TaskManagerWidget_INTO_MainView = 26139;
  public static final int _EMID_Secure_TaskManagerWidget_Open = 26137;
  public static final int _EMID_Secure_TrafficAutoAdjust_Close = 26128;
  /**
   * 27027 and 27026 are followed by a long block between 27028 and 27311, declared by name.
   */
  public static final int _EMID_Secure_Traffic_APP_CloseRealTime = 27027;
  public static final int _EMID_Secure_Traffic_APP_OpenRealTime = 27026;
  public static final int _EMID_Secure_Traffic_Adjust_Button = 27260;
  public static final int _EMID_Secure_Traffic_Adjust_View = 27066;
  public static final int _EMID_Secure_Traffic_Adjust_View_Set_FirstTime = 27121;
  public static final int _EMID_Secure_Traffic_Adjusted = 27067;
  /**
   * 20037 matches index 993, and the next constant's 20036 matches index 992.
   */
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
  /**
   * 20024 matches index 980.
   */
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
  /**
   * 20018 matches index 974.
   */
  public static final int _EMID_Secure_Traffic_View = 20018;
  /**
   * 27040 and the next constant's 27041.
   */
  public static final int _EMID_Secure_Traffic_Warning_NinetyPercent = 27040;
  public static final int _EMID_Secure_Traffic_Warning_OneHundredPercent = 27041;
  public static final int _EMID_Secure_Traffic_Weekly_Remind_View = 27278;
  public static final int _EMID_Secure_Traffic_First_Used_Button = 27305;
  public static final int _EMID_Secure_Traffic_First_Used_Modified = 27306;
  public static final int _EMID_Secure_Traffic_First_Used_SendMessage_Button = 27307;
  public static final int _EMID_Secure_Traffic_First_SMS_SetCarrier = 27303;
  public static final int _EMID_Secure_Traffic_First_SMS_SetLocation = 27304;
  public static final int _EMID_Secure_Traffic_First_SMS_SendMessage = 27308;
  public static final int _EMID_Secure_Traffic_Last_Detail_Pop = 27309;
  public static final int _EMID_Secure_Traffic_Last_Detail_Button = 27310;
  public static final int _EMID_Secure_Traffic_Last_Detail_View = 27311;
  /**
   * 27211 to 27213 on this and the next two constants.
   */
  public static final int _EMID_Secure_Trial_Get_Click = 27211;
  public static final int _EMID_Secure_Trial_Get_SMS_Share = 27212;
  public static final int _EMID_Secure_Trial_Obtain = 27213;
  public static final int _EMID_Secure_Try_Mobile_Token = 20089;
  public static final int _EMID_Secure_Tab_Try_New_Anti_Steal_Symbian = 25128;
  public static final int _EMID_Secure_Tab_Try_Emergency_Contacts_Symbian = 25134;
  public static final int _EMID_Secure_UNINSTALL_one_key_analysis_dialog = 26416;
  public static final int _EMID_Secure_UNINSTALL_one_key_analysis_dialog_go_to_analysis = 26417;
  public static final int _EMID_Secure_UPDATESELF_mode_googleplay = 26379;
  public static final int _EMID_Secure_UPDATESELF_mode_offical = 26380;
  /**
   * 26431 and the next constant's 26432. The second matches index 1619, the first assignment in
   * the second static block.
   */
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
  /**
   * 20004 matches index 960.
   */
  public static final int _EMID_Secure_Update_Virus_Base = 20004;
  public static final int _EMID_Secure_Upload_Setting_Symbian = 25101;
  /**
   * 29998 is Using for the Secure band, one below _EMID_Secure_End.
   */
  public static final int _EMID_Secure_Using = 29998;
  /**
   * 27320 is the highest code in the 27000s used by this class's int constants.
   */
  public static final int _EMID_Secure_Use_End = 27320;
  /**
   * 20013 matches index 969, and the next constant's 20014 matches index 970.
   */
  public static final int _EMID_Secure_Use_IP_Dial = 20013;
  public static final int _EMID_Secure_Use_Location_Search = 20014;
  public static final int _EMID_Secure_User_Name = 27150;
  public static final int _EMID_Secure_User_Status_Normal = 27236;
  public static final int _EMID_Secure_User_Status_Trial = 27234;
  public static final int _EMID_Secure_User_Status_VIP = 27235;
  public static final int _EMID_Secure_VIP_Get_Click = 27210;
  public static final int _EMID_Secure_VIP_Pay_Success = 27218;
  /**
   * 20029 matches index 985.
   */
  public static final int _EMID_Secure_View_Network_Card_Button = 20029;
  public static final int _EMID_Secure_VipArea_ApplyForTrial_Symbian = 25107;
  public static final int _EMID_Secure_VipArea_BindEmail_Symbian = 25111;
  public static final int _EMID_Secure_VipArea_GetPayStatue_Success_Symbian = 25106;
  public static final int _EMID_Secure_VipArea_GetPayStatue_Symbian = 25105;
  public static final int _EMID_Secure_VipArea_RenewVip_Symbian = 25109;
  public static final int _EMID_Secure_VipArea_SignUpForVip_Symbian = 25108;
  public static final int _EMID_Secure_VipArea_TransferVip_Symbian = 25110;
  /**
   * 26240, 26239, 26199, 26198, 26238 and 26197 on this and the next five constants. Among them
   * 26198 matches index 1385 and 26197 matches index 1384.
   */
  public static final int _EMID_Secure_VirusTabView_Cancel_FullScan = 26240;
  public static final int _EMID_Secure_VirusTabView_Cancel_QuickScan = 26239;
  public static final int _EMID_Secure_VirusTabView_Finish_FullScan = 26199;
  public static final int _EMID_Secure_VirusTabView_Finish_QuickScan = 26198;
  public static final int _EMID_Secure_VirusTabView_INTO_Menu_SettingView = 26238;
  public static final int _EMID_Secure_VirusTabView_INTO_ProfessionalKiller = 26197;
  public static final int _EMID_Secure_VirusTabView_Show_Menu = 26237;
  public static final int _EMID_Secure_SystemCleaner = 27160;
  public static final int _EMID_Secure_SystemCleaner_CancelClean = 27163;
  public static final int _EMID_Secure_SystemInfo = 27162;
  public static final int _EMID_Secure_Start_IP_Call = 20086;
  public static final int _EMID_Secure_Start_Fast_Restart = 20088;
  public static final int _EMID_Secure_Start_Time_Update = 20082;
  public static final int _EMID_Secure_Start_Mobile_Token = 20090;
  /**
   * 26132, 26131, 26129, 26126 and 26127 on this and the next four constants match indices 1319,
   * 1318, 1316, 1313 and 1314.
   */
  public static final int _EMID_Secure_State_NetWorkTraffic_Window_Open = 26132;
  public static final int _EMID_Secure_State_PermissionMonitor_Open = 26131;
  public static final int _EMID_Secure_State_BatteryManager_Open = 26129;
  public static final int _EMID_Secure_State_GPRS_Moon_Setted = 26126;
  public static final int _EMID_Secure_State_TrafficAutoAdjust_Open = 26127;
  public static final int _EMID_Secure_Switch_Categories_Button = 27000;
  public static final int _EMID_Secure_Sync_PhoneLogin_Button = 27078;
  public static final int _EMID_Secure_Sync_PhoneRegister_Button = 27079;
  public static final int _EMID_Secure_Sync_QQLogin_Button = 27077;
  /**
   * 20020 matches index 976, and the next constant's 20019 matches index 975.
   */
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
  public static final int _EMID_Secure_Top_App_Categories_BaseUtilities = 27075;
  public static final int _EMID_Secure_Top_App_Categories_Tencent = 27076;
  public static final int _EMID_Secure_Top_App_Tab_Categories = 27074;
  public static final int _EMID_Secure_Top_App_Tab_Everyday = 27091;
  public static final int _EMID_Secure_Top_App_Tab_Limit = 27073;
  /**
   * 20021 matches index 977.
   */
  public static final int _EMID_Secure_Top_App_View = 20021;
  public static final int _EMID_Secure_TOOLS_Recharge = 26422;
  public static final int _EMID_Secure_TRAFFIC_MONITOR_setting_auto_traffic_redress = 26400;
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
  /**
   * 26682 and 26683 declared further down form an adjacent pair.
   */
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
   * 20003 matches index 959.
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
  /**
   * 20031 matches index 987.
   */
  public static final int _EMID_Secure_Unbind_QQ_Button = 20031;
  /**
   * 27302 and the next constant's 27301 are declared high-then-low.
   */
  public static final int _EMID_Secure_Speedup_Finished_View = 27302;
  public static final int _EMID_Secure_Speedup_Start_View = 27301;

	/**
	 * 27096 stands alone.
	 */
	public static final int _EMID_Secure_Wo_View = 27096;
	/**
	 * 26495 to 26505 on this and the next ten constants match indices 1682 to 1692.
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
	 * 26089 matches index 1276, and the next constant's 26090 matches index 1277.
	 */
	public static final int _EMID_Secure_WEBDISK_SETTING = 26089;
	public static final int _EMID_Secure_WEBDISK_CHANGE_TAB = 26090;
	/**
	 * 26746 to 26749 on this and the next three constants.
	 */
	public static final int _EMID_Secure_Wifi_Disconnect_Dialog_Continue = 26746;
	public static final int _EMID_Secure_Wifi_Disconnect_Dialog_Disconnect = 26747;
	public static final int _EMID_Secure_Wifi_Disconnect_Dialog_Reconnect = 26748;
	public static final int _EMID_Secure_Wifi_Disconnect_Dialog_I_Know = 26749;
	public static final int _EMID_Secure_WebsiteCheck_KeepVisit = 26412;
	public static final int _EMID_Secure_WebsiteCheck_StopVisit = 26413;
	/**
	 * The value 26307 is on the following line; the split is only layout.
	 */
	public static final int _EMID_Secure_WebsiteRemind_RemindWindow_IKnow =
			26307;
	/**
	 * 26308 is one above the constant above.
	 */
	public static final int _EMID_Secure_WebsiteRemind_RemindWindow_NeverRemind =
			26308;
	/**
	 * 27216 is one above the 27215 declared earlier.
	 */
	public static final int _EMID_Secure_desktop_asistant_into_OS = 27216;
	/**
	 * 27208 sits between 27207 and 27209 declared in other blocks.
	 */
	public static final int _EMID_Secure_Virus_INTO_VIP = 27208;
	/**
	 * The table every constructor writes into and both convert methods read. It must stay declared
	 * above the first new EModelID(...), because static initializers run in textual order. If this
	 * array were still null when the first constructor runs __values[index] = this, class
	 * initialization would fail with ExceptionInInitializerError. The length 2638 must exceed the
	 * largest index used, 2637; slots no constructor fills stay null.
	 */
	private static EModelID[] __values = new EModelID[2638];
	/**
	 * Index 0 holds 10000, the same number as _EMID_PhoneBook_Begin. For the objects at indices 0
	 * to 121, value = 10000 + index, so a code in 10000 to 10121 lives at slot code − 10000.
	 * convert still scans from slot 0 rather than computing that slot.
	 */
	public static final EModelID EMID_PhoneBook_Begin = new EModelID(0, 10000, "EMID_PhoneBook_Begin");
	/**
	 * Index 1 holds 10001, equal to the literal _EMID_PhoneBook_Install_Not_Active. convert(10001)
	 * checks slot 0 (10000) first, finds no match, and returns this object from slot 1.
	 */
	public static final EModelID EMID_PhoneBook_Install_Not_Active = new EModelID(1, 10001, "EMID_PhoneBook_Install_Not_Active");
	public static final EModelID EMID_PhoneBook_Friend_Switch = new EModelID(2, 10002, "EMID_PhoneBook_Friend_Switch");
	public static final EModelID EMID_PhoneBook_Chat_Switch = new EModelID(3, 10003, "EMID_PhoneBook_Chat_Switch");
	public static final EModelID EMID_PhoneBook_Friend_List_Update = new EModelID(4, 10004, "EMID_PhoneBook_Friend_List_Update");
	public static final EModelID EMID_PhoneBook_Close_Desktop_Search = new EModelID(5, 10005, "EMID_PhoneBook_Close_Desktop_Search");
	public static final EModelID EMID_PhoneBook_Desktop_Search = new EModelID(6, 10006, "EMID_PhoneBook_Desktop_Search");
	public static final EModelID EMID_PhoneBook_Dialing_Search = new EModelID(7, 10007, "EMID_PhoneBook_Dialing_Search");
	public static final EModelID EMID_PhoneBook_Friend_Search = new EModelID(8, 10008, "EMID_PhoneBook_Friend_Search");
	/**
	 * Index 9 holds 10009. The int Begin + 9 near the top folds to the same number, so the sum
	 * form and this literal agree.
	 */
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
	/**
	 * Index 19 holds 10019, the same code as _EMID_PhoneBook_Report_Stat_Error.
	 */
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
	/**
	 * Index 35 holds 10035. In the entries here the stored name repeats the field name, which is
	 * what convert(String) matches.
	 */
	public static final EModelID EMID_PhoneBook_Use_ImageFilter = new EModelID(35, 10035, "EMID_PhoneBook_Use_ImageFilter");
	public static final EModelID EMID_PhoneBook_Register_NetworkProblem = new EModelID(36, 10036, "EMID_PhoneBook_Register_NetworkProblem");
	public static final EModelID EMID_PhoneBook_Register_Auto_Total = new EModelID(37, 10037, "EMID_PhoneBook_Register_Auto_Total");
	public static final EModelID EMID_PhoneBook_Register_Get_SMSNumber_Fail = new EModelID(38, 10038, "EMID_PhoneBook_Register_Get_SMSNumber_Fail");
	public static final EModelID EMID_PhoneBook_Register_Send_SMS_Fail = new EModelID(39, 10039, "EMID_PhoneBook_Register_Send_SMS_Fail");
	public static final EModelID EMID_PhoneBook_Register_Auto_TimeOut = new EModelID(40, 10040, "EMID_PhoneBook_Register_Auto_TimeOut");
	public static final EModelID EMID_PhoneBook_Register_Manual_Total = new EModelID(41, 10041, "EMID_PhoneBook_Register_Manual_Total");
	public static final EModelID EMID_PhoneBook_Register_Manual_TimeOut = new EModelID(42, 10042, "EMID_PhoneBook_Register_Manual_TimeOut");
	/**
	 * Index 43 holds 10043, the same code as Begin + 43.
	 */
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
	public static final EModelID EMID_PhoneBook_NumberLocation_Total_Download_Fail = new EModelID(66, 10066, "EMID_PhoneBook_NumberLocation_Total_Download_Fail");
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
	/**
	 * Index 77 holds 10077. The name is matched case-sensitively and in full, so
	 * convert("EMID_PhoneBook_enter") returns this object, not the index-81 entry whose name only
	 * starts the same way.
	 */
	public static final EModelID EMID_PhoneBook_enter = new EModelID(77, 10077, "EMID_PhoneBook_enter");
	public static final EModelID EMID_PhoneBook_VTalk_AcceptCall_TimeOut = new EModelID(78, 10078, "EMID_PhoneBook_VTalk_AcceptCall_TimeOut");
	public static final EModelID EMID_PhoneBook_VTalk_Call_Break = new EModelID(79, 10079, "EMID_PhoneBook_VTalk_Call_Break");
	public static final EModelID EMID_PhoneBook_Report_Stat_Error_App = new EModelID(80, 10080, "EMID_PhoneBook_Report_Stat_Error_App");
	/**
	 * Index 81 holds 10081. convert("EMID_PhoneBook_enter_App") must pass index 77 first;
	 * "EMID_PhoneBook_enter".equals this longer name is false, so the scan continues to here.
	 */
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
	/**
	 * Index 99 holds 10099, equal to the literal _EMID_PhoneBook_First_Boot.
	 */
	public static final EModelID EMID_PhoneBook_First_Boot = new EModelID(99, 10099, "EMID_PhoneBook_First_Boot");
	public static final EModelID EMID_PhoneBook_Backgroud_Resign_Active = new EModelID(100, 10100, "EMID_PhoneBook_Backgroud_Resign_Active");
	/**
	 * Index 101 holds 10101, equal to Begin + 101; the object for 10102 follows at index 102.
	 */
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
	/**
	 * Indices 111 to 116 hold 10111 to 10116, matching the literal group codes declared in the int
	 * section.
	 */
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
	 * Index 121 holds 10121, the last of the first contiguous run. The next object in source order
	 * uses index 251.
	 */
	public static final EModelID EMID_PhoneBook_SMS_Send_Voic = new EModelID(121, 10121, "EMID_PhoneBook_SMS_Send_Voic");

	/**
	 * 10000 + 251 is a constant expression folded at compile time to 10251, the literal of the
	 * matching int. Index 251 keeps value = 10000 + index; the argument wrap onto a second line
	 * changes nothing.
	 */
	public static final EModelID EMID_PhoneBook_Save_Avatar_From_PengyouNet = new EModelID(
			251, 10000 + 251, "EMID_PhoneBook_Save_Avatar_From_PengyouNet");

	/**
	 * Index 252 holds 10000 + 252 = 10252, equal to the matching literal int declared earlier.
	 */
	public static final EModelID EMID_PhoneBook_Save_Avatar_From_QQPhonebook = new EModelID(
			252, 10000 + 252, "EMID_PhoneBook_Save_Avatar_From_QQPhonebook");
	/** 头像开启情况 */
	public static final EModelID EMID_PhoneBook_Is_Status_Open_Avatar = new EModelID(
			253, 10000 + 253, "EMID_PhoneBook_Is_Status_Open_Avatar");
	/** 工具集入口-订阅 */
	public static final EModelID EMID_PhoneBook_Tool_Subscribe = new EModelID(
			254, 10000 + 254, "EMID_PhoneBook_Tool_Subscribe");
	/** 订阅成功后展示订阅内容 */
	public static final EModelID EMID_PhoneBook_Tool_Subscribe_Info = new EModelID(
			255, 10000 + 255, "EMID_PhoneBook_Tool_Subscribe_Info");
	/** 语音搜索-拨号盘 */
	public static final EModelID EMID_PhoneBook_Dialpad_Voice_Search = new EModelID(
			256, 10000 + 256, "EMID_PhoneBook_Dialpad_Voice_Search");
	/** 语音搜索-直接拨出 */
	public static final EModelID EMID_PhoneBook_Dialpad_Voice_Search_Dial = new EModelID(
			257, 10000 + 257, "EMID_PhoneBook_Dialpad_Voice_Search_Dial");
	/** 语音搜索-查看联系人 */
	public static final EModelID EMID_PhoneBook_Dialpad_Voice_Search_Contactdetail = new EModelID(
			258, 10000 + 258, "EMID_PhoneBook_Dialpad_Voice_Search_Contactdetail");
	/** 联系人列表-语音搜索 */
	public static final EModelID EMID_PhoneBook_Contactlist_Voice_Search = new EModelID(
			259, 10000 + 259, "EMID_PhoneBook_Contactlist_Voice_Search");
	/** 语音搜索-查看联系人 */
	public static final EModelID EMID_PhoneBook_Contactlist_Voice_Search_Contactdetail = new EModelID(
			260, 10000 + 260, "EMID_PhoneBook_Contactlist_Voice_Search_Contactdetail");
	/** 联系人电话本入口-评分 */
	public static final EModelID EMID_PhoneBook_Store_Score = new EModelID(261, 10000 + 261, "EMID_PhoneBook_Store_Score");
	/** 最近通话-添加到联系人 */
	public static final EModelID EMID_PhoneBook_Tool_Recent_Addcontact = new EModelID(
			262, 10000 + 262, "EMID_PhoneBook_Tool_Recent_Addcontact");
	/** 设置个性签名失败(网络不好) */
	public static final EModelID EMID_PhoneBook_Qxin_Set_Signature_Failed_NetworkBad = new EModelID(
			263, 10000 + 263, "EMID_PhoneBook_Qxin_Set_Signature_Failed_NetworkBad");
	/** 设置个性签名失败(消息发送不下去,普通状态和阻塞状态都没包发出) */
	public static final EModelID EMID_PhoneBook_Qxin_Set_Signature_Failed_SendBad = new EModelID(
			264, 10000 + 264, "EMID_PhoneBook_Qxin_Set_Signature_Failed_SendBad");
	/** 设置个性签名失败(没有登陆) */
	public static final EModelID EMID_PhoneBook_Qxin_Set_Signature_Failed_CheckLogin = new EModelID(
			265, 10000 + 265, "EMID_PhoneBook_Qxin_Set_Signature_Failed_CheckLogin");
	/** 设置个人信息失败(网络不好) */
	public static final EModelID EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_NetworkBad = new EModelID(
			266, 10000 + 266, "EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_NetworkBad");
	/** 设置个人信息失败(没有登陆) */
	public static final EModelID EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_CheckLogin = new EModelID(
			267, 10000 + 267, "EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_CheckLogin");
	/** 设置个人信息失败(获取自定义头像索引失败) */
	public static final EModelID EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UpLoadAvatarFileKey = new EModelID(
			268, 10000 + 268, "EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UpLoadAvatarFileKey");
	/** 设置个人信息失败(上传自定义头像数据失败) */
	public static final EModelID EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataFile = new EModelID(
			269, 10000 + 269, "EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataFile");
	/** 设置个人信息失败(消息发不下去) */
	public static final EModelID EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_SendBad = new EModelID(
			270, 10000 + 270, "EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_SendBad");
	/** 星标联系人条目-显示数量 */
	public static final EModelID EMID_PhoneBook_StarredContact_Display_Count = new EModelID(
			271, 10000 + 271, "EMID_PhoneBook_StarredContact_Display_Count");
	/** 进入联系人详情-点击进入 */
	public static final EModelID EMID_PhoneBook_StarredContact_Click_Contact_Detail = new EModelID(
			272, 10000 + 272, "EMID_PhoneBook_StarredContact_Click_Contact_Detail");
	/** 使用星标联系人功能手机数量 */
	public static final EModelID EMID_PhoneBook_StarredContact_Count = new EModelID(
			273, 10000 + 273, "EMID_PhoneBook_StarredContact_Count");
	/** 收藏号码状态Mask */
	public static final EModelID EMID_PhoneBook_Favorite_Num_State_Mask_Count = new EModelID(
			274, 10000 + 274, "EMID_PhoneBook_Favorite_Num_State_Mask_Count");
	/** 收藏号码变化 */
	public static final EModelID EMID_PhoneBook_Favorite_Num_Change_State_Count = new EModelID(
			275, 10000 + 275, "EMID_PhoneBook_Favorite_Num_Change_State_Count");
	/**
	 * Index 276 holds 10276. This run keeps value = 10000 + index up to index 288.
	 */
	public static final EModelID EMID_PhoneBook_Sms_Background_Use_No_Default = new EModelID(
			276, 10000 + 276, "EMID_PhoneBook_Sms_Background_Use_No_Default");
	/** 短信背景--相机 */
	public static final EModelID EMID_PhoneBook_Sms_Background_Use_Camera = new EModelID(
			277, 10000 + 277, "EMID_PhoneBook_Sms_Background_Use_Camera");
	/** 短信背景--本地图片 */
	public static final EModelID EMID_PhoneBook_Sms_Background_Use_Local_Pic = new EModelID(
			278, 10000 + 278, "EMID_PhoneBook_Sms_Background_Use_Local_Pic");
	/** 短信背景--官方图片 */
	public static final EModelID EMID_PhoneBook_Sms_Background_Use_Official = new EModelID(
			279, 10000 + 279, "EMID_PhoneBook_Sms_Background_Use_Official");
	/** 恢复默认背景 */
	public static final EModelID EMID_PhoneBook_Sms_Background_Use_Default = new EModelID(
			280, 10000 + 280, "EMID_PhoneBook_Sms_Background_Use_Default");
	/** 点击删除表情次数 */
	public static final EModelID EMID_PhoneBook_Click_Face_Delete = new EModelID(
			281, 10000 + 281, "EMID_PhoneBook_Click_Face_Delete");
	/** T9搜索联系人总开关 */
	public static final EModelID EMID_PhoneBook_T9search_CallPad = new EModelID(
			282, 10000 + 282, "EMID_PhoneBook_T9search_CallPad");
	/** T9搜索联系人首字母索引 */
	public static final EModelID EMID_PhoneBook_T9search_Contact_Index = new EModelID(
			283, 10000 + 283, "EMID_PhoneBook_T9search_Contact_Index");
	/** 新建短信T9 搜索系统短信联系人关闭 */
	public static final EModelID EMID_PhoneBook_T9search_New_Sms_Recipient_Search_Sys = new EModelID(
			284, 10000 + 284, "EMID_PhoneBook_T9search_New_Sms_Recipient_Search_Sys");
	/** 新建群聊T9 搜索总开关 */
	public static final EModelID EMID_PhoneBook_T9search_New_Grp_Recipient_Search_T9 = new EModelID(
			285, 10000 + 285, "EMID_PhoneBook_T9search_New_Grp_Recipient_Search_T9");
	/** 新建群聊T9 搜索系统短信联系人关闭 */
	public static final EModelID EMID_PhoneBook_T9search_New_Grp_Recipient_Search_Sys = new EModelID(
			286, 10000 + 286, "EMID_PhoneBook_T9search_New_Grp_Recipient_Search_Sys");
	/** 是否是智能路由接入方式(仍使用Qxin端口) */
	public static final EModelID EMID_PhoneBook_Is_Smart_Route_Model = new EModelID(
			287, 10000 + 287, "EMID_PhoneBook_Is_Smart_Route_Model");
	/** 是否是强制使用Qxin接入方式(强制使用Qxin端口,不触发智能路由) */
	public static final EModelID EMID_PhoneBook_Is_Force_Qxin_Model = new EModelID(
			288, 10000 + 288, "EMID_PhoneBook_Is_Force_Qxin_Model");
	/**
	 * Index 289 holds 10289, the same as Begin + 289.
	 */
	public static final EModelID EMID_PhoneBook_Contactlist_Distance_Sort = new EModelID(
			289, 10000 + 289, "EMID_PhoneBook_Contactlist_Distance_Sort");
	/**
	 * Index 290 holds 10290, and the next object holds 291 and 10291.
	 */
	public static final EModelID EMID_PhoneBook_Contactlist_Mapmode_Search = new EModelID(
			290, 10000 + 290, "EMID_PhoneBook_Contactlist_Mapmode_Search");
	public static final EModelID EMID_PhoneBook_Card_Clickaddress_Gotomap = new EModelID(
			291, 10000 + 291, "EMID_PhoneBook_Card_Clickaddress_Gotomap");
	/** 群发多信入口 */
	public static final EModelID EMID_PhoneBook_Tool_Multi_SMS_Click = new EModelID(
			292, 10000 + 292, "EMID_PhoneBook_Tool_Multi_SMS_Click");
	/** 备份云联系人（新建联系人-备份云联系人） */
	public static final EModelID EMID_PhoneBook_Backup_Cloudcontacts_Click = new EModelID(
			293, 10000 + 293, "EMID_PhoneBook_Backup_Cloudcontacts_Click");
	/** 群发多信-保存常用词 */
	public static final EModelID EMID_PhoneBook_Usednumber_Save = new EModelID(
			294, 10000 + 294, "EMID_PhoneBook_Usednumber_Save");
	/** 快捷拨号设置次数（工具集-快捷拨号-保存） */
	public static final EModelID EMID_PhoneBook_Tool_Quick_Dial_Set = new EModelID(
			295, 10000 + 295, "EMID_PhoneBook_Tool_Quick_Dial_Set");
	/** 封装联系人管理 */
	public static final EModelID EMID_PhoneBook_Contactdesktop_Use = new EModelID(
			296, 10000 + 296, "EMID_PhoneBook_Contactdesktop_Use");
	/** 点击登出按钮 */
	public static final EModelID EMID_PhoneBook_Set_Logout_Account = new EModelID(
			297, 10000 + 297, "EMID_PhoneBook_Set_Logout_Account");
	/** 更换到紫色皮肤的次数 */
	public static final EModelID EMID_PhoneBook_Skin_ChangeToPurple_Count = new EModelID(
			298, 10000 + 298, "EMID_PhoneBook_Skin_ChangeToPurple_Count");
	/** 使用紫色皮肤的次数 */
	public static final EModelID EMID_PhoneBook_Skin_UsePurple_Count = new EModelID(
			299, 10000 + 299, "EMID_PhoneBook_Skin_UsePurple_Count");
	/** 通知栏短信弹出显示次数 */
	public static final EModelID EMID_PhoneBook_Desktop_Sms_Show_Count = new EModelID(
			300, 10000 + 300, "EMID_PhoneBook_Desktop_Sms_Show_Count");
	/** 通知栏短信回复的次数 */
	public static final EModelID EMID_PhoneBook_Desktop_Sms_Reply_Count = new EModelID(
			301, 10000 + 301, "EMID_PhoneBook_Desktop_Sms_Reply_Count");
	/** 通知栏短信已读的次数 */
	public static final EModelID EMID_PhoneBook_Desktop_Sms_Readed_Count = new EModelID(
			302, 10000 + 302, "EMID_PhoneBook_Desktop_Sms_Readed_Count");
	/** 通知栏短信关闭按钮点击量 */
	public static final EModelID EMID_PhoneBook_Desktop_Sms_Close_Count = new EModelID(
			303, 10000 + 303, "EMID_PhoneBook_Desktop_Sms_Close_Count");
	/** 设置个性签名 */
	public static final EModelID EMID_PhoneBook_Qxin_Set_Signature = new EModelID(
			304, 10000 + 304, "EMID_PhoneBook_Qxin_Set_Signature");
	/** 设置个人信息 */
	public static final EModelID EMID_PhoneBook_Qxin_Set_SelfUserInfo = new EModelID(
			305, 10000 + 305, "EMID_PhoneBook_Qxin_Set_SelfUserInfo");
	/** 设置个人信息失败(上传自定义头像数据失败) */
	public static final EModelID EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataData = new EModelID(
			306, 10000 + 306, "EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataData");
	/** CheckLogin失败(QxinContext暂停) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_QxinContext_Stop = new EModelID(
			307, 10000 + 307, "EMID_PhoneBook_Qxin_CheckLogin_Failed_QxinContext_Stop");
	/** CheckLogin失败(无FaceBook和手机登录ID) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_No_IdInfo = new EModelID(
			308, 10000 + 308, "EMID_PhoneBook_Qxin_CheckLogin_Failed_No_IdInfo");
	/** CheckLogin失败(正在CheckLogin) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_IsChecking = new EModelID(
			309, 10000 + 309, "EMID_PhoneBook_Qxin_CheckLogin_Failed_IsChecking");
	/** CheckLogin失败(短时间内频繁Check) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_InSeconds = new EModelID(
			310, 10000 + 310, "EMID_PhoneBook_Qxin_CheckLogin_Failed_InSeconds");
	/** CheckLogin失败(未注册) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_UnRegisted = new EModelID(
			311, 10000 + 311, "EMID_PhoneBook_Qxin_CheckLogin_Failed_UnRegisted");
	/** CheckLogin失败(IsNeedRelogin) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_IsNeedRelogin = new EModelID(
			312, 10000 + 312, "EMID_PhoneBook_Qxin_CheckLogin_Failed_IsNeedRelogin");
	/** CheckLogin失败(网络不好) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_NetworkBad = new EModelID(
			313, 10000 + 313, "EMID_PhoneBook_Qxin_CheckLogin_Failed_NetworkBad");
	/** CheckLogin失败(CSLogin失败) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_CSLogin = new EModelID(
			314, 10000 + 314, "EMID_PhoneBook_Qxin_CheckLogin_Failed_CSLogin");
	/** CheckLogin失败(登录成功但协商密钥失败) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_UdSKey = new EModelID(
			315, 10000 + 315, "EMID_PhoneBook_Qxin_CheckLogin_Failed_UdSKey");
	/** CheckLogin失败(连接失败) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_Connect = new EModelID(
			316, 10000 + 316, "EMID_PhoneBook_Qxin_CheckLogin_Failed_Connect");

	/**
	 * Index 317 holds 10317, equal to the literal _EMID_PhoneBook_Forgot_Password_Count.
	 */
	public static final EModelID EMID_PhoneBook_Forgot_Password_Count = new EModelID(
			317, 10000 + 317, "EMID_PhoneBook_Forgot_Password_Count");
	/**
	 * Index 318 holds 10318, equal to Begin + 318.
	 */
	public static final EModelID EMID_PhoneBook_Create_new_Account_Count = new EModelID(
			318, 10000 + 318, "EMID_PhoneBook_Create_new_Account_Count");
	/**
	 * Index 319 holds 10319, equal to the literal _EMID_PhoneBook_Login_Count.
	 */
	public static final EModelID EMID_PhoneBook_Login_Count = new EModelID(
			319, 10000 + 319, "EMID_PhoneBook_Login_Count");
	/**
	 * Index 320 holds 10320.
	 */
	public static final EModelID EMID_PhoneBook_Used_to_be_a_Quter_Count = new EModelID(
			320, 10000 + 320, "EMID_PhoneBook_Used_to_be_a_Quter_Count");
	/**
	 * Index 321 holds 10321, equal to the literal _EMID_PhoneBook_Exit_Count.
	 */
	public static final EModelID EMID_PhoneBook_Exit_Count = new EModelID(
			321, 10000 + 321, "EMID_PhoneBook_Exit_Count");

	/**
	 * Index 322 holds 10322, the same as the matching literal int.
	 */
	public static final EModelID EMID_PhoneBook_Register_Retry_Count = new EModelID(
			322, 10000 + 322, "EMID_PhoneBook_Register_Retry_Count");

	/**
	 * Index 323 holds 10323, the same as the matching literal int.
	 */
	public static final EModelID EMID_PhoneBook_Register_back_Count = new EModelID(
			323, 10000 + 323, "EMID_PhoneBook_Register_back_Count");

	/** 编辑名片--编辑个人语录 */
	public static final EModelID EMID_PhoneBook_Card_Edit_hobby_Count = new EModelID(
			324, 10000 + 324, "EMID_PhoneBook_Card_Edit_hobby_Count");
	/** 编辑名片--修改身份 */
	public static final EModelID EMID_PhoneBook_Card_Edit_identify_Count = new EModelID(
			325, 10000 + 325, "EMID_PhoneBook_Card_Edit_identify_Count");
	/** 编辑名片--头像 */
	public static final EModelID EMID_PhoneBook_Card_Edit_photo_Count = new EModelID(
			326, 10000 + 326, "EMID_PhoneBook_Card_Edit_photo_Count");
	/** 编辑名片--学校 */
	public static final EModelID EMID_PhoneBook_Card_Edit_school_Count = new EModelID(
			327, 10000 + 327, "EMID_PhoneBook_Card_Edit_school_Count");

	/**
	 * Index 328 holds 10328, the same as Begin + 328.
	 */
	public static final EModelID EMID_PhoneBook_Account_Match_Phonenumber = new EModelID(
			328, 10000 + 328, "EMID_PhoneBook_Account_Match_Phonenumber");
	/**
	 * Index 329 holds 10329, the same as Begin + 329.
	 */
	public static final EModelID EMID_PhoneBook_Account_Match_Facebook = new EModelID(
			329, 10000 + 329, "EMID_PhoneBook_Account_Match_Facebook");
	/** 修改密码 */
	public static final EModelID EMID_PhoneBook_Account_Password_Modify = new EModelID(
			330, 10000 + 330, "EMID_PhoneBook_Account_Password_Modify");

	/** 搜索--性别 */
	public static final EModelID EMID_PhoneBook_Quter_Search_Friend_Sex = new EModelID(
			331, 10000 + 331, "EMID_PhoneBook_Quter_Search_Friend_Sex");
	/** 搜索--国籍 */
	public static final EModelID EMID_PhoneBook_Quter_Search_Friend_Country = new EModelID(
			332, 10000 + 332, "EMID_PhoneBook_Quter_Search_Friend_Country");

	/** 工具集-》加密短信 */
	public static final EModelID EMID_PhoneBook_Enter_Private_Sms_From_Tool = new EModelID(
			333, 10000 + 333, "EMID_PhoneBook_Enter_Private_Sms_From_Tool");
	/** 隐藏入口进入短信加密 */
	public static final EModelID EMID_PhoneBook_Enter_Private_Sms_From_Hide = new EModelID(
			334, 10000 + 334, "EMID_PhoneBook_Enter_Private_Sms_From_Hide");
	/** 设置加密短信密码 */
	public static final EModelID EMID_PhoneBook_Set_Private_Sms_Password_Count = new EModelID(
			335, 10000 + 335, "EMID_PhoneBook_Set_Private_Sms_Password_Count");
	/** 设置私密联系人次数 */
	public static final EModelID EMID_PhoneBook_Set_Private_Contact_Count = new EModelID(
			336, 10000 + 336, "EMID_PhoneBook_Set_Private_Contact_Count");
	/** 点击 搜索里的汉字 */
	public static final EModelID EMID_PhoneBook_Search_Chinese_Character_Click = new EModelID(
			337, 10000 + 337, "EMID_PhoneBook_Search_Chinese_Character_Click");
	/** 默认任务是否完成以及完成的次数 */
	public static final EModelID EMID_PhoneBook_Default_Setting_Times = new EModelID(
			338, 10000 + 338, "EMID_PhoneBook_Default_Setting_Times");

	/** 点击进入收藏列表人次 */
	public static final EModelID EMID_PhoneBook_Enter_Favorite_List = new EModelID(
			339, 10000 + 339, "EMID_PhoneBook_Enter_Favorite_List");
	/** 从收藏列表向好友发送消息次数 */
	public static final EModelID EMID_PhoneBook_Send_Favorite_Msg = new EModelID(
			340, 10000 + 340, "EMID_PhoneBook_Send_Favorite_Msg");
	/** 找好友--添加次数 */
	public static final EModelID EMID_PhoneBook_Find_Friend_Add = new EModelID(
			341, 10000 + 341, "EMID_PhoneBook_Find_Friend_Add");
	/** 找好友--交换次数 */
	public static final EModelID EMID_PhoneBook_Find_Friend_Exchange = new EModelID(
			342, 10000 + 342, "EMID_PhoneBook_Find_Friend_Exchange");

	/**
	 * Index 343 holds 10343, the same as Begin + 343.
	 */
	public static final EModelID EMID_PhoneBook_Contactlist_Distance_Sort_Info = new EModelID(
			343, 10000 + 343, "EMID_PhoneBook_Contactlist_Distance_Sort_Info");

	/** 通知栏:拨号界面 */
	public static final EModelID EMID_PhoneBook_Notification_Bar_Dial = new EModelID(
			344, 10000 + 344, "EMID_PhoneBook_Notification_Bar_Dial");

	/** 通知栏:星标联系人 */
	public static final EModelID EMID_PhoneBook_Notification_Bar_StarredContact = new EModelID(
			345, 10000 + 345, "EMID_PhoneBook_Notification_Bar_StarredContact");

	/** 联系人列表:星标按钮点击量 */
	public static final EModelID EMID_PhoneBook_Contactlist_StarredContact = new EModelID(
			346, 10000 + 346, "EMID_PhoneBook_Contactlist_StarredContact");

	/** 联系人详情:添加星标联系人次数 */
	public static final EModelID EMID_PhoneBook_Contactdetail_StarredContact_Add = new EModelID(
			347, 10000 + 347, "EMID_PhoneBook_Contactdetail_StarredContact_Add");

	/** 联系人详情:取消星标联系人次数 */
	public static final EModelID EMID_PhoneBook_Contactdetail_StarredContact_Cancel = new EModelID(
			348, 10000 + 348, "EMID_PhoneBook_Contactdetail_StarredContact_Cancel");

	/** 联系人列表:条目展开-拨打电话 */
	public static final EModelID EMID_PhoneBook_Contactlist_Expand_Dial = new EModelID(
			349, 10000 + 349, "EMID_PhoneBook_Contactlist_Expand_Dial");

	/** 联系人列表:条目展开-发送短信 */
	public static final EModelID EMID_PhoneBook_Contactlist_Expand_Sms = new EModelID(
			350, 10000 + 350, "EMID_PhoneBook_Contactlist_Expand_Sms");

	/** 联系人列表:条目展开-查看详情 */
	public static final EModelID EMID_PhoneBook_Contactlist_Expand_Contactdetail = new EModelID(
			351, 10000 + 351, "EMID_PhoneBook_Contactlist_Expand_Contactdetail");
	/** 选择默认的拨号APP类型 */
	public static final EModelID EMID_PhoneBook_System_Dial_Bind_Info = new EModelID(
			352, 10000 + 352, "EMID_PhoneBook_System_Dial_Bind_Info");

	/** 点击 ”设置为默认联系人APP“ */
	public static final EModelID EMID_PhoneBook_System_PhoneBook_Bind_Info = new EModelID(
			353, 10000 + 353, "EMID_PhoneBook_System_PhoneBook_Bind_Info");

	/** 设置界面,点击开启或关闭来电显示成功 */
	public static final EModelID EMID_PhoneBook_Callerid_Show_Set_Info = new EModelID(
			354, 10000 + 354, "EMID_PhoneBook_Callerid_Show_Set_Info");

	/** 设置界面,点击开启或关闭来电震动成功 */
	public static final EModelID EMID_PhoneBook_Connected_Vibration_Set_Info = new EModelID(
			355, 10000 + 355, "EMID_PhoneBook_Connected_Vibration_Set_Info");

	/** 设置界面,点击开启或关闭通话界面成功 */
	public static final EModelID EMID_PhoneBook_Calls_Banner_Set_Info = new EModelID(
			356, 10000 + 356, "EMID_PhoneBook_Calls_Banner_Set_Info");

	/** 点击开启或关闭显示星标联系人成功 */
	public static final EModelID EMID_PhoneBook_Show_StarredContact_Set_Info = new EModelID(
			357, 10000 + 357, "EMID_PhoneBook_Show_StarredContact_Set_Info");

	/** 用户将拨号功能添加到程序列表上的次数 */
	public static final EModelID EMID_PhoneBook_Dial_Tiles_To_Program = new EModelID(
			358, 10000 + 358, "EMID_PhoneBook_Dial_Tiles_To_Program");

	/** 进入快捷回复界面 */
	public static final EModelID EMID_PhoneBook_QuickRely_EnterView = new EModelID(
			359, 10000 + 359, "EMID_PhoneBook_QuickRely_EnterView");

	/** 点击选中的快捷回复短信 */
	public static final EModelID EMID_PhoneBook_QuickRely_Select = new EModelID(
			360, 10000 + 360, "EMID_PhoneBook_QuickRely_Select");

	/** 点击添加新快捷回复短信 */
	public static final EModelID EMID_PhoneBook_QuickRely_Add = new EModelID(
			361, 10000 + 361, "EMID_PhoneBook_QuickRely_Add");

	/** 联系人列表:A-Z排序情况 */
	public static final EModelID EMID_PhoneBook_Contactlist_Az_Sort_Info = new EModelID(
			362, 10000 + 362, "EMID_PhoneBook_Contactlist_Az_Sort_Info");

	/** 设为默认拨号应用 */
	public static final EModelID EMID_PhoneBook_Default_Setting_Set_Dialpad = new EModelID(
			363, 10000 + 363, "EMID_PhoneBook_Default_Setting_Set_Dialpad");

	/** 设为默认通讯录应用 */
	public static final EModelID EMID_PhoneBook_Default_Setting_Set_Contact = new EModelID(
			364, 10000 + 364, "EMID_PhoneBook_Default_Setting_Set_Contact");

	/** 设为默认短信 */
	public static final EModelID EMID_PhoneBook_Default_Setting_Set_Sms = new EModelID(
			365, 10000 + 365, "EMID_PhoneBook_Default_Setting_Set_Sms");

	/** 通话记录全部 */
	public static final EModelID EMID_PhoneBook_CallLog_All = new EModelID(
			366, 10000 + 366, "EMID_PhoneBook_CallLog_All");

	/** 在Promote界面选择“分享” */
	public static final EModelID EMID_PhoneBook_Promote_Each_Other_Use_Immediately = new EModelID(
			367, 10000 + 367, "EMID_PhoneBook_Promote_Each_Other_Use_Immediately");

	/** 在Promote界面选择“下次分享” */
	public static final EModelID EMID_PhoneBook_Promote_Each_Other_Next_Time = new EModelID(
			368, 10000 + 368, "EMID_PhoneBook_Promote_Each_Other_Next_Time");

	/** 点击进行新浪微博分享 */
	public static final EModelID EMID_PhoneBook_Share_Sina_Weibo = new EModelID(
			369, 10000 + 369, "EMID_PhoneBook_Share_Sina_Weibo");

	/** 点击进行腾讯微博分享 */
	public static final EModelID EMID_PhoneBook_Share_Tencent_Weibo = new EModelID(
			370, 10000 + 370, "EMID_PhoneBook_Share_Tencent_Weibo");

	/** 用户点击隐藏图标入口 */
	public static final EModelID EMID_PhoneBook_State_Enter_Private_Sms_From_Hide = new EModelID(
			371, 10000 + 371, "EMID_PhoneBook_State_Enter_Private_Sms_From_Hide");

	/** 用户点击加密短信通知栏入口 */
	public static final EModelID EMID_PhoneBook_Enter_Private_Sms_From_notifacation = new EModelID(
			372, 10000 + 372, "EMID_PhoneBook_Enter_Private_Sms_From_notifacation");


	/*
	 * This file is one section of the EModelID class. It declares a run of its static constants,
	 * each built from an index, a numeric value and a name. The constructor used here is declared
	 * in another section:
	 *   private EModelID(int index, int val, String s)
	 */
	public static final EModelID EMID_PhoneBook_Mainscreen_Call_Answer = new EModelID(373, 10373, "EMID_PhoneBook_Mainscreen_Call_Answer");
	/**
	 * Index 374 holds 10374. From here the value is written as the finished literal instead of a
	 * sum, but value = 10000 + index still holds.
	 */
	public static final EModelID EMID_PhoneBook_Calls_Banner_Call_Answer = new EModelID(374, 10374, "EMID_PhoneBook_Calls_Banner_Call_Answer");
	/**
	 * Indices 375 to 378 hold 10375 to 10378 on this and the next three objects.
	 */
	public static final EModelID EMID_PhoneBook_System_Dial_Bind_Click_QQ_PhoneBook = new EModelID(375, 10375, "EMID_PhoneBook_System_Dial_Bind_Click_QQ_PhoneBook");
	public static final EModelID EMID_PhoneBook_System_Dial_Bind_Click_System_PhoneBook = new EModelID(376, 10376, "EMID_PhoneBook_System_Dial_Bind_Click_System_PhoneBook");
	public static final EModelID EMID_PhoneBook_System_PhoneBook_Bind_Click_QQ_PhoneBook = new EModelID(377, 10377, "EMID_PhoneBook_System_PhoneBook_Bind_Click_QQ_PhoneBook");
	public static final EModelID EMID_PhoneBook_System_PhoneBook_Bind_Click_System_PhoneBook = new EModelID(378, 10378, "EMID_PhoneBook_System_PhoneBook_Bind_Click_System_PhoneBook");
	public static final EModelID EMID_PhoneBook_Promote_Each_Other_Download_Success = new EModelID(379, 10379, "EMID_PhoneBook_Promote_Each_Other_Download_Success");
	public static final EModelID EMID_PhoneBook_Contactlist_Frequency_Sort = new EModelID(380, 10380, "EMID_PhoneBook_Contactlist_Frequency_Sort");
	public static final EModelID EMID_PhoneBook_Contactlist_Frequency_Sort_Info = new EModelID(381, 10381, "EMID_PhoneBook_Contactlist_Frequency_Sort_Info");
	/**
	 * Index 382 holds 10382.
	 */
	public static final EModelID EMID_PhoneBook_Top_App_View = new EModelID(382, 10382, "EMID_PhoneBook_Top_App_View");
	public static final EModelID EMID_PhoneBook_Call_Before_Edit = new EModelID(383, 10383, "EMID_PhoneBook_Call_Before_Edit");
	/**
	 * Indices 384 to 388 hold 10384 to 10388 on this and the next four objects.
	 */
	public static final EModelID EMID_PhoneBook_Start_To_Network_Exceed5s = new EModelID(384, 10384, "EMID_PhoneBook_Start_To_Network_Exceed5s");
	public static final EModelID EMID_PhoneBook_Start_To_Connect_In3s = new EModelID(385, 10385, "EMID_PhoneBook_Start_To_Connect_In3s");
	public static final EModelID EMID_PhoneBook_Start_To_Connect_In5s = new EModelID(386, 10386, "EMID_PhoneBook_Start_To_Connect_In5s");
	public static final EModelID EMID_PhoneBook_Start_To_Connect_In10s = new EModelID(387, 10387, "EMID_PhoneBook_Start_To_Connect_In10s");
	public static final EModelID EMID_PhoneBook_Start_To_Connect_Exceed10s = new EModelID(388, 10388, "EMID_PhoneBook_Start_To_Connect_Exceed10s");
	/**
	 * Index 389 holds 10389, equal to Begin + 389.
	 */
	public static final EModelID EMID_PhoneBook_Connect_To_Firstnews_In2s = new EModelID(389, 10389, "EMID_PhoneBook_Connect_To_Firstnews_In2s");
	public static final EModelID EMID_PhoneBook_Connect_To_Firstnews_In5s = new EModelID(390, 10390, "EMID_PhoneBook_Connect_To_Firstnews_In5s");
	public static final EModelID EMID_PhoneBook_Connect_To_Firstnews_In10s = new EModelID(391, 10391, "EMID_PhoneBook_Connect_To_Firstnews_In10s");
	public static final EModelID EMID_PhoneBook_Connect_To_Firstnews_Exceed10s = new EModelID(392, 10392, "EMID_PhoneBook_Connect_To_Firstnews_Exceed10s");
	/**
	 * Indices 393 to 398 hold 10393 to 10398 on this and the next five objects, matching the
	 * literal ints with those numbers.
	 */
	public static final EModelID EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In2s = new EModelID(393, 10393, "EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In2s");
	public static final EModelID EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In5s = new EModelID(394, 10394, "EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In5s");
	public static final EModelID EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In10s = new EModelID(395, 10395, "EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In10s");
	public static final EModelID EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_Exceed10s = new EModelID(396, 10396, "EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_Exceed10s");
	public static final EModelID EMID_PhoneBook_Receive_Bigpicture_Complete_Exceed5s = new EModelID(397, 10397, "EMID_PhoneBook_Receive_Bigpicture_Complete_Exceed5s");
	public static final EModelID EMID_PhoneBook_Receive_Bigpicture_Timeout = new EModelID(398, 10398, "EMID_PhoneBook_Receive_Bigpicture_Timeout");
	/**
	 * Index 399 holds 10399.
	 */
	public static final EModelID EMID_PhoneBook_Tool_Customer_Notice = new EModelID(399, 10399, "EMID_PhoneBook_Tool_Customer_Notice");
	public static final EModelID EMID_PhoneBook_Tool_Calls_Interface_Customize = new EModelID(400, 10400, "EMID_PhoneBook_Tool_Calls_Interface_Customize");
	public static final EModelID EMID_PhoneBook_Tool_Calls_Interface_Customize_Info = new EModelID(401, 10401, "EMID_PhoneBook_Tool_Calls_Interface_Customize_Info");
	public static final EModelID EMID_PhoneBook_Notice_Logo_Set_Info = new EModelID(402, 10402, "EMID_PhoneBook_Notice_Logo_Set_Info");
	public static final EModelID EMID_PhoneBook_Calllog_Expand_Sms = new EModelID(403, 10403, "EMID_PhoneBook_Calllog_Expand_Sms");
	public static final EModelID EMID_PhoneBook_Calllog_Expand_Contactdetail = new EModelID(404, 10404, "EMID_PhoneBook_Calllog_Expand_Contactdetail");
	public static final EModelID EMID_PhoneBook_Calllog_Expand_Add = new EModelID(405, 10405, "EMID_PhoneBook_Calllog_Expand_Add");
	public static final EModelID EMID_PhoneBook_Desktop_Tiles_Color_Success = new EModelID(406, 10406, "EMID_PhoneBook_Desktop_Tiles_Color_Success");
	/**
	 * Indices 407 to 421 hold 10407 to 10421 on this and the next fourteen objects.
	 */
	public static final EModelID EMID_PhoneBook_Tool_Manager_Enter_Count = new EModelID(407, 10407, "EMID_PhoneBook_Tool_Manager_Enter_Count");
	public static final EModelID EMID_PhoneBook_Tool_Manager_State_Uninstall_Count = new EModelID(408, 10408, "EMID_PhoneBook_Tool_Manager_State_Uninstall_Count");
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
	/**
	 * Index 422 holds 10422, equal to the literal _EMID_PhoneBook_Had_set_Sms_Center.
	 */
	public static final EModelID EMID_PhoneBook_Had_set_Sms_Center = new EModelID(422, 10422, "EMID_PhoneBook_Had_set_Sms_Center");
	public static final EModelID EMID_PhoneBook_Forward_MMs = new EModelID(423, 10423, "EMID_PhoneBook_Forward_MMs");
	public static final EModelID EMID_PhoneBook_Forward_Qxin = new EModelID(424, 10424, "EMID_PhoneBook_Forward_Qxin");
	public static final EModelID EMID_PhoneBook_MicroSMS_Add_Fac = new EModelID(425, 10425, "EMID_PhoneBook_MicroSMS_Add_Fac");
	public static final EModelID EMID_PhoneBook_Register_MyPhoto_Count = new EModelID(426, 10426, "EMID_PhoneBook_Register_MyPhoto_Count");
	public static final EModelID EMID_PhoneBook_Register_Myprofile_Count = new EModelID(427, 10427, "EMID_PhoneBook_Register_Myprofile_Count");
	public static final EModelID EMID_PhoneBook_Register_Qutepin_Count = new EModelID(428, 10428, "EMID_PhoneBook_Register_Qutepin_Count");
	/**
	 * Indices 429 to 433 hold 10429 to 10433, matching the literal ints declared in descending
	 * order.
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
	 * Index 443 holds 10443, and the next object holds 444 and 10444.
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
	/**
	 * Indices 455 to 458 hold 10455 to 10458 on this and the next three objects.
	 */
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
	public static final EModelID EMID_PhoneBook_Message_Move_To_Foler_Failed = new EModelID(470, 10470, "EMID_PhoneBook_Message_Move_To_Foler_Failed");
	/**
	 * Index 471 holds 10471, and the next object holds 472 and 10472.
	 */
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
	/**
	 * Index 481 holds 10481, and the next object holds 482 and 10482.
	 */
	public static final EModelID EMID_PhoneBook_Useing_MultiSim_Mode = new EModelID(481, 10481, "EMID_PhoneBook_Useing_MultiSim_Mode");
	public static final EModelID EMID_PhoneBook_Cancel_MultiSim_Mode = new EModelID(482, 10482, "EMID_PhoneBook_Cancel_MultiSim_Mode");
	public static final EModelID EMID_PhoneBook_Choice_Improt_PrivateMsg_From_SD = new EModelID(483, 10483, "EMID_PhoneBook_Choice_Improt_PrivateMsg_From_SD");
	public static final EModelID EMID_PhoneBook_GiveUp_import_PrivateMsg_From_SD = new EModelID(484, 10484, "EMID_PhoneBook_GiveUp_import_PrivateMsg_From_SD");
	public static final EModelID EMID_PhoneBook_Improt_PrivateMsg_From_SD_Fail = new EModelID(485, 10485, "EMID_PhoneBook_Improt_PrivateMsg_From_SD_Fail");
	/**
	 * Index 486 holds 10486, equal to Begin + 486.
	 */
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
	 * Index 495 holds 10495, the last of this run. The next object in source order uses index 872.
	 */
	public static final EModelID EMID_PhoneBook_Quter_Invite_Email_Count = new EModelID(495, 10495, "EMID_PhoneBook_Quter_Invite_Email_Count");


  /**
   * Index 872 holds 10872, equal to Begin + 872.
   */
  public static final EModelID EMID_PhoneBook_Contactlis_To_Nogroup = new EModelID(872, 10872, "EMID_PhoneBook_Contactlis_To_Nogroup");
  public static final EModelID EMID_PhoneBook_Contactdetail_Contacts_Delete = new EModelID(873, 10873, "EMID_PhoneBook_Contactdetail_Contacts_Delete");
  public static final EModelID EMID_PhoneBook_Contactdetail_Contacts_Edit = new EModelID(874, 10874, "EMID_PhoneBook_Contactdetail_Contacts_Edit");
  public static final EModelID EMID_PhoneBook_QXintab_Create_QXin = new EModelID(875, 10875, "EMID_PhoneBook_QXintab_Create_QXin");
  public static final EModelID EMID_PhoneBook_Skin_Info = new EModelID(876, 10876, "EMID_PhoneBook_Skin_Info");
  public static final EModelID EMID_PhoneBook_Skin_Down = new EModelID(877, 10877, "EMID_PhoneBook_Skin_Down");
  /**
   * Index 878 holds 10878.
   */
  public static final EModelID EMID_PhoneBook_SpringTravel_Click = new EModelID(878, 10878, "EMID_PhoneBook_SpringTravel_Click");
  public static final EModelID EMID_PhoneBook_T9search = new EModelID(879, 10879, "EMID_PhoneBook_T9search");
  public static final EModelID EMID_PhoneBook_Phone_Info = new EModelID(880, 10880, "EMID_PhoneBook_Phone_Info");
  public static final EModelID EMID_PhoneBook_Unable_Installdeb_To_Update = new EModelID(881, 10881, "EMID_PhoneBook_Unable_Installdeb_To_Update");
  public static final EModelID EMID_PhoneBook_Installdeb_Dialog = new EModelID(882, 10882, "EMID_PhoneBook_Installdeb_Dialog");
  public static final EModelID EMID_PhoneBook_Select_Installdeb = new EModelID(883, 10883, "EMID_PhoneBook_Select_Installdeb");
  public static final EModelID EMID_PhoneBook_Installdeb_Success = new EModelID(884, 10884, "EMID_PhoneBook_Installdeb_Success");
  public static final EModelID EMID_PhoneBook_Send_Message_Success = new EModelID(885, 10885, "EMID_PhoneBook_Send_Message_Success");
  /**
   * Index 886 holds 10886, equal to the literal _EMID_PhoneBook_Multi_SMS_Success.
   */
  public static final EModelID EMID_PhoneBook_Multi_SMS_Success = new EModelID(886, 10886, "EMID_PhoneBook_Multi_SMS_Success");
  public static final EModelID EMID_PhoneBook_Scroll_Dial_From_DialLog = new EModelID(887, 10887, "EMID_PhoneBook_Scroll_Dial_From_DialLog");
  public static final EModelID EMID_PhoneBook_Scroll_Dial_Count = new EModelID(888, 10888, "EMID_PhoneBook_Scroll_Dial_Count");
  public static final EModelID EMID_PhoneBook_Scroll_Send_Sms_From_DialLog = new EModelID(889, 10889, "EMID_PhoneBook_Scroll_Send_Sms_From_DialLog");
  public static final EModelID EMID_PhoneBook_Scroll_Send_Sms_Count = new EModelID(890, 10890, "EMID_PhoneBook_Scroll_Send_Sms_Count");
  /**
   * Index 891 holds 10891, equal to Begin + 891.
   */
  public static final EModelID EMID_PhoneBook_Change_Define_Background_Count = new EModelID(891, 10891, "EMID_PhoneBook_Change_Define_Background_Count");
  public static final EModelID EMID_PhoneBook_Merge_Contact_Success_Count = new EModelID(892, 10892, "EMID_PhoneBook_Merge_Contact_Success_Count");
  public static final EModelID EMID_PhoneBook_Merge_Click_No_Contact_Merge = new EModelID(893, 10893, "EMID_PhoneBook_Merge_Click_No_Contact_Merge");
  /**
   * Index 894 holds 10894, and the next object holds 895 and 10895.
   */
  public static final EModelID EMID_PhoneBook_Status_close_birthday_notify_OneDay = new EModelID(894, 10894, "EMID_PhoneBook_Status_close_birthday_notify_OneDay");
  public static final EModelID EMID_PhoneBook_Status_close_birthday_notify_Three_Day = new EModelID(895, 10895, "EMID_PhoneBook_Status_close_birthday_notify_Three_Day");
  public static final EModelID EMID_PhoneBook_Dialpad_Contacts_New_Click = new EModelID(896, 10896, "EMID_PhoneBook_Dialpad_Contacts_New_Click");
  public static final EModelID EMID_PhoneBook_Dialpad_Sms_New_Click = new EModelID(897, 10897, "EMID_PhoneBook_Dialpad_Sms_New_Click");
  public static final EModelID EMID_PhoneBook_Lockscreen_Dial_Contact_Click = new EModelID(898, 10898, "EMID_PhoneBook_Lockscreen_Dial_Contact_Click");
  public static final EModelID EMID_PhoneBook_Lockscreen_Dial_Dialpad_Click = new EModelID(899, 10899, "EMID_PhoneBook_Lockscreen_Dial_Dialpad_Click");
  public static final EModelID EMID_PhoneBook_Lockscreen_Dial_Set_Click = new EModelID(900, 10900, "EMID_PhoneBook_Lockscreen_Dial_Set_Click");
  public static final EModelID EMID_PhoneBook_Lockscreen_Dial_Pull = new EModelID(901, 10901, "EMID_PhoneBook_Lockscreen_Dial_Pull");
  public static final EModelID EMID_PhoneBook_Installdeb_From_Promote = new EModelID(902, 10902, "EMID_PhoneBook_Installdeb_From_Promote");
  public static final EModelID EMID_PhoneBook_Installdeb_Cancel = new EModelID(903, 10903, "EMID_PhoneBook_Installdeb_Cancel");
  /**
   * Index 904 holds 10904, equal to Begin + 904.
   */
  public static final EModelID EMID_PhoneBook_Batch_Send_Sms_History_Click = new EModelID(904, 10904, "EMID_PhoneBook_Batch_Send_Sms_History_Click");
  public static final EModelID EMID_PhoneBook_Recommend_Contact_Send_Sms_Click = new EModelID(905, 10905, "EMID_PhoneBook_Recommend_Contact_Send_Sms_Click");
  public static final EModelID EMID_PhoneBook_Create_Sms_Edit_Recipient_Count = new EModelID(906, 10906, "EMID_PhoneBook_Create_Sms_Edit_Recipient_Count");
  public static final EModelID EMID_PhoneBook_Create_Sms_Click_Select_Recipient_Count = new EModelID(907, 10907, "EMID_PhoneBook_Create_Sms_Click_Select_Recipient_Count");
  public static final EModelID EMID_PhoneBook_Nonumber_Contacts_Off_Info = new EModelID(908, 10908, "EMID_PhoneBook_Nonumber_Contacts_Off_Info");
  public static final EModelID EMID_PhoneBook_Qxinset_Sms_Default_On_Info = new EModelID(909, 10909, "EMID_PhoneBook_Qxinset_Sms_Default_On_Info");
  public static final EModelID EMID_PhoneBook_Install_HarassRemind_Info = new EModelID(910, 10910, "EMID_PhoneBook_Install_HarassRemind_Info");
  public static final EModelID EMID_PhoneBook_HarassRemind_On_Info = new EModelID(911, 10911, "EMID_PhoneBook_HarassRemind_On_Info");
  public static final EModelID EMID_PhoneBook_ReportMost_On_Info = new EModelID(912, 10912, "EMID_PhoneBook_ReportMost_On_Info");
  public static final EModelID EMID_PhoneBook_QQinput_On_Info = new EModelID(913, 10913, "EMID_PhoneBook_QQinput_On_Info");
  public static final EModelID EMID_PhoneBook_Phone_Query_From_Qxin = new EModelID(914, 10914, "EMID_PhoneBook_Phone_Query_From_Qxin");
  public static final EModelID EMID_PhoneBook_Phone_Query_From_HarassRemind = new EModelID(915, 10915, "EMID_PhoneBook_Phone_Query_From_HarassRemind");
  public static final EModelID EMID_PhoneBook_HarassRemind_Click_Report_Success = new EModelID(916, 10916, "EMID_PhoneBook_HarassRemind_Click_Report_Success");
  /**
   * Index 917 holds 10917, equal to Begin + 917.
   */
  public static final EModelID EMID_PhoneBook_Add_HarassNum_Success = new EModelID(917, 10917, "EMID_PhoneBook_Add_HarassNum_Success");
  public static final EModelID EMID_PhoneBook_Blacklist_Report_Success = new EModelID(918, 10918, "EMID_PhoneBook_Blacklist_Report_Success");
  public static final EModelID EMID_PhoneBook_Blacklist_Delete_Success = new EModelID(919, 10919, "EMID_PhoneBook_Blacklist_Delete_Success");
  public static final EModelID EMID_PhoneBook_QXintab_Menu_Sms = new EModelID(920, 10920, "EMID_PhoneBook_QXintab_Menu_Sms");
  public static final EModelID EMID_PhoneBook_QXintab_Menu_Call = new EModelID(921, 10921, "EMID_PhoneBook_QXintab_Menu_Call");
  public static final EModelID EMID_PhoneBook_QXintab_Menu_Set = new EModelID(922, 10922, "EMID_PhoneBook_QXintab_Menu_Set");
  /**
   * Index 923 holds 10923, and the next object holds 924 and 10924.
   */
  public static final EModelID EMID_PhoneBook_Smstab_Menu_Sms = new EModelID(923, 10923, "EMID_PhoneBook_Smstab_Menu_Sms");
  public static final EModelID EMID_PhoneBook_Smstab_Menu_Call = new EModelID(924, 10924, "EMID_PhoneBook_Smstab_Menu_Call");
  public static final EModelID EMID_PhoneBook_Carepeople_Recommend_Hot_Info = new EModelID(925, 10925, "EMID_PhoneBook_Carepeople_Recommend_Hot_Info");
  public static final EModelID EMID_PhoneBook_Lockscreen_Dial_Open_State_Count = new EModelID(926, 10926, "EMID_PhoneBook_Lockscreen_Dial_Open_State_Count");
  public static final EModelID EMID_PhoneBook_Lock_Desktop_Dial_Contact_Count = new EModelID(927, 10927, "EMID_PhoneBook_Lock_Desktop_Dial_Contact_Count");
  public static final EModelID EMID_PhoneBook_Desktop_Dial_Open_State_Count = new EModelID(928, 10928, "EMID_PhoneBook_Desktop_Dial_Open_State_Count");
  public static final EModelID EMID_PhoneBook_Desktop_Dial_Pull = new EModelID(929, 10929, "EMID_PhoneBook_Desktop_Dial_Pull");
  public static final EModelID EMID_PhoneBook_Desktop_Dial_Contact_Click = new EModelID(930, 10930, "EMID_PhoneBook_Desktop_Dial_Contact_Click");
  public static final EModelID EMID_PhoneBook_Desktop_Dial_Dialpad_Clic = new EModelID(931, 10931, "EMID_PhoneBook_Desktop_Dial_Dialpad_Clic");
  public static final EModelID EMID_PhoneBook_Lock_Desktop_Dial_Longpress_Edit = new EModelID(932, 10932, "EMID_PhoneBook_Lock_Desktop_Dial_Longpress_Edit");
  public static final EModelID EMID_PhoneBook_Lockscreen_Dial_Edit_Close = new EModelID(933, 10933, "EMID_PhoneBook_Lockscreen_Dial_Edit_Close");
  public static final EModelID EMID_PhoneBook_Desktop_Dial_Edit_Close = new EModelID(934, 10934, "EMID_PhoneBook_Desktop_Dial_Edit_Close");
  public static final EModelID EMID_PhoneBook_Lock_Desktop_Dial_Scroll_Count = new EModelID(935, 10935, "EMID_PhoneBook_Lock_Desktop_Dial_Scroll_Count");
  public static final EModelID EMID_PhoneBook_Lock_Desktop_Dial_Shake_Count = new EModelID(936, 10936, "EMID_PhoneBook_Lock_Desktop_Dial_Shake_Count");
  public static final EModelID EMID_PhoneBook_Lock_Desktop_Dial_Init_QuickDial = new EModelID(937, 10937, "EMID_PhoneBook_Lock_Desktop_Dial_Init_QuickDial");
  public static final EModelID EMID_PhoneBook_Quickly_Dial_Count = new EModelID(938, 10938, "EMID_PhoneBook_Quickly_Dial_Count");
  /**
   * Index 939 holds 10939, equal to the literal _EMID_PhoneBook_Had_Rooted.
   */
  public static final EModelID EMID_PhoneBook_Had_Rooted = new EModelID(939, 10939, "EMID_PhoneBook_Had_Rooted");
  public static final EModelID EMID_PhoneBook_Root_Set_Phonebook_Default = new EModelID(940, 10940, "EMID_PhoneBook_Root_Set_Phonebook_Default");
  public static final EModelID EMID_PhoneBook_Root_Aree_Clear_Miss_Call = new EModelID(941, 10941, "EMID_PhoneBook_Root_Aree_Clear_Miss_Call");
  public static final EModelID EMID_PhoneBook_Root_Click_Creat_Shortcut = new EModelID(942, 10942, "EMID_PhoneBook_Root_Click_Creat_Shortcut");
  public static final EModelID EMID_PhoneBook_QRCode_Click_Show_MyCode = new EModelID(943, 10943, "EMID_PhoneBook_QRCode_Click_Show_MyCode");
  public static final EModelID EMID_PhoneBook_QRCode_Click_Scan = new EModelID(944, 10944, "EMID_PhoneBook_QRCode_Click_Scan");
  public static final EModelID EMID_PhoneBook_QRCode_Scan_Contact_Success = new EModelID(945, 10945, "EMID_PhoneBook_QRCode_Scan_Contact_Success");
  public static final EModelID EMID_PhoneBook_QRCode_Scan_Not_Contct_Success = new EModelID(946, 10946, "EMID_PhoneBook_QRCode_Scan_Not_Contct_Success");
  public static final EModelID EMID_PhoneBook_InCome_Call_Show_YellowPage_Name = new EModelID(947, 10947, "EMID_PhoneBook_InCome_Call_Show_YellowPage_Name");
  /**
   * Index 948 holds 10948, and the next object holds 949 and 10949.
   */
  public static final EModelID EMID_PhoneBook_Qxin_Send_Fail_Total = new EModelID(948, 10948, "EMID_PhoneBook_Qxin_Send_Fail_Total");
  public static final EModelID EMID_PhoneBook_Qxin_Send_Total = new EModelID(949, 10949, "EMID_PhoneBook_Qxin_Send_Total");
  public static final EModelID EMID_PhoneBook_Is_Mutil_Sim_Machine = new EModelID(950, 10950, "EMID_PhoneBook_Is_Mutil_Sim_Machine");
  public static final EModelID EMID_PhoneBook_Dial_Use_Second_Sim = new EModelID(951, 10951, "EMID_PhoneBook_Dial_Use_Second_Sim");
  public static final EModelID EMID_PhoneBook_Send_Sms_Use_Second_Sim = new EModelID(952, 10952, "EMID_PhoneBook_Send_Sms_Use_Second_Sim");
  /**
   * Index 953 holds 10953, the last object where value = 10000 + index. The object at index 954
   * jumps to 19998.
   */
  public static final EModelID EMID_PhoneBook_Use_End = new EModelID(953, 10953, "EMID_PhoneBook_Use_End");
  /**
   * A blank final: declared without an initializer. Java requires it to be assigned exactly once
   * in a static initializer before class initialization finishes, which the static block below
   * does. Removing or duplicating that assignment is a compile error.
   */
  public static final EModelID EMID_PhoneBook_Using;
  public static final EModelID EMID_PhoneBook_End;
  /**
   * EMID_Secure_Begin is assigned index 956 and value 20000 in the block below.
   */
  public static final EModelID EMID_Secure_Begin;
  public static final EModelID EMID_Secure_Change_Filter_Mode;
  public static final EModelID EMID_Secure_Read_Filter_Logs;
  public static final EModelID EMID_Secure_Start_Scan;
  public static final EModelID EMID_Secure_Update_Virus_Base;
  public static final EModelID EMID_Secure_Enter_Private_Space;
  public static final EModelID EMID_Secure_Clear_System;
  public static final EModelID EMID_Secure_Enter_Task_Manager;
  public static final EModelID EMID_Secure_Enter_Soft_Manager;
  public static final EModelID EMID_Secure_Dowload_Soft;
  public static final EModelID EMID_Secure_Enter_Mobile_Token;
  public static final EModelID EMID_Secure_Enter_Fee_Scan;
  public static final EModelID EMID_Secure_Enter_OS_Setting;
  public static final EModelID EMID_Secure_Use_IP_Dial;
  public static final EModelID EMID_Secure_Use_Location_Search;
  public static final EModelID EMID_Secure_Use_Flow_Stat;
  public static final EModelID EMID_Secure_Battery_View;
  public static final EModelID EMID_Secure_Memory_View;
  public static final EModelID EMID_Secure_Traffic_View;
  public static final EModelID EMID_Secure_System_Info_View;
  public static final EModelID EMID_Secure_Sync_View;
  public static final EModelID EMID_Secure_Top_App_View;
  public static final EModelID EMID_Secure_Full_Charged_Button;
  public static final EModelID EMID_Secure_Progress_Button;
  public static final EModelID EMID_Secure_Traffic_Setting_Button;
  public static final EModelID EMID_Secure_Device_Setting_Button;
  public static final EModelID EMID_Secure_Profile_Setting_Button;
  public static final EModelID EMID_Secure_Backup_Card_Button;
  public static final EModelID EMID_Secure_Resume_Card_Button;
  public static final EModelID EMID_Secure_View_Network_Card_Button;
  public static final EModelID EMID_Secure_Bind_QQ_Buttton;
  public static final EModelID EMID_Secure_Unbind_QQ_Button;
  public static final EModelID EMID_Secure_Full_Charged_Alert_Enabled;
  public static final EModelID EMID_Secure_Full_Charged_Alert_Disabled;
  public static final EModelID EMID_Secure_Full_Charged_Monthly_Alert_Enabled;
  public static final EModelID EMID_Secure_Full_Charged_Monthly_Alert_Disabled;
  public static final EModelID EMID_Secure_Traffic_Alert_Enabled;
  public static final EModelID EMID_Secure_Traffic_Alert_Disabled;
  public static final EModelID EMID_Secure_Location_Enabled;
  public static final EModelID EMID_Secure_Location_Disabled;
  public static final EModelID EMID_Secure_Save_Password_Enabled;
  public static final EModelID EMID_Secure_Save_Password_Disabled;
  public static final EModelID EMID_Secure_Monthly_Free_Traffic;
  public static final EModelID EMID_Secure_Used_Traffic;
  public static final EModelID EMID_Secure_Monthly_Balance_Date;
  public static final EModelID EMID_Secure_Anti_Steal_Entrance;
  public static final EModelID EMID_Secure_Anti_Steal_Inuse;
  public static final EModelID EMID_Secure_DayBestTab;
  public static final EModelID EMID_Secure_Press_AD;
  public static final EModelID EMID_Secure_Press_First_Send;
  public static final EModelID EMID_Secure_OneKey_Check;
  public static final EModelID EMID_Secure_OneKey_Optimization;
  /**
   * The last blank final of this group; the block below assigns it index 1008.
   */
  public static final EModelID EMID_Secure_Used_Copy;
  
  /**
   * This static block runs at this textual position. By then __values exists and the field
   * initializers above have filled their slots. It runs before any of the field initializers that
   * follow it.
   */
  static
  {
    // Index 954 holds 19998, which is End minus one, not 10000 + index.
    EMID_PhoneBook_Using = new EModelID(954, 19998, "EMID_PhoneBook_Using");
    // Index 955 holds 19999, equal to _EMID_PhoneBook_End.
    EMID_PhoneBook_End = new EModelID(955, 19999, "EMID_PhoneBook_End");
    // Index 956 holds 20000. From here through index 1008, value = index + 19044: 956 + 19044 =
    // 20000 and 1008 + 19044 = 20052.
    EMID_Secure_Begin = new EModelID(956, 20000, "EMID_Secure_Begin");
    EMID_Secure_Change_Filter_Mode = new EModelID(957, 20001, "EMID_Secure_Change_Filter_Mode");
    // Index 958 holds 20002 (958 + 19044).
    EMID_Secure_Read_Filter_Logs = new EModelID(958, 20002, "EMID_Secure_Read_Filter_Logs");
    EMID_Secure_Start_Scan = new EModelID(959, 20003, "EMID_Secure_Start_Scan");
    EMID_Secure_Update_Virus_Base = new EModelID(960, 20004, "EMID_Secure_Update_Virus_Base");
    EMID_Secure_Enter_Private_Space = new EModelID(961, 20005, "EMID_Secure_Enter_Private_Space");
    EMID_Secure_Clear_System = new EModelID(962, 20006, "EMID_Secure_Clear_System");
    EMID_Secure_Enter_Task_Manager = new EModelID(963, 20007, "EMID_Secure_Enter_Task_Manager");
    EMID_Secure_Enter_Soft_Manager = new EModelID(964, 20008, "EMID_Secure_Enter_Soft_Manager");
    EMID_Secure_Dowload_Soft = new EModelID(965, 20009, "EMID_Secure_Dowload_Soft");
    EMID_Secure_Enter_Mobile_Token = new EModelID(966, 20010, "EMID_Secure_Enter_Mobile_Token");
    EMID_Secure_Enter_Fee_Scan = new EModelID(967, 20011, "EMID_Secure_Enter_Fee_Scan");
    EMID_Secure_Enter_OS_Setting = new EModelID(968, 20012, "EMID_Secure_Enter_OS_Setting");
    EMID_Secure_Use_IP_Dial = new EModelID(969, 20013, "EMID_Secure_Use_IP_Dial");
    EMID_Secure_Use_Location_Search = new EModelID(970, 20014, "EMID_Secure_Use_Location_Search");
    EMID_Secure_Use_Flow_Stat = new EModelID(971, 20015, "EMID_Secure_Use_Flow_Stat");
    EMID_Secure_Battery_View = new EModelID(972, 20016, "EMID_Secure_Battery_View");
    EMID_Secure_Memory_View = new EModelID(973, 20017, "EMID_Secure_Memory_View");
    EMID_Secure_Traffic_View = new EModelID(974, 20018, "EMID_Secure_Traffic_View");
    EMID_Secure_System_Info_View = new EModelID(975, 20019, "EMID_Secure_System_Info_View");
    EMID_Secure_Sync_View = new EModelID(976, 20020, "EMID_Secure_Sync_View");
    EMID_Secure_Top_App_View = new EModelID(977, 20021, "EMID_Secure_Top_App_View");
    // Index 978 holds 20022 (978 + 19044).
    EMID_Secure_Full_Charged_Button = new EModelID(978, 20022, "EMID_Secure_Full_Charged_Button");
    EMID_Secure_Progress_Button = new EModelID(979, 20023, "EMID_Secure_Progress_Button");
    EMID_Secure_Traffic_Setting_Button = new EModelID(980, 20024, "EMID_Secure_Traffic_Setting_Button");
    EMID_Secure_Device_Setting_Button = new EModelID(981, 20025, "EMID_Secure_Device_Setting_Button");
    EMID_Secure_Profile_Setting_Button = new EModelID(982, 20026, "EMID_Secure_Profile_Setting_Button");
    EMID_Secure_Backup_Card_Button = new EModelID(983, 20027, "EMID_Secure_Backup_Card_Button");
    EMID_Secure_Resume_Card_Button = new EModelID(984, 20028, "EMID_Secure_Resume_Card_Button");
    EMID_Secure_View_Network_Card_Button = new EModelID(985, 20029, "EMID_Secure_View_Network_Card_Button");
    EMID_Secure_Bind_QQ_Buttton = new EModelID(986, 20030, "EMID_Secure_Bind_QQ_Buttton");
    EMID_Secure_Unbind_QQ_Button = new EModelID(987, 20031, "EMID_Secure_Unbind_QQ_Button");
    // Index 988 holds 20032 (988 + 19044).
    EMID_Secure_Full_Charged_Alert_Enabled = new EModelID(988, 20032, "EMID_Secure_Full_Charged_Alert_Enabled");
    EMID_Secure_Full_Charged_Alert_Disabled = new EModelID(989, 20033, "EMID_Secure_Full_Charged_Alert_Disabled");
    EMID_Secure_Full_Charged_Monthly_Alert_Enabled = new EModelID(990, 20034, "EMID_Secure_Full_Charged_Monthly_Alert_Enabled");
    EMID_Secure_Full_Charged_Monthly_Alert_Disabled = new EModelID(991, 20035, "EMID_Secure_Full_Charged_Monthly_Alert_Disabled");
    EMID_Secure_Traffic_Alert_Enabled = new EModelID(992, 20036, "EMID_Secure_Traffic_Alert_Enabled");
    EMID_Secure_Traffic_Alert_Disabled = new EModelID(993, 20037, "EMID_Secure_Traffic_Alert_Disabled");
    EMID_Secure_Location_Enabled = new EModelID(994, 20038, "EMID_Secure_Location_Enabled");
    EMID_Secure_Location_Disabled = new EModelID(995, 20039, "EMID_Secure_Location_Disabled");
    // Index 996 holds 20040 (996 + 19044).
    EMID_Secure_Save_Password_Enabled = new EModelID(996, 20040, "EMID_Secure_Save_Password_Enabled");
    EMID_Secure_Save_Password_Disabled = new EModelID(997, 20041, "EMID_Secure_Save_Password_Disabled");
    EMID_Secure_Monthly_Free_Traffic = new EModelID(998, 20042, "EMID_Secure_Monthly_Free_Traffic");
    EMID_Secure_Used_Traffic = new EModelID(999, 20043, "EMID_Secure_Used_Traffic");
    // Index 1000 holds 20044, equal to _EMID_Secure_Monthly_Balance_Date.
    EMID_Secure_Monthly_Balance_Date = new EModelID(1000, 20044, "EMID_Secure_Monthly_Balance_Date");
    EMID_Secure_Anti_Steal_Entrance = new EModelID(1001, 20045, "EMID_Secure_Anti_Steal_Entrance");
    EMID_Secure_Anti_Steal_Inuse = new EModelID(1002, 20046, "EMID_Secure_Anti_Steal_Inuse");
    EMID_Secure_DayBestTab = new EModelID(1003, 20047, "EMID_Secure_DayBestTab");
    EMID_Secure_Press_AD = new EModelID(1004, 20048, "EMID_Secure_Press_AD");
    EMID_Secure_Press_First_Send = new EModelID(1005, 20049, "EMID_Secure_Press_First_Send");
    EMID_Secure_OneKey_Check = new EModelID(1006, 20050, "EMID_Secure_OneKey_Check");
    EMID_Secure_OneKey_Optimization = new EModelID(1007, 20051, "EMID_Secure_OneKey_Optimization");
    // Index 1008 holds 20052, equal to _EMID_Secure_Used_Copy; this is the last assignment of the
    // block.
    EMID_Secure_Used_Copy = new EModelID(1008, 20052, "EMID_Secure_Used_Copy");
  }


  /**
   * Indices resume at 1260 with value 26073. From here through index 1385, value = index + 24813.
   */
  public static final EModelID EMID_Secure_INTO_PERMISSION_SOFTWARE = new EModelID(
    1260, 26073, "EMID_Secure_INTO_PERMISSION_SOFTWARE");
  public static final EModelID EMID_Secure_INTO_PERMISSION_LOG = new EModelID(
    1261, 26074, "EMID_Secure_INTO_PERMISSION_LOG");
  public static final EModelID EMID_Secure_INTO_TOOLS_SCREEN_SHOT = new EModelID(
    1262, 26075, "EMID_Secure_INTO_TOOLS_SCREEN_SHOT");
  public static final EModelID EMID_Secure_INTO_TOOLS_IPCALL = new EModelID(
    1263, 26076, "EMID_Secure_INTO_TOOLS_IPCALL");
  public static final EModelID EMID_Secure_INTO_TOOLS_LOCATION = new EModelID(
    1264, 26077, "EMID_Secure_INTO_TOOLS_LOCATION");
  public static final EModelID EMID_Secure_INTO_TOOLS_NUMBER_QUERY = new EModelID(
    1265, 26078, "EMID_Secure_INTO_TOOLS_NUMBER_QUERY");
  public static final EModelID EMID_Secure_INTO_TOOLS_PASSWORD_VER = new EModelID(
    1266, 26079, "EMID_Secure_INTO_TOOLS_PASSWORD_VER");
  /**
   * Index 1267 holds 26080, equal to the matching Secure int.
   */
  public static final EModelID EMID_Secure_MYSOFTWARE_ANALY_UNINSTALL = new EModelID(
    1267, 26080, "EMID_Secure_MYSOFTWARE_ANALY_UNINSTALL");
  public static final EModelID EMID_Secure_MYSOFTWARE_UPDATE_ALL = new EModelID(
    1268, 26081, "EMID_Secure_MYSOFTWARE_UPDATE_ALL");
  public static final EModelID EMID_Secure_MYSOFTWARE_UPDATE_ONE = new EModelID(
    1269, 26082, "EMID_Secure_MYSOFTWARE_UPDATE_ONE");
  public static final EModelID EMID_Secure_MYSOFTWARE_UNINSTALL_PERSONAL = new EModelID(
    1270, 26083, "EMID_Secure_MYSOFTWARE_UNINSTALL_PERSONAL");
  /**
   * Index 1271 holds 26084 (1271 + 24813).
   */
  public static final EModelID EMID_Secure_BATTERY_CHANGE_MODE = new EModelID(
    1271, 26084, "EMID_Secure_BATTERY_CHANGE_MODE");
  public static final EModelID EMID_Secure_BATTERY_ADD_DIYMODE = new EModelID(
    1272, 26085, "EMID_Secure_BATTERY_ADD_DIYMODE");
  /**
   * The line break falls between index and value; the arguments are still 1273 and 26086.
   */
  public static final EModelID EMID_Secure_BATTERY_OPEN = new EModelID(1273,
    26086, "EMID_Secure_BATTERY_OPEN");
  public static final EModelID EMID_Secure_BATTERY_CLOSE = new EModelID(1274,
    26087, "EMID_Secure_BATTERY_CLOSE");
  public static final EModelID EMID_Secure_BATTERY_SETTING = new EModelID(1275,
    26088, "EMID_Secure_BATTERY_SETTING");
  public static final EModelID EMID_Secure_WEBDISK_SETTING = new EModelID(1276,
    26089, "EMID_Secure_WEBDISK_SETTING");
  public static final EModelID EMID_Secure_WEBDISK_CHANGE_TAB = new EModelID(
    1277, 26090, "EMID_Secure_WEBDISK_CHANGE_TAB");
  public static final EModelID EMID_Secure_NETWORK_AUTOADJUST = new EModelID(
    1278, 26091, "EMID_Secure_NETWORK_AUTOADJUST");
  public static final EModelID EMID_Secure_NETWORK_WAP_SORT = new EModelID(
    1279, 26092, "EMID_Secure_NETWORK_WAP_SORT");
  public static final EModelID EMID_Secure_NETWORK_SETTING = new EModelID(1280,
    26093, "EMID_Secure_NETWORK_SETTING");
  /**
   * Index 1281 holds 26094.
   */
  public static final EModelID EMID_Secure_SMSCHARGE_CHECK_SCAN = new EModelID(
    1281, 26094, "EMID_Secure_SMSCHARGE_CHECK_SCAN");
  public static final EModelID EMID_Secure_INTERCEPT_FILTER_SETTING = new EModelID(
    1282, 26095, "EMID_Secure_INTERCEPT_FILTER_SETTING");
  public static final EModelID EMID_Secure_INTERCEPT_CONTACT_LIST_BACKUP = new EModelID(
    1283, 26096, "EMID_Secure_INTERCEPT_CONTACT_LIST_BACKUP");
  public static final EModelID EMID_Secure_INTERCEPT_CONTACT_LIST_RESTORE = new EModelID(
    1284, 26097, "EMID_Secure_INTERCEPT_CONTACT_LIST_RESTORE");
  public static final EModelID EMID_Secure_INTERCEPT_ADD_BLACK_CONTACT = new EModelID(
    1285, 26098, "EMID_Secure_INTERCEPT_ADD_BLACK_CONTACT");
  public static final EModelID EMID_Secure_INTERCEPT_ADD_WHITE_CONTACT = new EModelID(
    1286, 26099, "EMID_Secure_INTERCEPT_ADD_WHITE_CONTACT");
  public static final EModelID EMID_Secure_INTERCEPT_ADD_KEYWORD = new EModelID(
    1287, 26100, "EMID_Secure_INTERCEPT_ADD_KEYWORD");
  public static final EModelID EMID_Secure_SECURE_SPACE_ADD_CONTACT = new EModelID(
    1288, 26101, "EMID_Secure_SECURE_SPACE_ADD_CONTACT");
  public static final EModelID EMID_Secure_PICKPROOF_OPEN = new EModelID(1289,
    26102, "EMID_Secure_PICKPROOF_OPEN");
  public static final EModelID EMID_Secure_PICKPROOF_GUIDE_FINISH = new EModelID(
    1290, 26103, "EMID_Secure_PICKPROOF_GUIDE_FINISH");
  public static final EModelID EMID_Secure_PROCESSMAIN_ONE_KEY_OPTIMIZE = new EModelID(
    1291, 26104, "EMID_Secure_PROCESSMAIN_ONE_KEY_OPTIMIZE");
  public static final EModelID EMID_Secure_PROCESSMAIN_PRO_MRG_STOPALL = new EModelID(
    1292, 26105, "EMID_Secure_PROCESSMAIN_PRO_MRG_STOPALL");
  public static final EModelID EMID_Secure_PERMISSION_OPEN = new EModelID(1293,
    26106, "EMID_Secure_PERMISSION_OPEN");
  public static final EModelID EMID_Secure_PERMISSION_SOFTWARE_SET = new EModelID(
    1294, 26107, "EMID_Secure_PERMISSION_SOFTWARE_SET");
  public static final EModelID EMID_Secure_PERMISSION_SECURESPACE = new EModelID(
    1295, 26108, "EMID_Secure_PERMISSION_SECURESPACE");
  public static final EModelID EMID_Secure_TOOLS_SCREEN_SHOT_OPEN = new EModelID(
    1296, 26109, "EMID_Secure_TOOLS_SCREEN_SHOT_OPEN");
  public static final EModelID EMID_Secure_MAINVIEW_OPTIMIZE_FINISH = new EModelID(
    1297, 26110, "EMID_Secure_MAINVIEW_OPTIMIZE_FINISH");
  /**
   * Index 1298 holds 26111.
   */
  public static final EModelID EMID_Secure_INTO_QQPIMSECURE = new EModelID(
    1298, 26111, "EMID_Secure_INTO_QQPIMSECURE");
  public static final EModelID EMID_Secure_INTO_NET_MANAGER = new EModelID(
    1299, 26112, "EMID_Secure_INTO_NET_MANAGER");
  public static final EModelID EMID_Secure_INTO_PHONE_UP = new EModelID(1300,
    26113, "EMID_Secure_INTO_PHONE_UP");
  public static final EModelID EMID_Secure_INTO_SAVE_POWER = new EModelID(1301,
    26114, "EMID_Secure_INTO_SAVE_POWER");
  public static final EModelID EMID_Secure_INTO_SYNC_COPY = new EModelID(1302,
    26115, "EMID_Secure_INTO_SYNC_COPY");
  public static final EModelID EMID_Secure_INTO_OPEN_UP = new EModelID(1303,
    26116, "EMID_Secure_INTO_OPEN_UP");
  public static final EModelID EMID_Secure_INTO_APK_MAANGER = new EModelID(
    1304, 26117, "EMID_Secure_INTO_APK_MAANGER");
  public static final EModelID EMID_Secure_INTO_US_MAANGER = new EModelID(1305,
    26118, "EMID_Secure_INTO_US_MAANGER");
  public static final EModelID EMID_Secure_INTO_PAY_SMS = new EModelID(1306,
    26119, "EMID_Secure_INTO_PAY_SMS");
  public static final EModelID EMID_Secure_INTO_IP_CALL = new EModelID(1307,
    26120, "EMID_Secure_INTO_IP_CALL");
  public static final EModelID EMID_Secure_INTO_PHONE_CHECK = new EModelID(
    1308, 26121, "EMID_Secure_INTO_PHONE_CHECK");
  public static final EModelID EMID_Secure_INTO_INTO_SAVE_PHONE = new EModelID(
    1309, 26122, "EMID_Secure_INTO_INTO_SAVE_PHONE");
  public static final EModelID EMID_Secure_INTO_PHONE_CUT = new EModelID(1310,
    26123, "EMID_Secure_INTO_PHONE_CUT");
  public static final EModelID EMID_Secure_INTO_INTO_COMMON_FUNTION = new EModelID(
    1311, 26124, "EMID_Secure_INTO_INTO_COMMON_FUNTION");
  public static final EModelID EMID_Secure_INTO_WEBDISK = new EModelID(1312,
    26125, "EMID_Secure_INTO_WEBDISK");
  /**
   * Index 1313 holds 26126, equal to _EMID_Secure_State_GPRS_Moon_Setted.
   */
  public static final EModelID EMID_Secure_State_GPRS_Moon_Setted = new EModelID(
    1313, 26126, "EMID_Secure_State_GPRS_Moon_Setted");
  public static final EModelID EMID_Secure_State_TrafficAutoAdjust_Open = new EModelID(
    1314, 26127, "EMID_Secure_State_TrafficAutoAdjust_Open");
  public static final EModelID EMID_Secure_TrafficAutoAdjust_Close = new EModelID(
    1315, 26128, "EMID_Secure_TrafficAutoAdjust_Close");
  public static final EModelID EMID_Secure_State_BatteryManager_Open = new EModelID(
    1316, 26129, "EMID_Secure_State_BatteryManager_Open");
  public static final EModelID EMID_Secure_BatteryManager_Close = new EModelID(
    1317, 26130, "EMID_Secure_BatteryManager_Close");
  public static final EModelID EMID_Secure_State_PermissionMonitor_Open = new EModelID(
    1318, 26131, "EMID_Secure_State_PermissionMonitor_Open");
  public static final EModelID EMID_Secure_State_NetWorkTraffic_Window_Open = new EModelID(
    1319, 26132, "EMID_Secure_State_NetWorkTraffic_Window_Open");
  public static final EModelID EMID_Secure_NetWorkTraffic_Window_Close = new EModelID(
    1320, 26133, "EMID_Secure_NetWorkTraffic_Window_Close");
  public static final EModelID EMID_Secure_TaskManagerWidgetMini_Open = new EModelID(
    1321, 26134, "EMID_Secure_TaskManagerWidgetMini_Open");
  public static final EModelID EMID_Secure_TaskManagerWidgetMini_Close = new EModelID(
    1322, 26135, "EMID_Secure_TaskManagerWidgetMini_Close");
  public static final EModelID EMID_Secure_KillProcess_WidgetMini = new EModelID(
    1323, 26136, "EMID_Secure_KillProcess_WidgetMini");
  public static final EModelID EMID_Secure_TaskManagerWidget_Open = new EModelID(
    1324, 26137, "EMID_Secure_TaskManagerWidget_Open");
  public static final EModelID EMID_Secure_TaskManagerWidger_Close = new EModelID(
    1325, 26138, "EMID_Secure_TaskManagerWidger_Close");
  public static final EModelID EMID_Secure_TaskManagerWidget_INTO_MainView = new EModelID(
    1326, 26139, "EMID_Secure_TaskManagerWidget_INTO_MainView");
  public static final EModelID EMID_Secure_OneKeyOptimize_TaskManagerWidger = new EModelID(
    1327, 26140, "EMID_Secure_OneKeyOptimize_TaskManagerWidger");
  /**
   * Index 1328 holds 26141.
   */
  public static final EModelID EMID_Secure_NetSetWidget_Open = new EModelID(
    1328, 26141, "EMID_Secure_NetSetWidget_Open");
  public static final EModelID EMID_Secure_NetSetWidget_Close = new EModelID(
    1329, 26142, "EMID_Secure_NetSetWidget_Close");
  public static final EModelID EMID_Secure_NetSetWidget_INTO_MainView = new EModelID(
    1330, 26143, "EMID_Secure_NetSetWidget_INTO_MainView");
  public static final EModelID EMID_Secure_NetSetWidget_Wifi_Open = new EModelID(
    1331, 26144, "EMID_Secure_NetSetWidget_Wifi_Open");
  public static final EModelID EMID_Secure_NetSetWidget_Wifi_Close = new EModelID(
    1332, 26145, "EMID_Secure_NetSetWidget_Wifi_Close");
  public static final EModelID EMID_Secure_NetSetWidget_GPRS_Open = new EModelID(
    1333, 26146, "EMID_Secure_NetSetWidget_GPRS_Open");
  public static final EModelID EMID_Secure_NetSetWidget_GPRS_Close = new EModelID(
    1334, 26147, "EMID_Secure_NetSetWidget_GPRS_Close");
  public static final EModelID EMID_Secure_NetSetWidget_NET_WAP_Change = new EModelID(
    1335, 26148, "EMID_Secure_NetSetWidget_NET_WAP_Change");
  public static final EModelID EMID_Secure_NetSetWidget_INTO_SettingView = new EModelID(
    1336, 26149, "EMID_Secure_NetSetWidget_INTO_SettingView");
  /**
   * Index 1337 holds 26150.
   */
  public static final EModelID EMID_Secure_MainView_CheckDBUpdate = new EModelID(
    1337, 26150, "EMID_Secure_MainView_CheckDBUpdate");
  public static final EModelID EMID_Secure_MainView_CheckVersionUpdate = new EModelID(
    1338, 26151, "EMID_Secure_MainView_CheckVersionUpdate");
  public static final EModelID EMID_Secure_Market_INTO_MySoftware = new EModelID(
    1339, 26152, "EMID_Secure_Market_INTO_MySoftware");
  public static final EModelID EMID_Secure_Market_Advertise_Position1 = new EModelID(
    1340, 26153, "EMID_Secure_Market_Advertise_Position1");
  public static final EModelID EMID_Secure_Market_Advertise_Position2 = new EModelID(
    1341, 26154, "EMID_Secure_Market_Advertise_Position2");
  public static final EModelID EMID_Secure_Market_Advertise_Position3 = new EModelID(
    1342, 26155, "EMID_Secure_Market_Advertise_Position3");
  public static final EModelID EMID_Secure_Market_SOFTWARE_CATEGORY = new EModelID(
    1343, 26156, "EMID_Secure_Market_SOFTWARE_CATEGORY");
  public static final EModelID EMID_Secure_Market_TAB_NEW_PRODUCT = new EModelID(
    1344, 26157, "EMID_Secure_Market_TAB_NEW_PRODUCT");
  public static final EModelID EMID_Secure_ACTIVATE_QQSECURE_UI = new EModelID(
    1345, 26158, "EMID_Secure_ACTIVATE_QQSECURE_UI");
  public static final EModelID EMID_Secure_SETTINGS_STOP_SERVICE = new EModelID(
    1346, 26159, "EMID_Secure_SETTINGS_STOP_SERVICE");
  public static final EModelID EMID_Secure_SETTINGS_START_SERVICE = new EModelID(
    1347, 26160, "EMID_Secure_SETTINGS_START_SERVICE");
  public static final EModelID EMID_Secure_SETTINGS_STOP_ASSISTANT = new EModelID(
    1348, 26161, "EMID_Secure_SETTINGS_STOP_ASSISTANT");
  public static final EModelID EMID_Secure_SETTINGS_START_ASSISTANT = new EModelID(
    1349, 26162, "EMID_Secure_SETTINGS_START_ASSISTANT");
  /**
   * Index 1350 holds 26163, equal to the matching Secure int.
   */
  public static final EModelID EMID_Secure_ASSISTANT_OPTIMIZE = new EModelID(
    1350, 26163, "EMID_Secure_ASSISTANT_OPTIMIZE");
  public static final EModelID EMID_Secure_ASSISTANT_EXPAND_MORE = new EModelID(
    1351, 26164, "EMID_Secure_ASSISTANT_EXPAND_MORE");
  public static final EModelID EMID_Secure_ASSISTANT_CLOSE_MORE = new EModelID(
    1352, 26165, "EMID_Secure_ASSISTANT_CLOSE_MORE");
  public static final EModelID EMID_Secure_ASSISTANT_CLOSE_FLOW_WINDOW = new EModelID(
    1353, 26166, "EMID_Secure_ASSISTANT_CLOSE_FLOW_WINDOW");
  public static final EModelID EMID_Secure_ASSISTANT_OPEN_FLOW_WINDOW = new EModelID(
    1354, 26167, "EMID_Secure_ASSISTANT_OPEN_FLOW_WINDOW");
  public static final EModelID EMID_Secure_ASSISTANT_SWITCH_GPRS = new EModelID(
    1355, 26168, "EMID_Secure_ASSISTANT_SWITCH_GPRS");
  public static final EModelID EMID_Secure_ASSISTANT_SWITCH_WIFI = new EModelID(
    1356, 26169, "EMID_Secure_ASSISTANT_SWITCH_WIFI");
  public static final EModelID EMID_Secure_ASSISTANT_SWITCH_BELL = new EModelID(
    1357, 26170, "EMID_Secure_ASSISTANT_SWITCH_BELL");
  public static final EModelID EMID_Secure_STOP_TASK_CANCEL_ADVICE = new EModelID(
    1358, 26171, "EMID_Secure_STOP_TASK_CANCEL_ADVICE");
  public static final EModelID EMID_Secure_STOP_TASK_ACCEPT_ADVICE = new EModelID(
    1359, 26172, "EMID_Secure_STOP_TASK_ACCEPT_ADVICE");
  public static final EModelID EMID_Secure_ASSISTANT_AND_PROCESSMAIN_ONE_KEY_OPTIMIZE = new EModelID(
    1360, 26173, "EMID_Secure_ASSISTANT_AND_PROCESSMAIN_ONE_KEY_OPTIMIZE");
  public static final EModelID EMID_Secure_NetError_CloudScan = new EModelID(
    1361, 26174, "EMID_Secure_NetError_CloudScan");
  public static final EModelID EMID_Secure_NetError_UpdateVirusBase = new EModelID(
    1362, 26175, "EMID_Secure_NetError_UpdateVirusBase");
  public static final EModelID EMID_Secure_NetError_CheckDataBase = new EModelID(
    1363, 26176, "EMID_Secure_NetError_CheckDataBase");
  public static final EModelID EMID_Secure_NetError_CheckSoftVersion = new EModelID(
    1364, 26177, "EMID_Secure_NetError_CheckSoftVersion");
  public static final EModelID EMID_Secure_NetError_CheckMySoftware = new EModelID(
    1365, 26178, "EMID_Secure_NetError_CheckMySoftware");
  public static final EModelID EMID_Secure_NetError_SoftwareGame = new EModelID(
    1366, 26179, "EMID_Secure_NetError_SoftwareGame");
  public static final EModelID EMID_Secure_NetError_QQNetDisk = new EModelID(
    1367, 26180, "EMID_Secure_NetError_QQNetDisk");
  /**
   * Index 1368 holds 26181.
   */
  public static final EModelID EMID_Secure_QUIT_QQSECURE = new EModelID(1368,
    26181, "EMID_Secure_QUIT_QQSECURE");
  public static final EModelID EMID_Secure_Cancel_Auto_Boot = new EModelID(
    1369, 26182, "EMID_Secure_Cancel_Auto_Boot");
  public static final EModelID EMID_Secure_Expand_Desk_Assistan = new EModelID(
    1370, 26183, "EMID_Secure_Expand_Desk_Assistan");
  public static final EModelID EMID_Secure_Private_Secure_INTO_Permission_Monitor = new EModelID(
    1371, 26184, "EMID_Secure_Private_Secure_INTO_Permission_Monitor");
  public static final EModelID EMID_Secure_Private_Secure_INTO_File_Save = new EModelID(
    1372, 26185, "EMID_Secure_Private_Secure_INTO_File_Save");
  public static final EModelID EMID_Secure_Private_Secure_INTO_Privacy_Lock = new EModelID(
    1373, 26186, "EMID_Secure_Private_Secure_INTO_Privacy_Lock");
  /**
   * Index 1374 holds 26187.
   */
  public static final EModelID EMID_Secure_Notification_INTO_Intercept = new EModelID(
    1374, 26187, "EMID_Secure_Notification_INTO_Intercept");
  public static final EModelID EMID_Secure_ONEKEY_CHECK_Cancel_On_Switch = new EModelID(
    1375, 26188, "EMID_Secure_ONEKEY_CHECK_Cancel_On_Switch");
  public static final EModelID EMID_Secure_ONEKEY_CHECK_Cancel_On_AutoRun = new EModelID(
    1376, 26189, "EMID_Secure_ONEKEY_CHECK_Cancel_On_AutoRun");
  public static final EModelID EMID_Secure_ONEKEY_CHECK_Cancel_On_CacheData = new EModelID(
    1377, 26190, "EMID_Secure_ONEKEY_CHECK_Cancel_On_CacheData");
  public static final EModelID EMID_Secure_ONEKEY_CHECK_Cancel_On_Virus = new EModelID(
    1378, 26191, "EMID_Secure_ONEKEY_CHECK_Cancel_On_Virus");
  public static final EModelID EMID_Secure_NETWORK_MANAGER_INTO_NetWork_Filter = new EModelID(
    1379, 26192, "EMID_Secure_NETWORK_MANAGER_INTO_NetWork_Filter");
  public static final EModelID EMID_Secure_NETWORK_MANAGER_NetWork_Filter_OperSwitch = new EModelID(
    1380, 26193, "EMID_Secure_NETWORK_MANAGER_NetWork_Filter_OperSwitch");
  public static final EModelID EMID_Secure_NETWORK_MANAGER_FlowServicState_Close = new EModelID(
    1381, 26194, "EMID_Secure_NETWORK_MANAGER_FlowServicState_Close");
  /**
   * Index 1382 holds 26195.
   */
  public static final EModelID EMID_Secure_ImportContactInfo_Import = new EModelID(
    1382, 26195, "EMID_Secure_ImportContactInfo_Import");
  public static final EModelID EMID_Secure_ImportContactInfo_Cancel = new EModelID(
    1383, 26196, "EMID_Secure_ImportContactInfo_Cancel");
  public static final EModelID EMID_Secure_VirusTabView_INTO_ProfessionalKiller = new EModelID(
    1384, 26197, "EMID_Secure_VirusTabView_INTO_ProfessionalKiller");
  /**
   * Index 1385 holds 26198, the last of this run. The next index used, 1619, keeps the same 24813
   * offset.
   */
  public static final EModelID EMID_Secure_VirusTabView_Finish_QuickScan = new EModelID(
    1385, 26198, "EMID_Secure_VirusTabView_Finish_QuickScan");


    /**
     * A second group of blank finals, assigned once each in the static block after them. The same
     * definite-assignment rule applies.
     */
    public static final EModelID EMID_Secure_US_MANAGER_FaceVerify_Success;
    public static final EModelID EMID_Secure_INTO_NOTIFICATION_MoveSoftware;
    public static final EModelID EMID_Secure_MAINVIEW_Guide_User_Intercept_Prority_Sure;
    public static final EModelID EMID_Secure_MAINVIEW_Guide_User_Intercept_Prority_Cancel;
    public static final EModelID EMID_Secure_INTERCEPT_Guide_User_Intercept_Prority_Sure;
    public static final EModelID EMID_Secure_INTERCEPT_Guide_User_Intercept_Prority_Cancel;
    public static final EModelID EMID_Secure_PrivateContact_Call;
    public static final EModelID EMID_Secure_PrivateContact_Send;
    public static final EModelID EMID_Secure_PrivateContact_Delete;
    public static final EModelID EMID_Secure_One_Key_Optimize_Not_Optimize_InFact;
    public static final EModelID EMID_Secure_MOBILE_ANTITHIEF_by_lost_phone_link;
    public static final EModelID EMID_Secure_PICK_PROOF_IS_ENABLED;
    public static final EModelID EMID_Secure_MOBILE_ANTITHIEF_Immediatly_Open_WithQQ;
    public static final EModelID EMID_Secure_MOBILE_ANTITHIEF_Click_Have_No_QQ;
    public static final EModelID EMID_Secure_MOBILE_ANTITHIEF_Have_No_QQ_Open_Old;
    public static final EModelID EMID_Secure_MOBILE_ANTITHIEF_Bind_QQ;
    public static final EModelID EMID_Secure_MOBILE_ANTITHIEF_Unbind_QQ;
    public static final EModelID EMID_Secure_INTO_DEEP_CLEAN;
    public static final EModelID EMID_Secure_DEEP_CLEAN_INTO_SYSTEM_RUBBISH;
    public static final EModelID EMID_Secure_DEEP_CLEAN_REMNANTS_ONEKEY_ALL;
    public static final EModelID EMID_Secure_DEEP_CLEAN_REMNANTS_ONEKEY_NOT_ALL;
    public static final EModelID EMID_Secure_DEEP_CLEAN_SYSTEM_RUBBISH_ONEKEY_ALL;
    public static final EModelID EMID_Secure_DEEP_CLEAN_SYSTEM_RUBBISH_ONEKEY_NOT_ALL;
    public static final EModelID EMID_Secure_MAINVIEW_Click_Menu_Connect_Computer;
    public static final EModelID EMID_Secure_INTO_ConnectAssistant_DownloadView;
    public static final EModelID EMID_Secure_ConnectAssistant_DownloadView_click_download;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_Click_Call_Check_GPRS;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_Click_Recomand;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_Not_Click_Recomand;
    public static final EModelID EMID_Secure_Benchmark_Click_Entrance;
    public static final EModelID EMID_Secure_Benchmark_Click_Download;
    public static final EModelID EMID_Secure_Benchmark_Is_Install;
    /**
     * Assigned index 1651 and value 26464 in the block below.
     */
    public static final EModelID EMID_Secure_Root_Status;
    public static final EModelID EMID_Secure_Installed_digit;
    public static final EModelID EMID_Secure_KillProcess_Test_Record;
    public static final EModelID EMID_Secure_INTERCEPT_Receive_Mark_Unfamily_Remind;
    public static final EModelID EMID_Secure_INTERCEPT_Click_Notification_Mark_Unfamily;
    public static final EModelID EMID_Secure_INTERCEPT_Notification_Mark_Unfamily_Mark;
    public static final EModelID EMID_Secure_AppMonitor_Tab_In;
    public static final EModelID EMID_Secure_AppMonitor_All_In;
    public static final EModelID EMID_Secure_AppMonitor_Forbid_Popup_Window;
    public static final EModelID EMID_Secure_AppMonitor_Forbid_Software_Count;
    public static final EModelID EMID_Secure_AppMonitor_Allow_Software_Count;
    public static final EModelID EMID_Secure_AppMonitor_User_Count;
    public static final EModelID EMID_Secure_Privacy_Tab_In;
    public static final EModelID EMID_Secure_Privacy_All_In;
    public static final EModelID EMID_Secure_Privacy_In_Sms;
    public static final EModelID EMID_Secure_Privacy_In_Picture;
    public static final EModelID EMID_Secure_Privacy_In_Video;
    public static final EModelID EMID_Secure_Privacy_In_File;
    public static final EModelID EMID_Secure_Privacy_Use_Sms;
    public static final EModelID EMID_Secure_Privacy_Use_Picture;
    public static final EModelID EMID_Secure_Privacy_Use_Video;
    public static final EModelID EMID_Secure_Privacy_Use_File;

    /**
     * Assigned index 1673 and value 26486 in the block below.
     */
    public static final EModelID EMID_Secure_Privacy_All_Encrypt_User;
    public static final EModelID EMID_Secure_Privacy_Use_Encrypt_Assistant;
    public static final EModelID EMID_Secure_Privacy_Click_Encrypt_Thumbnail;
    public static final EModelID EMID_Secure_Privacy_Click_Delete_Btn;
    public static final EModelID EMID_Secure_Privacy_Click_Encrypt_Btn;
    public static final EModelID EMID_Secure_Privacy_Click_Decrypt_Btn;
    public static final EModelID EMID_Secure_Privacy_Open_Encrypted_Picture;
    public static final EModelID EMID_Secure_Privacy_Open_Encrypted_Video;
    public static final EModelID EMID_Secure_Privacy_Open_Encrypted_File;

    public static final EModelID EMID_Secure_Virus_Tab_In;
    public static final EModelID EMID_Secure_Virus_Click_Kill_Btn;
    public static final EModelID EMID_Secure_Virus_Click_Stop_Kill_Btn;
    public static final EModelID EMID_Secure_Virus_Click_Setting_Btn;

    public static final EModelID EMID_Secure_Virus_Set_Smart_Mode;
    public static final EModelID EMID_Secure_Virus_Set_Quick_Mode;
    public static final EModelID EMID_Secure_Virus_Set_Full_Mode;

    public static final EModelID EMID_Secure_Virus_Found_Danger;
    public static final EModelID EMID_Secure_Virus_Found_Fraud_Message;
    public static final EModelID EMID_Secure_Virus_Found_Wipe_Data;
    public static final EModelID EMID_Secure_Virus_Found_Trojan;

    public static final EModelID EMID_Secure_Main_All_In_View;
    /**
     * Assigned index 1694 and value 26507 in the block below.
     */
    public static final EModelID EMID_Secure_Proof_Tab_In;

    public static final EModelID EMID_Secure_Interceptor_Enter_From_SafeGuard_Tab;
    public static final EModelID EMID_Secure_Interceptor_Enter_From_Notification;
    public static final EModelID EMID_Secure_Interceptor_Enter_Total;

    public static final EModelID EMID_Secure_Interceptor_Msg_Tab_Clear_All;
    public static final EModelID EMID_Secure_Interceptor_Msg_Tab_Tap_Single;
    public static final EModelID EMID_Secure_Interceptor_Blacklisted_Call_Cancel_Report;

    public static final EModelID EMID_Secure_Interceptor_CallLog_Tab_Clear;
    public static final EModelID EMID_Secure_Interceptor_CallLog_Tab_Tap_Single;

    public static final EModelID EMID_Secure_Interceptor_Blacklist_Total_Add;
    public static final EModelID EMID_Secure_Interceptor_Blacklist_Add_From_SystemCallLogs;
    public static final EModelID EMID_Secure_Interceptor_Blacklist_Add_From_SystemMsgs;
    public static final EModelID EMID_Secure_Interceptor_Blacklist_Add_From_SystemContacts;
    public static final EModelID EMID_Secure_Interceptor_Blacklist_Add_From_Keyword;
    public static final EModelID EMID_Secure_Interceptor_Blacklist_Add_From_Number;
    public static final EModelID EMID_Secure_Interceptor_Blacklist_Add_From_NumberRange;
    public static final EModelID EMID_Secure_Interceptor_Blacklist_Page_Enter;
    public static final EModelID EMID_Secure_Interceptor_Blacklist_Delete;

    public static final EModelID EMID_Secure_Interceptor_Notification_Add_Blacklist;
    public static final EModelID EMID_Secure_Interceptor_Notification_BlackAndReport_Popup;
    public static final EModelID EMID_Secure_Interceptor_Notification_BlackAndReport_Select;

    public static final EModelID EMID_Secure_Interceptor_FilterMode_Page_Enter;
    public static final EModelID EMID_Secure_Interceptor_FilterMode_Page_Change;
    public static final EModelID EMID_Secure_Interceptor_FilterMode_Standard;
    public static final EModelID EMID_Secure_Interceptor_FilterMode_Block_Black;
    public static final EModelID EMID_Secure_Interceptor_FilterMode_Accept_White;
    public static final EModelID EMID_Secure_Interceptor_FilterMode_Custom;

    public static final EModelID EMID_Secure_Interceptor_Whitelist_Page_Enter;
    public static final EModelID EMID_Secure_Interceptor_Whitelist_Add_From_Number;
    public static final EModelID EMID_Secure_Interceptor_Whitelist_Add_From_SystemContacts;
    public static final EModelID EMID_Secure_Interceptor_Whitelist_Delete;

    public static final EModelID EMID_Secure_Interceptor_ReplySound_Item_Change;
    public static final EModelID EMID_Secure_Interceptor_ReplySms_On;
    public static final EModelID EMID_Secure_Interceptor_ReplySms_Edit;

    public static final EModelID EMID_Secure_Interceptor_SpamList_Backup;
    public static final EModelID EMID_Secure_Interceptor_SpamList_Restore;

    public static final EModelID EMID_Secure_Privacy_Sms_Notification_In;
    public static final EModelID EMID_Secure_Privacy_Sms_Has_Contact_User_Count;
    public static final EModelID EMID_Secure_Privacy_Sms_Contact_Count;
    public static final EModelID EMID_Secure_Privacy_Sms_Notification_In_Box;
    public static final EModelID EMID_Secure_Privacy_Sms_Entrance_In_Box;
    public static final EModelID EMID_Secure_Privacy_Sms_Click_Add_Btn;
    public static final EModelID EMID_Secure_Privacy_Sms_Continue_Import_Btn;
    public static final EModelID EMID_Secure_Privacy_Sms_Relieve_Relationship;
    public static final EModelID EMID_Secure_Privacy_Sms_Click_Recommend_Add_Btn;
    /**
     * The last blank final here; the block below assigns it index 1739 and value 26552.
     */
    public static final EModelID EMID_Secure_Privacy_Sms_Click_Input_Num_Add_Btn;

    static {
        // Index 1619 holds 26432, equal to _EMID_Secure_US_MANAGER_FaceVerify_Success. The offset
        // is 24813, as in the 1260 to 1385 run.
        EMID_Secure_US_MANAGER_FaceVerify_Success = new EModelID(1619, 26432,
                "EMID_Secure_US_MANAGER_FaceVerify_Success");

        EMID_Secure_INTO_NOTIFICATION_MoveSoftware = new EModelID(1620, 26433,
                "EMID_Secure_INTO_NOTIFICATION_MoveSoftware");

        EMID_Secure_MAINVIEW_Guide_User_Intercept_Prority_Sure = new EModelID(1621, 26434,
                "EMID_Secure_MAINVIEW_Guide_User_Intercept_Prority_Sure");

        EMID_Secure_MAINVIEW_Guide_User_Intercept_Prority_Cancel = new EModelID(1622, 26435,
                "EMID_Secure_MAINVIEW_Guide_User_Intercept_Prority_Cancel");

        EMID_Secure_INTERCEPT_Guide_User_Intercept_Prority_Sure = new EModelID(1623, 26436,
                "EMID_Secure_INTERCEPT_Guide_User_Intercept_Prority_Sure");

        EMID_Secure_INTERCEPT_Guide_User_Intercept_Prority_Cancel = new EModelID(1624, 26437,
                "EMID_Secure_INTERCEPT_Guide_User_Intercept_Prority_Cancel");

        // Index 1625 holds 26438 (1625 + 24813).
        EMID_Secure_PrivateContact_Call = new EModelID(1625, 26438, "EMID_Secure_PrivateContact_Call");

        EMID_Secure_PrivateContact_Send = new EModelID(1626, 26439, "EMID_Secure_PrivateContact_Send");

        EMID_Secure_PrivateContact_Delete = new EModelID(1627, 26440, "EMID_Secure_PrivateContact_Delete");

        EMID_Secure_One_Key_Optimize_Not_Optimize_InFact = new EModelID(1628, 26441,
                "EMID_Secure_One_Key_Optimize_Not_Optimize_InFact");

        EMID_Secure_MOBILE_ANTITHIEF_by_lost_phone_link = new EModelID(1629, 26442,
                "EMID_Secure_MOBILE_ANTITHIEF_by_lost_phone_link");

        // Index 1630 holds 26443.
        EMID_Secure_PICK_PROOF_IS_ENABLED = new EModelID(1630, 26443, "EMID_Secure_PICK_PROOF_IS_ENABLED");

        EMID_Secure_MOBILE_ANTITHIEF_Immediatly_Open_WithQQ = new EModelID(1631, 26444,
                "EMID_Secure_MOBILE_ANTITHIEF_Immediatly_Open_WithQQ");

        EMID_Secure_MOBILE_ANTITHIEF_Click_Have_No_QQ = new EModelID(1632, 26445,
                "EMID_Secure_MOBILE_ANTITHIEF_Click_Have_No_QQ");

        EMID_Secure_MOBILE_ANTITHIEF_Have_No_QQ_Open_Old = new EModelID(1633, 26446,
                "EMID_Secure_MOBILE_ANTITHIEF_Have_No_QQ_Open_Old");

        EMID_Secure_MOBILE_ANTITHIEF_Bind_QQ = new EModelID(1634, 26447, "EMID_Secure_MOBILE_ANTITHIEF_Bind_QQ");

        EMID_Secure_MOBILE_ANTITHIEF_Unbind_QQ = new EModelID(1635, 26448, "EMID_Secure_MOBILE_ANTITHIEF_Unbind_QQ");

        // Index 1636 holds 26449.
        EMID_Secure_INTO_DEEP_CLEAN = new EModelID(1636, 26449, "EMID_Secure_INTO_DEEP_CLEAN");

        EMID_Secure_DEEP_CLEAN_INTO_SYSTEM_RUBBISH = new EModelID(1637, 26450,
                "EMID_Secure_DEEP_CLEAN_INTO_SYSTEM_RUBBISH");

        EMID_Secure_DEEP_CLEAN_REMNANTS_ONEKEY_ALL = new EModelID(1638, 26451,
                "EMID_Secure_DEEP_CLEAN_REMNANTS_ONEKEY_ALL");

        EMID_Secure_DEEP_CLEAN_REMNANTS_ONEKEY_NOT_ALL = new EModelID(1639, 26452,
                "EMID_Secure_DEEP_CLEAN_REMNANTS_ONEKEY_NOT_ALL");

        EMID_Secure_DEEP_CLEAN_SYSTEM_RUBBISH_ONEKEY_ALL = new EModelID(1640, 26453,
                "EMID_Secure_DEEP_CLEAN_SYSTEM_RUBBISH_ONEKEY_ALL");

        EMID_Secure_DEEP_CLEAN_SYSTEM_RUBBISH_ONEKEY_NOT_ALL = new EModelID(1641, 26454,
                "EMID_Secure_DEEP_CLEAN_SYSTEM_RUBBISH_ONEKEY_NOT_ALL");

        EMID_Secure_MAINVIEW_Click_Menu_Connect_Computer = new EModelID(1642, 26455,
                "EMID_Secure_MAINVIEW_Click_Menu_Connect_Computer");

        EMID_Secure_INTO_ConnectAssistant_DownloadView = new EModelID(1643, 26456,
                "EMID_Secure_INTO_ConnectAssistant_DownloadView");

        EMID_Secure_ConnectAssistant_DownloadView_click_download = new EModelID(1644, 26457,
                "EMID_Secure_ConnectAssistant_DownloadView_click_download");

        EMID_Secure_NETWORK_MANAGER_Click_Call_Check_GPRS = new EModelID(1645, 26458,
                "EMID_Secure_NETWORK_MANAGER_Click_Call_Check_GPRS");

        EMID_Secure_NETWORK_MANAGER_Click_Recomand = new EModelID(1646, 26459,
                "EMID_Secure_NETWORK_MANAGER_Click_Recomand");

        EMID_Secure_NETWORK_MANAGER_Not_Click_Recomand = new EModelID(1647, 26460,
                "EMID_Secure_NETWORK_MANAGER_Not_Click_Recomand");

        // Index 1648 holds 26461, equal to the matching Secure int.
        EMID_Secure_Benchmark_Click_Entrance = new EModelID(1648, 26461, "EMID_Secure_Benchmark_Click_Entrance");

        EMID_Secure_Benchmark_Click_Download = new EModelID(1649, 26462, "EMID_Secure_Benchmark_Click_Download");

        EMID_Secure_Benchmark_Is_Install = new EModelID(1650, 26463, "EMID_Secure_Benchmark_Is_Install");

        // Index 1651 holds 26464.
        EMID_Secure_Root_Status = new EModelID(1651, 26464, "EMID_Secure_Root_Status");

        EMID_Secure_Installed_digit = new EModelID(1652, 26465, "EMID_Secure_Installed_digit");

        EMID_Secure_KillProcess_Test_Record = new EModelID(1653, 26466, "EMID_Secure_KillProcess_Test_Record");

        EMID_Secure_INTERCEPT_Receive_Mark_Unfamily_Remind = new EModelID(1654, 26467,
                "EMID_Secure_INTERCEPT_Receive_Mark_Unfamily_Remind");

        EMID_Secure_INTERCEPT_Click_Notification_Mark_Unfamily = new EModelID(1655, 26468,
                "EMID_Secure_INTERCEPT_Click_Notification_Mark_Unfamily");

        EMID_Secure_INTERCEPT_Notification_Mark_Unfamily_Mark = new EModelID(1656, 26469,
                "EMID_Secure_INTERCEPT_Notification_Mark_Unfamily_Mark");

        EMID_Secure_AppMonitor_Tab_In = new EModelID(1657, 26470, "EMID_Secure_AppMonitor_Tab_In");

        EMID_Secure_AppMonitor_All_In = new EModelID(1658, 26471, "EMID_Secure_AppMonitor_All_In");

        EMID_Secure_AppMonitor_Forbid_Popup_Window = new EModelID(1659, 26472,
                "EMID_Secure_AppMonitor_Forbid_Popup_Window");

        EMID_Secure_AppMonitor_Forbid_Software_Count = new EModelID(1660, 26473,
                "EMID_Secure_AppMonitor_Forbid_Software_Count");

        EMID_Secure_AppMonitor_Allow_Software_Count = new EModelID(1661, 26474,
                "EMID_Secure_AppMonitor_Allow_Software_Count");

        EMID_Secure_AppMonitor_User_Count = new EModelID(1662, 26475, "EMID_Secure_AppMonitor_User_Count");

        // Index 1663 holds 26476.
        EMID_Secure_Privacy_Tab_In = new EModelID(1663, 26476, "EMID_Secure_Privacy_Tab_In");

        EMID_Secure_Privacy_All_In = new EModelID(1664, 26477, "EMID_Secure_Privacy_All_In");

        EMID_Secure_Privacy_In_Sms = new EModelID(1665, 26478, "EMID_Secure_Privacy_In_Sms");

        EMID_Secure_Privacy_In_Picture = new EModelID(1666, 26479, "EMID_Secure_Privacy_In_Picture");

        EMID_Secure_Privacy_In_Video = new EModelID(1667, 26480, "EMID_Secure_Privacy_In_Video");

        EMID_Secure_Privacy_In_File = new EModelID(1668, 26481, "EMID_Secure_Privacy_In_File");

        EMID_Secure_Privacy_Use_Sms = new EModelID(1669, 26482, "EMID_Secure_Privacy_Use_Sms");

        EMID_Secure_Privacy_Use_Picture = new EModelID(1670, 26483, "EMID_Secure_Privacy_Use_Picture");

        EMID_Secure_Privacy_Use_Video = new EModelID(1671, 26484, "EMID_Secure_Privacy_Use_Video");

        EMID_Secure_Privacy_Use_File = new EModelID(1672, 26485, "EMID_Secure_Privacy_Use_File");

        EMID_Secure_Privacy_All_Encrypt_User = new EModelID(1673, 26486, "EMID_Secure_Privacy_All_Encrypt_User");

        EMID_Secure_Privacy_Use_Encrypt_Assistant = new EModelID(1674, 26487,
                "EMID_Secure_Privacy_Use_Encrypt_Assistant");

        EMID_Secure_Privacy_Click_Encrypt_Thumbnail = new EModelID(1675, 26488,
                "EMID_Secure_Privacy_Click_Encrypt_Thumbnail");

        EMID_Secure_Privacy_Click_Delete_Btn = new EModelID(1676, 26489, "EMID_Secure_Privacy_Click_Delete_Btn");

        EMID_Secure_Privacy_Click_Encrypt_Btn = new EModelID(1677, 26490, "EMID_Secure_Privacy_Click_Encrypt_Btn");

        EMID_Secure_Privacy_Click_Decrypt_Btn = new EModelID(1678, 26491, "EMID_Secure_Privacy_Click_Decrypt_Btn");

        EMID_Secure_Privacy_Open_Encrypted_Picture = new EModelID(1679, 26492,
                "EMID_Secure_Privacy_Open_Encrypted_Picture");

        EMID_Secure_Privacy_Open_Encrypted_Video = new EModelID(1680, 26493,
                "EMID_Secure_Privacy_Open_Encrypted_Video");

        EMID_Secure_Privacy_Open_Encrypted_File = new EModelID(1681, 26494,
                "EMID_Secure_Privacy_Open_Encrypted_File");

        // Index 1682 holds 26495, equal to _EMID_Secure_Virus_Tab_In.
        EMID_Secure_Virus_Tab_In = new EModelID(1682, 26495, "EMID_Secure_Virus_Tab_In");

        EMID_Secure_Virus_Click_Kill_Btn = new EModelID(1683, 26496, "EMID_Secure_Virus_Click_Kill_Btn");

        EMID_Secure_Virus_Click_Stop_Kill_Btn = new EModelID(1684, 26497, "EMID_Secure_Virus_Click_Stop_Kill_Btn");

        EMID_Secure_Virus_Click_Setting_Btn = new EModelID(1685, 26498, "EMID_Secure_Virus_Click_Setting_Btn");

        EMID_Secure_Virus_Set_Smart_Mode = new EModelID(1686, 26499, "EMID_Secure_Virus_Set_Smart_Mode");

        EMID_Secure_Virus_Set_Quick_Mode = new EModelID(1687, 26500, "EMID_Secure_Virus_Set_Quick_Mode");

        EMID_Secure_Virus_Set_Full_Mode = new EModelID(1688, 26501, "EMID_Secure_Virus_Set_Full_Mode");

        EMID_Secure_Virus_Found_Danger = new EModelID(1689, 26502, "EMID_Secure_Virus_Found_Danger");

        EMID_Secure_Virus_Found_Fraud_Message = new EModelID(1690, 26503, "EMID_Secure_Virus_Found_Fraud_Message");

        EMID_Secure_Virus_Found_Wipe_Data = new EModelID(1691, 26504, "EMID_Secure_Virus_Found_Wipe_Data");

        EMID_Secure_Virus_Found_Trojan = new EModelID(1692, 26505, "EMID_Secure_Virus_Found_Trojan");

        // Index 1693 holds 26506, equal to _EMID_Secure_Main_All_In_View.
        EMID_Secure_Main_All_In_View = new EModelID(1693, 26506, "EMID_Secure_Main_All_In_View");

        EMID_Secure_Proof_Tab_In = new EModelID(1694, 26507, "EMID_Secure_Proof_Tab_In");

        EMID_Secure_Interceptor_Enter_From_SafeGuard_Tab = new EModelID(1695, 26508,
                "EMID_Secure_Interceptor_Enter_From_SafeGuard_Tab");

        EMID_Secure_Interceptor_Enter_From_Notification = new EModelID(1696, 26509,
                "EMID_Secure_Interceptor_Enter_From_Notification");

        // Index 1697 holds 26510.
        EMID_Secure_Interceptor_Enter_Total = new EModelID(1697, 26510, "EMID_Secure_Interceptor_Enter_Total");

        EMID_Secure_Interceptor_Msg_Tab_Clear_All = new EModelID(1698, 26511,
                "EMID_Secure_Interceptor_Msg_Tab_Clear_All");

        EMID_Secure_Interceptor_Msg_Tab_Tap_Single = new EModelID(1699, 26512,
                "EMID_Secure_Interceptor_Msg_Tab_Tap_Single");

        EMID_Secure_Interceptor_Blacklisted_Call_Cancel_Report = new EModelID(1700, 26513,
                "EMID_Secure_Interceptor_Blacklisted_Call_Cancel_Report");

        EMID_Secure_Interceptor_CallLog_Tab_Clear = new EModelID(1701, 26514,
                "EMID_Secure_Interceptor_CallLog_Tab_Clear");

        EMID_Secure_Interceptor_CallLog_Tab_Tap_Single = new EModelID(1702, 26515,
                "EMID_Secure_Interceptor_CallLog_Tab_Tap_Single");

        EMID_Secure_Interceptor_Blacklist_Total_Add = new EModelID(1703, 26516,
                "EMID_Secure_Interceptor_Blacklist_Total_Add");

        EMID_Secure_Interceptor_Blacklist_Add_From_SystemCallLogs = new EModelID(1704, 26517,
                "EMID_Secure_Interceptor_Blacklist_Add_From_SystemCallLogs");

        EMID_Secure_Interceptor_Blacklist_Add_From_SystemMsgs = new EModelID(1705, 26518,
                "EMID_Secure_Interceptor_Blacklist_Add_From_SystemMsgs");

        EMID_Secure_Interceptor_Blacklist_Add_From_SystemContacts = new EModelID(1706, 26519,
                "EMID_Secure_Interceptor_Blacklist_Add_From_SystemContacts");

        EMID_Secure_Interceptor_Blacklist_Add_From_Keyword = new EModelID(1707, 26520,
                "EMID_Secure_Interceptor_Blacklist_Add_From_Keyword");

        EMID_Secure_Interceptor_Blacklist_Add_From_Number = new EModelID(1708, 26521,
                "EMID_Secure_Interceptor_Blacklist_Add_From_Number");

        EMID_Secure_Interceptor_Blacklist_Add_From_NumberRange = new EModelID(1709, 26522,
                "EMID_Secure_Interceptor_Blacklist_Add_From_NumberRange");

        EMID_Secure_Interceptor_Blacklist_Page_Enter = new EModelID(1710, 26523,
                "EMID_Secure_Interceptor_Blacklist_Page_Enter");

        EMID_Secure_Interceptor_Blacklist_Delete = new EModelID(1711, 26524,
                "EMID_Secure_Interceptor_Blacklist_Delete");

        EMID_Secure_Interceptor_Notification_Add_Blacklist = new EModelID(1712, 26525,
                "EMID_Secure_Interceptor_Notification_Add_Blacklist");

        EMID_Secure_Interceptor_Notification_BlackAndReport_Popup = new EModelID(1713, 26526,
                "EMID_Secure_Interceptor_Notification_BlackAndReport_Popup");

        EMID_Secure_Interceptor_Notification_BlackAndReport_Select = new EModelID(1714, 26527,
                "EMID_Secure_Interceptor_Notification_BlackAndReport_Select");

        EMID_Secure_Interceptor_FilterMode_Page_Enter = new EModelID(1715, 26528,
                "EMID_Secure_Interceptor_FilterMode_Page_Enter");

        EMID_Secure_Interceptor_FilterMode_Page_Change = new EModelID(1716, 26529,
                "EMID_Secure_Interceptor_FilterMode_Page_Change");

        EMID_Secure_Interceptor_FilterMode_Standard = new EModelID(1717, 26530,
                "EMID_Secure_Interceptor_FilterMode_Standard");

        EMID_Secure_Interceptor_FilterMode_Block_Black = new EModelID(1718, 26531,
                "EMID_Secure_Interceptor_FilterMode_Block_Black");

        EMID_Secure_Interceptor_FilterMode_Accept_White = new EModelID(1719, 26532,
                "EMID_Secure_Interceptor_FilterMode_Accept_White");

        EMID_Secure_Interceptor_FilterMode_Custom = new EModelID(1720, 26533,
                "EMID_Secure_Interceptor_FilterMode_Custom");

        EMID_Secure_Interceptor_Whitelist_Page_Enter = new EModelID(1721, 26534,
                "EMID_Secure_Interceptor_Whitelist_Page_Enter");

        EMID_Secure_Interceptor_Whitelist_Add_From_Number = new EModelID(1722, 26535,
                "EMID_Secure_Interceptor_Whitelist_Add_From_Number");

        EMID_Secure_Interceptor_Whitelist_Add_From_SystemContacts = new EModelID(1723, 26536,
                "EMID_Secure_Interceptor_Whitelist_Add_From_SystemContacts");

        EMID_Secure_Interceptor_Whitelist_Delete = new EModelID(1724, 26537,
                "EMID_Secure_Interceptor_Whitelist_Delete");

        EMID_Secure_Interceptor_ReplySound_Item_Change = new EModelID(1725, 26538,
                "EMID_Secure_Interceptor_ReplySound_Item_Change");

        // Index 1726 holds 26539, equal to the matching Secure int.
        EMID_Secure_Interceptor_ReplySms_On = new EModelID(1726, 26539, "EMID_Secure_Interceptor_ReplySms_On");

        EMID_Secure_Interceptor_ReplySms_Edit = new EModelID(1727, 26540, "EMID_Secure_Interceptor_ReplySms_Edit");

        EMID_Secure_Interceptor_SpamList_Backup = new EModelID(1728, 26541,
                "EMID_Secure_Interceptor_SpamList_Backup");

        EMID_Secure_Interceptor_SpamList_Restore = new EModelID(1729, 26542,
                "EMID_Secure_Interceptor_SpamList_Restore");

        EMID_Secure_Privacy_Sms_Notification_In = new EModelID(1730, 26543,
                "EMID_Secure_Privacy_Sms_Notification_In");

        EMID_Secure_Privacy_Sms_Has_Contact_User_Count = new EModelID(1731, 26544,
                "EMID_Secure_Privacy_Sms_Has_Contact_User_Count");

        EMID_Secure_Privacy_Sms_Contact_Count = new EModelID(1732, 26545, "EMID_Secure_Privacy_Sms_Contact_Count");

        EMID_Secure_Privacy_Sms_Notification_In_Box = new EModelID(1733, 26546,
                "EMID_Secure_Privacy_Sms_Notification_In_Box");

        EMID_Secure_Privacy_Sms_Entrance_In_Box = new EModelID(1734, 26547,
                "EMID_Secure_Privacy_Sms_Entrance_In_Box");

        EMID_Secure_Privacy_Sms_Click_Add_Btn = new EModelID(1735, 26548, "EMID_Secure_Privacy_Sms_Click_Add_Btn");

        EMID_Secure_Privacy_Sms_Continue_Import_Btn = new EModelID(1736, 26549,
                "EMID_Secure_Privacy_Sms_Continue_Import_Btn");

        EMID_Secure_Privacy_Sms_Relieve_Relationship = new EModelID(1737, 26550,
                "EMID_Secure_Privacy_Sms_Relieve_Relationship");

        EMID_Secure_Privacy_Sms_Click_Recommend_Add_Btn = new EModelID(1738, 26551,
                "EMID_Secure_Privacy_Sms_Click_Recommend_Add_Btn");

        // Index 1739 holds 26552 (1739 + 24813), the last assignment of the block.
        EMID_Secure_Privacy_Sms_Click_Input_Num_Add_Btn = new EModelID(1739, 26552,
                "EMID_Secure_Privacy_Sms_Click_Input_Num_Add_Btn");
    }


    /**
     * Index 2512 holds 40140. From here through index 2583, value = index + 37628.
     */
    public static final EModelID EMID_SecureJB_Stability_RebootSuccess = new EModelID(2512, 40140, "EMID_SecureJB_Stability_RebootSuccess");

    /**
     * Index 2513 holds 40141, equal to the matching SecureJB int.
     */
    public static final EModelID EMID_SecureJB_Widget_Add_Click = new EModelID(2513, 40141, "EMID_SecureJB_Widget_Add_Click");

    public static final EModelID EMID_SecureJB_Widget_EnterMQQSecure_Click = new EModelID(2514, 40142, "EMID_SecureJB_Widget_EnterMQQSecure_Click");

    public static final EModelID EMID_SecureJB_New_Enter_TrafficGuideSetting_Enter = new EModelID(2515, 40143, "EMID_SecureJB_New_Enter_TrafficGuideSetting_Enter");

    public static final EModelID EMID_SecureJB_New_Enter_TrafficGuideSetting_Setted = new EModelID(2516, 40144, "EMID_SecureJB_New_Enter_TrafficGuideSetting_Setted");

    public static final EModelID EMID_SecureJB_New_Enter_TrafficGuideSetting_Passed = new EModelID(2517, 40145, "EMID_SecureJB_New_Enter_TrafficGuideSetting_Passed");

    public static final EModelID EMID_SecureJB_New_Enter_GuideOpenTouchStyleQQSecure_Enter = new EModelID(2518, 40146, "EMID_SecureJB_New_Enter_GuideOpenTouchStyleQQSecure_Enter");

    public static final EModelID EMID_SecureJB_New_Enter_GuideOpenTouchStyleQQSecure_Setted = new EModelID(2519, 40147, "EMID_SecureJB_New_Enter_GuideOpenTouchStyleQQSecure_Setted");

    /**
     * Index 2520 holds 40148, equal to _EMID_SecureJB_Widget_XXX_Click.
     */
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

    /**
     * Index 2538 holds 40166.
     */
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

    /**
     * Index 2562 holds 40190, equal to the matching SecureJB int.
     */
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

    /**
     * Index 2573 holds 40201, equal to _EMID_SecureJB_Update_Click.
     */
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
     * Index 2583 holds 40211 (2583 + 37628), equal to _EMID_SecureJB_Use_End.
     */
    public static final EModelID EMID_SecureJB_Use_End = new EModelID(2583, 40211, "EMID_SecureJB_Use_End");

    /**
     * Index 2584 holds 49998, equal to _EMID_SecureJB_Using.
     */
    public static final EModelID EMID_SecureJB_Using = new EModelID(2584, 49998, "EMID_SecureJB_Using");

    /**
     * Index 2585 holds 49999, one above Using.
     */
    public static final EModelID EMID_SecureJB_End = new EModelID(2585, 49999, "EMID_SecureJB_End");

    /**
     * Index 2586 holds 50000. Through index 2614, value = index + 47414.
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

    /**
     * Index 2603 holds 50017 (2603 + 47414).
     */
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

    /**
     * Index 2614 holds 50028.
     */
    public static final EModelID EMID_PowerManager_My_Mode_State = new EModelID(2614, 50028, "EMID_PowerManager_My_Mode_State");

    /**
     * Index 2615 holds 50030, skipping 50029. The offset becomes 47415 for this object and the
     * next.
     */
    public static final EModelID EMID_PowerManager_Install_BelnoNor = new EModelID(2615, 50030, "EMID_PowerManager_Install_BelnoNor");

    /**
     * Index 2616 holds 50031.
     */
    public static final EModelID EMID_PowerManager_Use_End = new EModelID(2616, 50031, "EMID_PowerManager_Use_End");

    /**
     * Index 2617 holds 59998, one below the End value on the next object.
     */
    public static final EModelID EMID_PowerManager_Using = new EModelID(2617, 59998, "EMID_PowerManager_Using");

    /**
     * Index 2618 holds 59999.
     */
    public static final EModelID EMID_PowerManager_End = new EModelID(2618, 59999, "EMID_PowerManager_End");

    /**
     * Index 2619 holds 60000. Through index 2635, value = index + 57381.
     */
    public static final EModelID EMID_Benchmark_Begin = new EModelID(2619, 60000, "EMID_Benchmark_Begin");

    public static final EModelID EMID_Benchmark_Enter_App = new EModelID(2620, 60001, "EMID_Benchmark_Enter_App");

    public static final EModelID EMID_Benchmark_Click_ImmediateBench = new EModelID(2621, 60002, "EMID_Benchmark_Click_ImmediateBench");

    public static final EModelID EMID_Benchmark_Click_ReBench = new EModelID(2622, 60003, "EMID_Benchmark_Click_ReBench");

    public static final EModelID EMID_Benchmark_SwitchTo_Ranking = new EModelID(2623, 60004, "EMID_Benchmark_SwitchTo_Ranking");

    public static final EModelID EMID_Benchmark_SwitchTo_Bench = new EModelID(2624, 60005, "EMID_Benchmark_SwitchTo_Bench");

    public static final EModelID EMID_Benchmark_State_UnBench = new EModelID(2625, 60006, "EMID_Benchmark_State_UnBench");

    public static final EModelID EMID_Benchmark_Terminate_Bench_And_OK = new EModelID(2626, 60007, "EMID_Benchmark_Terminate_Bench_And_OK");

    /**
     * Index 2627 holds 60008, equal to _EMID_Benchmark_Terminate_Bench.
     */
    public static final EModelID EMID_Benchmark_Terminate_Bench = new EModelID(2627, 60008, "EMID_Benchmark_Terminate_Bench");

    public static final EModelID EMID_Benchmark_UnBench_Click_StartPK = new EModelID(2628, 60009, "EMID_Benchmark_UnBench_Click_StartPK");

    public static final EModelID EMID_Benchmark_EndBench_Click_StartPK = new EModelID(2629, 60010, "EMID_Benchmark_EndBench_Click_StartPK");

    public static final EModelID EMID_Benchmark_Enter_PKGage_And_Shaking = new EModelID(2630, 60011, "EMID_Benchmark_Enter_PKGage_And_Shaking");

    public static final EModelID EMID_Benchmark_GetRival_And_Shaking = new EModelID(2631, 60012, "EMID_Benchmark_GetRival_And_Shaking");

    public static final EModelID EMID_Benchmark_EndPK_And_FindAnother_Shaking = new EModelID(2632, 60013, "EMID_Benchmark_EndPK_And_FindAnother_Shaking");

    public static final EModelID EMID_Benchmark_Shaking_And_FindRival_Success = new EModelID(2633, 60014, "EMID_Benchmark_Shaking_And_FindRival_Success");

    public static final EModelID EMID_Benchmark_Click_StartPK = new EModelID(2634, 60015, "EMID_Benchmark_Click_StartPK");

    /**
     * Index 2635 holds 60016, equal to _EMID_Benchmark_Use_End.
     */
    public static final EModelID EMID_Benchmark_Use_End = new EModelID(2635, 60016, "EMID_Benchmark_Use_End");

    /**
     * Index 2636 holds 69998.
     */
    public static final EModelID EMID_Benchmark_Using = new EModelID(2636, 69998, "EMID_Benchmark_Using");

    /**
     * Index 2637 fills the last slot of the 2638-element table.
     */
    public static final EModelID EMID_Benchmark_End = new EModelID(2637, 69999, "EMID_Benchmark_End");

    /**
     * The name returned by toString and matched by convert(String). This initializer runs before
     * the constructor body on every construction, and the constructor then replaces its result.
     * The field is not final, but nothing in the class assigns it outside the constructor.
     */
    private String __T = new String();

    /**
     * Final, so it is assigned exactly once, in the constructor; value() exposes it and
     * convert(int) compares it.
     */
    private final int __value;

    /**
     * The index is not checked. A negative index or one of 2638 or more throws
     * ArrayIndexOutOfBoundsException while the class initializes. An index used twice replaces the
     * earlier object in the table, so convert can no longer find it even though its field still
     * holds it.
     */
    private EModelID(int index, int newValue, String newT)
    {
        // Overwrites the placeholder String created by the field initializer.
        __T = newT;
        __value = newValue;
        // The registration step that makes convert work; nothing else fills the table. It runs
        // during class initialization, so each table slot and the public field refer to the same
        // object.
        __values[index] = this;
    }

    /**
     * Linear scan over all 2638 slots, returning the first constant whose value matches. If two
     * constants share a value, the one at the lower index wins and the other is unreachable
     * through this method. Slots whose constants are not part of this build stay null and are
     * skipped.
     */
    public static EModelID convert(int value)
    {
        // Calling convert is a static method invocation, which triggers class initialization
        // first. By the time this loop runs, every field initializer and static block has filled
        // the table. The cost grows with the matching index, up to 2638 iterations.
        for (int i = 0; i < __values.length; i++) {
            // The null check skips slots no constructor filled; the int comparison uses ==.
            if (__values[i] != null && __values[i].value() == value) {
                // Returns the shared object, so convert(60015) == EMID_Benchmark_Click_StartPK is
                // true.
                return __values[i];
            }
        }
        // With assertions enabled (java -ea), a miss throws AssertionError here; with assertions
        // off, this statement does nothing.
        assert false;
        // With assertions off, a miss returns null, so callers must check the result.
        return null;
    }

    /**
     * Matches the exact, case-sensitive name given as the third constructor argument, not the
     * numeric value. A null argument never matches, since equals(null) is false. It therefore
     * reaches the assert and the null return.
     */
    public static EModelID convert(String value)
    {
        // The same scan as the int version, comparing names via toString. Stored names lack the
        // leading underscore of the int constants, so "_EMID_Benchmark_End" matches nothing while
        // "EMID_Benchmark_End" finds index 2637.
        for (int i = 0; i < __values.length; i++) {
            // equals is called on the stored name with the argument as parameter.
            if (__values[i] != null && __values[i].toString().equals(value)) {
                // Returns the shared object, so the result equals the public field with ==.
                return __values[i];
            }
        }
        // With assertions enabled, an unknown name throws AssertionError here.
        assert false;
        // With assertions off, an unknown name returns null.
        return null;
    }

    /**
     * Returns the numeric code; for example, EMID_Secure_Begin.value() returns 20000, the same as
     * _EMID_Secure_Begin.
     */
    public int value()
    {
        return __value;
    }

    /**
     * Replaces Object.toString. convert(String) relies on this returning the stored name, so
     * changing it would stop every name lookup from matching.
     */
    @Override
    public String toString()
    {
        return __T;
    }
}

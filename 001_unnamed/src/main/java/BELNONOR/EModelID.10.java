package BELNONOR;

import java.io.Serializable;

/**
 * Each constant is built from three arguments in this order: a running number, a separate numeric
 * code, and a string that always matches the field name. The running number rises by exactly one
 * per constant in declaration order, from 872 to 1008. Any insertion or reordering therefore
 * shifts every later number. A new constant has to keep both numeric sequences free of duplicates.
 */
public final class EModelID
  implements Serializable
{
  /**
   * The PhoneBook entries declared with inline initializers run before the static block below.
   * This is because Java runs static initializers in the order they appear in the source. Their
   * running numbers, 872 to 953, are therefore all assigned before those in the static block,
   * which continue at 954.
   */
  public static final EModelID EMID_PhoneBook_Contactlis_To_Nogroup = new EModelID(872, 10872, "EMID_PhoneBook_Contactlis_To_Nogroup");
  public static final EModelID EMID_PhoneBook_Contactdetail_Contacts_Delete = new EModelID(873, 10873, "EMID_PhoneBook_Contactdetail_Contacts_Delete");
  public static final EModelID EMID_PhoneBook_Contactdetail_Contacts_Edit = new EModelID(874, 10874, "EMID_PhoneBook_Contactdetail_Contacts_Edit");
  public static final EModelID EMID_PhoneBook_QXintab_Create_QXin = new EModelID(875, 10875, "EMID_PhoneBook_QXintab_Create_QXin");
  public static final EModelID EMID_PhoneBook_Skin_Info = new EModelID(876, 10876, "EMID_PhoneBook_Skin_Info");
  public static final EModelID EMID_PhoneBook_Skin_Down = new EModelID(877, 10877, "EMID_PhoneBook_Skin_Down");
  public static final EModelID EMID_PhoneBook_SpringTravel_Click = new EModelID(878, 10878, "EMID_PhoneBook_SpringTravel_Click");
  public static final EModelID EMID_PhoneBook_T9search = new EModelID(879, 10879, "EMID_PhoneBook_T9search");
  public static final EModelID EMID_PhoneBook_Phone_Info = new EModelID(880, 10880, "EMID_PhoneBook_Phone_Info");
  public static final EModelID EMID_PhoneBook_Unable_Installdeb_To_Update = new EModelID(881, 10881, "EMID_PhoneBook_Unable_Installdeb_To_Update");
  public static final EModelID EMID_PhoneBook_Installdeb_Dialog = new EModelID(882, 10882, "EMID_PhoneBook_Installdeb_Dialog");
  public static final EModelID EMID_PhoneBook_Select_Installdeb = new EModelID(883, 10883, "EMID_PhoneBook_Select_Installdeb");
  public static final EModelID EMID_PhoneBook_Installdeb_Success = new EModelID(884, 10884, "EMID_PhoneBook_Installdeb_Success");
  public static final EModelID EMID_PhoneBook_Send_Message_Success = new EModelID(885, 10885, "EMID_PhoneBook_Send_Message_Success");
  public static final EModelID EMID_PhoneBook_Multi_SMS_Success = new EModelID(886, 10886, "EMID_PhoneBook_Multi_SMS_Success");
  public static final EModelID EMID_PhoneBook_Scroll_Dial_From_DialLog = new EModelID(887, 10887, "EMID_PhoneBook_Scroll_Dial_From_DialLog");
  public static final EModelID EMID_PhoneBook_Scroll_Dial_Count = new EModelID(888, 10888, "EMID_PhoneBook_Scroll_Dial_Count");
  public static final EModelID EMID_PhoneBook_Scroll_Send_Sms_From_DialLog = new EModelID(889, 10889, "EMID_PhoneBook_Scroll_Send_Sms_From_DialLog");
  public static final EModelID EMID_PhoneBook_Scroll_Send_Sms_Count = new EModelID(890, 10890, "EMID_PhoneBook_Scroll_Send_Sms_Count");
  public static final EModelID EMID_PhoneBook_Change_Define_Background_Count = new EModelID(891, 10891, "EMID_PhoneBook_Change_Define_Background_Count");
  public static final EModelID EMID_PhoneBook_Merge_Contact_Success_Count = new EModelID(892, 10892, "EMID_PhoneBook_Merge_Contact_Success_Count");
  public static final EModelID EMID_PhoneBook_Merge_Click_No_Contact_Merge = new EModelID(893, 10893, "EMID_PhoneBook_Merge_Click_No_Contact_Merge");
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
  public static final EModelID EMID_PhoneBook_Add_HarassNum_Success = new EModelID(917, 10917, "EMID_PhoneBook_Add_HarassNum_Success");
  public static final EModelID EMID_PhoneBook_Blacklist_Report_Success = new EModelID(918, 10918, "EMID_PhoneBook_Blacklist_Report_Success");
  public static final EModelID EMID_PhoneBook_Blacklist_Delete_Success = new EModelID(919, 10919, "EMID_PhoneBook_Blacklist_Delete_Success");
  public static final EModelID EMID_PhoneBook_QXintab_Menu_Sms = new EModelID(920, 10920, "EMID_PhoneBook_QXintab_Menu_Sms");
  public static final EModelID EMID_PhoneBook_QXintab_Menu_Call = new EModelID(921, 10921, "EMID_PhoneBook_QXintab_Menu_Call");
  public static final EModelID EMID_PhoneBook_QXintab_Menu_Set = new EModelID(922, 10922, "EMID_PhoneBook_QXintab_Menu_Set");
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
  public static final EModelID EMID_PhoneBook_Had_Rooted = new EModelID(939, 10939, "EMID_PhoneBook_Had_Rooted");
  public static final EModelID EMID_PhoneBook_Root_Set_Phonebook_Default = new EModelID(940, 10940, "EMID_PhoneBook_Root_Set_Phonebook_Default");
  public static final EModelID EMID_PhoneBook_Root_Aree_Clear_Miss_Call = new EModelID(941, 10941, "EMID_PhoneBook_Root_Aree_Clear_Miss_Call");
  public static final EModelID EMID_PhoneBook_Root_Click_Creat_Shortcut = new EModelID(942, 10942, "EMID_PhoneBook_Root_Click_Creat_Shortcut");
  public static final EModelID EMID_PhoneBook_QRCode_Click_Show_MyCode = new EModelID(943, 10943, "EMID_PhoneBook_QRCode_Click_Show_MyCode");
  public static final EModelID EMID_PhoneBook_QRCode_Click_Scan = new EModelID(944, 10944, "EMID_PhoneBook_QRCode_Click_Scan");
  public static final EModelID EMID_PhoneBook_QRCode_Scan_Contact_Success = new EModelID(945, 10945, "EMID_PhoneBook_QRCode_Scan_Contact_Success");
  public static final EModelID EMID_PhoneBook_QRCode_Scan_Not_Contct_Success = new EModelID(946, 10946, "EMID_PhoneBook_QRCode_Scan_Not_Contct_Success");
  public static final EModelID EMID_PhoneBook_InCome_Call_Show_YellowPage_Name = new EModelID(947, 10947, "EMID_PhoneBook_InCome_Call_Show_YellowPage_Name");
  public static final EModelID EMID_PhoneBook_Qxin_Send_Fail_Total = new EModelID(948, 10948, "EMID_PhoneBook_Qxin_Send_Fail_Total");
  public static final EModelID EMID_PhoneBook_Qxin_Send_Total = new EModelID(949, 10949, "EMID_PhoneBook_Qxin_Send_Total");
  public static final EModelID EMID_PhoneBook_Is_Mutil_Sim_Machine = new EModelID(950, 10950, "EMID_PhoneBook_Is_Mutil_Sim_Machine");
  public static final EModelID EMID_PhoneBook_Dial_Use_Second_Sim = new EModelID(951, 10951, "EMID_PhoneBook_Dial_Use_Second_Sim");
  public static final EModelID EMID_PhoneBook_Send_Sms_Use_Second_Sim = new EModelID(952, 10952, "EMID_PhoneBook_Send_Sms_Use_Second_Sim");
  /**
   * This is the last entry that follows the second-argument rule of 10000 plus the first argument
   * (953 gives 10953). The two PhoneBook entries after it do not follow that rule.
   */
  public static final EModelID EMID_PhoneBook_Use_End = new EModelID(953, 10953, "EMID_PhoneBook_Use_End");
  /**
   * This field and the ones after it are blank finals. Each one must be assigned exactly once in
   * the static block below, or the class will not compile. Keep each declaration here in step with
   * its assignment there.
   */
  public static final EModelID EMID_PhoneBook_Using;
  public static final EModelID EMID_PhoneBook_End;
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
  public static final EModelID EMID_Secure_Used_Copy;
  
  /**
   * The assignments below follow the same order as the declarations above. This keeps the running
   * first argument increasing by one from 954 to 1008, with no gaps and no repeats.
   */
  static
  {
    // The second argument breaks the earlier pattern here. For every entry from 872 through 953 it
    // equals 10000 plus the first argument, for example 953 and 10953. From this line on it is set
    // separately: 954 pairs with 19998, and 955 pairs with 19999. A new entry added before this
    // line must not reuse 19998 or 19999, or any value from 20000 upward.
    EMID_PhoneBook_Using = new EModelID(954, 19998, "EMID_PhoneBook_Using");
    EMID_PhoneBook_End = new EModelID(955, 19999, "EMID_PhoneBook_End");
    // The Secure entries start at a second argument of exactly 20000, one above the PhoneBook end
    // marker at 19999. Each following entry adds one: 956 pairs with 20000, and 1008 pairs with
    // 20052. The first argument goes on counting up by one from the PhoneBook entries without any
    // gap.
    EMID_Secure_Begin = new EModelID(956, 20000, "EMID_Secure_Begin");
    EMID_Secure_Change_Filter_Mode = new EModelID(957, 20001, "EMID_Secure_Change_Filter_Mode");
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
    EMID_Secure_Full_Charged_Alert_Enabled = new EModelID(988, 20032, "EMID_Secure_Full_Charged_Alert_Enabled");
    EMID_Secure_Full_Charged_Alert_Disabled = new EModelID(989, 20033, "EMID_Secure_Full_Charged_Alert_Disabled");
    EMID_Secure_Full_Charged_Monthly_Alert_Enabled = new EModelID(990, 20034, "EMID_Secure_Full_Charged_Monthly_Alert_Enabled");
    EMID_Secure_Full_Charged_Monthly_Alert_Disabled = new EModelID(991, 20035, "EMID_Secure_Full_Charged_Monthly_Alert_Disabled");
    EMID_Secure_Traffic_Alert_Enabled = new EModelID(992, 20036, "EMID_Secure_Traffic_Alert_Enabled");
    EMID_Secure_Traffic_Alert_Disabled = new EModelID(993, 20037, "EMID_Secure_Traffic_Alert_Disabled");
    EMID_Secure_Location_Enabled = new EModelID(994, 20038, "EMID_Secure_Location_Enabled");
    EMID_Secure_Location_Disabled = new EModelID(995, 20039, "EMID_Secure_Location_Disabled");
    EMID_Secure_Save_Password_Enabled = new EModelID(996, 20040, "EMID_Secure_Save_Password_Enabled");
    EMID_Secure_Save_Password_Disabled = new EModelID(997, 20041, "EMID_Secure_Save_Password_Disabled");
    EMID_Secure_Monthly_Free_Traffic = new EModelID(998, 20042, "EMID_Secure_Monthly_Free_Traffic");
    EMID_Secure_Used_Traffic = new EModelID(999, 20043, "EMID_Secure_Used_Traffic");
    EMID_Secure_Monthly_Balance_Date = new EModelID(1000, 20044, "EMID_Secure_Monthly_Balance_Date");
    EMID_Secure_Anti_Steal_Entrance = new EModelID(1001, 20045, "EMID_Secure_Anti_Steal_Entrance");
    EMID_Secure_Anti_Steal_Inuse = new EModelID(1002, 20046, "EMID_Secure_Anti_Steal_Inuse");
    EMID_Secure_DayBestTab = new EModelID(1003, 20047, "EMID_Secure_DayBestTab");
    EMID_Secure_Press_AD = new EModelID(1004, 20048, "EMID_Secure_Press_AD");
    EMID_Secure_Press_First_Send = new EModelID(1005, 20049, "EMID_Secure_Press_First_Send");
    EMID_Secure_OneKey_Check = new EModelID(1006, 20050, "EMID_Secure_OneKey_Check");
    EMID_Secure_OneKey_Optimization = new EModelID(1007, 20051, "EMID_Secure_OneKey_Optimization");
    // This is the highest pair in the class, 1008 and 20052. A new Secure entry would continue at
    // 1009 and 20053.
    EMID_Secure_Used_Copy = new EModelID(1008, 20052, "EMID_Secure_Used_Copy");
  }
}

package BELNONOR;

import java.io.Serializable;

/**
 * Fixed set of model IDs, one static constant per tracked event. Each is built from two ints and a
 * string that spells the field name exactly. Across the whole list, the first int runs 1619 to
 * 1739 with no gaps, the second runs 26432 to 26552, and the second is always the first plus 24813
 * (26432 - 1619 = 24813). A new entry should continue both sequences and keep that offset, so the
 * pattern stays intact.
 */
public final class EModelID implements Serializable {
    /**
     * Every field here is static final with no initializer, so Java requires the static block to
     * assign each one exactly once. Dropping or repeating an assignment fails compilation rather
     * than leaving a null constant.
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
     * Encryption and decryption events continue straight on from the Privacy Use_* entries. Their
     * first ints run 1673 to 1681 with no break for the blank line above.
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

    /**
     * Virus-scan entries take 1682 to 1692. The blank lines in this list only group related
     * constants and do not skip any numbers.
     */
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
    public static final EModelID EMID_Secure_Proof_Tab_In;

    /**
     * Interceptor entries start at 1695 and continue without gaps through 1729. Enter_Total sits
     * after the two entry-source constants, at 1697.
     */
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

    /**
     * Last group of entries. Privacy_Sms_Click_Input_Num_Add_Btn at 1739 / 26552 is the current
     * top of both sequences, so a new constant should use 1740 / 26553.
     */
    public static final EModelID EMID_Secure_Privacy_Sms_Notification_In;
    public static final EModelID EMID_Secure_Privacy_Sms_Has_Contact_User_Count;
    public static final EModelID EMID_Secure_Privacy_Sms_Contact_Count;
    public static final EModelID EMID_Secure_Privacy_Sms_Notification_In_Box;
    public static final EModelID EMID_Secure_Privacy_Sms_Entrance_In_Box;
    public static final EModelID EMID_Secure_Privacy_Sms_Click_Add_Btn;
    public static final EModelID EMID_Secure_Privacy_Sms_Continue_Import_Btn;
    public static final EModelID EMID_Secure_Privacy_Sms_Relieve_Relationship;
    public static final EModelID EMID_Secure_Privacy_Sms_Click_Recommend_Add_Btn;
    public static final EModelID EMID_Secure_Privacy_Sms_Click_Input_Num_Add_Btn;

    static {
        // Constants are created in declaration order, so the static block can be checked against
        // the field list top to bottom. The first one takes 1619 / 26432, and each later one adds
        // one to both numbers.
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

        // The string argument repeats the field name character for character, spelling included.
        // Renaming a field without changing its string would make the two disagree.
        EMID_Secure_PrivateContact_Call = new EModelID(1625, 26438, "EMID_Secure_PrivateContact_Call");

        EMID_Secure_PrivateContact_Send = new EModelID(1626, 26439, "EMID_Secure_PrivateContact_Send");

        EMID_Secure_PrivateContact_Delete = new EModelID(1627, 26440, "EMID_Secure_PrivateContact_Delete");

        EMID_Secure_One_Key_Optimize_Not_Optimize_InFact = new EModelID(1628, 26441,
                "EMID_Secure_One_Key_Optimize_Not_Optimize_InFact");

        EMID_Secure_MOBILE_ANTITHIEF_by_lost_phone_link = new EModelID(1629, 26442,
                "EMID_Secure_MOBILE_ANTITHIEF_by_lost_phone_link");

        // Uppercase and mixed-case segments in these names are kept as written. The string must
        // match the field name with the same casing.
        EMID_Secure_PICK_PROOF_IS_ENABLED = new EModelID(1630, 26443, "EMID_Secure_PICK_PROOF_IS_ENABLED");

        EMID_Secure_MOBILE_ANTITHIEF_Immediatly_Open_WithQQ = new EModelID(1631, 26444,
                "EMID_Secure_MOBILE_ANTITHIEF_Immediatly_Open_WithQQ");

        EMID_Secure_MOBILE_ANTITHIEF_Click_Have_No_QQ = new EModelID(1632, 26445,
                "EMID_Secure_MOBILE_ANTITHIEF_Click_Have_No_QQ");

        EMID_Secure_MOBILE_ANTITHIEF_Have_No_QQ_Open_Old = new EModelID(1633, 26446,
                "EMID_Secure_MOBILE_ANTITHIEF_Have_No_QQ_Open_Old");

        EMID_Secure_MOBILE_ANTITHIEF_Bind_QQ = new EModelID(1634, 26447, "EMID_Secure_MOBILE_ANTITHIEF_Bind_QQ");

        EMID_Secure_MOBILE_ANTITHIEF_Unbind_QQ = new EModelID(1635, 26448, "EMID_Secure_MOBILE_ANTITHIEF_Unbind_QQ");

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

        EMID_Secure_Benchmark_Click_Entrance = new EModelID(1648, 26461, "EMID_Secure_Benchmark_Click_Entrance");

        EMID_Secure_Benchmark_Click_Download = new EModelID(1649, 26462, "EMID_Secure_Benchmark_Click_Download");

        EMID_Secure_Benchmark_Is_Install = new EModelID(1650, 26463, "EMID_Secure_Benchmark_Is_Install");

        // From here the IDs still step by one. Root_Status is 1651 / 26464, and 1651 + 24813 =
        // 26464.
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

        // Privacy_All_Encrypt_User continues at 1673 / 26486, directly after Privacy_Use_File at
        // 1672 / 26485.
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

        // Virus_Tab_In takes 1682 / 26495. The three mode constants follow at 1686 to 1688, then
        // the Found_* constants at 1689 to 1692.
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

        EMID_Secure_Main_All_In_View = new EModelID(1693, 26506, "EMID_Secure_Main_All_In_View");

        EMID_Secure_Proof_Tab_In = new EModelID(1694, 26507, "EMID_Secure_Proof_Tab_In");

        EMID_Secure_Interceptor_Enter_From_SafeGuard_Tab = new EModelID(1695, 26508,
                "EMID_Secure_Interceptor_Enter_From_SafeGuard_Tab");

        EMID_Secure_Interceptor_Enter_From_Notification = new EModelID(1696, 26509,
                "EMID_Secure_Interceptor_Enter_From_Notification");

        EMID_Secure_Interceptor_Enter_Total = new EModelID(1697, 26510, "EMID_Secure_Interceptor_Enter_Total");

        EMID_Secure_Interceptor_Msg_Tab_Clear_All = new EModelID(1698, 26511,
                "EMID_Secure_Interceptor_Msg_Tab_Clear_All");

        EMID_Secure_Interceptor_Msg_Tab_Tap_Single = new EModelID(1699, 26512,
                "EMID_Secure_Interceptor_Msg_Tab_Tap_Single");

        // Blacklisted_Call_Cancel_Report keeps the spelling "Blacklisted" in both the field and
        // the string. It takes 1700 / 26513 even though its field is declared in the message-tab
        // group.
        EMID_Secure_Interceptor_Blacklisted_Call_Cancel_Report = new EModelID(1700, 26513,
                "EMID_Secure_Interceptor_Blacklisted_Call_Cancel_Report");

        EMID_Secure_Interceptor_CallLog_Tab_Clear = new EModelID(1701, 26514,
                "EMID_Secure_Interceptor_CallLog_Tab_Clear");

        EMID_Secure_Interceptor_CallLog_Tab_Tap_Single = new EModelID(1702, 26515,
                "EMID_Secure_Interceptor_CallLog_Tab_Tap_Single");

        // Blacklist constants occupy 1703 to 1711. Total_Add comes before the per-source
        // Add_From_* entries, and Page_Enter and Delete close the group.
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

        // Filter-mode constants occupy 1715 to 1720. The four mode values (Standard, Block_Black,
        // Accept_White, Custom) are 1717 to 1720, after Page_Enter and Page_Change.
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

        EMID_Secure_Interceptor_ReplySms_On = new EModelID(1726, 26539, "EMID_Secure_Interceptor_ReplySms_On");

        EMID_Secure_Interceptor_ReplySms_Edit = new EModelID(1727, 26540, "EMID_Secure_Interceptor_ReplySms_Edit");

        EMID_Secure_Interceptor_SpamList_Backup = new EModelID(1728, 26541,
                "EMID_Secure_Interceptor_SpamList_Backup");

        EMID_Secure_Interceptor_SpamList_Restore = new EModelID(1729, 26542,
                "EMID_Secure_Interceptor_SpamList_Restore");

        // SMS privacy constants occupy 1730 to 1739, the end of the range. Any insertion earlier
        // in the list would have to renumber everything after it to keep both sequences gap-free.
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

        EMID_Secure_Privacy_Sms_Click_Input_Num_Add_Btn = new EModelID(1739, 26552,
                "EMID_Secure_Privacy_Sms_Click_Input_Num_Add_Btn");
    }
}

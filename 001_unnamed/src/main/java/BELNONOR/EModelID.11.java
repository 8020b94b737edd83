package BELNONOR;

import java.io.Serializable;

/**
 * Each constant here passes the constructor three values: a first number, a second number and a
 * string that repeats the field's own name. In this stretch the first number runs without gaps
 * from 1260 to 1385 and the second from 26073 to 26198. The second is therefore always the first
 * plus 24813: 1260 + 24813 = 26073, and 1385 + 24813 = 26198. Keep both sequences and that offset
 * intact when inserting or moving constants, so that no two constants share either number.
 */
final public class EModelID implements Serializable {

  /**
   * The first constant in this run sets both sequences: 1260 and 26073. The field name is repeated
   * as the string argument, so renaming the field without also changing the string makes the two
   * disagree.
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
  public static final EModelID EMID_Secure_MYSOFTWARE_ANALY_UNINSTALL = new EModelID(
    1267, 26080, "EMID_Secure_MYSOFTWARE_ANALY_UNINSTALL");
  public static final EModelID EMID_Secure_MYSOFTWARE_UPDATE_ALL = new EModelID(
    1268, 26081, "EMID_Secure_MYSOFTWARE_UPDATE_ALL");
  public static final EModelID EMID_Secure_MYSOFTWARE_UPDATE_ONE = new EModelID(
    1269, 26082, "EMID_Secure_MYSOFTWARE_UPDATE_ONE");
  public static final EModelID EMID_Secure_MYSOFTWARE_UNINSTALL_PERSONAL = new EModelID(
    1270, 26083, "EMID_Secure_MYSOFTWARE_UNINSTALL_PERSONAL");
  public static final EModelID EMID_Secure_BATTERY_CHANGE_MODE = new EModelID(
    1271, 26084, "EMID_Secure_BATTERY_CHANGE_MODE");
  public static final EModelID EMID_Secure_BATTERY_ADD_DIYMODE = new EModelID(
    1272, 26085, "EMID_Secure_BATTERY_ADD_DIYMODE");
  /**
   * Wrapping the arguments differently, as here, changes nothing; the values still follow the same
   * run, 1273 and 26086.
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
   * At this point the first number reaches 1298 and the second reaches 26111, still 24813 apart.
   */
  public static final EModelID EMID_Secure_INTO_QQPIMSECURE = new EModelID(
    1298, 26111, "EMID_Secure_INTO_QQPIMSECURE");
  public static final EModelID EMID_Secure_INTO_NET_MANAGER = new EModelID(
    1299, 26112, "EMID_Secure_INTO_NET_MANAGER");
  /**
   * The string argument is copied exactly from the field name, including its spelling and case.
   * Code that matches on that string sees the exact text given here.
   */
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
  /**
   * The doubled word in this name also appears in its string argument. Changing one without the
   * other breaks the match between field and string.
   */
  public static final EModelID EMID_Secure_INTO_INTO_SAVE_PHONE = new EModelID(
    1309, 26122, "EMID_Secure_INTO_INTO_SAVE_PHONE");
  public static final EModelID EMID_Secure_INTO_PHONE_CUT = new EModelID(1310,
    26123, "EMID_Secure_INTO_PHONE_CUT");
  public static final EModelID EMID_Secure_INTO_INTO_COMMON_FUNTION = new EModelID(
    1311, 26124, "EMID_Secure_INTO_INTO_COMMON_FUNTION");
  public static final EModelID EMID_Secure_INTO_WEBDISK = new EModelID(1312,
    26125, "EMID_Secure_INTO_WEBDISK");
  /**
   * From here the names mix upper and lower case. The string argument still repeats the field name
   * character for character.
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
  /**
   * This field name and its string agree with each other, even though they differ from the
   * neighbouring Open constant. Matching on the string has to use this exact spelling.
   */
  public static final EModelID EMID_Secure_TaskManagerWidger_Close = new EModelID(
    1325, 26138, "EMID_Secure_TaskManagerWidger_Close");
  public static final EModelID EMID_Secure_TaskManagerWidget_INTO_MainView = new EModelID(
    1326, 26139, "EMID_Secure_TaskManagerWidget_INTO_MainView");
  public static final EModelID EMID_Secure_OneKeyOptimize_TaskManagerWidger = new EModelID(
    1327, 26140, "EMID_Secure_OneKeyOptimize_TaskManagerWidger");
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
   * Value 1337 pairs with 26150. Check that difference, 26150 - 1337 = 24813, whenever a constant
   * is added by hand.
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
  /**
   * This is the longest name in the run. Its string argument must stay identical to it, like every
   * other constant here.
   */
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
   * Value 1368 pairs with 26181. Each new line in the run adds one to both numbers.
   */
  public static final EModelID EMID_Secure_QUIT_QQSECURE = new EModelID(1368,
    26181, "EMID_Secure_QUIT_QQSECURE");
  public static final EModelID EMID_Secure_Cancel_Auto_Boot = new EModelID(
    1369, 26182, "EMID_Secure_Cancel_Auto_Boot");
  /**
   * The string argument reproduces this field name exactly as written.
   */
  public static final EModelID EMID_Secure_Expand_Desk_Assistan = new EModelID(
    1370, 26183, "EMID_Secure_Expand_Desk_Assistan");
  public static final EModelID EMID_Secure_Private_Secure_INTO_Permission_Monitor = new EModelID(
    1371, 26184, "EMID_Secure_Private_Secure_INTO_Permission_Monitor");
  public static final EModelID EMID_Secure_Private_Secure_INTO_File_Save = new EModelID(
    1372, 26185, "EMID_Secure_Private_Secure_INTO_File_Save");
  public static final EModelID EMID_Secure_Private_Secure_INTO_Privacy_Lock = new EModelID(
    1373, 26186, "EMID_Secure_Private_Secure_INTO_Privacy_Lock");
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
  public static final EModelID EMID_Secure_ImportContactInfo_Import = new EModelID(
    1382, 26195, "EMID_Secure_ImportContactInfo_Import");
  public static final EModelID EMID_Secure_ImportContactInfo_Cancel = new EModelID(
    1383, 26196, "EMID_Secure_ImportContactInfo_Cancel");
  public static final EModelID EMID_Secure_VirusTabView_INTO_ProfessionalKiller = new EModelID(
    1384, 26197, "EMID_Secure_VirusTabView_INTO_ProfessionalKiller");
  /**
   * This is the last constant in this run: 1385 and 26198. A new constant appended after it would
   * take 1386 and 26199 to keep both sequences gap-free and the 24813 offset unchanged.
   */
  public static final EModelID EMID_Secure_VirusTabView_Finish_QuickScan = new EModelID(
    1385, 26198, "EMID_Secure_VirusTabView_Finish_QuickScan");

}

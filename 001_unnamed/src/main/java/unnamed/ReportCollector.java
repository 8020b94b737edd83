/*
 * Builds usage-statistics records for upload and decides when an upload should start.
 * sendOperatingData, under a class-wide lock, compares the current time with the stored
 * last-report time and may start an OperatingDataThread. It separately starts a
 * ChannelReportThread when the stored channel config disagrees with this build's partner id and
 * access key. buildSuiDetail groups records by app version: stored per-version batches are merged
 * first, then the running version's flat list from collectSuiList is added, where each counter is
 * appended by the reporter or by addCount in one shared ikv/skv shape. buildSuiKey builds the
 * device and app header, and markReported flushes the reporter and stores the time that later
 * due-checks measure against.
 */
package unnamed;

import BELNONOR.ChannelInfo;
import BELNONOR.MAP_SUI;
import BELNONOR.MAP_SUIKey;
import BELNONOR.MAP_SUI_DETAIL;
import BELNONOR.MAP_SUI_ITEM;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.tencent.qqphonebook.component.customcall.ui.CustomCallSettingActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class ReportCollector {
    /**
     * Used for the package manager lookups in the default-handler and root checks, and for reading
     * the device and subscriber ids in buildSuiKey.
     */
    final Context context;
    boolean enabled = false;
    /**
     * Taken once from ReportSettings.getInstance() in the constructor. Counter reads, version
     * merges and the last-report timestamp go through this field, while several methods below call
     * ReportSettings.getInstance() directly for their isEnabled and isReported checks.
     */
    private final Reporter reporter;

    public ReportCollector(Context context) {
        this.context = context;
        this.reporter = ReportSettings.getInstance();

    }

    /**
     * When onlyIfDue is false, the operating-data thread starts whenever reporting is not
     * disabled. When it is true, the thread also needs more than one day since the last report, or
     * a clock that now reads earlier than the stored time. The channel check further down runs on
     * every call, whatever onlyIfDue is.
     */
    public void sendOperatingData(boolean onlyIfDue) {
        // Locking on the class rather than the instance makes the due-check one at a time across
        // every collector. The lock covers only the decision and Thread.start, so the threads' own
        // work runs after it is released.
        synchronized (ReportCollector.class) {
            long currentTime = new Date().getTime();
            // The returned value is treated as the time of the last report; markReported is where
            // a fresh time is written after an upload.
            long lastReportTime = reporter.accumulate(ReportKey.LAST_REPORT_TIME, currentTime);
            // 86400000 is the number of milliseconds in one day (24 * 60 * 60 * 1000), so the
            // logged figure is whole days elapsed. For example, 2.5 days, which is 216000000 ms,
            // logs days=2.
            Logger.e("MicroMsg", "sendOperatingData=before days=" + ((currentTime - lastReportTime) / 86400000));
            // The clause currentTime < lastReportTime also opens the gate, so a device clock set
            // backwards does not hold reporting off until it catches up with the stored time.
            if (!ReportSettings.getInstance().isReported(ReportKey.DISABLE_REPORT_ALL_FEATURES)
                    && (!onlyIfDue || (currentTime - lastReportTime) > 86400000 || currentTime < lastReportTime)) {
                Thread sender = new OperatingDataThread(this);
                sender.start();
            }

            // Built fresh on each call from the partner id, so the comparison below is always
            // against the current build's value.
            ChannelInfo info = createChannelInfo(context);
            ConfigStore channelStore = ConfigManager.getInstance().getChannelConfig();
            // A channel report starts when any one of three checks fails: the hrc flag is not
            // true, the stored channel differs from the partner id, or the stored chlc differs
            // from the access key. A null stored string counts as a mismatch, because equals(null)
            // returns false.
            if (!channelStore.isTrue("hrc") || !info.id.equals(channelStore.getString("channel")) || !AppServerConfig.getAccessKey().equals(channelStore.getString("chlc"))) {
                Thread sender = new ChannelReportThread(this, info);
                sender.start();
            }

        }

    }

    /**
     * Reads stored batches for one key and type through fetchPair, which fills two parallel lists:
     * k.get(i) is an app version and v.get(i) holds the records kept for it. Each version's
     * records are appended to the item for that version already in sui_list, or a new item tagged
     * with that version is added. A null sui_list, or a null list from fetchPair, leaves sui_list
     * unchanged.
     */
    private void mergeVersionItems(ArrayList<MAP_SUI_ITEM> sui_list, ReportKey key, int type) {
        if (sui_list == null) {
            return;
        }
        // The AtomicReference objects serve as out-parameter holders, so that fetchPair can return
        // two lists from a single call; both holders are local to this call.
        AtomicReference<ArrayList<Integer>> keyList = new AtomicReference<ArrayList<Integer>>();
        AtomicReference<ArrayList<ArrayList<MAP_SUI>>> valueList = new AtomicReference<ArrayList<ArrayList<MAP_SUI>>>();
        reporter.fetchPair(key, type, keyList, valueList);
        ArrayList<Integer> k = keyList.get();
        ArrayList<ArrayList<MAP_SUI>> v = valueList.get();
        // Merging happens only when both lists came back. v is then read at every index of k, in
        // step with it.
        if (k != null && v != null) {
            int size = k.size();
            for (int i = 0; i < size; i++) {
                int version = k.get(i);
                // The lookup runs before each insert, so a version that repeats within k, or that
                // an earlier key already added, lands in one item rather than two.
                int index = findVersionIndex(sui_list, version);
                if (index >= 0) {
                    sui_list.get(index).sui.addAll(v.get(i));
                } else {
                    MAP_SUI_ITEM val = new MAP_SUI_ITEM();
                    // The new item holds the list object from v itself, so a later addAll for the
                    // same version grows that same list.
                    val.sui = v.get(i);
                    val.skv = buildVersionMap(version);
                    sui_list.add(val);
                }
            }
        }
    }

    /**
     * A linear scan that returns the index of the first item whose skv entry 4003 parses to
     * version, or -1 if none does. Items that are null, that lack skv, or that lack entry 4003 are
     * skipped rather than matched.
     */
    private int findVersionIndex(ArrayList<MAP_SUI_ITEM> sui_list, int version) {
        int size = sui_list.size();
        for (int i = 0; i < size; i++) {
            if (sui_list.get(i) != null && sui_list.get(i).skv != null
                    && sui_list.get(i).skv.get(4003) != null) {
                // The stored version is text (see buildVersionMap), so it is parsed back and
                // narrowed to int before the comparison; for example "57" parses to 57 and matches
                // version 57.
                if (version == (int) ConvertUtil.parseLong(sui_list.get(i).skv.get(4003))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Example: if PHONEBOOK_USING holds versions 5 and 6 and PHONEBOOK_CRASH holds version 6, the
     * first two merges leave two items, and version 6's item holds the records of both keys. If
     * the running app is version 6, the fresh list from collectSuiList is appended to that item;
     * if it is version 7, a third item is created.
     */
    public MAP_SUI_DETAIL buildSuiDetail() {
        ArrayList<MAP_SUI_ITEM> vecsui = new ArrayList<MAP_SUI_ITEM>();

        // The four merges run in this order, so items appear in sui_list in the order in which a
        // key first mentions each version.
        mergeVersionItems(vecsui, ReportKey.PHONEBOOK_USING, 19998);
        mergeVersionItems(vecsui, ReportKey.PHONEBOOK_CRASH, 10019);
        mergeVersionItems(vecsui, ReportKey.PHONEBOOK_ENTER_BG, 10703);
        mergeVersionItems(vecsui, ReportKey.PHONEBOOK_CRASH_BG, 10702);

        // collectSuiList is called exactly once on either branch, so the counters it reads are
        // gathered once for each detail that is built.
        int index = findVersionIndex(vecsui, AppServerConfig.getAppVersion());
        if (index >= 0) {
            vecsui.get(index).sui.addAll(collectSuiList());
        } else {
            // A new item is needed when no stored batch mentions the running version, so the
            // current records still get an item of their own.
            MAP_SUI_ITEM val = new MAP_SUI_ITEM();
            val.sui = collectSuiList();
            val.skv = buildVersionMap(AppServerConfig.getAppVersion());
            vecsui.add(val);
        }

        MAP_SUI_DETAIL detail = new MAP_SUI_DETAIL();
        detail.sui_list = vecsui;
        return detail;
    }

    /**
     * Version 0 is stored as an empty string rather than "0". Any other version becomes its
     * decimal text, so 57 becomes "57".
     */
    private HashMap<Integer, String> buildVersionMap(int version) {
        HashMap<Integer, String> versionMap = new HashMap<Integer, String>();
        versionMap.put(4003, (version == 0) ? "" : ConvertUtil.longToString(version));
        return versionMap;
    }

    /**
     * Builds the flat record list for the running version in three stages. First come stored
     * counters appended by recordBatch and recordNamedBatch, then one-off state snapshots from the
     * add helpers, and last the SMS and account counts for the period since the last report.
     * Records land in sui in call order, and the helpers in this class only ever append to it.
     */
    private ArrayList<MAP_SUI> collectSuiList() {
        ArrayList<MAP_SUI> sui = new ArrayList<MAP_SUI>();
        // Each recordBatch call reads the counter stored under a ReportKey and hands sui to the
        // reporter together with the numeric id to tag it with. The reporter decides what, if
        // anything, is appended.
        reporter.recordBatch(ReportKey.CLOUD_SMS_USE, 10072, sui);
        reporter.recordBatch(ReportKey.SWITCH_HI_CONTACT_BUTTON, 10002, sui);
        reporter.recordBatch(ReportKey.SWITCH_HI_MESSAGE_BUTTON, 10003, sui);
        reporter.recordBatch(ReportKey.CLICK_UPDATE_FRIEND, 10004, sui);
        reporter.recordBatch(ReportKey.CONTACT_SEARCH, 10008, sui);
        reporter.recordBatch(ReportKey.DIAL_SEARCH, 10007, sui);
        reporter.recordBatch(ReportKey.INVITE_FRIEND, 10018, sui);
        reporter.recordBatch(ReportKey.NetWork_Reconnect_Fail, 10021, sui);
        reporter.recordBatch(ReportKey.PHONEBOOK_ENTER, 10077, sui);
        reporter.recordBatch(ReportKey.MICROMSG_INSERT_FACE, 10029, sui);
        reporter.recordBatch(ReportKey.MICROMSG_INSERT_BIG_FACE, 10076, sui);
        reporter.recordBatch(ReportKey.MICROMSG_INSERT_IMAGE, 10030, sui);
        reporter.recordBatch(ReportKey.SMS_INSERT_FACE, 10031, sui);
        reporter.recordBatch(ReportKey.SMS_INSERT_BIG_FACE, 10075, sui);

        reporter.recordBatch(ReportKey.INTERCEPT_BLOCK_SMS, 10047, sui);
        reporter.recordBatch(ReportKey.INTERCEPT_BLOCK_CALL, 10048, sui);
        reporter.recordBatch(ReportKey.SHARE_WEIBO, 10051, sui);
        reporter.recordBatch(ReportKey.TOOL_SECURITY_BACKUP, 10052, sui);
        reporter.recordBatch(ReportKey.TOOL_INTERCEPT, 10044, sui);
        reporter.recordBatch(ReportKey.TOOL_IP_CALL, 10015, sui);
        reporter.recordBatch(ReportKey.TOOL_PHONE_QUERY, 10053, sui);
        reporter.recordBatch(ReportKey.TOOL_FIND_FRIENDS, 10054, sui);
        reporter.recordBatch(ReportKey.TOOL_PRIVACY_LOCK, 10055, sui);
        reporter.recordBatch(ReportKey.TOOL_QUICK_DIAL, 10056, sui);
        reporter.recordBatch(ReportKey.TOOL_SIM_IMPORT, 10017, sui);
        reporter.recordBatch(ReportKey.TOOL_CONTACT_MERGE, 10057, sui);
        reporter.recordBatch(ReportKey.GROUPMEMBER_MANAGER, 10095, sui);
        reporter.recordBatch(ReportKey.GROUPMEMBER_MANAGER_TAB_SELECT, 10096, sui);
        reporter.recordBatch(ReportKey.GROUPMEMBER_RING, 10097, sui);
        reporter.recordBatch(ReportKey.CONTACT_TAB_MORE, 10098, sui);
        reporter.recordBatch(ReportKey.SELECT_MISSED_CALL_LIST, 10058, sui);
        reporter.recordBatch(ReportKey.SELECT_RECEIVED_CALL_LIST, 10059, sui);
        reporter.recordBatch(ReportKey.SELECT_OUT_GONING_CALL_LIST, 10060, sui);
        reporter.recordBatch(ReportKey.ONE_KEY_CALL, 10061, sui);

        reporter.recordBatch(ReportKey.Register_Auto_Total, 10037, sui);
        reporter.recordBatch(ReportKey.Register_Auto_TimeOut, 10040, sui);
        reporter.recordBatch(ReportKey.Register_Get_SMSNumber_Fail, 10038, sui);
        reporter.recordBatch(ReportKey.Register_Manual_TimeOut, 10042, sui);
        reporter.recordBatch(ReportKey.Register_Manual_Total, 10041, sui);
        reporter.recordBatch(ReportKey.Register_NetworkProblem, 10036, sui);
        reporter.recordBatch(ReportKey.Register_Send_SMS_Fail, 10039, sui);

        reporter.recordBatch(ReportKey.TOOL_PENGYOUNET, 10082, sui);
        reporter.recordBatch(ReportKey.START_GET_PENGYOUNET_DATA, 10083, sui);

        reporter.recordBatch(ReportKey.ACTIVATEQXIN_FROM_DIALOG, 10175, sui);
        reporter.recordBatch(ReportKey.ACTIVATEQXIN_FROM_PERSONALCARD, 10176, sui);
        reporter.recordBatch(ReportKey.ACTIVATEQXIN_FROM_ACCOUNT, 10177, sui);
        reporter.recordBatch(ReportKey.ACTIVATEQXIN_FROM_QFRIEND, 10178, sui);
        reporter.recordBatch(ReportKey.ACTIVATEQXIN_FROM_SEND_FACE, 10179, sui);
        reporter.recordBatch(ReportKey.ACTIVATEQXIN_FROM_FRIEND_GUIDE, 10180, sui);
        reporter.recordBatch(ReportKey.ACTIVATEQXIN_FROM_PENGYOU, 10181, sui);

        reporter.recordBatch(ReportKey.SCREENSMS_DISPLAY, 10184, sui);
        reporter.recordBatch(ReportKey.SCREENSMS_CLOSE, 10185, sui);
        reporter.recordBatch(ReportKey.SCREENSMS_DELETE, 10186, sui);
        reporter.recordBatch(ReportKey.SCREENSMS_READ, 10187, sui);
        reporter.recordBatch(ReportKey.SCREENSMS_REPLY, 10188, sui);
        reporter.recordBatch(ReportKey.SCREENSMS_TEXTCLICK, 10189, sui);

        reporter.recordBatch(ReportKey.SEARCH_CONTACT, 10182, sui);
        reporter.recordBatch(ReportKey.SEARCH_SMS, 10183, sui);

        // recordNamedBatch does the same job for counters that are kept under a string name rather
        // than a ReportKey.
        reporter.recordNamedBatch("sta_CHECK_ERRCODE_CHECK_COUNTS", 10101, sui);
        reporter.recordNamedBatch("sta_CHECK_ERRCODE_SUCCESS_SHANGCHUAN", 10102, sui);
        reporter.recordNamedBatch("sta_CHECK_ERRCODE_CHECKING", 10103, sui);
        reporter.recordNamedBatch("sta_CHECK_ERRCODE_SESSIONKEY_EXPIRED", 10104, sui);
        reporter.recordNamedBatch("sta_CHECK_ERRCODE_NETWORK_FAILED_GZ", 10105, sui);
        reporter.recordNamedBatch("sta_CHECK_ERRCODE_NETWORK_FAILED_QX", 10106, sui);
        reporter.recordNamedBatch("sta_CHECK_ERRCODE_NETWORK_ERR", 10107, sui);
        reporter.recordNamedBatch("sta_CHECK_ERRCODE_NOT_LOGINED", 10108, sui);
        reporter.recordNamedBatch("sta_CHECK_ERRCODE_NO_ADDEDPHONES", 10109, sui);
        reporter.recordNamedBatch("sta_CHECK_ERRCODE_NO_HANDLEDATA_WELL", 10110, sui);
        reporter.recordBatch(ReportKey.Filter_MsgList_Single_Recipient, 10117, sui);
        reporter.recordBatch(ReportKey.Filter_MsgList_Group_Chat, 10118, sui);
        reporter.recordBatch(ReportKey.SMS_Send_Text, 10119, sui);
        reporter.recordBatch(ReportKey.SMS_Send_Picture, 10120, sui);
        reporter.recordBatch(ReportKey.SMS_Send_Voic, 10121, sui);
        reporter.recordBatch(ReportKey.SMS_Send_Contact, 10122, sui);
        reporter.recordBatch(ReportKey.SMS_Send_Nickname, 10123, sui);
        reporter.recordBatch(ReportKey.SMS_Send_Graffiti, 10124, sui);

        reporter.recordBatch(ReportKey.Qxin_Send_Text, 10125, sui);
        reporter.recordBatch(ReportKey.Qxin_Send_Picture, 10126, sui);
        reporter.recordBatch(ReportKey.Qxin_Send_Voic, 10127, sui);
        reporter.recordBatch(ReportKey.Qxin_Send_Contact, 10128, sui);
        reporter.recordBatch(ReportKey.Qxin_Send_Nickname, 10129, sui);
        reporter.recordBatch(ReportKey.Qxin_Send_Graffiti, 10130, sui);
        reporter.recordBatch(ReportKey.SmartRoute_Msg, 10131, sui);
        reporter.recordBatch(ReportKey.Click_Download_New_Version, 10132, sui);

        reporter.recordBatch(ReportKey.Click_Open_Qxin_Networ, 10135, sui);
        reporter.recordBatch(ReportKey.Click_Close_Qxin_Networ, 10136, sui);
        reporter.recordBatch(ReportKey.Menu_Switch_Qxin_Mode, 10137, sui);
        reporter.recordBatch(ReportKey.Menu_Switch_Sms_Mode, 10138, sui);

        reporter.recordBatch(ReportKey.RUN_PHONEBOOK, 10174, sui);
        reporter.recordBatch(ReportKey.DIALPAD_DIAL, 10154, sui);
        reporter.recordBatch(ReportKey.CALLRECORD_DIAL, 10155, sui);
        reporter.recordBatch(ReportKey.CALL_OUT, 10009, sui);

        reporter.recordBatch(ReportKey.QXIN_MODEL_ENTER, 10237, sui);
        reporter.recordBatch(ReportKey.QXIN_CHANGE_NO_AUTO_FORWARD, 10239, sui);
        reporter.recordBatch(ReportKey.CALLLOG_EXPAND_CALL, 10240, sui);
        reporter.recordBatch(ReportKey.COMPOESEMSG_CALL, 10241, sui);
        reporter.recordBatch(ReportKey.CONTACT_CLICK_PHONENUMBER_CALL, 10242, sui);

        reporter.recordBatch(ReportKey.Qxin_Send_Text_Failed, 10228, sui);
        reporter.recordBatch(ReportKey.Qxin_Send_Picture_Failed, 10229, sui);
        reporter.recordBatch(ReportKey.Qxin_Send_Voic_Failed, 10230, sui);
        reporter.recordBatch(ReportKey.Qxin_Send_Graffiti_Failed, 10231, sui);

        reporter.recordBatch(ReportKey.Company_Search_Succ, 10232, sui);
        reporter.recordBatch(ReportKey.Company_Search_Failed, 10233, sui);
        reporter.recordBatch(ReportKey.Company_Add_Contact, 10234, sui);
        reporter.recordBatch(ReportKey.Company_Call, 10235, sui);
        reporter.recordBatch(ReportKey.Company_Sms, 10236, sui);

        reporter.recordBatch(ReportKey.Set_Signature_Failed_NetworkBad, 10263, sui);
        reporter.recordBatch(ReportKey.Set_Signature_Failed_SendBad, 10264, sui);
        reporter.recordBatch(ReportKey.Set_Signature_Failed_CheckLogin, 10265, sui);

        reporter.recordBatch(ReportKey.Set_SelfUserInfo_Failed_NetworkBad, 10266, sui);
        reporter.recordBatch(ReportKey.Set_SelfUserInfo_Failed_CheckLogin, 10267, sui);
        reporter.recordBatch(ReportKey.Set_SelfUserInfo_Failed_UpLoadAvatarFileKey, 10268, sui);
        reporter.recordBatch(ReportKey.Set_SelfUserInfo_Failed_UploadAvataFile, 10269, sui);
        reporter.recordBatch(ReportKey.Set_SelfUserInfo_Failed_SendBad, 10270, sui);
        reporter.recordBatch(ReportKey.Set_SelfUserInfo_Failed_SendBad, 10270, sui);
        reporter.recordBatch(ReportKey.STARREDCONTACT_DISPLAY_COUNT, 10271, sui);
        reporter.recordBatch(ReportKey.STARREDCONTACT_CLICK_CONTACT_DETAIL, 10272, sui);
        reporter.recordBatch(ReportKey.FAVORITE_NUM_CHANGE_STATE_COUNT, 10275, sui);

        reporter.recordBatch(ReportKey.SMS_BACKGROUND_USE_NO_DEFAULT, 10276, sui);
        reporter.recordBatch(ReportKey.SMS_BACKGROUND_USE_CAMERA, 10277, sui);
        reporter.recordBatch(ReportKey.SMS_BACKGROUND_USE_LOCAL_PIC, 10278, sui);
        reporter.recordBatch(ReportKey.SMS_BACKGROUND_USE_OFFICIAL, 10279, sui);
        reporter.recordBatch(ReportKey.SMS_BACKGROUND_USE_DEFAULT, 10280, sui);
        reporter.recordBatch(ReportKey.T9SEARCH_CALLPAD, 10282, sui);
        reporter.recordBatch(ReportKey.CONTACTLIST_INDEX_CONTACTDETAIL, 10157, sui);

        reporter.recordBatch(ReportKey.CONTACTLIST_T9SEARCH_CLICKRESULT, 10160, sui);
        reporter.recordBatch(ReportKey.CONTACTLIST_SEARCH_CLICKRESULT, 10159, sui);
        reporter.recordBatch(ReportKey.T9SEARCH_CONTACT_INDEX, 10283, sui);
        reporter.recordBatch(ReportKey.T9SEARCH_NEW_SMS_RECIPIENT_SEARCH_SYS, 10284, sui);
        reporter.recordBatch(ReportKey.T9SEARCH_NEW_GRP_RECIPIENT_SEARCH_T9, 10285, sui);
        reporter.recordBatch(ReportKey.T9SEARCH_NEW_GRP_RECIPIENT_SEARCH_SYS, 10286, sui);

        reporter.recordBatch(ReportKey.Click_Face_Delete, 10281, sui);

        reporter.recordBatch(ReportKey.Set_Signature, 10304, sui);
        reporter.recordBatch(ReportKey.Set_SelfUserInfo, 10305, sui);
        reporter.recordBatch(ReportKey.Set_SelfUserInfo_Failed_UploadAvataData, 10306, sui);

        reporter.recordBatch(ReportKey.CheckLogin_Failed_QxinContext_Stop, 10307, sui);
        reporter.recordBatch(ReportKey.CheckLogin_Failed_No_IdInfo, 10308, sui);
        reporter.recordBatch(ReportKey.CheckLogin_Failed_IsChecking, 10309, sui);
        reporter.recordBatch(ReportKey.CheckLogin_Failed_InSeconds, 10310, sui);
        reporter.recordBatch(ReportKey.CheckLogin_Failed_UnRegisted, 10311, sui);
        reporter.recordBatch(ReportKey.CheckLogin_Failed_IsNeedRelogin, 10312, sui);
        reporter.recordBatch(ReportKey.CheckLogin_Failed_NetworkBad, 10313, sui);
        reporter.recordBatch(ReportKey.CheckLogin_Failed_CSLogin, 10314, sui);
        reporter.recordBatch(ReportKey.CheckLogin_Failed_UdSKey, 10315, sui);
        reporter.recordBatch(ReportKey.CheckLogin_Failed_Connect, 10316, sui);

        reporter.recordBatch(ReportKey.ENTER_PRIVATE_SMS_FROM_TOOL, 10333, sui);
        reporter.recordBatch(ReportKey.ENTER_PRIVATE_SMS_FROM_HIDE, 10334, sui);
        reporter.recordBatch(ReportKey.ENTER_PRIVATEROOM, 10033, sui);
        reporter.recordBatch(ReportKey.ENTER_PRIVATE_SMS_FROM_NOTIFACATION, 10372, sui);
        reporter.recordBatch(ReportKey.SEARCH_CHINESE_CHARACTER_CLICK, 10337, sui);
        reporter.recordBatch(ReportKey.CALLLOG_ALL, 10366, sui);

        reporter.recordBatch(ReportKey.Enter_Favorite_List, 10049, sui);
        reporter.recordBatch(ReportKey.Favorite_Add, 10050, sui);
        reporter.recordBatch(ReportKey.Send_Favorite_Msg, 10340, sui);
        reporter.recordBatch(ReportKey.Find_Friend_Add, 10341, sui);
        reporter.recordBatch(ReportKey.Find_Friend_Exchange, 10342, sui);

        reporter.recordBatch(ReportKey.PROMOTE_EACH_OTHER_USE_IMMEDIATELY, 10367, sui);
        reporter.recordBatch(ReportKey.PROMOTE_EACH_OTHER_NEXT_TIME, 10368, sui);
        reporter.recordBatch(ReportKey.PROMOTE_EACH_OTHER_DOWNLOAD_SUCCESS, 10379, sui);

        reporter.recordBatch(ReportKey.TOOL_MANAGER_ENTER_COUNT, 10407, sui);
        reporter.recordBatch(ReportKey.TOOL_MANAGER_INSTALL_COUNT, 10409, sui);
        reporter.recordBatch(ReportKey.TOOL_MANAGER_UNINSTALL_SYNC, 10410, sui);
        reporter.recordBatch(ReportKey.TOOL_MANAGER_UNINSTALL_TMS, 10411, sui);
        reporter.recordBatch(ReportKey.TOOL_MANAGER_UNINSTALL_PRIVATE_MSG, 10412, sui);
        reporter.recordBatch(ReportKey.TOOL_MANAGER_UNINSTALL_FIND_FRIEND, 10413, sui);
        reporter.recordBatch(ReportKey.TOOL_MANAGER_UNINSTALL_CHANGE_CARD, 10414, sui);
        reporter.recordBatch(ReportKey.TOOL_MANAGER_UNINSTALL_CONTACT_MERGE, 10415, sui);
        reporter.recordBatch(ReportKey.TOOL_MANAGER_UNINSTALL_SEARCH_NUMBER, 10416, sui);
        reporter.recordBatch(ReportKey.TOOL_MANAGER_UNINSTALL_PRIVATE_LOCK, 10417, sui);
        reporter.recordBatch(ReportKey.TOOL_MANAGER_UNINSTALL_FRIEND_IMPORT, 10418, sui);
        reporter.recordBatch(ReportKey.TOOL_MANAGER_UNINSTALL_AUTO_IP, 10419, sui);
        reporter.recordBatch(ReportKey.TOOL_MANAGER_UNINSTALL_QUICK_DIAL, 10420, sui);
        reporter.recordBatch(ReportKey.TOOL_MANAGER_UNINSTALL_SIM_IMPORT, 10421, sui);

        reporter.recordBatch(ReportKey.Forward_MMs, 10423, sui);
        reporter.recordBatch(ReportKey.Forward_Qxin, 10424, sui);

        reporter.recordBatch(ReportKey.MESSAGE_MOVE_TO_FOLER_FAILED, 10470, sui);

        reporter.recordBatch(ReportKey.UPDATE_DOWNLOAD_SELECTDOWNLOAD, 10471, sui);
        reporter.recordBatch(ReportKey.UPDATE_DOWNLOAD_SUCCESS, 10472, sui);
        reporter.recordBatch(ReportKey.PROMOTE_EACH_OTHER_CANCELDOWNLOAD, 10473, sui);

        reporter.recordBatch(ReportKey.SET_BIG_FONT_SIZE, 10478, sui);
        reporter.recordBatch(ReportKey.SET_SMALL_FONT_SIZE, 10479, sui);

        reporter.recordBatch(ReportKey.Click_Clear_MissCall, 10486, sui);
        reporter.recordBatch(ReportKey.Choice_Improt_PrivateMsg_From_SD, 10483, sui);
        reporter.recordBatch(ReportKey.GiveUp_import_PrivateMsg_From_SD, 10484, sui);
        reporter.recordBatch(ReportKey.Improt_PrivateMsg_From_SD_Fail, 10485, sui);

        reporter.recordBatch(ReportKey.QWERT_Search_Count, 10480, sui);
        reporter.recordBatch(ReportKey.Qxin_Msg_Msgid_Repeat, 10521, sui);
        reporter.recordBatch(ReportKey.Qxin_Msg_Insert_Qxin_Db_Failed, 10522, sui);
        reporter.recordBatch(ReportKey.Qxin_Msg_Insert_Private_Db_Failed, 10523, sui);
        reporter.recordBatch(ReportKey.Qxin_Msg_Insert_Sys_Db_Failed, 10524, sui);
        reporter.recordNamedBatch("sta_SLIp14000_Failed", 10692, sui);
        reporter.recordNamedBatch("sta_SLIp8080_Failed", 10693, sui);
        reporter.recordNamedBatch("sta_DNIp14000_Failed", 10694, sui);
        reporter.recordNamedBatch("sta_DNIp8080_Failed", 10695, sui);
        reporter.recordNamedBatch("sta_SL2DN", 10696, sui);
        reporter.recordBatch(ReportKey.Fetch_MyUserinfo_Failed_No_Network, 10689, sui);
        reporter.recordBatch(ReportKey.Fetch_MyUserinfo_Failed_Not_Logined, 10690, sui);
        reporter.recordBatch(ReportKey.Fetch_MyUserinfo_Failed_No_Response, 10691, sui);

        reporter.recordBatch(ReportKey.Qxin_Send_Failed_No_Network, 10697, sui);
        reporter.recordBatch(ReportKey.Qxin_Send_Failed_Not_Logined, 10698, sui);
        reporter.recordBatch(ReportKey.Qxin_Send_Failed_No_Response, 10699, sui);

        reporter.recordBatch(ReportKey.SETTING_ATTENTION_COUNT_EVERYDAY, 10677, sui);
        reporter.recordBatch(ReportKey.INVITE_ATTENTION_BY_SMS_COUNT, 10644, sui);
        reporter.recordBatch(ReportKey.ADD_ATTENTION_COUNT, 10643, sui);
        reporter.recordBatch(ReportKey.SEND_QUICK_ANIM_COUNT, 10682, sui);
        reporter.recordBatch(ReportKey.SEND_ANIM_SMILE_COUNT, 10683, sui);
        reporter.recordBatch(ReportKey.SEND_SMS_TO_ATTENTION, 10646, sui);
        reporter.recordBatch(ReportKey.CALL_TO_ATTENTION, 10645, sui);
        reporter.recordBatch(ReportKey.USE_CUSTOM_CALL_EVERYDAY, 10687, sui);

        reporter.recordBatch(ReportKey.ADD_ATTENTION_QUICK_DIAL, 10732, sui);
        reporter.recordBatch(ReportKey.USE_ATTENTION_QUICK_DIAL, 10733, sui);
        reporter.recordBatch(ReportKey.SCROLL_DIAL, 10770, sui);
        reporter.recordBatch(ReportKey.SCROLL_SEND_SMS, 10771, sui);
        reporter.recordNamedBatch("sta_TrySLIp14000", 10731, sui);

        reporter.recordBatch(ReportKey.Update_Download_No_Sdcard_Space, 10775, sui);
        reporter.recordBatch(ReportKey.Update_Download_Cancel, 10776, sui);
        reporter.recordBatch(ReportKey.Update_Diff_Download_SelectDownload, 10777, sui);
        reporter.recordBatch(ReportKey.Update_Diff_Download_Success, 10778, sui);
        reporter.recordBatch(ReportKey.Update_Diff_Download_No_Sdcard_Space, 10779, sui);
        reporter.recordBatch(ReportKey.Update_Diff_Download_Cancel, 10780, sui);
        reporter.recordBatch(ReportKey.Update_Diff_Download_Blend_Failed, 10781, sui);
        reporter.recordBatch(ReportKey.Register_Auto_Fail_Total, 10772, sui);
        reporter.recordBatch(ReportKey.Register_Manual_Fail_Total, 10773, sui);

        reporter.recordBatch(ReportKey.Qxin_Set_SelfUserInfo_Failed_Total, 10815, sui);
        reporter.recordBatch(ReportKey.Tool_Time_Remind, 10613, sui);
        reporter.recordBatch(ReportKey.Import_Brithday_Click, 10614, sui);
        reporter.recordBatch(ReportKey.Import_Birthday_Count, 10801, sui);
        reporter.recordBatch(ReportKey.Click_birthday_notification_bar, 10802, sui);
        reporter.recordBatch(ReportKey.Click_birthday_Call_button, 10803, sui);
        reporter.recordBatch(ReportKey.Click_birthday_Sms_button, 10804, sui);
        reporter.recordBatch(ReportKey.Click_birthday_TimeMsg_button, 10805, sui);
        reporter.recordBatch(ReportKey.Tool_New_Time_Remind_Remind, 10530, sui);
        reporter.recordBatch(ReportKey.New_Local_Remind, 10806, sui);
        reporter.recordBatch(ReportKey.Goto_Timing_Msg_Form_Composemsg, 10807, sui);
        reporter.recordBatch(ReportKey.Timing_Msg_Click_CloudMsg_Button, 10808, sui);
        reporter.recordBatch(ReportKey.Confirm_Batch_Delete_Msg, 10814, sui);
        // saveAll is called partway through the sequence, so it sees only the records appended
        // above it; the batches that follow are added to sui afterwards.
        reporter.saveAll(sui);
        reporter.recordBatch(ReportKey.Recv_Relogin_In_Back, 10809, sui);
        reporter.recordBatch(ReportKey.Recv_Relogin_In_Front, 10810, sui);
        reporter.recordBatch(ReportKey.StartNetwrok_In_Back, 10811, sui);
        reporter.recordBatch(ReportKey.StartNetwrok_In_Front, 10812, sui);
        reporter.recordBatch(ReportKey.APN_NULL_GUIDE_SETTING, 10793, sui);
        reporter.recordBatch(ReportKey.MMS_CLICK_DETAIL, 10794, sui);
        reporter.recordBatch(ReportKey.PERSONAL_PLUGIN_MORE_CLICK, 10795, sui);
        reporter.recordBatch(ReportKey.SETTING_PLUGIN_CLICK, 10796, sui);
        reporter.recordBatch(ReportKey.USE_HANDLE_IP_CALL, 10797, sui);
        reporter.recordBatch(ReportKey.PLUGIN_RECHARGE_LAUNCH, 10798, sui);
        reporter.recordBatch(ReportKey.Update_Download_HTTP_INFO_FULL, 10816, sui);
        reporter.recordBatch(ReportKey.Update_Download_NETWORK_FAILED, 10817, sui);
        reporter.recordBatch(ReportKey.Update_Download_FILE_FIALED, 10818, sui);
        reporter.recordBatch(ReportKey.Update_Download_NOT_SUPPORT_RANGE, 10819, sui);
        reporter.recordBatch(ReportKey.Update_Diff_Download_HTTP_INFO_FULL, 10820, sui);
        reporter.recordBatch(ReportKey.Update_Diff_Download_NETWORK_FAILED, 10821, sui);
        reporter.recordBatch(ReportKey.Update_Diff_Download_FILE_FIALED, 10822, sui);
        reporter.recordBatch(ReportKey.Update_Diff_Download_NOT_SUPPORT_RANGE, 10823, sui);
        reporter.recordBatch(ReportKey.SPRINGTRAVELCALL_COUNT, 10851, sui);
        reporter.recordBatch(ReportKey.SCROLL_DIAL_FROM_DIALLOG, 10887, sui);
        reporter.recordBatch(ReportKey.SCROLL_DIAL_COUNT, 10888, sui);
        reporter.recordBatch(ReportKey.SCROLL_SEND_SMS_FROM_DIALLOG, 10889, sui);
        reporter.recordBatch(ReportKey.SCROLL_SEND_SMS_COUNT, 10890, sui);
        reporter.recordBatch(ReportKey.CHANGE_DEFINE_BACKGROUND_COUNT, 10891, sui);

        reporter.recordBatch(ReportKey.MERGE_CONTACT_SUCCESS_COUNT, 10173, sui);
        reporter.recordBatch(ReportKey.MERGE_CLICK_NO_CONTACT_MERGE, 10893, sui);

        reporter.recordBatch(ReportKey.RECOMMEND_CONTACT_SEND_SMS_CLICK, 10905, sui);
        reporter.recordBatch(ReportKey.BATCH_SEND_SMS_HISTORY_CLICK, 10904, sui);
        reporter.recordBatch(ReportKey.CREATE_SMS_EDIT_RECIPIENT_COUNT, 10906, sui);
        reporter.recordBatch(ReportKey.CREATE_SMS_CLICK_SELECT_RECIPIENT_COUNT, 10907, sui);

        reporter.recordBatch(ReportKey.Quick_Dial_FROM_KEYBORD, 10938, sui);
        reporter.recordBatch(ReportKey.Root_Click_Creat_Shortcut, 10942, sui);

        reporter.recordBatch(ReportKey.QRCode_Click_Show_MyCode, 10943, sui);
        reporter.recordBatch(ReportKey.QRCode_Click_Scan, 10944, sui);
        reporter.recordBatch(ReportKey.QRCode_Scan_Contact_Success, 10945, sui);
        reporter.recordBatch(ReportKey.QRCode_Scan_Not_Contct_Success, 10946, sui);
        reporter.recordBatch(ReportKey.InCome_Call_Show_YellowPage_Name, 10947, sui);

        reporter.recordBatch(ReportKey.Qxin_Send_Fail_Total, 10948, sui);
        reporter.recordBatch(ReportKey.Qxin_Send_Total, 10949, sui);

        reporter.recordBatch(ReportKey.LOCKSCREEN_DIAL_PULL, 10901, sui);
        reporter.recordBatch(ReportKey.LOCKSCREEN_DIAL_CONTACT_CLICK, 10898, sui);
        reporter.recordBatch(ReportKey.LOCKSCREEN_DIAL_DIALPAD_CLICK, 10899, sui);
        reporter.recordBatch(ReportKey.DESKTOP_DIAL_PULL, 10929, sui);
        reporter.recordBatch(ReportKey.DESKTOP_DIAL_CONTACT_CLICK, 10930, sui);
        reporter.recordBatch(ReportKey.DESKTOP_DIAL_DIALPAD_CLICK, 10931, sui);
        reporter.recordBatch(ReportKey.LOCK_DESKTOP_DIAL_LONGPRESS_EDIT, 10932, sui);
        reporter.recordBatch(ReportKey.LOCKSCREEN_DIAL_EDIT_CLOSE, 10933, sui);
        reporter.recordBatch(ReportKey.DESKTOP_DIAL_EDIT_CLOSE, 10934, sui);
        reporter.recordBatch(ReportKey.LOCK_DESKTOP_DIAL_SCROLL_COUNT, 10935, sui);
        reporter.recordBatch(ReportKey.LOCK_DESKTOP_DIAL_SHAKE_COUNT, 10936, sui);
        reporter.recordBatch(ReportKey.LOCK_DESKTOP_DIAL_INIT_QUICKDIAL, 10937, sui);

        // From here on, each helper inspects current settings or device state and appends a
        // snapshot record, mostly through addCount. These values therefore describe state at
        // collection time rather than counted events.
        addQxinNetworkReport(sui);

        addQmsgTransferReport(sui);

        addStarredContactReport(sui);

        addSmartRouteReport(sui);

        addGesturePasswordReport(sui);

        addKeywordReport(sui);

        addDefaultCallButtonReport(sui);

        addDefaultContactsReport(sui);

        addDefaultSmsReport(sui);

        addPrivateHideEntranceReport(sui);

        addPersonalPluginReport(sui);

        addServiceCenterReport(sui);

        addDualSimReport(sui);
        addSimSupportReport(sui);
        addSecondSimDialReport(sui);
        addSecondSimMsgReport(sui);
        addCustomCallReport(sui);

        addMsgNotifyReport(sui);
        addFavoriteCountReport(sui);

        addLockReport(sui);

        addCallModeReport(sui);

        addHolidayNotifyReport(sui);

        addThreeDaysBirthdayNotifyReport(sui);

        addTodayBirthdayNotifyReport(sui);
        addRootedReport(sui);

        addRootAllAvailableReport(sui);

        addClearMissCallReport(sui);

        addDesktopDialReport(sui);

        addCallCountReport(sui);


        // The last-report time is read again here so that the SMS windows below start where the
        // previous report ended; addAccountReport is given the current time.
        long currenTime = new Date().getTime();
        long lastTime = reporter.accumulate(ReportKey.LAST_REPORT_TIME, currenTime);
        addDailySmsReports(sui, lastTime, currenTime);
        addAccountReport(sui, currenTime);

        Logger.e("report", "vecsui===size==" + sui.size());
        return sui;
    }

    /**
     * Records 10939 with a count of 1 only when the device is rooted; otherwise nothing is
     * appended.
     */
    private void addRootedReport(ArrayList<MAP_SUI> sui) {
        if (RootChecker.isRooted()) {
            addCount(sui, 10939, 1);
        }
    }

    /**
     * Counts only when the device is rooted and all nine default-handler items from DefaultHelper
     * report action 1. A single item with any other action drops the record.
     */
    private void addRootAllAvailableReport(ArrayList<MAP_SUI> sui) {
        if (RootChecker.isRooted()) {
            PackageManager pm = context.getPackageManager();
            DefaultHelper installChecker = new DefaultHelper(context, pm);
            if (installChecker.getCallLogItem().getAction() == 1 && installChecker.getContactListItem().getAction() == 1
                    && installChecker.getNewContactItem().getAction() == 1 && installChecker.getDialItem().getAction() == 1
                    && installChecker.getEditContactItem().getAction() == 1 && installChecker.getInsertOrEditItem().getAction() == 1
                    && installChecker.getSendSmsItem().getAction() == 1 && installChecker.getMessagesItem().getAction() == 1
                    && installChecker.getViewContactItem().getAction() == 1) {
                addCount(sui, 10940, 1);
            }
        }

    }

    /** Root features run through the root plug-in, so they are on only while the plug-in manager holds it. */
    private static boolean isRootFeatureEnabled() {
        // The plug-in manager is looked up by service name on each call. A missing manager and a
        // missing root plug-in both give false.
        PluginRegistry ppm = (PluginRegistry) ServiceLocator.getService("PluginManager");
        return ppm != null && ppm.getPlugin("com.tencent.qqphonebook.plugin.root") != null;
    }

    /**
     * Needs the root plug-in to be registered and the device to be rooted. Even then, 10941 is
     * recorded only while the plug-in reports the clear-missed-call feature as ENABLE.
     */
    private void addClearMissCallReport(ArrayList<MAP_SUI> sui) {
        if (isRootFeatureEnabled() && RootChecker.isRooted()) {
            PluginRegistry ppm = (PluginRegistry) ServiceLocator.getService("PluginManager");
            // The plug-in is fetched again and cast to RootPluginManager. The null checks repeat
            // those in isRootFeatureEnabled because this lookup is done afresh.
            RootPluginManager rpm = ppm == null ? null : (RootPluginManager) ppm.getPlugin("com.tencent.qqphonebook.plugin.root");
            if (rpm != null) {
                if (rpm.getFeatureState(FeatureKey.CLEAR_MISSCALL_NOTIFICATION) == FeatureState.ENABLE) {
                    addCount(sui, 10941, 1);
                }
            }
        }

    }

    /**
     * Both flags default to true, so a device that never changed them is counted for both 10928
     * and 10926.
     */
    private void addDesktopDialReport(ArrayList<MAP_SUI> sui) {
        ConfigStore eStore = ConfigManager.getInstance().getDialConfig();
        if (eStore.getBoolean("desktop_call", true)) {
            addCount(sui, 10928, 1);
        }
        if (eStore.getBoolean("locktop_call", true)) {
            addCount(sui, 10926, 1);
        }
    }

    /**
     * Appends the number of saved entries as 10927; a null or empty list adds nothing.
     */
    private void addCallCountReport(ArrayList<MAP_SUI> sui) {
        List calls = CallMonitor.getInstance().loadSavedContacts();
        if (calls != null) {
            int count = calls.size();
            if (count > 0) {
                addCount(sui, 10927, count);
            }
        }
    }

    /**
     * The three birthday-plugin helpers read the same plug-in config. Each records a count of 1
     * when its own CLOSE flag is true.
     */
    private void addTodayBirthdayNotifyReport(ArrayList<MAP_SUI> sui) {
        ConfigStore eStore = ConfigManager.getInstance().getPluginConfig("com.tencent.qqphonebook.plugin.birthdaynotify");
        if (eStore.isTrue("CLOSE_TODAY_BIRTHDAY_NOTIFY")) {
            addCount(sui, 10894, 1);
        }
    }

    private void addThreeDaysBirthdayNotifyReport(ArrayList<MAP_SUI> sui) {
        ConfigStore eStore = ConfigManager.getInstance().getPluginConfig("com.tencent.qqphonebook.plugin.birthdaynotify");
        if (eStore.isTrue("CLOSE_THREE_DAYS_BIRTHDAY_NOTIFY")) {
            addCount(sui, 10895, 1);
        }
    }

    private void addHolidayNotifyReport(ArrayList<MAP_SUI> sui) {
        ConfigStore eStore = ConfigManager.getInstance().getPluginConfig("com.tencent.qqphonebook.plugin.birthdaynotify");
        if (eStore.isTrue("CLOSE_HOLIDY_NOTIFY")) {
            addCount(sui, 10800, 1);
        }
    }

    /**
     * Exactly one of two keys is chosen: 10520 when the disable_msg_notify flag is not true, and
     * 10519 when it is.
     */
    private void addMsgNotifyReport(ArrayList<MAP_SUI> sui) {
        boolean enable = !ConfigManager.getInstance().getMessageConfig().isTrue("disable_msg_notify");
        int sui_key = enable ? 10520 : 10519;
        if (ReportSettings.getInstance().isEnabled(sui_key)) {
            addCount(sui, sui_key, 1);
        }
    }

    /**
     * Reports the favorite count even when it is zero, and a null favorite list counts as 0.
     * getFavoriteIds is called twice, once for the null test and once for the size.
     */
    private void addFavoriteCountReport(ArrayList<MAP_SUI> sui) {
        if (ReportSettings.getInstance().isEnabled(10657)) {
            addCount(sui, 10657, ContactEngine.getInstance().getFavoriteIds() == null ? 0 : ContactEngine.getInstance().getFavoriteIds().size());
        }
    }

    /**
     * Runs only while the SIM is available and custom calls are not suspended. Unlike addCount,
     * the theme record carries a multi-int map: key 1202 holds a one-element list with the theme
     * number, and key 1102 holds the fixed count "1".
     */
    private void addCustomCallReport(ArrayList<MAP_SUI> sui) {
        boolean simAvailable = CustomCallManager.getInstance().isSimAvailable();
        boolean suspended = CustomCallManager.getInstance().isSuspended();
        if (simAvailable && !suspended) {
            // submitAll receives the list only when key 10442 is enabled; what it does with sui is
            // up to the reporter.
            if (reporter.isEnabled(10442)) {
                reporter.submitAll(sui);
            }

            // Falls back to the settings activity's default theme type when custom_call_theme has
            // no stored value.
            int theme = ConfigManager.getInstance().getSettingsConfig().getInt("custom_call_theme", CustomCallSettingActivity.getDefaultThemeType());
            // theme 1 takes its value from the background theme setting
            if (theme == 1)
            {
                theme = ConfigManager.getInstance().getSettingsConfig().getIntValue("custom_call_background_theme");
            }
            if (ReportSettings.getInstance().isEnabled(10401)) {
                HashMap<Integer, Integer> ikv = new HashMap<Integer, Integer>();
                long currenTime = new Date().getTime();
                // Uses the same timestamp and key layout as addCount: 1003 is the current time in
                // whole seconds and 1002 is the record id.
                ikv.put(1003, (int) (currenTime / 1000));
                ikv.put(1002, 10401);

                HashMap<Integer, String> skv = new HashMap<Integer, String>();
                skv.put(1102, "1");
                HashMap<Integer, ArrayList<Integer>> mikv = new HashMap<Integer, ArrayList<Integer>>();
                ArrayList<Integer> value = new ArrayList<Integer>();
                value.add(theme);
                mikv.put(1202, value);

                MAP_SUI map = new MAP_SUI();
                map.ikv = ikv;
                map.skv = skv;
                map.mikv = mikv;
                sui.add(map);
            }

        }
    }

    /**
     * Skipped entirely when SIM support is absent. Otherwise 10481 marks a dual-SIM device and
     * 10482 a single-SIM one.
     */
    private void addDualSimReport(ArrayList<MAP_SUI> sui) {
        if (!DualSimManager.getInstance().isSimSupported()) {
            return;
        }
        int sui_key = (DualSimManager.getInstance().isDualSim()) ? 10481 : 10482;
        addCount(sui, sui_key, 1);
    }

    /**
     * Returns early only when isSimSupported and isDualSim are both false, so either one being
     * true records 10950.
     */
    private void addSimSupportReport(ArrayList<MAP_SUI> sui) {
        if (!DualSimManager.getInstance().isSimSupported() && !DualSimManager.getInstance().isDualSim()) {
            return;
        }
        int sui_key = 10950;
        addCount(sui, sui_key, 1);
    }

    /**
     * Records 10952 only when sending with the second SIM is switched on; nothing is added when it
     * is off.
     */
    private void addSecondSimMsgReport(ArrayList<MAP_SUI> sui) {
        boolean enable = ConfigManager.getInstance().getSettingsConfig().isTrue("SEND_MSG_WITH_SECOND_SIM");
        int sui_key = (enable) ? 10952 : 10952;
        if (enable) {
            addCount(sui, sui_key, 1);
        }

    }

    /**
     * Records 10951 only when dialing with the second SIM is switched on; nothing is added when it
     * is off.
     */
    private void addSecondSimDialReport(ArrayList<MAP_SUI> sui) {
        boolean enable = ConfigManager.getInstance().getSettingsConfig().isTrue("DIAL_WITH_SECOND_SIM");
        int sui_key = (enable) ? 10951 : 10951;
        if (enable) {
            addCount(sui, sui_key, 1);
        }
    }

    /**
     * Runs only while the engine reports connected. The smart-route setting defaults to true, so
     * an unset value chooses 10287 and only an explicit false chooses 10288.
     */
    private void addSmartRouteReport(ArrayList<MAP_SUI> sui) {
        if (MicroMsgEngine.getInstance().isConnected()) {
            int sui_key = (ConfigManager.getInstance().getSettingsConfig()
                    .getBoolean("SET_ENABLE_SMART_ROUTE_MSG", true)) ? 10287 : 10288;
            addCount(sui, sui_key, 1);
        }

    }

    /**
     * Records 10371 when the hidden private entrance setting is true.
     */
    private void addPrivateHideEntranceReport(ArrayList<MAP_SUI> sui) {
        boolean enable = ConfigManager.getInstance().getSettingsConfig().isTrue("PRIVATE_HIDE_ENTRANCE");
        if (enable) {
            addCount(sui, 10371, 1);
        }

    }

    /**
     * Counts the PERSONAL_CENTER plug-ins whose isSystem flag is false and records that number as
     * 10408. For example, three plug-ins of which one is a system plug-in give a count of 2. A
     * missing plug-in manager or a count of zero appends nothing.
     */
    private void addPersonalPluginReport(ArrayList<MAP_SUI> sui) {
        if (ReportSettings.getInstance().isEnabled(10408)) {
            int sui_key = 10408;
            int count = 0;
            PluginRegistry pluginManager = (PluginRegistry) ServiceLocator.getService("PluginManager");
            if (pluginManager != null) {
                List<PluginEntry> list = pluginManager.getPluginsByType(ItemType.PERSONAL_CENTER);
                for (PluginEntry system_plugin : list) {
                    if (!system_plugin.isSystem) {
                        count++;
                    }
                }

            }
            if (count != 0) {
                addCount(sui, sui_key, count);
            }
        }
    }

    /**
     * Runs only while connected. The setting defaults to true, so 10238 is recorded unless
     * DISABLE_QMSG_TIMEOUT_TRANSFERTO_MESSAGE is explicitly false.
     */
    private void addQmsgTransferReport(ArrayList<MAP_SUI> sui) {
        if (!MicroMsgEngine.getInstance().isConnected()) {
            return;
        }
        boolean enable = ConfigManager.getInstance().getSettingsConfig().getBoolean("DISABLE_QMSG_TIMEOUT_TRANSFERTO_MESSAGE", true);
        int sui_key = 10238;
        if (enable) {
            addCount(sui, sui_key, 1);
        }
    }

    /**
     * Runs only while connected: 10133 when the engine is also running, and 10134 when it is
     * connected but not running.
     */
    private void addQxinNetworkReport(ArrayList<MAP_SUI> sui) {
        if (MicroMsgEngine.getInstance().isConnected()) {
            int sui_key = (!MicroMsgEngine.getInstance().isRunning()) ? 10134 : 10133;
            addCount(sui, sui_key, 1);
        }

    }

    /**
     * Any IP-call mode other than 2 records 10171; mode 2 adds nothing.
     */
    private void addCallModeReport(ArrayList<MAP_SUI> sui) {
        boolean enable = IpCallSettings.getInstance().getMode() != 2;
        int sui_key = 10171;
        if (enable) {
            addCount(sui, sui_key, 1);
        }

    }

    /**
     * Records 10335 with a count of 1 when a gesture password has been set.
     */
    private void addGesturePasswordReport(ArrayList<MAP_SUI> sui) {
        if (PrivateSpaceManager.hasGesturePassword()) {
            int sui_key = 10335;
            addCount(sui, sui_key, 1);
        }
    }

    /**
     * Records 10336 with the number of stored keywords, and a null or empty list adds nothing. A
     * new KeywordManager is created just for this one read.
     */
    private void addKeywordReport(ArrayList<MAP_SUI> sui) {
        KeywordManager keywordManager = new KeywordManager();
        List keywords = keywordManager.getAllKeywords();
        if (keywords != null && keywords.size() > 0) {
            int sui_key = 10336;
            addCount(sui, sui_key, keywords.size());
        }
    }

    /**
     * The three default-handler helpers ask the package manager which activity would handle a
     * standard intent under MATCH_DEFAULT_ONLY. Each records a count only when that activity
     * belongs to this app's own package. When no default is set, the platform usually returns its
     * chooser activity, which does not match.
     */
    private void addDefaultCallButtonReport(ArrayList<MAP_SUI> sui) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.CALL_BUTTON");
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        ResolveInfo tofile = context.getPackageManager().resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (tofile != null && tofile.activityInfo != null && "com.tencent.qqphonebook".equals(tofile.activityInfo.packageName)) {
            int sui_key = 10363;
            addCount(sui, sui_key, 1);
        }
    }

    /**
     * Uses a VIEW intent on a sample contacts URI, so the resolver picks the default contacts
     * viewer; a match records 10364.
     */
    private void addDefaultContactsReport(ArrayList<MAP_SUI> sui) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("content://com.android.contacts/contacts/0"));
        ResolveInfo tofile = context.getPackageManager().resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (tofile != null && tofile.activityInfo != null && "com.tencent.qqphonebook".equals(tofile.activityInfo.packageName)) {
            int sui_key = 10364;
            addCount(sui, sui_key, 1);
        }
    }

    /**
     * Uses MAIN with the mms-sms MIME type, so the resolver picks the default messaging app; a
     * match records 10365.
     */
    private void addDefaultSmsReport(ArrayList<MAP_SUI> sui) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        intent.setType("vnd.android-dir/mms-sms");
        ResolveInfo tofile = context.getPackageManager().resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (tofile != null && tofile.activityInfo != null && "com.tencent.qqphonebook".equals(tofile.activityInfo.packageName)) {
            int sui_key = 10365;
            addCount(sui, sui_key, 1);
        }
    }

    /**
     * Records the starred contact count as 10273 even when it is zero; only a null array is
     * skipped. Casting null to AtomicBoolean selects the overload that takes that type.
     */
    private void addStarredContactReport(ArrayList<MAP_SUI> sui) {
        RecordEntry[] list = ContactEngine.getInstance().getStarredContacts((AtomicBoolean) null);
        if (list != null) {
            int keysize = 10273;
            addCount(sui, keysize, list.length);
        }

    }

    /**
     * Records 10422 with a count of 1 whenever a service center string is returned, whatever its
     * content; the center itself is never sent.
     */
    private void addServiceCenterReport(ArrayList<MAP_SUI> sui) {
        String serviceCenter = MsgUtil.getServiceCenter(true);
        if (serviceCenter != null) {
            int sui_key = 10422;
            addCount(sui, sui_key, 1);
        }
    }

    /**
     * Counts sent messages between the two times and appends 10011 with that count; a zero count
     * adds nothing. When called from addDailySmsReports, the first time is the window start and
     * the second is its end. The record is stamped with the second time in seconds, not with the
     * collection time that addCount uses.
     */
    private void addSmsOutReport(ArrayList<MAP_SUI> sui, long currenTime, long lastTime) {
        if (ReportSettings.getInstance().isEnabled(10011)) {
            int smsOutCount = new MessageStorageFacade(0).countSentMsgs(currenTime, lastTime);
            if (smsOutCount != 0) {
                HashMap<Integer, Integer> ikv = new HashMap<Integer, Integer>();
                ikv.put(1003, (int) (lastTime / 1000));
                ikv.put(1002, 10011);
                HashMap<Integer, String> skv = new HashMap<Integer, String>();
                skv.put(1102, "" + smsOutCount);

                MAP_SUI map = new MAP_SUI();
                map.ikv = ikv;
                map.skv = skv;
                Logger.d("report", "getSMSOut|key=EMID_PhoneBook_Send_Message", "|time=", (int) (lastTime / 1000), "|id=");
                sui.add(map);
            }
        }

    }

    /**
     * Mirrors addSmsOutReport for received messages under key 10012, with the same window
     * arguments, the same skip on zero and the same end-of-window stamp.
     */
    private void addSmsInReport(ArrayList<MAP_SUI> sui, long currenTime, long lastTime) {
        if (ReportSettings.getInstance().isEnabled(10012)) {
            int smsInCount = new MessageStorageFacade(0).countRcvMsgs(currenTime, lastTime);
            if (smsInCount != 0) {
                HashMap<Integer, Integer> ikv = new HashMap<Integer, Integer>();
                ikv.put(1003, (int) (lastTime / 1000));
                ikv.put(1002, 10012);

                HashMap<Integer, String> skv = new HashMap<Integer, String>();
                skv.put(1102, "" + smsInCount);

                MAP_SUI map = new MAP_SUI();
                map.ikv = ikv;
                map.skv = skv;
                Logger.d("report", "getSMSIn|key=EMID_PhoneBook_Receive_Message", "|time=", (int) (lastTime / 1000), "|id=");
                sui.add(map);
            }

        }
    }

    /**
     * Records the number of cached accounts as 10043, including zero, when the key is enabled and
     * the account filter is on; a null list adds nothing.
     */
    private void addAccountReport(ArrayList<MAP_SUI> sui, long lastTime) {
        if (ReportSettings.getInstance().isEnabled(10043) && AppContext.isAccountFilterEnabled()) {
            AccountCache cache = new AccountCache();
            List accoutList = cache.getAccounts();
            if (accoutList != null) {
                int key = 10043;
                addCount(sui, key, accoutList.size());
            }
        }
    }

    /**
     * Nothing is reported unless lockMode is on. Then 10825 marks lock mode, each locked area adds
     * its own key from 10826 to 10830, and 10831 carries the protected-package count.
     */
    private void addLockReport(ArrayList<MAP_SUI> sui) {
        if (!LockPrefs.isPrefTrue("lockMode")) {
            return;
        }
        int ui_key = 10825;
        addCount(sui, ui_key, 1);
        if (LockPrefs.isPrefTrue("lock_key_sms")) {
            ui_key = 10826;
            addCount(sui, ui_key, 1);
        }
        if (LockPrefs.isPrefTrue("lock_key_contact")) {
            ui_key = 10827;
            addCount(sui, ui_key, 1);
        }
        if (LockPrefs.isPrefTrue("lock_key_calllog")) {
            ui_key = 10828;
            addCount(sui, ui_key, 1);
        }
        if (LockPrefs.isPrefTrue("lock_key_pim")) {
            ui_key = 10829;
            addCount(sui, ui_key, 1);
        }
        if (LockPrefs.isPrefTrue("lock_key_tms")) {
            ui_key = 10830;
            addCount(sui, ui_key, 1);
        }
        // Every default protected package found is removed from the set, and all of them together
        // count as a single extra entry. Example: a set holding two defaults plus packages x and y
        // is left as {x, y}, size 2, and adding 1 for the defaults gives 3.
        Set set = LockPrefs.getProtectedPackages();
        if (set != null) {
            boolean hasDefault = false;
            for (int i = 0; i < LockPrefs.defaultProtectedPackages.length; i++) {
                if (set.contains(LockPrefs.defaultProtectedPackages[i])) {
                    set.remove(LockPrefs.defaultProtectedPackages[i]);
                    hasDefault = true;
                }
            }
            int custom_count = set.size();
            ui_key = 10831;

            if (hasDefault) {
                custom_count += 1;
            }
            addCount(sui, ui_key, custom_count);
        }
    }

    /**
     * The shared record shape for simple counters, appended only when the key is enabled. ikv 1003
     * is the current time in whole seconds cast to int, ikv 1002 is the key, and skv 1102 is the
     * count as text. For example, addCount(sui, 10336, 4) appends a record with 1002=10336 and
     * 1102="4".
     */
    private void addCount(ArrayList<MAP_SUI> sui, int key, int num) {
        if (ReportSettings.getInstance().isEnabled(key)) {
            HashMap<Integer, Integer> ikv = new HashMap<Integer, Integer>();
            long currenTime = new Date().getTime();
            ikv.put(1003, (int) (currenTime / 1000));
            ikv.put(1002, key);
            HashMap<Integer, String> skv = new HashMap<Integer, String>();
            skv.put(1102, String.valueOf(num));

            MAP_SUI map = new MAP_SUI();
            map.ikv = ikv;
            map.skv = skv;
            sui.add(map);
        }
    }

    /**
     * Reports the SMS counts day by day, from the start of the current day back to lastTime.
     */
    private void addDailySmsReports(ArrayList<MAP_SUI> sui, long lastTime, long currentTime) {
        Date cur_date = new Date(currentTime);
        // The hour, minute and second come from the Date getters, which use the default time zone,
        // so the day boundaries below fall at local midnights.
        int currentHour = cur_date.getHours();
        int currentMin = cur_date.getMinutes();
        int currentSecond = cur_date.getSeconds();

        // Subtracting the time elapsed since midnight gives today's midnight. At 14:30:15 that is
        // (14*3600 + 30*60 + 15) * 1000 = 52215000 ms back.
        long beginTime = currentTime - (currentHour * 3600 + currentMin * 60 + currentSecond) * 1000;
        // Each pass reports one whole or partial day, newest first, and then steps back one day.
        // Example: with lastTime at 20:00 yesterday and now at 14:30 today, the loop reports today
        // from 00:00 to 14:30. beginTime then becomes yesterday's midnight, which is not after
        // lastTime, so the loop ends.
        while (beginTime > lastTime) {
            addSmsInReport(sui, beginTime, currentTime);
            addSmsOutReport(sui, beginTime, currentTime);
            currentTime = beginTime;
            beginTime = currentTime - (1000 * 60 * 60 * 24);
        }
        // The remaining partial window, from lastTime to the last boundary reached, is reported
        // here; in the example above that is from 20:00 yesterday to today's midnight. If lastTime
        // is already at or after today's midnight, the loop never runs and this single call covers
        // lastTime to now.
        addSmsInReport(sui, lastTime, currentTime);
        addSmsOutReport(sui, lastTime, currentTime);
    }

    /**
     * Builds the header sent alongside the records. It holds two fixed int pairs, plus string
     * fields for the app tag, app version, device and subscriber ids, version code, SDK level,
     * device model, partner id and screen size. The ids, the SDK level and the model pass through
     * nullToEmpty.
     */
    final MAP_SUIKey buildSuiKey() {
        HashMap<Integer, Integer> ikv = new HashMap<Integer, Integer>();
        {
            ikv.put(102, 2);
            ikv.put(103, 201);
        }

        HashMap<Integer, String> skvInfo = new HashMap<Integer, String>();
        {
            skvInfo.put(3, "QQPHONEBOOK");
            skvInfo.put(2, "" + AppServerConfig.getAppVersion());
            skvInfo.put(5, StringUtils.nullToEmpty(PhoneFormatter.getDeviceId(context)));
            skvInfo.put(6, StringUtils.nullToEmpty(PhoneFormatter.getSubscriberId(context)));
            skvInfo.put(4, "" + AppVersion.getVersionCode());
            skvInfo.put(9, StringUtils.nullToEmpty(Build.VERSION.SDK));
            skvInfo.put(10, StringUtils.nullToEmpty(Build.MODEL));
            skvInfo.put(13, AppServerConfig.getPartnerId());
            int screenWidth = AppContext.screenWidth;
            int screenHeight = AppContext.screenHeight;
            // Screen size is written as width*height, for example "screen=480*800".
            skvInfo.put(11, "screen=" + screenWidth + "*" + screenHeight);
        }
        MAP_SUIKey mapsuiKey = new MAP_SUIKey();
        mapsuiKey.ikv = ikv;
        mapsuiKey.skv = skvInfo;

        return mapsuiKey;
    }

    /**
     * Flushes the reporter first, then stores the current time under LAST_REPORT_TIME. That stored
     * time is what sendOperatingData reads back through accumulate for its one-day check. Does
     * nothing when reporter is null.
     */
    public void markReported() {
        if (reporter != null) {
            reporter.flush();
            reporter.recordTime(ReportKey.LAST_REPORT_TIME, new Date().getTime());
        }
    }

    /**
     * Carries the partner id, which sendOperatingData compares with the stored channel, along with
     * the fixed product number.
     */
    private ChannelInfo createChannelInfo(Context context) {
        ChannelInfo info = new ChannelInfo();
        info.setId(AppServerConfig.getPartnerId());
        info.setProduct(4);
        return info;
    }

}//end of class ReportCollector

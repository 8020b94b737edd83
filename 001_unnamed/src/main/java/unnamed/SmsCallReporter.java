/*
 * Collects SMS and call reports, sends them through CmdSender, and keeps records in local stores
 * until an upload succeeds. The public methods build or look up SmsReportRecord entries. Store
 * writes and delayed uploads are posted to a ReportHandler on the logic looper, which calls back
 * into smsStore, uploadReport and sendSmsReport. reportSms and reportCall run on the caller's
 * thread under a shared lock, and they mark or clear stored items only when the upload returns 0.
 * The instance is created lazily through getInstance.
 */
package unnamed;

import BELNONOR.EUserAction;
import BELNONOR.SmsReport;
import BELNONOR.TelReport;
import BELNONOR.UserActionTime;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.tccdb.MMatchSysResult;
import com.tencent.tmsecure.module.aresengine.CallLogEntity;
import com.tencent.tmsecure.module.aresengine.SmsEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SmsCallReporter {
    /**
     * Package-visible so ReportHandler can update and insert records directly.
     */
    SmsReportStore smsStore;
    private CallReportDao callStore;
    private BlockRecordStore tagManager;
    private ConfigDao settings;
    private CmdSender uploader;
    private static SmsCallReporter instance = null;
    /**
     * Monitor shared by reportSms and reportCall, so their load, send and mark steps do not
     * interleave.
     */
    private Object lock;
    /**
     * ReportHandler bound to the logic looper; message codes 1, 2, 4 and 5 choose the work it
     * does.
     */
    private Handler handler;

    /**
     * Builds one SmsReport per SmsReportRecord; when saveContent is false the SMS text is blanked so
     * only metadata leaves the device.
     */
    public ArrayList toSmsReports(List records, boolean saveContent) {
        ArrayList reports = new ArrayList();
        for (Iterator i = records.iterator(); i.hasNext(); ) {
            SmsReportRecord record = (SmsReportRecord) i.next();
            SmsReport report = SmsReportRecord.toSmsReport(record);
            if (!saveContent) {
                report.setSms("");
            }
            reports.add(report);
        }
        return reports;
    }

    /**
     * Converts a call log entry into a TelReport tagged with the EMUA_IMPEACH user action. The
     * date in milliseconds becomes whole seconds, for example 1,500,999 ms gives 1500. The
     * duration is cast to int. Call type 3 maps to teltype 1 and every other type maps to 3. The
     * tag type comes from the block record store.
     */
    public TelReport toTelReport(CallLogEntity telephony) {
        TelReport report = new TelReport();
        report.calltime = (int) (telephony.date / 1000L);
        report.phonenum = telephony.phonenum;
        report.talktime = (int) telephony.duration;
        if (telephony.type == 3) {
            report.teltype = 1;
        } else {
            report.teltype = 3;
        }
        report.tagtype = tagManager.getTagType(telephony.phonenum);
        report.useraction = EUserAction.EMUA_IMPEACH.value();
        return report;
    }

    /**
     * Decides whether a record is uploaded automatically after 5 seconds (message 4) or only
     * stored (message 2). Automatic upload requires all of these: reported is true, both
     * auto-report flags are on, the report property end time has not passed, today's count is
     * below the daily maximum, and a rule exists for the record's action whose threshold its
     * minusMark reaches.
     */
    public void sendSmsReport(SmsReportRecord record, boolean reported) {
        boolean useDeferring = false;
        if (reported && settings.isAutoReportSms() && settings.isAutoReportIntelligentSmsFlag()) {
            long reportPropValidEndTime = settings.getReportPropertyValidEndTime();
            if (System.currentTimeMillis() <= reportPropValidEndTime) {
                long time = settings.getAutoReportIntelligentSmsTime();
                int count = 0;
                // When the saved time falls on a different day, the saved time becomes now and the
                // counter restarts at 0.
                if (DateUtil.isSameDay(time, System.currentTimeMillis())) {
                    count = settings.getAutoReportIntelligentSmsCount();
                } else {
                    settings.setAutoReportIntelligentSmsTime(System.currentTimeMillis());
                    settings.setAutoReportIntelligentSmsCount(0);
                }
                if (count < settings.getAutoReportIntelligentSmsMax()) {
                    // Rules are pipe-separated "action,threshold" pairs. A threshold of 0 is
                    // stored as Integer.MIN_VALUE, so any minusMark passes. For example,
                    // "1,0|3,50" makes action 1 always match and action 3 match when minusMark is
                    // 50 or more.
                    String str = settings.getAutoReportIntelligentSmsRules();
                    if (str != null && !"".equals(str)) {
                        Map rules = new HashMap();
                        // Parsing stops at the first malformed pair; pairs read before it stay in
                        // the map and the rest are ignored.
                        try {
                            String[] lines = str.split("\\|");
                            for (String line : lines) {
                                String[] strings = line.split(",");
                                if (Integer.valueOf(strings[1]) == 0) {
                                    rules.put(Integer.valueOf(strings[0]), Integer.MIN_VALUE);
                                } else {
                                    rules.put(Integer.valueOf(strings[0]), Integer.valueOf(strings[1]));
                                }
                            }
                        } catch (Exception e) {}
                        // Actions other than 1, 2 and 3, or actions with no rule, leave the record
                        // to be stored only. A match also raises the saved daily count by one.
                        if (record.action == 1 && rules.get(1) != null && record.minusMark >= (Integer) rules.get(1)) {
                            useDeferring = true;
                            settings.setAutoReportIntelligentSmsCount(++count);
                        } else if (record.action == 2 && rules.get(2) != null && record.minusMark >= (Integer) rules.get(2)) {
                            useDeferring = true;
                            settings.setAutoReportIntelligentSmsCount(++count);
                        } else if (record.action == 3 && rules.get(3) != null && record.minusMark >= (Integer) rules.get(3)) {
                            useDeferring = true;
                            settings.setAutoReportIntelligentSmsCount(++count);
                        }
                    }
                }
            }
        }
        if (useDeferring){
            // The upload is delayed by 5000 ms; ReportHandler then calls uploadReport with this
            // record.
            Message msg = this.handler.obtainMessage(4);
            msg.obj = record;
            handler.sendMessageDelayed(msg,5000L);
        }else{
            Message msg = this.handler.obtainMessage(2);
            msg.obj = record;
            handler.sendMessage(msg);
        }
    }

    /**
     * Uploads one record now. It appends user action 20 with the current time in seconds, and
     * blanks the body when content filtering is on. On a non-zero result it undoes both changes
     * and posts message 5, so the record is stored unreported through sendSmsReport. It returns
     * the uploader's result, or 0 if an exception occurs before the upload returns.
     */
    int uploadReport(SmsReportRecord record) {
        int result = 0;
        try {
            List list = new ArrayList();
            UserActionTime userActionTime = new UserActionTime();
            userActionTime.time = (int) (System.currentTimeMillis() / 1000L);
            userActionTime.userAction = 20;
            record.userActions.add(userActionTime);
            String content = record.body;
            if (this.settings.isAutoReportIntelligentSmsFilterContentFlag()) {
                record.body = "";
            }
            list.add(record);
            // saveContent is true here, so the report keeps whatever body remains after the
            // filtering above.
            ArrayList reports = toSmsReports(list, true);
            result = this.uploader.sendSmsReports(reports);
            if (result != 0 ){
                Message msg = this.handler.obtainMessage(5);
                // The temporary action and the blanked body are reverted, so the stored record
                // matches its state before the upload attempt.
                record.userActions.remove(userActionTime);
                record.body = content;
                msg.obj = record;
                this.handler.sendMessage(msg);
                return result;
            }else{
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;    }

    /**
     * Appends a timestamped user action to the SMS's report record. It posts message 1 to update
     * the record when recordId is above 0, otherwise message 2 to insert it. Actions 4 and 13
     * create a record when none is found. Other actions touch only an existing record and do
     * nothing when there is none.
     */
    public void recordUserAction(SmsLog sms, boolean inbox, int action) {
        if (sms != null) {
            SmsReportRecord record = null;
            if (action != 13 && action != 4) {
                if (inbox) {
                    record = this.smsStore.findReceived(sms.date);
                } else {
                    record = this.smsStore.findSent(sms.date);
                }
            } else {
                record = findOrCreateRecord(sms, inbox, false);
            }
            if (record != null) {
                UserActionTime uat = new UserActionTime(action, (int) (System.currentTimeMillis() / 1000L));
                Message msg = null;
                if (record.recordId > 0) {
                    msg = handler.obtainMessage(1);
                } else {
                    msg = handler.obtainMessage(2);
                }
                msg.obj =record;
                // Actions 4, 11 and 12, and any unlisted code, keep the value given to the
                // constructor. Actions 13, 14 and 15 map to 5, 6 and 7 when the record's action is
                // 3, and to 10, 8 and 9 otherwise. For example, 14 on a record with action 3
                // stores 6.
                switch (action) {
                case 4: // '\004'
                    uat.userAction = action;
                    break;

                case 11: // '\013'
                    uat.userAction = action;
                    break;

                case 12: // '\f'
                    uat.userAction = action;
                    break;

                case 13: // '\r'
                    uat.userAction = ((record.action == 3) ? 5 : 10);
                    break;

                case 14: // '\016'
                    uat.userAction = ((record.action == 3) ? 6 : 8);
                    break;

                case 15: // '\017'
                    uat.userAction = ((record.action == 3) ? 7 : 9);
                    break;
                default:
                    break;
                }
                // The action is added after the message is built but before it is sent; the
                // message holds the same record object, so the handler sees the new action.
                record.userActions.add(uat);
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Saves the record for an inbox SMS, inserting or updating as needed. It then asks the store
     * for pending records, passing that record, the high-priority keywords and the configured
     * single-report size, and uploads them. The records are marked reported only when the result
     * is 0. The result also goes to the callback, boxed as an Integer.
     */
    public int reportSms(SmsLog sms, boolean inbox, ReportListener callback) {
        synchronized (lock) {
            int count = settings.getReportPropertySingleReportSize();
            ArrayList records = new ArrayList();
            // Sent messages and a null sms skip the save step; only the stored pending records are
            // sent.
            if (inbox && sms != null) {
                SmsReportRecord record = findOrCreateRecord(sms, true, true);
                if (record != null) {
                    if (record.recordId > 0) {
                        smsStore.update(record);
                    } else {
                        smsStore.insert(record);
                    }
                    records.add(record);
                }
            }
            ArrayList pendings = smsStore.loadPending(records, settings.getHighPropertyPriorityKeywords(), count);
            ArrayList list = toSmsReports(pendings, true);
            int result = uploader.sendSmsReports(list);
            if (result == 0) {
                smsStore.markReported(pendings);
            }
            if (callback != null) {
                callback.onResult(result);
            }
            return result;
        }
    }

    /**
     * When added is true, the call becomes a TelReport that is saved first. Then all saved call
     * reports are uploaded. The store is cleared only on result 0, so failed reports stay stored
     * for the next call.
     */
    public int reportCall(CallLogEntity telephony, boolean added, ReportListener callback) {
        synchronized (lock) {
            ArrayList list = new ArrayList();
            if (added) {
                list.add(toTelReport(telephony));
                callStore.saveReports(list);
            }
            ArrayList reports = callStore.loadReports();
            int result = uploader.sendCallReports(reports);
            if (result == 0) {
                callStore.clearReports();
            }
            if (callback != null) {
                callback.onResult(result);
            }
            return result;
        }
    }

    /**
     * Looks up the stored record by message date in the received or sent store. When none exists,
     * it builds an unsaved record with the current time in seconds. Its address, body and protocol
     * come from the SMS, and its action, reason, minusMark and content type are all -1. With
     * checkReason, it appends user action 11 for inbox or 19 for sent.
     */
    public SmsReportRecord findOrCreateRecord(SmsLog sms, boolean inbox, boolean checkReason) {
        SmsReportRecord record;
        if (inbox) {
            record = smsStore.findReceived(sms.date);
        } else {
            record = smsStore.findSent(sms.date);
        }
        if (record == null) {
            record = new SmsReportRecord();
            // recordId -1 makes callers insert this record rather than update it.
            record.recordId = -1;
            record.actionReason = -1;
            record.text = null;
            record.action = -1;
            record.timestamp = (int) (System.currentTimeMillis() / 1000L);
            record.minusMark = -1;
            record.address = sms.getAddress();
            record.body = sms.getBody();
            record.protocolType = sms.protocolType;
            record.contentType = -1;
            if (inbox) {
                record.receiveTime = sms.date;
                record.sendTime = 0L;
            } else {
                record.receiveTime = 0L;
                record.sendTime = sms.date;
            }
            // smsReportType 1 replaces the unknown reason with 10.
            if (sms.smsReportType == 1) {
                record.actionReason = 10;
            }
        }
        if (checkReason) {
            record.userActions.add(new UserActionTime(inbox ? 11 : 19, (int) (System.currentTimeMillis() / 1000L)));
        }
        return record;
    }

    /**
     * Builds a new record from a filter engine match; action, minusMark, content type, reason and
     * any rule type ids come from the result. checkReason chooses where the SMS date goes:
     * receiveTime when true, sendTime when false. The other time field is left as constructed.
     */
    public SmsReportRecord createRecordFromResult(SmsEntity sms, MMatchSysResult result,
            boolean checkReason) {
        SmsReportRecord record = new SmsReportRecord();
        record.text = "";
        record.action = result.finalAction;
        record.timestamp = (int) (System.currentTimeMillis() / 1000L);
        record.minusMark = result.minusMark;
        record.address = sms.phonenum;
        record.body = sms.getBody();
        record.protocolType = sms.protocolType;
        record.contentType = result.contentType;
        record.actionReason = result.actionReason;
        if (result.ruleTypeID != null) {
            record.ruleTypeIds.addAll(Arrays.asList(result.ruleTypeID));
        }
        if (checkReason) {
            record.receiveTime = sms.date;
        } else {
            record.sendTime = sms.date;
        }
        return record;
    }

    /**
     * Binds the handler to the logic looper and takes each store and the settings from DaoFactory.
     */
    private SmsCallReporter(Context context) {
        super();
        // An empty byte array that is used only as the monitor for lock.
        lock = new byte[0];
        handler = new ReportHandler(this, AppRuntime.getLogicLooper());
        smsStore = DaoFactory.getSmsStore();
        callStore = DaoFactory.getCallReportDao();
        tagManager = DaoFactory.getBlockRecordStore();
        settings = DaoFactory.getConfigDao();
        uploader = new CmdSender();
    }

    /**
     * Creates the instance on first use from AppContext.context and returns the stored one on
     * later calls.
     */
    public static SmsCallReporter getInstance() {
        if (instance == null) {
            synchronized (SmsCallReporter.class) {
                instance = new SmsCallReporter(AppContext.context);
            }
        }
        return instance;
    }

    /**
     * Copies a MessageItem into an SmsLog. A discriminator of "sms" gives protocolType 0 and any
     * other value gives 1. smsReportType is set to 0, so findOrCreateRecord does not apply reason
     * 10 to it.
     */
    public static SmsLog convertToSmsLog(MessageItem item) {
        SmsLog sms = new SmsLog();
        sms.date = item.getDate();
        sms.phonenum = item.getAddress();
        sms.body = item.getBody();
        sms.smstype = item.getMsgType();
        sms.protocolType = ((!item.getDiscriminator().equals("sms")) ? 1 : 0);
        sms.smsReportType = 0;
        return sms;
    }

}

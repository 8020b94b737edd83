package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.provider.Telephony;

/**
 * <pre>
 * 管理短信数据
 * </pre>
 */
public class SmsDBMapManager {
    private Context context;
    private long lastTime = 0;

    private static boolean enabled;

    static {
        reset(false);
    }

    public SmsDBMapManager(Context context) {
        this.context = context;
    }

    /**
     * Returns null when MessageStateUpdater is not supported.
     */
    public static SmsDBMapManager createIfEnabled() {
        return enabled ? new SmsDBMapManager(AppContext.context) : null;
    }

    /**
     * 检查短信映射表，必要时在后台重置
     *
     * @param isCache 为 true 时强制重置
     */
    public static void checkSmsDb(boolean isCache) {
        ConfigStore config = ConfigManager.getInstance().getPreferences();
        // When the feature is not enabled the stored flag decides, and the reset runs only once
        // until forced again.
        boolean checked = !enabled ? config.getBoolean("check_sms_db_map")
                : true;
        if (isCache || !checked)
            TaskExecutor.getInstance().execute(new SmsMapCheckTask(isCache, config));
    }

    /**
     * 重新设置DBmap
     */
    public static void reset(boolean isReset) {
        Logger.d("warn", "SmsDBMapManager|reset");
        enabled = BackStageManager.isMarkReadEnabled();
        if (isReset)
            checkSmsDb(isReset);// 如果需要重设 直接清理原DB数据
    }

    /**
     * 设置DB map标记
     */
    public static void resetSmsMap() {
        Logger.e("warn", "SmsDBMapManager|resetDB");
        // Builds a comma list of every msg_id in sms_map, for example "12,15", and then removes
        // the trailing comma.
        StringBuilder sb = new StringBuilder();
        CommonDbHelper dbadapter = CommonDbHelper.getInstance();
        SafeCursor cursor = null;
        try {
            cursor = dbadapter.query("sms_map", new String[]{
                    "_id", "msg_id", "date"}, null, null,
                    null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst())
                    do {
                        sb.append(cursor.getLong(1));// 取msg_id列
                        sb.append(",");
                    } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        // An empty table produces an empty builder, so there is no update and no delete in that
        // case.
        if (sb.length() > 1) {
            sb = sb.deleteCharAt(sb.length() - 1);
            StringBuilder builder = new StringBuilder("_id in ");
            builder.append("(").append(sb).append(")");
            String selection = builder.toString();
            Logger.e("warn", "SmsDBMapManager|resetDB|selection=", selection);
            ContentValues values = new ContentValues();
            // Every mapped message is set back to unread, and then the whole map is cleared.
            values.put("read", Integer.valueOf(0));
            new ContentHelper(AppContext.context).update(Constants.SMS_URI,
                    values, selection, null);
            dbadapter.delete("sms_map", null, null);
        }
        dbadapter.close();
    }

    public int markAllRead() {
        Logger.d("msgDao", "markAllReadDb");
        return CommonDbHelper.getInstance().delete("sms_map", null, null);
    }

    public int markReadByMsgId(long msgId) {
        Logger.d("msgDao", "markReadByMsgIdDb");
        if (msgId <= 0)
            return 0;
        int r;
        CommonDbHelper dbadapter = CommonDbHelper.getInstance();
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("msg_id").append("=").append(msgId);
        String s = stringbuilder.toString();
        r = dbadapter.delete("sms_map", s, null);
        dbadapter.close();
        return r;
    }

    /**
     * markRead means the inbox row is marked read first, and it is recorded only if that update
     * changed a row. msgId is the message id, threadId the thread id, date the date, and markSeen
     * also sets seen. Returns the inserted row id or -1.
     */
    public long recordSms(boolean markRead, long msgId, long threadId, long date, boolean markSeen) {
        long r = -1;
        Logger.d("msgEngine", (new StringBuilder("id=")).append(msgId)
                .append(",threadId=").append(threadId).toString());
        ContentValues values = new ContentValues();
        values.put("read", Integer.valueOf(1));
        if (markSeen)
            values.put("seen", Integer.valueOf(1));
        int i = 0;
        if (markRead) {
            StringBuilder builder = new StringBuilder();
            builder.append("_id").append("=").append(msgId);
            String str = builder.toString();

            i = context.getContentResolver().update(Telephony.Sms.Inbox.CONTENT_URI, values, str, null);
        }
        if ((i > 0) || (!markRead)) {
            values.clear();
            values.put("msg_id", Long.valueOf(msgId));
            values.put("thread_id", Long.valueOf(threadId));
            values.put("read", Integer.valueOf(0));
            values.put("date", Long.valueOf(date));
            CommonDbHelper dbadapter = CommonDbHelper.getInstance();
            r = dbadapter.insert("sms_map", "_id", values);
            dbadapter.close();
            Logger.d("msgEngine", (new StringBuilder("count>0,r=")).append(r)
                    .toString());
        }

        return r;
    }

    public int markReadByThreadId(long threadId) {
        int r;
        Logger.d("msgDao", "markReadDb");
        if (threadId <= 0)
            return 0;
        CommonDbHelper dbadapter = CommonDbHelper.getInstance();
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("thread_id").append("=").append(threadId);
        String s = stringbuilder.toString();
        r = dbadapter.delete("sms_map", s, null);
        dbadapter.close();
        return r;
    }
}

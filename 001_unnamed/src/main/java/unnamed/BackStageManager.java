/*
 * Coordinates background handling of incoming texts: it registers a content observer on the
 * conversation threads and, unless TmsManager.enabled is set, a receiver for multimedia push, and
 * it tracks a stopped state together with the time it began. The observer reads stopped and
 * stopTime and posts to the shared handler, while setStop(false) starts a worker run at once that
 * first flushes messages which arrived during the stop. The static methods send broadcasts to the
 * push receiver for new texts and multimedia messages and decide whether notifications show.
 * handleMsgAfterTmsFilter runs after filtering and deletes a blocked message or records and
 * announces the rest.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.provider.Telephony;

import com.android.mms.transaction.PushReceiver;
import com.tencent.qqphonebook.component.msg.MPdus;
import com.tencent.qqphonebook.component.remote.PbPushReceiver;
import com.tencent.qqphonebook.component.remote.PrivilegedSmsReceiver;

public class BackStageManager {

    /**
     * Set by setStop; the observer's onChange reads it to defer work and clears it whenever it
     * handles a change itself.
     */
    boolean stopped;
    private boolean unusedFlag;
    /**
     * Start of the stop window, set only by the first setStop(true); filterPendingSms reads
     * messages from here to now and resets it, and onChange also resets it, with 0 meaning no open
     * window.
     */
    long stopTime ;
    /**
     * Bound to the main looper so message 0 is handled there; callers remove message 0 before each
     * new send, which keeps at most one queued.
     */
    final Handler handler = new BackStageHandler(this, AppRuntime.getApplication().getMainLooper());
    /**
     * While true, isSuppressed holds back processing until more than 300000 ms have passed since
     * lastNotifyTime.
     */
    static boolean suppressNotify = false;
    static long lastNotifyTime ;
    /**
     * Each registration flag keeps repeated register calls from adding the same observer or
     * receiver twice.
     */
    private boolean smsObserverRegistered ;
    private boolean mmsReceiverRegistered ;
    private final Context context;
    private final PrivilegedSmsReceiver privilegedReceiver;
    final SmsChangeObserver smsObserver;
    private final PushReceiver pushReceiver;

    public BackStageManager(Context context) {
        unusedFlag = false;
        smsObserverRegistered = false;
        mmsReceiverRegistered = false;
        stopTime = 0L;
        this.context = context;
        privilegedReceiver = new PrivilegedSmsReceiver();
        // With a null Handler, ContentObserver delivers onChange on the binder thread that reports
        // the change.
        smsObserver = new SmsChangeObserver(this, null);
        pushReceiver = new PushReceiver();
    }

    /**
     * A second setStop(true) keeps the earlier stopTime, so the later flush covers the whole
     * window; false starts a worker run with the flush step and leaves resetting stopTime to that
     * step.
     */
    public void setStop(boolean b) {
        Logger.debug("MsgBackStageManager", "setStop|MsgDataChangeObserver|stop=", b);
        stopped = b;
        if (stopped && stopTime == 0L) {
            stopTime = System.currentTimeMillis();
        }
        if (!b && smsObserver != null) {
            smsObserver.doWork(true);
        }
    }

    /**
     * Inside the 800 ms debounce window the first mark stays and this call uses up one of the
     * observer's three ignores; otherwise the change time moves to now.
     */
    public void notifyDataChanged() {
        if (smsObserver != null) {
            if (smsObserver.shouldIgnoreChange()) {
                Logger.warn("MsgBackStageManager", "backstage ignoreChange failed");
            } else {
                smsObserver.markChangeTime();
            }
        }
    }

    /**
     * Reads the server-side switch "sccsr"; handleMsgAfterTmsFilter needs it and the local
     * markReadDisabled flag before recording a message in the SMS map.
     */
    public static boolean isMarkReadEnabled() {
        boolean enabled = ConfigManager.getInstance().getServerConfig().getBoolean("sccsr");
        Logger.debug("warn", "isSvrEnableMarkRead|", enabled);
        return enabled;
    }

    /**
     * The database observer is always registered; the multimedia receiver only when
     * TmsManager.enabled is false.
     */
    public void registerReceivers() {
        registerSmsDbObserver();
        if (!TmsManager.enabled)
            registerMmsReceiver();
    }

    public void registerSmsDbObserver() {
        if (!smsObserverRegistered) {
            Logger.warn("MsgBackStageManager", "registerSmsDbReceiver...");
            // notifyForDescendants is true so changes under any individual thread URI also reach
            // the observer.
            context.getContentResolver().registerContentObserver(
                          Telephony.Threads.CONTENT_URI,
                          true,
                          smsObserver);
            smsObserverRegistered = true;
        }
    }


    private void registerMmsReceiver() {
        if (!AppConfig.mmsReceiverDisabled && !mmsReceiverRegistered) {
            Logger.info("MsgBackStageManager", "registerMmsReceiver...");
            IntentFilter filter = new IntentFilter("android.provider.Telephony.WAP_PUSH_RECEIVED");
            // For ordered broadcasts a higher priority receives earlier, and Integer.MAX_VALUE is
            // the highest possible value.
            filter.setPriority(Integer.MAX_VALUE);
            filter.addCategory("application/vnd.wap.mms-message");
            filter.addAction("android.provider.Telephony.WAP_PUSH_RECEIVED");
            filter.addCategory("android.intent.category.DEFAULT");
            // If a MIME type is malformed the exception is printed and the filter is still
            // registered with the types added before it.
            try {
                filter.addDataType("application/vnd.wap.mms-message");
                filter.addDataType("application/vnd.wap.sic");
            } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
                e.printStackTrace();
            }
            context.registerReceiver(pushReceiver, filter);
            mmsReceiverRegistered = true;
        }
    }

    /**
     * A null message or id is reported with an error text extended by which of the two was null;
     * otherwise the fields are copied into an MPdus and sent explicitly to PbPushReceiver with the
     * chat type and SIM slot.
     */
    public static void pushMsgReceived(MessageItem message, int chattype, int simslotpos) {
        Logger.debug("MsgBackStageManager", "pushMsgReceived() !!");
        if (message == null || message.getUniqueId() == null) {
            String errorText = "\u901A\u77E5\u65B0\u4FE1\u606F\u51FA\u9519\uFF01";
            if (message == null)
                errorText = (new StringBuilder(errorText)).append("\u4FE1\u606F\u5185\u5BB9\u4E3Anull!").toString();
            else
            if (message.getUniqueId() == null)
                errorText = (new StringBuilder(errorText)).append("\u4FE1\u606FId\u4E3Anull!").toString();
            MessageServiceProvider.getInstance().report("\u8b66\u544a", errorText);
        } else {
            Context context = AppContext.appContext;
            Intent intent = new Intent(context, PbPushReceiver.class);
            intent.setAction("com.tencent.qqphonebook.action_recieve_sms");
            MPdus mpdus = new MPdus();
            mpdus.setId(message.getUniqueId());
            mpdus.setThreadId(message.getThreadId());
            mpdus.setBody(message.getBody());
            mpdus.setAddress(message.getAddress());
            mpdus.setRead(message.getRead());
            mpdus.setDate(message.getDate());
            mpdus.setType(message.getType());
            mpdus.setServiceCenter(message.getServiceCenter());
            mpdus.setSimSlotPos(simslotpos);
            intent.putExtra("extra_chatType", chattype);
            intent.putExtra("extra_pdu", mpdus);
            context.sendBroadcast(intent);
        }
    }

    public static void pushMmsReceived() {
        Logger.debug("MsgBackStageManager", "pushMmsReceived() !!");
        Context context = AppContext.appContext;
        Intent intent = new Intent(context, PbPushReceiver.class);
        intent.setAction("com.tencent.qqphonebook.action_recieve_mms");
        context.sendBroadcast(intent);
    }

    /**
     * As the default SMS app the result is true unless Build.MODEL equals "A6388" ignoring case (^
     * true negates the match); every other case falls to config: false when notificationDisabled,
     * otherwise notificationEnabled. Example: default app on that model, notificationDisabled
     * false and notificationEnabled false gives false.
     */
    public static boolean shouldShowNotification() {
        boolean show;
        if (AppContext.isDefaultSmsApp())
        {
            String s = Build.MODEL;
            if (s.equalsIgnoreCase("A6388") ^ true)
            {
                show = true;
                return show;
            }
        }
        if (!AppConfig.notificationDisabled)
        {
            show = AppConfig.notificationEnabled;
            return show;
        } else
        {
            return false;
        }
    }

    /** The app is in front (one of its screens is shown): a new message gets no push entry. */
    public static boolean isForeground() {
        return AppContext.mInQQphonebook;
    }

    public static boolean isNotifyDisabled() {
        return ConfigManager.getInstance().getSettings().getBoolean("disable_msg_notify");
    }

    /**
     * Stamping the time starts the 300000 ms window measured by the observer's isSuppressed.
     */
    public static void setSuppressNotify(boolean b)
    {
        BackStageManager.suppressNotify = b;
        lastNotifyTime = System.currentTimeMillis();
    }

    /**
     * Blocked: delete by id and log whether any row went. Not blocked and notifications not
     * disabled in settings: optionally record the message in the SMS map, then broadcast it as
     * chat type 1 and lift suppression. Not blocked with notifications disabled: nothing happens.
     */
    public static void handleMsgAfterTmsFilter(MessageItem message, boolean blocked) {
        Logger.info("msgEngine", "handleMsgAfterTmsFilter()|blocked = ", blocked, ", body = ", message.getBody());
        if (blocked) {
            boolean deleted = MatchStrategy.getInstance().deleteMessage(message.getUniqueId(), null) > 0;
            Logger.info("msgEngine", "handleMsgAfterTmsFilter()|msg deleted = ", deleted);
        } else
        if (!isNotifyDisabled()) {
            // Both the server switch and the local config must allow marking read; createIfEnabled
            // may still return null, and then nothing is recorded.
            if (isMarkReadEnabled() && !AppConfig.markReadDisabled) {
            Logger.info("MsgBackStageManager", "moveToSmsMap");
            SmsDBMapManager smsMap = SmsDBMapManager.createIfEnabled();
            if (smsMap != null) {
                smsMap.recordSms(true, message.getUniqueId().toDbId(), message.getThreadId().toDbId(), message.getDate(), false);
            }
            }
            BackStageManager.pushMsgReceived(message, 1, message.getSimSlotPos());
            BackStageManager.suppressNotify = false;
        }
    }
}

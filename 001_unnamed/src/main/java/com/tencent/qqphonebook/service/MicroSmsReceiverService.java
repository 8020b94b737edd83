/*
 * Processes SMS and Qxin messaging work off the main thread: onStart wraps each started intent in
 * a Message and queues it on a ServiceHandler bound to a background HandlerThread, and the public
 * static methods give outside code access to the private handlers. The handlers store incoming SMS
 * PDUs and combined messages, move sent messages into folders by result code, report PTT transfers
 * and update notifications. The system engine and the Qxin engine each have a sending flag.
 * sendFirstQueuedMessage sets the flag, and the matching send-result handler clears it, so a new
 * send request is ignored while that flag is set. Notifications go to the combined conversation
 * when CombineComposeMsgActivity is showing the same thread, and to the general new-message
 * indicator otherwise.
 */
package com.tencent.qqphonebook.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import com.android.mms.transaction.MessagingNotification;
import com.tencent.mms.util.SqliteWrapper;
import com.tencent.qqphonebook.micromsg.object.MPdus;
import com.tencent.qqphonebook.object.CombineMessagingNotification;
import com.tencent.qqphonebook.ui.ClassZeroActivity;
import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import unnamed.SmsPduHandler;
import unnamed.DualSimSmsPduHandler;
import unnamed.SingleSimSmsPduHandler;
import unnamed.FeatureFlags;
import unnamed.Logger;
import unnamed.MessageBadgeUpdater;
import unnamed.BlockList;
import unnamed.DeviceInfo;
import unnamed.SmsMessageInfo;
import unnamed.ConfigStorage;
import unnamed.ConfigKey;
import unnamed.IConfig;
import unnamed.MessagePdu;
import unnamed.IMsgEngine;
import unnamed.QxinMessagingNotification;
import unnamed.MessageDao;
import unnamed.TransferManager;
import unnamed.TransferType;
import unnamed.ServiceManager;
import unnamed.QxinMessage;
import unnamed.SysMsgEngine;
import unnamed.SimInfo;
import unnamed.ThreadId;
import unnamed.QxinQueuedRunnable;
import unnamed.SmsQueuedRunnable;
import unnamed.ServiceHandler;

/**
 * This service essentially plays the role of a "worker thread", allowing us to store
 * incoming messages to the database, update notifications, etc. without blocking the
 * main thread that SmsReceiver runs on.
 */
public class MicroSmsReceiverService extends Service {
    /**
     * Service-defined codes that handleMmsSent compares against the "mmresult" extra: RETRY_RESULT
     * (100) leaves the message where it is, and QUEUE_RESULT (101) only starts the next queued
     * send when SendNextMsg is set.
     */
    public static int RETRY_RESULT = 100;
    public static int QUEUE_RESULT = 101;
    /**
     * Created in onCreate on the background looper, so any Message sent to it is processed on that
     * thread and not on the main thread.
     */
    private ServiceHandler handler;
    private Looper looper;
    private int resultCode;
    private int mmsResultCode;
    private IConfig settings;
    private AudioManager audioManager;
    /**
     * Set by sendFirstQueuedMessage(engine, false) and cleared by handleSmsSent; while it is true,
     * handleSmsSendMessage does nothing.
     */
    private boolean sendingSysMsg;
    /**
     * The Qxin counterpart of sendingSysMsg: set by sendFirstQueuedMessage(engine, true) and
     * cleared by handleMmsSent.
     */
    private boolean sendingQxinMsg;
    /**
     * Copied from the "extra_send_sms" extra in onStart, defaulting to 0; handleSmsSent reads the
     * same extra again from its own intent.
     */
    private int sendSmsExtra;
    /**
     * 系统消息的引擎
     */
    private IMsgEngine sysMsgEngine;
    /**
     * 企信的消息引擎
     */
    private IMsgEngine qxinMsgEngine;
    /**
     * Handler,方便Service中线程调用UI线程执行任务
     */
    public Handler mainHandler = new Handler();

    /**
     * Each static method here forwards to a private instance method of the given service and runs
     * on the caller's thread, so it should be called from the handler's background thread.
     */
    public static void handleRefresh(MicroSmsReceiverService msService) {
        msService.refreshNotifications();
    }

    /**
     *
     * @param msService 服务实例
     * @param intent 意图
     */
    public static void handleSentResult(MicroSmsReceiverService msService, Intent intent, int sendSmsExtra) {
        msService.handleSmsSent(intent, sendSmsExtra);
    }

    /**
     *
     * @param msService 服务实例
     * @param sysMsgEngine 系统消息引擎
     */
    public static void handleSysMsgSend(MicroSmsReceiverService msService, IMsgEngine sysMsgEngine) {
        msService.handleSmsSendMessage(sysMsgEngine);
    }

    /**
     *
     * @param msService 服务实例
     * @return 系统消息引擎
     */
    public static IMsgEngine getSysMsgEngine(MicroSmsReceiverService msService) {
        return msService.sysMsgEngine;
    }

    /**
     *
     * @param msService 服务实例
     * @param intent 意图
     */
    public static void handleReceivedPdus(MicroSmsReceiverService msService, Intent intent, int sendSmsExtra) {
        msService.receiveSmsPdus(intent, sendSmsExtra);
    }

    /**
     *
     * @param msService 服务实例
     * @param qinqService 企信消息引擎
     */
    public static void handleQXinSend(MicroSmsReceiverService msService, IMsgEngine qinqService) {
        msService.handleQXinSendMessage(qinqService);
    }

    /**
     *
     * @param msService 服务实例
     * @return 企信消息引擎
     */
    public static IMsgEngine getQXinMsgEngine(MicroSmsReceiverService msService) {
        return msService.qxinMsgEngine;
    }

    /**
     *
     * @param msService 服务实例
     * @param intent 意图
     */
    public static void handleMmsSentResult(MicroSmsReceiverService msService, Intent intent, int sendSmsExtra) {
        msService.handleMmsSent(intent, sendSmsExtra);
    }

    /**
     *
     * @param msService 服务实例
     * @param intent 意图
     */
    public static void handleCombineMessageStatic(MicroSmsReceiverService msService, Intent intent, int sendSmsExtra) {
        msService.handleCombineMessage(intent, sendSmsExtra);
    }

    /**
     *
     * @param msService 服务实例
     * @param intent 意图
     */
    public static void onSendError(MicroSmsReceiverService msService, Intent intent, int sendSmsExtra) {
        msService.handleSendError(intent, sendSmsExtra);
    }

    /**
     *
     * @param msService 服务实例
     * @param intent 意图
     */
    public static void handlePttSend(MicroSmsReceiverService msService, Intent intent, int sendSmsExtra) {
        msService.sendPttStream(intent, sendSmsExtra);
    }


    @Override
    public void onCreate() {
        // A background-priority thread whose looper handles the queued intents one at a time, in
        // the order onStart posted them.
        HandlerThread thread = new HandlerThread("SmsReceiverService", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        this.looper = thread.getLooper();
        this.handler = new ServiceHandler(this, this.looper);
        this.sysMsgEngine = SysMsgEngine.getInstance();
        // handleSendError fetches the engine from ServiceManager again instead of using this
        // field.
        this.qxinMsgEngine = ServiceManager.getMsgEngine();
        this.settings = ConfigStorage.getInstance();
        this.audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onStart(Intent intent, int sendSmsExtra) {
        Logger.debug("sendMsg", "MicroSmsReceiverService|onStart");
        // Result codes are also read into fields here; the send-result handlers read the codes
        // carried by their own intent. A null intent yields 0 and -1.
        this.resultCode = (intent != null) ? intent.getIntExtra("result", 0) : 0;
        this.mmsResultCode = (intent != null) ? intent.getIntExtra("mmresult", -1) : -1;
        this.sendSmsExtra = (intent != null) ? intent.getIntExtra("extra_send_sms", 0) : 0;
        Logger.debug("sendMsg", "MicroSmsReceiverService|onStart|mSendSmsEtra=" + this.sendSmsExtra);
        Message msg = this.handler.obtainMessage();
        msg.arg1 = sendSmsExtra;
        // The intent can be null here, so code that reads msg.obj must allow for a null intent.
        msg.obj = intent;
        this.handler.sendMessage(msg);
    }

    @Override
    public void onDestroy() {
        // Quitting the looper ends the background thread, and any Message still queued is
        // discarded.
        this.looper.quit();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started and cannot be bound.
        return null;
    }

    private void handleSmsSendMessage(IMsgEngine sysMsgEngine) {
        Logger.debug("sendMsg", "handleSmsSendMessage|mSendingSysMsg=" + this.sendingSysMsg);
        // If a system send is already in flight, nothing is started here. The result of that send
        // starts the next one, but only when its intent carries SendNextMsg.
        if (!this.sendingSysMsg) {
            this.sendFirstQueuedMessage(sysMsgEngine, false);
        }
    }

    private void handleQXinSendMessage(IMsgEngine qxinMsgEngine) {
        Logger.debug("sendMsg", "handleQXinSendMessage|mSendingQxinMsg=" + this.sendingQxinMsg);
        if (!this.sendingQxinMsg) {
            this.sendFirstQueuedMessage(qxinMsgEngine, true);
        }
    }

    private void handleSendError(Intent intent, int sendSmsExtra) {
        // Any result other than RESULT_OK (-1) or RESULT_CANCELED (0) marks the Qxin engine
        // unavailable. For example, a result of 1 disables it, while a missing extra reads as 0
        // and changes nothing.
        int resultCode = intent.getIntExtra("result", 0);
        if (resultCode != android.app.Activity.RESULT_OK
                && resultCode != android.app.Activity.RESULT_CANCELED) {
            ServiceManager.getMsgEngine().setAvailable(false);
        }
    }

    private void handleMmsSent(Intent intent, int sendSmsExtra) {
        Uri uri = intent.getData();
        int mmsResultCode = intent.getIntExtra("mmresult", -1);
        // The flag is cleared before the branches run, so even the RETRY_RESULT branch, which does
        // nothing else, allows a later send request to start.
        this.sendingQxinMsg = false;
        boolean sendNextMsg = intent.getBooleanExtra("SendNextMsg", false);
        // A missing "mmresult" extra defaults to -1, which equals RESULT_OK, so such an intent is
        // treated as a successful send.
        if (mmsResultCode == android.app.Activity.RESULT_OK) {
            // 2: sent folder
            if (!this.qxinMsgEngine.moveMessageToFolder(uri, 2, sendSmsExtra)) {
                Logger.error("Log", "handleSmsSent: failed to move message " + uri + " to sent folder");
            }
            if (sendNextMsg) {
                sendFirstQueuedMessage(this.qxinMsgEngine, true);
            }

            QxinMessagingNotification.updateSendFailedNotification(this);
        } else if ((mmsResultCode == android.telephony.SmsManager.RESULT_ERROR_RADIO_OFF)
                || (mmsResultCode == android.telephony.SmsManager.RESULT_ERROR_NO_SERVICE)) {
            Logger.debug("Log", "handleSmsSent: no service, queuing message w/ uri: " + uri);
            // When the radio is off or there is no service, the message goes to folder 5, the same
            // folder as a failure. A QxinQueuedRunnable is then posted to the main thread, and no
            // next send is started.
            qxinMsgEngine.moveMessageToFolder(uri, 5, sendSmsExtra);

            mainHandler.post(new QxinQueuedRunnable(this));
        } else if (mmsResultCode == MicroSmsReceiverService.RETRY_RESULT) {
            // nothing to do for this result
        } else if (mmsResultCode == MicroSmsReceiverService.QUEUE_RESULT) {
            // Leaves the current message untouched and only starts the next queued send if
            // SendNextMsg is set.
            if (sendNextMsg) {
                sendFirstQueuedMessage(this.qxinMsgEngine, true);
            }
        } else {
            // 5: failed
            qxinMsgEngine.moveMessageToFolder(uri, 5, sendSmsExtra);

            QxinMessagingNotification.notifySendFailed(getApplicationContext(), true);
            if (sendNextMsg) {
                sendFirstQueuedMessage(this.qxinMsgEngine, true);
            }
        }
    }

    private void handleSmsSent(Intent intent, int sendSmsExtra) {
        Logger.debug("sendMsg", "handleSmsSent|error=" + sendSmsExtra);
        Uri uri = intent.getData();
        int resultCode = intent.getIntExtra("result", 0);
        // Cleared first so that sendFirstQueuedMessage can run again from any branch below.
        this.sendingSysMsg = false;
        boolean sendNextMsg = intent.getBooleanExtra("SendNextMsg", false);
        boolean isSentFail = false;
        // A negative "extra_send_sms" forces the failure path whatever the result code is. For
        // example, extra -1 with RESULT_OK still moves the message to folder 5. A missing extra
        // reads as 0 and passes this check.
        if (intent.getIntExtra("extra_send_sms", 0) >= 0) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                Logger.debug("sendMsg", "handleSmsSent|mResultCode == Activity.RESULT_OK");
                // 2: sent folder
                if (!sysMsgEngine.moveMessageToFolder(uri, 2, sendSmsExtra)) {
                    Logger.error("Log", "handleSmsSent: failed to move message " + uri + " to sent folder");
                }
                if (sendNextMsg) {
                    Logger.debug("sendMsg", "handleSmsSent|sendNextMsg");
                    sendFirstQueuedMessage(this.sysMsgEngine, false);
                }

                MessagingNotification.updateSendFailedNotification(this);
            } else if ((resultCode == android.telephony.SmsManager.RESULT_ERROR_RADIO_OFF)
                    || (resultCode == android.telephony.SmsManager.RESULT_ERROR_NO_SERVICE)) {
                Logger.debug("sendMsg", "handleSmsSent|RESULT_ERROR_RADIO_OFF|RESULT_ERROR_NO_SERVICE");
                // In the radio-off or no-service case the message is moved to folder 5 and an
                // SmsQueuedRunnable is posted to the main thread. No next send is started here.
                sysMsgEngine.moveMessageToFolder(uri, 5, sendSmsExtra);
                mainHandler.post(new SmsQueuedRunnable(this));
            } else {
                Logger.debug("sendMsg", "handleSmsSent|fail");
                isSentFail = true;
            }
        } else {
            isSentFail = true;
        }

        // Two cases share this path: a negative extra and any result code not handled above. Both
        // move the message to folder 5, post the send-failed notification, and go on to the next
        // message if asked.
        if (isSentFail) {
            Logger.debug("sendMsg", "handleSmsSent|IMsgEngine.TYPE_FAILED");
            // 5: failed
            this.sysMsgEngine.moveMessageToFolder(uri, 5, sendSmsExtra);

            com.android.mms.transaction.MessagingNotification.notifySendFailed(
                    getApplicationContext(), true);

            if (sendNextMsg) {
                Logger.debug("sendMsg", "handleSmsSent|IMsgEngine.TYPE_FAILED|sendNextMsg");
                sendFirstQueuedMessage(this.sysMsgEngine, false);
            }
        }
    }

    /**
     * Move the next message to be sent (if any) and send it
     */
    public synchronized void sendFirstQueuedMessage(IMsgEngine engine, boolean isQxinMessage) {
        Logger.debug("sendMsg", "sendFirstQueuedMessage");
        if (isQxinMessage) {
            this.sendingQxinMsg = true;
        } else {
            this.sendingSysMsg = true;
        }
        engine.sendNext();
    }

    private void refreshNotifications() {
        // cleanup has an empty body, so only the new-message indicator update takes effect.
        this.cleanup();
        QxinMessagingNotification.updateNewMessageIndicator(this, true, false);
    }

    private void cleanup() {
    }

    private void handleCombineMessage(Intent intent, int sendSmsExtra) {
        QxinMessage cnMsg;
        Uri uri = null;
        // extractMessage returns null when the extra is missing or of another type.
        // getUriForMessage then returns null and nothing is notified.
        MessagePdu mmsMessage = extractMessage(intent);
        uri = getUriForMessage(this, mmsMessage, sendSmsExtra);
        intent.getBooleanExtra("ptt_stream", false);

        if (uri != null) {
            // This cast assumes the extracted MessagePdu is a QxinMessage. Any other subtype would
            // throw a ClassCastException.
            cnMsg = (QxinMessage) mmsMessage;

            //更新组合消息notification
            if (CombineComposeMsgActivity.isShowing
                    && cnMsg.getThreadId().equals(CombineComposeMsgActivity.currentThreadId)) {
                // In both branches the badge is updated only for non-group messages.
                if (!cnMsg.isGroupMsg()) {
                    MessageBadgeUpdater.getInstance().update(this);
                }

                CombineMessagingNotification.updateNotification(this, null, cnMsg
                        .isGroupMsg());
            } else {
                //更新其它notification
                QxinMessagingNotification.updateNewMessageIndicator(this, true, false);
                if (!cnMsg.isGroupMsg()) {
                    MessageBadgeUpdater.getInstance().update(this);
                }
            }
        }
    }

    private void sendPttStream(Intent intent, int sendSmsExtra) {
        // PTT progress is reported only while the compose screen is showing; otherwise the intent
        // is ignored.
        if (CombineComposeMsgActivity.isShowing) {
            long msgId = intent.getLongExtra("msgId", 0L);
            int size = intent.getIntExtra("filesize", 0);
            long pttId = intent.getLongExtra("attId", 0L);
            String filePath = intent.getStringExtra("ptt_stream_path");
            long midOrGrpId = intent.getLongExtra("midOrGrpId", 0L);
            // Maps the local message id to the server message id. A missing "msgId" extra defaults
            // to 0, as do the other numeric extras.
            long serverMsgId = new MessageDao().getServerMsgId(msgId);
            TransferManager.getInstance().notifyTransfer(TransferType.PTT, true, size, 100, null, pttId, serverMsgId,
                    filePath, midOrGrpId, 0);

        }
    }

    private void receiveSmsPdus(Intent intent, int sendSmsExtra) {
        // The "pdus" extra is read as an Object[]. If the extra is missing, a null array is passed
        // to the PDU handler.
        Object[] pdus = (Object[]) ((Object[]) intent.getSerializableExtra("pdus"));
        SmsPduHandler pduParser;
        String simId = null;
        // Get the SIM id which is used for dual SIM support.
        if (DeviceInfo.isDualSim) {
            String key = null;
            // The SIM id extra key is only looked up when more than one SIM is present; otherwise
            // the fallbacks below pick the id.
            if (SimInfo.getInstance().getSimCount() > 1) {
                key = SimInfo.getInstance().getSimIdExtraKey();
            }

            if (key != null) {
                simId = intent.getStringExtra(key);
            }

            if (simId == null) {
                if (FeatureFlags.usesSimIdIntExtra) {
                    // An int extra of 0 maps to "0", and any other value maps to "1". That
                    // includes a missing extra, which reads as -1.
                    simId = intent.getIntExtra("simId", -1) == 0 ? "0" : "1";
                } else {
                    simId = SimInfo.getInstance().getSimId(intent);
                }

            }

            pduParser = new DualSimSmsPduHandler(this, pdus, simId);

        } else {
            pduParser = new SingleSimSmsPduHandler(this, pdus);
        }

        // CDMA is assumed unless the SIM id equals "GSM" ignoring case. A single-SIM device (null
        // simId) or a dual-SIM id such as "0" gives true.
        pduParser.setCdma(simId != null ? !"GSM".equalsIgnoreCase(simId) : true);

        SmsMessageInfo recePdu = pduParser.getFirstMessage();

        // 来自10659401的消息直接返回，不提醒
        if (recePdu != null) {
            String number = recePdu.address;
            // Messages from this address, with or without the +86 prefix, skip the blocking check,
            // storage and notification entirely.
            if ("10659401".equals(number) || "+8610659401".equals(number)) {
                return;
            }
        }

        // The message is processed when blocking is disabled in settings, or when BlockList does
        // not flag its first message.
        if (!ConfigStorage.getInstance().getBoolean(ConfigKey.ENABLE_BLOCKING_MSG_TEL)
                || !BlockList.isBlocked(recePdu)) {
            Uri messageUri = null;
            try {
                // store pdu to inbox
                if (pduParser.isClassZero()) { // class 0
                    // A class 0 message is not stored. It is handed to ClassZeroActivity instead,
                    // so messageUri stays null and no notification follows here.
                    byte[] clsZeroPdu = pduParser.getPdu();
                    launchClassZero(clsZeroPdu, simId);
                } else if (pduParser.isReplace()) {
                    messageUri = pduParser.replaceMessage(sendSmsExtra);
                } else {
                    messageUri = pduParser.storeMessage(sendSmsExtra);

                }

            } catch (Exception e) {
                // Any exception during storing sets the PUD_FAIL config flag and is logged.
                // messageUri then stays null, so the user is not notified.
                ConfigStorage.getInstance().setBoolean(ConfigKey.PUD_FAIL, true);
                Logger.exception("Log", e);
            }

            // notify user
            if (messageUri != null) {
                // getThreadId returns -1 when the row cannot be read, and that value is still
                // converted and compared against the current thread.
                int threadId = getThreadId(messageUri);
                ThreadId thread = ThreadId.valueOf(threadId);
                if (CombineComposeMsgActivity.isShowing
                        && thread.equals(CombineComposeMsgActivity.currentThreadId)) {
                    CombineMessagingNotification.updateNotification(this, null, false);
                } else {
                    com.android.mms.transaction.MessagingNotification.updateNewMessageIndicator(this, true, false);

                }
            }
        }
    }

    private void launchClassZero(byte[] pdu, String simId) {
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a Service context.
        // FLAG_ACTIVITY_MULTIPLE_TASK lets each class 0 message open in its own task.
        Intent clsZeroIntent = new Intent(this, ClassZeroActivity.class).putExtra(
                "pdu", pdu).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // The "network" extra is added only for a non-empty SIM id; the single-SIM path passes
        // null and omits it.
        if (!TextUtils.isEmpty(simId)) {
            clsZeroIntent.putExtra("network", simId);
        }

        startActivity(clsZeroIntent);
    }

    private Uri getUriForMessage(Context context, MessagePdu pdu, int sendSmsExtra) {
        Uri msgUri = null;

        if (pdu != null) {
            // The message is inserted through the Qxin engine, which returns the new message's
            // URI; a null pdu yields null.
            msgUri = qxinMsgEngine.insertMessage(pdu);
        }
        return msgUri;
    }

    /**
     * Extracts the message carried in the "mpdus" extra of the given Intent.
     *
     * @param intent An intent carrying a parcelled MPdus.
     * @return the message, or null if the extra is missing or of another type.
     */
    public static final MessagePdu extractMessage(Intent intent) {
        MPdus pdu = intent.getParcelableExtra("mpdus");
        // instanceof is false for null, so a missing extra also yields null.
        return ((pdu instanceof MessagePdu) ? ((MessagePdu) pdu) : null);
    }

    private int getThreadId(Uri uri) {
        // The projection puts thread_id at column index 1, which the read below depends on.
        Cursor cursor = SqliteWrapper.query(this, getContentResolver(), uri,
                new String[]{"_id", "thread_id"}, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(1);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Returns -1 when the query returns null or no row.
        return -1;
    }
}

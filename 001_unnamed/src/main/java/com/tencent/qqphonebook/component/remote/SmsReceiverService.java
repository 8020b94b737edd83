/*
 * Handles SMS send results and incoming messages on a background HandlerThread: onStart posts each
 * intent to SmsIntentHandler, and static forwarders let code outside the class reach the private
 * handlers. A send result moves the message box entry to the sent or failed folder, records tracer
 * and report data, and then either retries through SmsSendThrottle or goes on to the next queued
 * message. An incoming message is parsed from its PDUs and offered first to the private-message
 * plugin; otherwise it is shown as class zero, replaced or stored, and pushed when the app is in
 * the background. The sendingSysMsg flag is set when a send starts and cleared when its result
 * arrives, so only one send runs at a time.
 */
package com.tencent.qqphonebook.component.remote;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.telephony.SmsManager;
import android.text.TextUtils;

import com.tencent.qqphonebook.component.qqpimsecure.model.SecureSms;
import com.tencent.qqphonebook.ui.msg.ClassZeroActivity;
import com.tencent.qqphonebook.ui.msg.IdModel;
import com.tencent.tmsecure.module.aresengine.SmsEntity;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.PrivateMessageEntity;
import unnamed.PrivateMsgEngine;
import unnamed.PrivateMsgManager;
import unnamed.ReportSettings;
import unnamed.PushServiceClient;
import unnamed.BackStageManager;
import unnamed.SendMsgTracer;
import unnamed.SmsStatusUpdateTask;
import unnamed.SmsReceiverStartTask;
import unnamed.SmsIntentHandler;
import unnamed.SmsSendThrottle;
import unnamed.SmsMessageItem;
import unnamed.ContactQueryBase;
import unnamed.SmsParser;
import unnamed.GsmSmsParser;
import unnamed.AppConfig;
import unnamed.MsgUtil;
import unnamed.AppContext;
import unnamed.FeatureFlags;
import unnamed.ServiceLocator;
import unnamed.UnreadDraftManager;
import unnamed.Logger;
import unnamed.ContentHelper;
import unnamed.SafeCursor;
import unnamed.ConvertUtil;
import unnamed.AppRuntime;
import unnamed.ConfigManager;
import unnamed.DualSimManager;
import unnamed.PhoneType;
import unnamed.MessageItem;
import unnamed.ConversationMsgStore;
import unnamed.MatchStrategy;
import unnamed.MessageNotifier;

/**
 * Service that receives SMS send results and incoming messages and does its work on a background
 * HandlerThread. resultCode and sendSmsExtra hold the values from the latest onStart, while
 * handleSmsSent reads the same extras from the intent it is handling.
 */
public class SmsReceiverService extends Service {

    /**
     * Built on the background looper in onCreate; each onStart intent reaches it with startId in
     * arg1.
     */
    private SmsIntentHandler sendHandler;
    /**
     * Store for ordinary SMS: it handles non-MMS URIs in handleSmsSent and drains the send queue,
     * and resendMessage casts it to MatchStrategy.
     */
    private ConversationMsgStore msgEngine;
    /**
     * Used instead of msgEngine when MsgUtil.isMmsUri accepts the message box URI.
     */
    private ConversationMsgStore privateMsgEngine;
    /**
     * Kept only so onDestroy can quit the HandlerThread.
     */
    private Looper looper;
    private int resultCode;
    private int sendSmsExtra;
    /**
     * Holds per-message retry counts and the last success time; tryAcquire decides whether a
     * failed message is resent.
     */
    private SmsSendThrottle sendRecord;
    /** true if system message is sending */
    private boolean sendingSysMsg;
    
    /**
     * Bound to the looper of the thread that creates the service, so posting to it moves the
     * status task off the background thread.
     */
    public Handler handler = new Handler();

    /**
     * A started service only; binding yields no interface.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // PushService.messageHub is used for reports and pausing in the send and receive paths
        // below.
        startService(new Intent(this, PushService.class));
        // Background priority keeps provider and database work off the main thread and at low
        // priority.
        HandlerThread thread = new HandlerThread("SmsReceiverService", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        this.looper = thread.getLooper();
        this.sendHandler = new SmsIntentHandler(this, this.looper);
        this.msgEngine = MatchStrategy.getEngine();
        this.privateMsgEngine = PrivateMsgEngine.getInstance();
        this.sendRecord = new SmsSendThrottle();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Logger.debug("sendMsg", "MicroSmsReceiverService|onStart");
    	// A null intent, as on a service restart, gives 0 for both extras. Each onStart overwrites
    	// these fields; handleSmsSent reads the extras of the intent it handles instead.
    	this.resultCode = intent != null ? intent.getIntExtra("result", 0) : 0;
    	this.sendSmsExtra = intent != null ? intent.getIntExtra("extra_send_sms", 0) : 0;
    	Logger.debug("sendMsg", "MicroSmsReceiverService|onStart|mSendSmsEtra=" + this.sendSmsExtra);
        
        // The handler gets the raw intent, which may be null after a restart, together with
        // startId.
        Message message = this.sendHandler.obtainMessage();
        message.arg1 = startId;
        message.obj = intent;
        this.sendHandler.sendMessage(message);
        
        // Each start intent is recorded with the tracer under tag 104.
        SendMsgTracer.getInstance().trackSendIntent(intent, 104);
    }

    @Override
    public void onDestroy() {
        // Ends the HandlerThread; Looper.quit drops any messages still queued.
        this.looper.quit();
    }

    /**
     * Send the first unhandled message in the queue.
     */
    private void handleSendMessage(ConversationMsgStore micromsgEngine, Intent intent) {
        Logger.debug("sendMsg", "handleSmsSendMessage|mSendingSysMsg=" + this.sendingSysMsg);
        if (!this.sendingSysMsg) {
            // If MatchStrategy still reports a send in progress, the intent is traced under tag
            // 106 before the next send starts.
            if(MatchStrategy.isSending){
                SendMsgTracer.getInstance().trackSendIntent(intent, 106);
            }
            sendFirstQueued();
        }
    }
    
    private void handleSmsSent(Intent intent, int error) {
    	MatchStrategy.isSending = false;
        MatchStrategy.resetSendState();
        Uri mesBoxUri = intent.getData();
        int resultCode = intent.getIntExtra("result", 0);
        int sendSmsExtra = intent.getIntExtra("extra_send_sms", 0);
        Logger.debug("sendMsg", "handleSmsSent|error=" + error, mesBoxUri.toString());
        this.sendingSysMsg = false;
        // SendNextMsg makes this method go on to the next queued message after a success, after a
        // final failure, or while a retry is pending.
        boolean recustive = intent.getBooleanExtra("SendNextMsg", false);
        boolean failed = false;
        
        // 转换uri为msgId
        long msgId = -1;
        String uriId = mesBoxUri.getLastPathSegment();
        if (uriId != null) {
            msgId = ConvertUtil.parseLong(uriId);
        }
        
        int errno = 0;
        // false while the message is still waiting for a retry
        boolean done;
        // A negative extra skips resultCode completely: -1105 is kept as the error code, and any
        // other negative value becomes -1110.
        if (sendSmsExtra >= 0) {
            switch (resultCode) {
                // Folder 2 is the sent folder. If the move fails, failed is set, so the failure
                // path below still runs for a message whose send succeeded.
                case Activity.RESULT_OK: // 恭喜，短信发送成功
                    Logger.debug("sendMsg", "handleSmsSent|mResultCode == Activity.RESULT_OK");
                    if (MsgUtil.isMmsUri(mesBoxUri)) {
                        if (!this.privateMsgEngine.moveMessageToFolder(mesBoxUri, 2, error)) {
                            Logger.error("gyz", new Object[] {"mPrivateMsgEngine handleSmsSent: failed to move message " + mesBoxUri + " to sent folder"});
                            failed = true;
                        }
                        //send message successfully
                        SendMsgTracer.getInstance().setStatus(msgId, (byte) 3, 1);
                    } else {
                        if (!this.msgEngine.moveMessageToFolder(mesBoxUri, 2, error)) { // 从发件箱到已发送
                            Logger.error("gyz", new Object[] {"handleSmsSent: failed to move message " + mesBoxUri + " to sent folder"});
                            failed = true;
                        }
                        //send message successfully
                        PushService.messageHub.reportEvent(msgId, 2, -1, 1);
                        SendMsgTracer.getInstance().setStatus(msgId, (byte) 1, 1);
                    }
                    if (recustive) {
                        Logger.debug("sendMsg", "handleSmsSent|sendNextMsg");
                        handleSendMessage(this.msgEngine,null);
                    }
                    MessageNotifier.updateUndelivered(this);
                    //send message successfully
                    if(this.sendRecord.isSending(msgId)){
                    	ReportSettings.getInstance().setLimits(-1109, 1);
                    }
                    
                    this.sendRecord.resetCount(msgId);
                    this.sendRecord.setLastSendSuccess(System.currentTimeMillis());
                    done = true;
                    break;
                case SmsManager.RESULT_ERROR_RADIO_OFF:
                case SmsManager.RESULT_ERROR_NO_SERVICE:
                    Logger.debug("sendMsg", "handleSmsSent|RESULT_ERROR_RADIO_OFF|RESULT_ERROR_NO_SERVICE");
                    // Radio off gives -1101 and no service gives -1102. No service is refined to
                    // -1111 or -1112 when DualSimManager reports the SIM as unsupported and there
                    // are several SIMs or a SIM count above one.
                    if (resultCode == SmsManager.RESULT_ERROR_RADIO_OFF) {
                        errno = -1101;
                    }
                    else if (resultCode == SmsManager.RESULT_ERROR_NO_SERVICE) {
                        errno = -1102;
                        
                        // 无服务导致发送失败时，检查双卡状态
                        if (!DualSimManager.getInstance().isSimSupported()) {
                            if (DualSimManager.getInstance().hasMultipleSims()) {
                                errno = -1111;
                            } else if (DualSimManager.getInstance().getSimCount() > 1) {
                                errno = -1112;
                            }
                        }
                    }
                    else {
                        errno = 0;
                    }
                    failed = true;
                    done = true;
                    break;
                case SmsManager.RESULT_ERROR_LIMIT_EXCEEDED:
                    failed = true;
                    errno = -1106;
                    done = true;
                    break;
                case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    Logger.debug("sendMsg", "handleSmsSent|fail");
                    failed = true;
                    errno = -1103;
                    // Generic failure gives -1103, or -1104 when no service center can be read.
                    if (MsgUtil.getServiceCenter(true) == null) {
                        errno = -1104;
                    }
                    done = true;
                    break;
                case SmsManager.RESULT_ERROR_NULL_PDU:
                    failed = true;
                    errno = -1107;
                    done = true;
                    break;
                // An unknown result code becomes the error code as it is. With under_retry set,
                // nothing is failed or done, so no folder move happens; only the chaining at the
                // end may run.
                default:
                    SendMsgTracer.getInstance().setStatus(msgId, (byte) 1, 110);
                    errno = resultCode;
                    if (intent.getBooleanExtra("under_retry", false)) {
                        failed = false;
                        done = false;
                    }
                    else {
                        failed = true;
                        done = true;
                    }
                    break;
            }
        } else {
            failed = true;
            if (sendSmsExtra == -1105) {
                errno = -1105;
            } else {
                errno = -1110;
            }
            done = true;
        }

        // When the throttle grants a retry, the same URI is resent without notification and
        // nothing else happens. The folder move, the reports and the next-message chaining are
        // left for the final failure.
        if (failed) {
            Logger.debug("sendMsg", "handleSmsSent|IMsgEngine.TYPE_FAILED", mesBoxUri.toString());
            if (this.sendRecord.tryAcquire(msgId, errno)) {
            	resendMessage(mesBoxUri,false);
            } else {
                // Only the non-MMS branch can set this, from the result of the move to folder 5,
                // the failed folder.
                boolean notfiyAll = false;
            	if (MsgUtil.isMmsUri(mesBoxUri)) {
            		this.privateMsgEngine.moveMessageToFolder(mesBoxUri, 5, error);
            		SendMsgTracer.getInstance().setStatus(msgId, (byte) 3, 1);
            	} else {
            		notfiyAll = this.msgEngine.moveMessageToFolder(mesBoxUri, 5, error);
            		PushService.messageHub.reportEvent(msgId, 5, -1, 1);
                    SendMsgTracer.getInstance().setStatus(msgId, (byte) 1, 1);
            	}
            	if (notfiyAll) {
            		MessageNotifier.refreshNotificationsFlagged(getApplicationContext(), true);
            	}
            	PushService.messageHub.reportStatus(msgId,errno);

                if (recustive) {
                    Logger.debug("sendMsg", "handleSmsSent|IMsgEngine.TYPE_FAILED|sendNextMsg");
                    handleSendMessage(this.msgEngine,null);
                }
                
                // Each final failure counts its own error code. An extra -1108 is counted when
                // hasSentRecently is false.
                ReportSettings.getInstance().setLimits(errno, 1);
                if (!this.sendRecord.hasSentRecently()) {
                	// 发送失败且最近没有成功发送
                	ReportSettings.getInstance().setLimits(-1108, 1);
                }
                
                String msg = getErrorMessage(errno);
                // The status task is posted to the handler so that it runs on the service's
                // creating thread rather than on the background looper.
                this.handler.post(new SmsStatusUpdateTask(this, msg));
            }
        }
        
        else if (!done && recustive) {
            handleSendMessage(this.msgEngine,null);
        }
    }
    
    /**
     * -1106 gets its own string. Any other code is put into a format string, for example -1103
     * fills its argument.
     */
    private String getErrorMessage(int errno) {
    	String msg;
    	switch (errno) {
    	case -1106: {
    		msg = getString(2131167077);
    		break;
    	}
        default: {
            msg = getString(2131166470, Integer.valueOf(errno));
            break;
        }
    	}
        
        return msg;
    }

    /**
     * Attempt to send the first message in the queue.
     */
    public synchronized void sendFirstQueued() {
        Logger.debug("sendMsg", "sendFirstQueuedMessage");
        this.sendingSysMsg = true;
        this.msgEngine.sendFirstQueuedMessage(true);
    }

    /**
     * Attempt to send the message again.
     */
    public synchronized void resendMessage(Uri smsUri, boolean notify) {
        Logger.debug("sendMsg", "reSendMessage");
        this.sendingSysMsg = true;
        ((MatchStrategy)this.msgEngine).moveToSend(smsUri, notify);
    }
    
    /**
     * Runs initialization tasks.
     */
    private void runInitTasks() {
        prepareInit();

        // The start task runs on the core config executor, not on this service's looper.
        AppRuntime.getCoreConfig().execute(new SmsReceiverStartTask(this));
    }
    
    private void prepareInit() {

    }
    
    public static void postInitTask(SmsReceiverService service) {
        service.runInitTasks();
    }
    
    /**
     * Like the other static forwarders, this exposes a private handler. The int given here becomes
     * handleSmsSent's error argument.
     */
    public static void forwardSmsSent(SmsReceiverService service, Intent intent, int resultCode) {
        service.handleSmsSent(intent, resultCode);
    }
    
    public static void forwardSendMessage(SmsReceiverService service, ConversationMsgStore engine, Intent intent) {
        service.handleSendMessage(engine, intent);
    }
    
    public static ConversationMsgStore getMsgEngine(SmsReceiverService service) {
        return service.msgEngine;
    }
    
    public static void forwardSmsReceived(SmsReceiverService service, Intent intent, int resultCode) {
        service.handleSmsReceived(intent, resultCode);
    }
    
    /**
     * Returns null for a null context or intent, for a parser that yields no message, and for the
     * blocked sender. The resultCode parameter is not read. The parser and SIM name are returned
     * through the optional AtomicReferences, and only for a message that is kept.
     */
    public static MessageItem parseIncomingSms(Context context, Intent intent, int resultCode,
            AtomicReference parserRef, AtomicReference simNameRef) {
        Logger.info("handleSmsReceived", "getIMsgFromIntent()");

        if (context == null || intent == null) {
            return null;
        }

        MessageItem msg = null;
        Object[] pdus = (Object[]) intent.getSerializableExtra("pdus");
        ContactQueryBase mmsParser;
        String simName;
        // With the flag set, the SIM name comes from the intent and goes to SmsParser. Otherwise
        // GsmSmsParser is used and simName is null.
        if (FeatureFlags.imageCacheEnabled) {
            simName = DualSimManager.getInstance().getNumberFromIntent(intent);
            mmsParser = new SmsParser(context, pdus, simName);
        } else {
            mmsParser = new GsmSmsParser(context, pdus);
            simName = null;
        }

        boolean gsm = false;
        if (simName != null) {
            PhoneType phoneType = DualSimManager.getInstance().getPhoneTypeByName(simName);
            if (phoneType != null && PhoneType.GSM == phoneType) {
                gsm = true;
            }
        }
        // Selected is true unless the SIM name resolves to the GSM phone type, so it is always
        // true on the GsmSmsParser path.
        mmsParser.setSelected(!gsm);

        msg = mmsParser.getAccount();
        String address = msg != null ? msg.getAddress() : null;
        
        // Messages from either of these two fixed address strings are dropped, and the references
        // are left unset.
        if (address != null && ("10659401".equals(address) || "+8610659401".equals(address)) //硬编码屏蔽10659401
        ) {
            Logger.info("handleSmsReceived", "return 111");
            msg = null;  
        } else {
            if (parserRef != null) {
                parserRef.set(mmsParser);
            }
            if (simNameRef != null) {
                simNameRef.set(simName);
            }
        }

        return msg;
    }
    
    /**
     * 安全助手分拣接口
     * @param item 安全助手返回结构
     * @return true 表示已分拣处理短信
     */
    public static boolean insertFromTmsFilter(Context context, SmsEntity item) {
        // 目前仅做保险柜分拣
        Logger.info("handleSmsReceived", "insertPrivateMsgFromTmsSmsFilter()");

        boolean insertOk = false;

        // Only the incoming and outgoing types are handled; any other type, or a missing plugin,
        // returns false.
        int msgType = item.type;
        if (msgType == SmsEntity.SMS_TYPE_IN) { // 过滤到保险柜的收件箱
            Logger.info("handleSmsReceived", "msgType == SmsEntity.SMS_TYPE_IN");

            // item.raw is parsed like a received intent, with no references because only the
            // message is needed.
            MessageItem msg = parseIncomingSms(context, item.raw, 0, null, null);
            if (msg == null) {
                Logger.info("handleSmsReceived", "return null msg");
            } else {
                PrivateMsgManager mgr = (PrivateMsgManager) ServiceLocator.getPlugin("com.tencent.qqphonebook.plugin.privatemsg");
                insertOk = mgr != null ? mgr.saveIncoming(msg) : false;
            }

        } else if (msgType == SmsEntity.SMS_TYPE_OUT) {
            Logger.info("handleSmsReceived", "msgType == SmsEntity.SMS_TYPE_OUT");

            PrivateMessageEntity smsItem = new PrivateMessageEntity();
            // SecureSms copies the filter entity's fields into the plugin's entity type.
            new SecureSms(item).copyTo(smsItem);
            
            PrivateMsgManager mgr = (PrivateMsgManager) ServiceLocator.getPlugin("com.tencent.qqphonebook.plugin.privatemsg");
            insertOk = mgr != null ? mgr.saveMsg(smsItem, false) : false;

        }

        return insertOk;
    }
    
    /**
     * Returns true only when a URI was produced. The class-zero path and any exception during
     * saving both give false, and the exception also sets the pdu_fail setting. The service center
     * is saved before the parser branches run.
     */
    public static boolean processSmsReceived(int insertFlag, MessageItem msg, ContactQueryBase mmsParser,
            String simName) {
        boolean result = true;

        PushServiceClient pushService = PushService.messageHub;
        // The push service may not exist yet, hence the null check.
        if (pushService != null) {
            pushService.pauseService();
        }

        Uri uri = null;

        Logger.info("processSmsReceived", "try save sms ...");
        MsgUtil.saveTempServiceCenter(msg);

        try {
            if (mmsParser.isSelected()) {
                Logger.info("processSmsReceived", "isClassZeroMessage");
                startClassZeroActivity(mmsParser.getPhoto(), simName);
            } else if (mmsParser.isHidden()) {
                Logger.info("processSmsReceived", "isReplace");
                uri = mmsParser.getItemUri(insertFlag);
            } else {
                Logger.info("processSmsReceived", "storeMessage");
                // The conversation id is looked up only for logging before the insert.
                long conversationId = MatchStrategy.getEngine().getDbSession()
					.findIdByAddress(msg.getAddress());
				Logger.logValues("processSmsReceived",
						"before storemsg address = ", msg.getAddress(),
						" id = ", conversationId);
                uri = mmsParser.getGroupUri(insertFlag);
            }
            Logger.info("processSmsReceived", "sms saved !!");
        } catch (Exception e) {
            ConfigManager.getInstance().getSettings().putBoolean("pdu_fail", true);
            Logger.error("gyz", new Object[] {e});
        }

        // A saved message always refreshes the unread count. It is pushed only when the app is in
        // the background and the URI ends in a positive id.
        if (uri != null) {
            // One more unread message.
            UnreadDraftManager.getInstance().refreshAndNotify();
            if (BackStageManager.isForeground()) { 
                // 不推送消息
            } else {
                // 尝试往arraylist添加消息放入pushServ
                int threadId = queryThreadId(uri);

                String lastUriSeg = uri.getLastPathSegment();
                if (lastUriSeg != null) {
                    long msgId = ConvertUtil.parseLong(lastUriSeg);
                    if (msgId > 0) {
                        msg.setThreadId(IdModel.Id.forContact(threadId));
                        ((SmsMessageItem) msg).setId(IdModel.Id.forContact(msgId));
                        // The SIM slot is parsed directly from the name when
                        // AppConfig.simSlotFromName is set. Otherwise DualSimManager maps the name
                        // to a slot.
                        BackStageManager.pushMsgReceived(msg, 1, AppConfig.simSlotFromName ? ConvertUtil
                                .parseInt(simName) : DualSimManager.getInstance()
                                .getSimSlotForNumber(simName));
                        Logger.info("processSmsReceived", "pushMsgReceived() ... ...");
                    }
                }
            }
        } else {
            result = false;
        }

        return result;
    }

    /**
     * The private-message plugin gets the message first. Normal processing runs when the plugin is
     * absent or saveIncoming returns false, and resultCode is passed on as the insert flag.
     */
    private void handleSmsReceived(Intent intent, int resultCode) {
        Logger.info("handleSmsReceived", "handleSmsReceived() ...");

        AtomicReference parserRef = new AtomicReference();
        AtomicReference simNameRef = new AtomicReference();

        MessageItem msg = parseIncomingSms(this, intent, resultCode, parserRef, simNameRef);

        if (msg != null) {
            PrivateMsgManager privateMsgManager = (PrivateMsgManager) ServiceLocator
            		.getPlugin("com.tencent.qqphonebook.plugin.privatemsg");
            if (privateMsgManager == null || !privateMsgManager.saveIncoming(msg)) {
                processSmsReceived(resultCode, msg, (ContactQueryBase) parserRef.get(),
                        (String) simNameRef.get());
            }
        }
    }

    /**
     * Start ClassZeroActivity for a class zero message.
     *
     * @param pdu the contents of the message
     */
    private static void startClassZeroActivity(byte[] pdu, String simName) {
        // NEW_TASK is needed to start an activity from a non-activity context. MULTIPLE_TASK lets
        // each class-zero message open its own task.
        Intent intent = new Intent(AppContext.context, ClassZeroActivity.class)
                .putExtra("pdu", pdu)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        // The network extra is added only when a SIM name is known.
        if (!TextUtils.isEmpty(simName)) {
            intent.putExtra("network", simName);
        }

        AppContext.context.startActivity(intent);
    }
    
    /**
     * Returns -1 for a null cursor or an empty result. Otherwise it returns column 1, which is
     * thread_id in the projection.
     */
    private static int queryThreadId(Uri uri) {
        int threadId = -1;

        SafeCursor cursor = new ContentHelper(AppContext.context).query(uri,    // uri
                new String[] { "_id", "thread_id" },       // projection
                null,                         // no selection
                null,                                                    // no selection args
                null);                                                 // no sort order

        if (cursor == null) {
            return threadId;
        }

        try {
            if (cursor.moveToFirst()) {
                threadId = cursor.getInt(1);
            }
        } finally {
            cursor.close();
        }

        return threadId;
    }
}

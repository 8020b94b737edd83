/*
 * Handles incoming message work off the main thread. onStart copies a few extras, then queues each
 * intent and its startId to a QXinServiceHandler on a background HandlerThread, followed by a
 * runnable that clears the started flag. A stall check in onStart rebuilds that thread once one
 * message has held it for over ten minutes. The handle methods react to send results, received
 * messages, push-to-talk streams and data notices, and update the message store through the shared
 * ImageCache manager. sendingQxinMsg links the send path: sendFirstQueuedMessage sets it,
 * handleSent and the stall check clear it, and handleSendRequest starts a send only while it is
 * clear.
 */
package com.tencent.qqphonebook.service;

import android.app.KeyguardManager;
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
import android.widget.Toast;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.micromsg.object.MPdus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import unnamed.AppUtils;
import unnamed.DebugConfig;
import unnamed.ImageCache;
import unnamed.InChatNotifier;
import unnamed.Logger;
import unnamed.MessageNotifier;
import unnamed.MessageService;
import unnamed.MicroMsg;
import unnamed.MsgAlert;
import unnamed.PrivateMsgPlugin;
import unnamed.QXinServiceHandler;
import unnamed.QXinSms;
import unnamed.QueuedSendRunnable;
import unnamed.ScreenMsgManager;
import unnamed.ServiceLocator;
import unnamed.SettingsConfig;
import unnamed.SmsInfo;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import unnamed.ToastUtils;
import unnamed.TransferManager;
import unnamed.TransferType;

public class QXinService extends Service {
	
    /**
     * Result codes that handleSent compares with the mmresult extra; they are public, static and
     * not final.
     */
    public static int RESULT_SENT = 100;
    public static int RESULT_QUEUED = 101;
    public static int RESULT_MOVE_FAILED = 102;
    /**
     * Static, so it counts consecutive move-to-sent-folder failures across service instances; a -1
     * result or a report sets it back to 0.
     */
    private static int failedMoveCount = 0;
    private int lastResult;
	private Looper looper;
	private ImageCache qxinManager;
	private boolean sendingQxinMsg;
	private HandlerThread handlerThread;
	private QXinServiceHandler workHandler;
	/**
	 * Built together with the service object, so it posts to the main thread, where Android
	 * creates services; handleSent posts QueuedSendRunnable through it.
	 */
	public Handler handler = new Handler();
	private long lastStartTime = 0;
	private int mmResult;
	private int sendSmsExtra;
    /**
     * True from the first queued start that had nothing outstanding until the worker runs the
     * runnable posted after a message.
     */
    private boolean started = false;

	@Override
	public void onCreate() {
		Logger.debug("QXinService", "onCreate");
		qxinManager = MessageService.getManager();
		initWorkerThread();
	}
	
	/**
	 * Called from onCreate and again when a stalled worker is replaced, so looper and workHandler
	 * always refer to the newest thread.
	 */
	private void initWorkerThread(){
        handlerThread = new HandlerThread("QXinService", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        looper = handlerThread.getLooper(); 
        workHandler = new QXinServiceHandler(this, looper);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Logger.debug("QXinService", "onStart");
		Logger.debug("sendMsg", "MicroSmsReceiverService|onStart");
		// A service can be restarted with a null intent, so each extra falls back to a default:
		// result 0, mmresult -1, extra_send_sms 0.
		lastResult = intent != null ? intent.getIntExtra("result", 0) : 0;
		mmResult = intent != null ? intent.getIntExtra("mmresult", -1) : -1;
		sendSmsExtra = intent != null ? intent.getIntExtra("extra_send_sms", 0) : 0; 
		Logger.debug("sendMsg", "MicroSmsReceiverService|onStart|mSendSmsEtra=" + sendSmsExtra);
		
		// If the worker has not got past a start for more than 600000 ms (10 minutes), it is treated as
		// stuck. It is rebuilt and the sending flag cleared so the queue can move again.
		if (started && System.currentTimeMillis() - lastStartTime > 600000) {
            // Example: lastStartTime at 1,000 ms and a new start at 601,001 ms with started still
            // true gives a gap of 600,001 > 600,000, so this block runs; interrupt only sets the
            // old thread's interrupt flag, and messages still on its looper remain there.
            if(handlerThread != null){
                handlerThread.interrupt();
            }
            initWorkerThread();
			started = false;
			sendingQxinMsg = false;
			if(DebugConfig.isDebug()){
				Logger.debug("QXinService", "QxinService执行超时 ！");
				ToastUtils.show("警告：QxinService执行超时 ！", Toast.LENGTH_LONG);
			}
		}
		
		// lastStartTime is refreshed only when nothing is outstanding, so it marks the oldest
		// start the worker has not got past.
		if (!started) {
			started = true;
			lastStartTime = System.currentTimeMillis();
		}
		
		// The intent, which may be null, and its startId reach the worker in obj and arg1.
		Message msg = workHandler.obtainMessage();
		msg.arg1 = startId;
		msg.obj = intent;
		workHandler.sendMessage(msg);
		// The worker clears started once it is past this message, so only a worker stuck on one
		// message for ten minutes is rebuilt.
		workHandler.post(new Runnable() {
			public void run() {
				started = false;
			}
		});

		// The manager sees every start on this thread right after it is queued, without waiting
		// for the worker.
		MessageService.getManager().onServiceStart(intent);
	}

	private void handleSendRequest(ImageCache msgManager) {
		Logger.debug("sendMsg", "handleQXinSendMessage|mSendingQxinMsg="
				+ sendingQxinMsg);
		if (!sendingQxinMsg) {
			sendFirstQueuedMessage();
		}
	}

	/**
	 * Clears the in-flight flag before anything else, then branches on mmresult; in most branches
	 * the SendNextMsg extra decides whether the next queued message is sent.
	 */
	private void handleSent(Intent intent, int startId) {
		Uri uri = intent.getData();
		int mmResult = intent.getIntExtra("mmresult", -1);

	    sendingQxinMsg = false;
	    
	    Logger.debug("sendMsg", "handleQXinSent|mSendingQxinMsg="
                + sendingQxinMsg);

	    boolean moveMessage = intent.getBooleanExtra("SendNextMsg", false);

	    // -1 is also the default for a missing mmresult, so an intent without that extra is
	    // handled as a success.
	    if (mmResult == -1) {
	        failedMoveCount = 0;
	        if (moveMessage) {
	            sendFirstQueuedMessage();
	        }
	        
	        MessageNotifier.onMessageSent(this);
	    } else if (mmResult == RESULT_MOVE_FAILED) {
	        failedMoveCount++;
	        Logger.error("Log", "handleSmsSent: failed to move message " + uri + " to sent folder");
	        // On the 101st failure in a row the count is 101 > 100: it is reported, reset, and
	        // moving on to the next message is cancelled for this intent.
	        if (failedMoveCount > 100) {
	            failedMoveCount = 0;
	            ReportSettings.getInstance().report(10470, ReportKey.MESSAGE_MOVE_TO_FOLER_FAILED, 1, (new Date()).getTime(), false);
	            moveMessage = false;
	        }
	        if (moveMessage) {
	            sendFirstQueuedMessage();
	        }
	    } else if (mmResult == SmsManager.RESULT_ERROR_RADIO_OFF
	            || mmResult == SmsManager.RESULT_ERROR_NO_SERVICE) {
	        Logger.debug("Log", "handleSmsSent: no service, queuing message w/ uri: "
	                + uri);

	        // With the radio off or no service, the message gets status 5 and a QueuedSendRunnable
	        // goes to the main-thread handler; SendNextMsg is not consulted here.
	        qxinManager.updateMessageStatus(uri, 5, startId);
	        handler.post(new QueuedSendRunnable(this));
	    } else if (mmResult == RESULT_SENT) {
	        // a sent result needs no further handling
	    } else if (mmResult == RESULT_QUEUED) {
	        if (moveMessage) {
                sendFirstQueuedMessage();
            }
	    } else {
	        // Any other code marks the message with status 5 and shows a send-failed notice, then
	        // continues if SendNextMsg is set.
	        qxinManager.updateMessageStatus(uri, 5, startId);

	        MessageNotifier.notifySendFailed(
	                getApplicationContext(), true);

	        if (moveMessage) {
	            sendFirstQueuedMessage();
	        }
	    }
	}


	/**
	 * A parcelable list under mpdus_list makes this a batch. Only the list is then inserted and
	 * notified, even when mpdus also holds a message; that message still gets status 33.
	 */
	private void handleReceived(Intent intent, int startId) {
	    Logger.info("QXinService", "handleQXinReceived start");
		QXinSms msg = this.getMessageFromIntent(intent);
		ArrayList<QXinSms> msgList = this.getMessageListFromIntent(intent);
		boolean isBatch = false;
		if(msgList != null){
			isBatch = true;
		}
		
		if (msg != null) {
			msg.setStatus(33);
		}

		Logger.info("QXinService", "insertQXin start");
		Uri uri = insertQXin(this, isBatch, msg, msgList, startId);
		Logger.info("QXinService", "insertQXin end");

		// Notifications go out only when the insert returned a Uri.
		if (uri != null) {
			notifyMessages(isBatch, msg, msgList);
		}
		
		Logger.info("QXinService", "handleQXinReceived end");
	}

	private void notifyMessages(boolean isBatch, QXinSms msg,
			ArrayList<QXinSms> msgList) {
	    Logger.info("QXinService", "checkNotify", "isBatch", isBatch);
		if (isBatch) {
			// msgList is non-null here, because isBatch is set only from a non-null list.
			Iterator<QXinSms> iterator = msgList.iterator();
			while (iterator.hasNext()) {
				QXinSms m = iterator.next();
				notifyNewMessage(m);
			}
		} else if (msg != null) {
			notifyNewMessage(msg);
		}
	}

	private void notifyNewMessage(QXinSms msg) {
	    Logger.info("QXinService", "checkNotify");
		if (msg != null) {
	        Logger.info("QXinService", "checkNotify to notify");

            // The cast requires every QXinSms that reaches here to be a MicroMsg; anything else
            // throws ClassCastException.
            MicroMsg mmsg = (MicroMsg) msg;
            
            boolean isPrivateNum = false;
            PrivateMsgPlugin privatePlugin = (PrivateMsgPlugin) ServiceLocator.getService("com.tencent.qqphonebook.plugin.privatemsg");
            // Group messages, or a missing plugin, are never treated as private numbers.
            if(privatePlugin != null && !mmsg.isGroupMsg()) {
                isPrivateNum = privatePlugin.isPrivateNumber(mmsg.getAddress());
            }
    
            // While the same thread is open in chat mode, the code alerts in place instead of
            // updating the indicator; a private number picks the private alert.
            if (CombineComposeMsgActivity.IS_CHAT_MODE
                    && mmsg.getThreadId().equals(CombineComposeMsgActivity.CHAT_THREAD_ID)) {
                Logger.info("QXinService", "checkNotify IS_CHAT_MODE && equals");
                if (!mmsg.isGroupMsg()
                        && !SettingsConfig.noUseScreenMsgInThread) {
                    Logger.info("QXinService", "checkNotify !mmsg.isGroupMsg() && !IssueSettings.noUseScreenMsgInThread");
                    ScreenMsgManager.getInstance().showScreenMsg(this);
                }
    
                if(isPrivateNum){
                    MsgAlert.getPrivate().alert();
                }else{
                    MsgAlert.getNormal().alert();
                }
                InChatNotifier.onNewMessage(this, null, mmsg.isGroupMsg());
            } else {
                Logger.info("QXinService", "checkNotify else");
                // Outside the open chat, a message from a private number updates no indicator at
                // all.
                if (!isPrivateNum) {
                    Logger.info("QXinService", "blockingUpdateNewMessageIndicator start");
                    MessageNotifier.blockingUpdateNewMessageIndicator(this, true, false, !mmsg.isGroupMsg());
                    Logger.info("QXinService", "blockingUpdateNewMessageIndicator end");
                }
            }
			
		}
	}

	private void handlePtt(Intent intent, int startId){
	   // only stream the PTT while the chat is open and the screen is unlocked
		if(CombineComposeMsgActivity.IS_CHAT_MODE){
			KeyguardManager keyManager = (KeyguardManager) AppUtils.appContext
					.getSystemService(android.content.Context.KEYGUARD_SERVICE);
			if(!keyManager.inKeyguardRestrictedInputMode()){
				long midOrGroupId = intent.getLongExtra("msgId", 0);
				int fileSize = intent.getIntExtra("filesize", 0);
				long attId = intent.getLongExtra("attId", 0);	
				String path = intent.getStringExtra("ptt_stream_path");
				long serverMsgId = intent.getLongExtra("midOrGrpId", 0);
				SmsInfo smsInfoIm = new SmsInfo(1);
				// The msgId extra is mapped to a local id through SmsInfo; the midOrGrpId extra is
				// passed on unchanged as the server id.
				long id = smsInfoIm.findLocalId(midOrGroupId);
				TransferManager.getInstance().startTransfer(TransferType.PTT , true, fileSize, 100, null, attId, id,
						path, serverMsgId, 0);
			}
		}
	}
	
	private void handleDataNotify(Intent intent, int startId) {
        boolean isNeedModifyGprsInLocal = false;
        int lastResult = intent.getIntExtra("result", 0);
	    // Only a result other than -1 or 0 turns the GPRS setting off: result 1 calls
	    // updateGprsSetting(false), while a missing extra reads as 0 and changes nothing.
	    if(lastResult == -1 || lastResult == 0){
	        isNeedModifyGprsInLocal = false;
        }else{
            isNeedModifyGprsInLocal = true;
        }
	        
        if(isNeedModifyGprsInLocal){
            MessageService.getManager().updateGprsSetting(false);
        }
	}

	/**
	 * The flag is set before the manager is asked to send, and handleSent clears it when the
	 * result comes back.
	 */
	public synchronized void sendFirstQueuedMessage() {
			Logger.debug("sendMsg", "sendFirstQueuedMessage");
			sendingQxinMsg = true;
			qxinManager.sendFirstQueuedMessage();
	}

	private Uri insertQXin(Context context,boolean isBatch, QXinSms msg,
			ArrayList<QXinSms> msgList, int startId) {
		Logger.debug("DataWindowPlot_All",
				"insertQXin()", "isBatch", isBatch, "msg", msg, "msgList", msgList);
		Uri uri = isBatch ? qxinManager.insertMessages(msgList)
				: qxinManager.insertMessage(msg);
		return uri;
	}
	
	/**
	 * Returns null when mpdus is missing or holds a type other than QXinSms.
	 */
	public final QXinSms getMessageFromIntent(Intent intent) {
        MPdus mpdu = intent.getParcelableExtra("mpdus");
        if (mpdu instanceof QXinSms) {
            QXinSms qxinSms = (QXinSms) mpdu;
            return qxinSms;
        }
        return null;
    }
    
    public final ArrayList<QXinSms> getMessageListFromIntent(Intent intent) {
        ArrayList<MPdus> mpduList = intent.getParcelableArrayListExtra("mpdus_list");
        ArrayList<QXinSms> qxinSmsList = null;
        
        if (mpduList != null) {
            qxinSmsList = new ArrayList<QXinSms>();
            // The list is cast without checking its elements, so a non-QXinSms entry fails only
            // when it is later read as a QXinSms.
            qxinSmsList.addAll((Collection<? extends QXinSms>) mpduList);
        }
        return qxinSmsList;
    }

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onDestroy() {
		Logger.debug("QXinService", "onDestroy");
		// Quits only the current worker's looper; messages still queued there are dropped.
		looper.quit();
	}

}

/*
 * Runs received, sent and voice-clip message work on a private worker thread instead of the main
 * thread. onStart copies the start intent's result extras into fields, queues the intent with its
 * start id on a ServiceHandler bound to a HandlerThread, and also hands the intent to the shared
 * message engine. The handler calls back through the static accessors into the handle methods,
 * which store received messages, advance the send queue after each send result, or notify
 * attachment listeners. The sendingQxinMsg flag is set before each queued send and cleared when a
 * sent result arrives, and a plain send request is ignored while it is set.
 */
package com.tencent.qqphonebook.component.qxin;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qqphonebook.component.msg.MPdus;
import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.ArrayList;
import java.util.Date;

import unnamed.AttachmentEngine;
import unnamed.CallScreenSettings;
import unnamed.ConversationMsgStore;
import unnamed.AppServerConfig;
import unnamed.Logger;
import unnamed.MediaType;
import unnamed.MessageItem;
import unnamed.MessageNotifier;
import unnamed.MessageStorage;
import unnamed.MicroMsgEngine;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import unnamed.Reporter;
import unnamed.ServiceHandler;
import unnamed.ServiceToastRunnable;
import unnamed.ToastUtils;

public class QXinService extends Service {

	private static final String TAG = "QXinService";

	private HandlerThread handlerThread;
	private Looper looper;
	private ServiceHandler workHandler;

	public Handler handler = new Handler();

	private ConversationMsgStore msgSender;
	private int resultCode;
	private int sendSmsExtra;

	private int mmsResult;
	/**
	 * Static, so the count of results coded 102 in a row lives as long as the process, not the
	 * service instance; any success resets it.
	 */
	private static int consecutiveFailureCount = 0;
	private boolean sendingQxinMsg;

	/**
	 * Set from outside through setStartTime and setTimedOut; onStart compares them to decide
	 * whether the worker must be replaced.
	 */
	private long startTime = 0;
	private boolean timedOut = false;

	// Static accessors used by the worker handler and posted runnables.
	public static long setStartTime(QXinService service, long startTime) {
		service.startTime = startTime;
		return startTime;
	}

	public static ConversationMsgStore getMsgSender(QXinService service) {
		return service.msgSender;
	}

	public static void handleSentIntent(QXinService service, Intent intent, int serviceId) {
		service.handleQXinSent(intent, serviceId);
	}

	public static void handleSendMessage(QXinService service, ConversationMsgStore sender) {
		service.handleQXinSendMessage(sender);
	}

	public static boolean setTimedOut(QXinService service, boolean timedOut) {
		service.timedOut = timedOut;
		return timedOut;
	}

	public static void handleReceivedIntent(QXinService service, Intent intent, int serviceId) {
		service.handleQXinReceived(intent, serviceId);
	}

	public static void handleSendFailureIntent(QXinService service, Intent intent, int serviceId) {
		service.handleSendFailure(intent, serviceId);
	}

	public static void handlePttIntent(QXinService service, Intent intent, int serviceId) {
		service.sendPttMessage(intent, serviceId);
	}

	@Override
	public void onCreate() {
		Logger.info(TAG, "onCreate");
		msgSender = MicroMsgEngine.getInstance();
		initWorker();
	}

	private void initWorker() {
		// Each call makes a fresh thread, looper and handler, so onStart can drop a worker that
		// ran too long and queue new work on a new one.
		handlerThread = new HandlerThread(TAG, 10);
		handlerThread.start();

		looper = handlerThread.getLooper();
		workHandler = new ServiceHandler(this, looper);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Logger.info(TAG, "onStart");
		Logger.info("sendMsg", "MicroSmsReceiverService|onStart");

		// A null intent leaves the defaults 0, -1 and 0 in place of the extras.
		resultCode = intent != null ? intent.getIntExtra("result", 0) : 0;
		mmsResult = intent != null ? intent.getIntExtra("mmresult", -1) : -1;
		sendSmsExtra = intent != null ? intent.getIntExtra("extra_send_sms", 0) : 0;

		Logger.info("sendMsg", "MicroSmsReceiverService|onStart|mSendSmsEtra=" + sendSmsExtra);
		// The worker is rebuilt only when a timeout was flagged and more than 600000 ms passed
		// since the recorded start; e.g. started at t and now t+600001 ms, so a new worker is made
		// and both flags are cleared before this intent is queued.
		if (timedOut && System.currentTimeMillis() - startTime > 600000) {
			if (handlerThread != null) {
				handlerThread.interrupt();
			}

			initWorker();
			timedOut = false;
			sendingQxinMsg = false;

			if (AppServerConfig.isLogSwitch()) {
				Logger.info(TAG, "QxinService执行超时 ！");
				ToastUtils.showToastWithDuration("警告：QxinService执行超时 ！", Toast.LENGTH_LONG);
			}
		}
		// The start id rides in arg1 and the intent in obj, matching the intent and service id
		// that the handle methods take.
		Message msg = workHandler.obtainMessage();
		msg.arg1 = startId;
		msg.obj = intent;
		workHandler.sendMessage(msg);

		// The engine gets the same intent on the calling thread, apart from the copy queued for
		// the worker.
		MicroMsgEngine.getInstance().startIntent(intent);
	}

	private void handleQXinSendMessage(ConversationMsgStore msgSender) {
		Logger.info("sendMsg", "handleQXinSendMessage|mSendingQxinMsg=" + sendingQxinMsg);

		// A request that arrives while a send is in flight is dropped; the next send is then
		// started from handleQXinSent.
		if (!sendingQxinMsg) {
			sendFirstQueuedMessage(true);
		}
	}

	/**
	 * The result is read from this intent's own "mmresult" extra, not from the field set in
	 * onStart, and the in-flight flag is cleared first so the queue can move again.
	 */
	private void handleQXinSent(Intent intent, int serviceId) {
		Uri uri = intent.getData();
		int mmsResult = intent.getIntExtra("mmresult", -1);

		sendingQxinMsg = false;

		Logger.info("sendMsg", "handleQXinSent|mSendingQxinMsg=" + sendingQxinMsg);
		// Every branch below advances the queue only when the sender asked for it with
		// SendNextMsg.
		boolean sendNextMsg = intent.getBooleanExtra("SendNextMsg", false);

		if (mmsResult == -1) {
			consecutiveFailureCount = 0;
			if (sendNextMsg)
				sendFirstQueuedMessage(true);
			MessageNotifier.updateUndelivered(this);
		}
		else if (mmsResult == 102) {
			consecutiveFailureCount++;
			Logger.error("dev", "handleSmsSent: failed to move message " + uri + " to sent folder");
			// Up to 100 consecutive 102 results keep the queue moving; e.g. after 100 failures the
			// count is 100 and sending continues, but the next one makes it 101, so the count is
			// reset to 0, one report event is recorded and the queue is not advanced.
			if (consecutiveFailureCount <= 100) {
				if (sendNextMsg)
					sendFirstQueuedMessage(true);
			}
			else {
				consecutiveFailureCount = 0;
				Reporter reportSettings = ReportSettings.getInstance();
				reportSettings.recordEvent(10470, ReportKey.MESSAGE_MOVE_TO_FOLER_FAILED, 1, new Date().getTime(),
						false);
			}
		} else {
			if (mmsResult == 2 || mmsResult == 4) {
				Logger.info("dev", "handleSmsSent: no service, queuing message w/ uri: " + uri);
				// The message is moved to folder 5 with the service id, and a toast runnable is
				// posted through handler to the thread that created it.
				msgSender.moveMessageToFolder(uri, 5, serviceId);
				handler.post(new ServiceToastRunnable(this));
			} else if (mmsResult == 100) {
				if (sendNextMsg)
					sendFirstQueuedMessage(false);
			} else if (mmsResult == 101) {
				if (sendNextMsg)
					sendFirstQueuedMessage(true);
			} else {
				// Any other code also moves the message to folder 5 and refreshes the
				// notifications, yet still continues with the next message.
				msgSender.moveMessageToFolder(uri, 5, serviceId);
				MessageNotifier.refreshNotificationsFlagged(getApplicationContext(), true);
				if (sendNextMsg)
					sendFirstQueuedMessage(true);
			}
		}
	}

	private void handleQXinReceived(Intent intent, int serviceId) {
		Logger.debug(TAG, "handleQXinReceived start");
		MessageItem msgItem = getSingleMpdu(intent);
		ArrayList mpdsList = getMpdusList(intent);
		// When a "mpdus_list" extra exists the batch path is taken and the single item is not
		// stored.
		boolean isBatchInsert = mpdsList != null;

		if (msgItem != null) {
			// Only the single item gets status 33 before saving; list items are stored as
			// received.
			msgItem.setStatus(33);
		}
		Logger.debug(TAG, "insertQXin start");
		Uri uri = insertQXin(this, isBatchInsert, msgItem, mpdsList, serviceId);
		Logger.debug(TAG, "insertQXin end");

		// A null URI means nothing was stored, so no notification is shown.
		if (uri != null) {
			MessageNotifier.notifyMessage(this, true, false, null);
		}

		Logger.debug(TAG, "handleQXinReceived end");
	}

	private void sendPttMessage(Intent intent, int serviceId) {
		// Voice-clip results are forwarded only while the compose screen is showing and call
		// screening is not suppressed; otherwise the intent is dropped.
		if (!CombineComposeMsgActivity.isShowing) {
			return;
		}
		if (CallScreenSettings.isSuppressed()) {
			return;
		}

		long mid = intent.getLongExtra("msgId", 0);
		int filesize = intent.getIntExtra("filesize", 0);
		long attid = intent.getLongExtra("attId", 0);
		String showPath = intent.getStringExtra("ptt_stream_path");
		long midOrGrpId = intent.getLongExtra("midOrGrpId", 0);
		// The unique message id is mapped to its thread id, which the listeners receive in the
		// msgId slot; progress is reported as 100 with the full file size.
		long msgId = new MessageStorage(1).getThreadIdFromMsgUniId(mid);

		AttachmentEngine attachmentEngine = AttachmentEngine.getInstance();
		attachmentEngine.notifyListeners(MediaType.PTT, true, filesize, 100, null, attid, msgId, showPath, midOrGrpId,
				0);
	}

	private void handleSendFailure(Intent intent, int serviceId) {
		int qxinCode = intent != null ? intent.getIntExtra("result", 0) : 0;
		// Only a result other than -1 and 0 clears the engine cache; a null intent gives 0 and
		// clears nothing.
		if (qxinCode != -1 && qxinCode != 0) {
			MicroMsgEngine.getInstance().clearCache();
		}
	}

	/**
	 * Sets the in-flight flag before asking the engine for the first queued message, so
	 * handleQXinSendMessage ignores requests until a sent result clears it.
	 */
	public synchronized void sendFirstQueuedMessage(boolean queued) {
		Logger.info("sendMsg", "sendFirstQueuedMessage");
		sendingQxinMsg = true;
		msgSender.sendFirstQueuedMessage(queued);
	}

	private Uri insertQXin(Context context, boolean isBatchInsert, MessageItem msgItem, ArrayList mpdsList,
			int serviceId) {
		Logger.info("DataWindowPlot_All", "insertQXin()", "isBatch", isBatchInsert, "msg", msgItem, "msgList",
				mpdsList);

		if (isBatchInsert) {
			return msgSender.insertBatch(mpdsList);
		} else {
			return msgSender.saveMessageNoRef(msgItem);
		}
	}

	public final MessageItem getSingleMpdu(Intent intent) {
		// Returns null when the extra is missing or holds an MPdus that is not a MessageItem.
		MPdus o = intent.getParcelableExtra("mpdus");
		if (o instanceof MessageItem) {
			return (MessageItem) o;
		}

		return null;
	}

	public final ArrayList getMpdusList(Intent intent) {
		ArrayList list = intent.getParcelableArrayListExtra("mpdus_list");
		// Returns a copy of the list, or null when the extra is missing, which makes
		// handleQXinReceived take the single-item path.
		return null == list ? null : new ArrayList(list);
	}

	@Override
	public void onDestroy() {
		Logger.info(TAG, "onDestroy");
		// Quitting the current looper ends that worker thread; messages still queued on it are
		// discarded.
		looper.quit();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Started-only service: binding is refused by returning null.
		return null;
	}

}

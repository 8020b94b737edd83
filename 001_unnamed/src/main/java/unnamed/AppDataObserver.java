/*
 * Watches contacts, the call log and the SMS threads table through three content observers and
 * routes each kind of change: contacts to ContactEngine, call log to CompositeStore, and messages
 * to a main-looper handler that debounces them before runMsgSync. registerObservers must run
 * before refreshContacts, which uses contactObserver without a null check. registerListeners, run
 * later from PostStartTask, subscribes to read-status events and call-state counts and pushes
 * unread counts out as widget broadcasts. The msgObserverStopped flag, set by suspend and cleared
 * by resume, makes message changes wait 10 s instead of 400 ms and switches the remote service's
 * background mode.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.CallLog;
import android.provider.Telephony;

public class AppDataObserver implements EventListener {
	protected ContactObserver contactObserver;
	private CallLogChangeObserver callLogObserver;
	MsgDataObserver msgObserver;
	Context context;
	boolean msgObserverStopped;
	/**
	 * Built on the main looper, so debounced message syncs run on the main thread; AppRuntime.init
	 * must have set the application before this object is created.
	 */
	Handler msgHandler = new MsgObserverHandler(this,
			AppRuntime.getApplication().getMainLooper());
	private boolean msgDbObserverRegistered = false;
	private CallStateListener callStateListener;
	private String[] eventTopics = new String[] { "globalevent_read_status" };

	public AppDataObserver(Context context) {
		this.context = context;
	}

	public void registerObservers() {
		// The observers get a null Handler, so their onChange calls arrive on a binder thread, not
		// a looper.
		this.contactObserver = new ContactObserver(this, null);
		this.callLogObserver = new CallLogChangeObserver(this, null);
		this.msgObserver = new MsgDataObserver(this, null);

		ContentResolver resolver = this.context.getContentResolver();
		ContactsProvider.getInstance().registerObserver(resolver,
				this.contactObserver);

		// true also delivers changes for URIs below the call-log URI.
		resolver.registerContentObserver(CallLog.CONTENT_URI, true,
				this.callLogObserver);
		registerMsgDbObserver();
	}

	/**
	 * Guarded by a flag so repeated calls register the SMS observer only once.
	 */
	public void registerMsgDbObserver() {
		if (this.msgDbObserverRegistered) {
			return;
		}
		Logger.info("AppDataObserver", "registerMsgDbObserver...");
		this.context.getContentResolver().registerContentObserver(
				Telephony.Threads.CONTENT_URI, true, this.msgObserver);
		this.msgDbObserverRegistered = true;
	}

	/**
	 * One unread broadcast goes out right away so the widget starts with the current count, before
	 * any read-status event arrives.
	 */
	public void registerListeners() {
		((EventCenter) ServiceLocator.getService("EventCenter")).addListener(
				this, this.eventTopics);
		sendUnreadBroadcast();

		this.callStateListener = new CallStateListener(this);
		CompositeStore.getInstance().addCallStateListener(
				this.callStateListener, true);
	}

	/**
	 * Opens the 800 ms window in which ContactObserver ignores changes.
	 */
	public void refreshContacts() {
		this.contactObserver.markStopTime();
	}

	public void suspendMsgObserver() {
		this.msgObserverStopped = true;
		if (AppBootstrap.remoteProxy != null) {
			AppBootstrap.remoteProxy.setAutoBlock(true);
		}
	}

	/**
	 * Opens a fresh ignore window on the message observer and stops the remote service;
	 * AppRefresher calls this on start, resume and unlock.
	 */
	public void refreshAll() {
		if (this.msgObserver != null) {
			this.msgObserver.resetChangeWindow();
		}

		if (AppBootstrap.remoteProxy != null) {
			AppBootstrap.remoteProxy.reset();
		}
	}

	public void refreshMsgData() {
		if (this.msgObserver != null) {
			this.msgObserver.resetChangeWindow();
		}
	}

	/**
	 * Zeroing the window start makes the next message change pass the ignore check.
	 */
	public void scheduleMsgSync() {
		if (this.msgObserver != null) {
			this.msgObserver.clearWindow();
		}
	}

	public boolean isMsgObserverStopped() {
		Logger.debug("AppDataObserver", new Object[] { "isMsgObserverStopped|stop=",
				Boolean.valueOf(this.msgObserverStopped) });
		return this.msgObserverStopped;
	}

	/**
	 * Cancels any pending debounced sync and runs one at once, so changes held back while stopped
	 * are picked up now.
	 */
	public void resumeMsgObserver() {
		this.msgObserverStopped = false;
		if (AppBootstrap.remoteProxy != null) {
			AppBootstrap.remoteProxy.setAutoBlock(false);
		}
		if (this.msgObserver != null) {
			this.msgHandler.removeMessages(0);
			this.msgObserver.runMsgSync();
		}
	}

	@Override
	public void onEvent(String source, int type, int arg1, int arg2,
			Object obj) {
		// Only type 11 read-status events count: arg1 16 refreshes the private-message
		// notification if one is shown, and any other arg1 resends the unread broadcast.
		if (("globalevent_read_status".equals(source)) && (type == 11)) {
			if (arg1 == 16) {
				Logger
						.debug(
								"globalevent_read_status",
								"AppDataObserver|READ_STATUS_UNREAD_MSG_CHANGE|event.arg1 == IMsgConv.CHAT_TYPE_PRIVATE");
				if (PrivateMessageNotifier.isNotified()) {
					PrivateMessageNotifier.notifyUpdateForMessage(
							this.context, false, null);
				}
			} else {
				sendUnreadBroadcast();
			}
		}
	}

	/**
	 * Broadcasts the total unread count for the widget and refreshes the message notification if
	 * one is showing.
	 */
	private void sendUnreadBroadcast() {
		int unreadMsgCount = UnreadDraftManager.getInstance()
				.getTotalUnreadCount();
		Logger.debug("globalevent_read_status", new Object[] {
				"AppDataObserver|READ_STATUS_UNREAD_MSG_CHANGE|unreadCount=",
				Integer.valueOf(unreadMsgCount) });

		Intent intent = new Intent();
		intent.setAction("com.tencent.action.PHONEBOOK_WIDGET_MSGUNREAD");
		intent.putExtra("EXTRA_UNREAD_COUNT", unreadMsgCount);
		this.context.sendBroadcast(intent);
		if (MessageNotifier.isNotificationShown()) {
			MessageNotifier.notifyMessage(this.context, false, false, null);
		}
	}
}

package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unread incoming messages of one message store, per conversation: the system SMS store
 * (getInstance) or the private store (getPrivateInstance). The counts are read from the store on
 * refreshAll and marked stale whenever the store changes (registerEvents); hasUnread tells a
 * caller that the counts are stale and refreshAll should run before they are read.
 */
public class UnreadDraftManager {

	private static UnreadDraftManager instance;
	private static UnreadDraftManager privateInstance;

	private static final String[] PROJECTION = { "_id", "thread_id", "address", "date", "body",
			"subject", "type", "read" };

	private final Uri storeUri;
	private final boolean isPrivate;
	/** thread -> its unread messages, newest first */
	private final Map<IdModel.Id, List<MessageItem>> unreadByThread = new HashMap<IdModel.Id, List<MessageItem>>();
	private MessageItem latest;
	private int totalUnread;
	private volatile boolean stale = true;
	private ContentObserver observer;

	private UnreadDraftManager(Uri storeUri, boolean isPrivate) {
		this.storeUri = storeUri;
		this.isPrivate = isPrivate;
	}

	public static synchronized UnreadDraftManager getInstance() {
		if (instance == null) {
			instance = new UnreadDraftManager(Uri.parse("content://sms"), false);
		}
		return instance;
	}

	public static synchronized UnreadDraftManager getPrivateInstance() {
		if (privateInstance == null) {
			privateInstance = new UnreadDraftManager(
					Uri.parse("content://com.tencent.qqphonebook.privatemsg/private_sms"), true);
		}
		return privateInstance;
	}

	/** Marks the counts stale whenever the store changes. */
	public synchronized void registerEvents() {
		if (observer == null) {
			observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
				@Override
				public void onChange(boolean selfChange) {
					stale = true;
				}
			};
			AppContext.context.getContentResolver().registerContentObserver(storeUri, true, observer);
		}
	}

	/** True while the counts are stale (the store changed since the last refreshAll). */
	public boolean hasUnread() {
		return stale;
	}

	/** Reads the unread incoming messages (type 1, read 0) of the store again. */
	public synchronized void refreshAll() {
		Map<IdModel.Id, List<MessageItem>> map = new HashMap<IdModel.Id, List<MessageItem>>();
		MessageItem newest = null;
		int total = 0;
		Context context = AppContext.context;
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(storeUri, PROJECTION, "type = ? AND read = ?",
					new String[] { "1", "0" }, "date DESC");
			while (cursor != null && cursor.moveToNext()) {
				SmsMessageItem msg = new SmsMessageItem();
				long threadId = cursor.getLong(1);
				IdModel.Id thread = isPrivate ? IdModel.Id.forChannel(threadId) : IdModel.Id.forContact(threadId);
				msg.setId(isPrivate ? IdModel.Id.forChannel(cursor.getLong(0)) : IdModel.Id.forContact(cursor.getLong(0)));
				msg.setThreadId(thread);
				msg.setAddress(cursor.getString(2));
				msg.setDate(cursor.getLong(3));
				msg.setBody(cursor.getString(4));
				msg.setSubject(cursor.getString(5));
				msg.setType(cursor.getInt(6));
				msg.setRead(cursor.getInt(7));
				msg.setDiscriminator("sms");
				List<MessageItem> list = map.get(thread);
				if (list == null) {
					list = new ArrayList<MessageItem>();
					map.put(thread, list);
				}
				list.add(msg);
				if (newest == null) {
					newest = msg;
				}
				total++;
			}
		} catch (RuntimeException e) {
			Logger.e("UnreadDraftManager", "refreshAll", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		unreadByThread.clear();
		unreadByThread.putAll(map);
		latest = newest;
		totalUnread = total;
		stale = false;
	}

	/**
	 * The unread count changed (a message received or marked read): the counts are read again and
	 * the read status event posted (the messages tab's unread dot, the unread listeners).
	 */
	public void refreshAndNotify() {
		refreshAll();
		((EventCenter) ServiceLocator.getService("EventCenter")).post("globalevent_read_status", 11, 0, 0, null);
	}

	private void ensureLoaded() {
		if (stale) {
			refreshAll();
		}
	}

	/** thread id -> number of unread messages; only threads with unread messages are in it. */
	public synchronized Map getUnreadMap() {
		ensureLoaded();
		Map<IdModel.Id, Integer> counts = new HashMap<IdModel.Id, Integer>();
		for (Map.Entry<IdModel.Id, List<MessageItem>> e : unreadByThread.entrySet()) {
			counts.put(e.getKey(), Integer.valueOf(e.getValue().size()));
		}
		return counts;
	}

	public synchronized int getTotalUnreadCount() {
		ensureLoaded();
		return totalUnread;
	}

	/** The newest unread message of the store, or null. */
	public synchronized MessageItem getLatestDraft() {
		ensureLoaded();
		return latest;
	}

	public synchronized int getUnreadCount(IdModel.Id threadId) {
		ensureLoaded();
		List<MessageItem> list = unreadByThread.get(threadId);
		return list == null ? 0 : list.size();
	}

	/** The newest unread message of the thread, or null. */
	public synchronized MessageItem getDraft(IdModel.Id threadId) {
		ensureLoaded();
		List<MessageItem> list = unreadByThread.get(threadId);
		return list == null || list.isEmpty() ? null : list.get(0);
	}

	public boolean hasUnreadDraft(IdModel.Id threadId) {
		return getUnreadCount(threadId) > 0;
	}
}

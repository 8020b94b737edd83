/*
 * A singleton front end over MessageStorageFacade. Each queue method, holding that queue's own
 * lock, asks the facade to post an async task and appends the WeakCallbackHolder it returns. A
 * flush later drains the queue under the same lock and calls callTarget on each holder in the
 * order they were added. List, batch and digest requests all share convQueue and convLock, so one
 * flushConvQueue covers all three. The remaining methods forward straight to the facade's
 * synchronous calls.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class MessageStorageDispatcher {

	/**
	 * Created lazily by getInstance with double-checked locking on the class.
	 */
	private static MessageStorageDispatcher instance = null;

	/**
	 * Each queue is only touched while holding its matching lock object below.
	 */
	private LinkedList convQueue = new LinkedList();
	private LinkedList msgQueue = new LinkedList();
	private LinkedList spareQueue = new LinkedList();
	private LinkedList lockedQueue = new LinkedList();
	/**
	 * Separate locks let conversation, message and locked-page requests queue and flush
	 * independently.
	 */
	private final Object convLock = new Object();
	private final Object msgLock = new Object();
	private final Object spareLock = new Object();
	private final Object lockedLock = new Object();

	private MessageStorageDispatcher() {
	}

	public static MessageStorageDispatcher getInstance() {
		if (instance == null) {
			synchronized (MessageStorageDispatcher.class) {
				if (instance == null) {
					instance = new MessageStorageDispatcher();
				}
			}
		}
		return instance;
	}

	public WeakCallbackHolder queueMsgList(MessageStorageFacade storage,
			long threadId, int start, int count, boolean sorted) {
		synchronized (msgLock) {
			// The count becomes an end index that is passed in the facade's len slot; for example,
			// start 20 and count 10 gives 30. A large start plus count can overflow int.
			int end = start + count;
			WeakCallbackHolder weakHolder = storage.getMsgListAsync(threadId,
					start, end, sorted);
			msgQueue.add(weakHolder);
			return weakHolder;
		}
	}

	public WeakCallbackHolder queueConvList(MessageStorageFacade storage,
			boolean fetchGroupData, boolean fetchSingleData) {
		synchronized (convLock) {
			WeakCallbackHolder weakHolder = storage.getConvListAsync(
					fetchGroupData, fetchSingleData);
			convQueue.add(weakHolder);
			return weakHolder;
		}
	}

	/**
	 * 以批处理的方式查询会话列表
	 */
	public WeakCallbackHolder queueConvListBatch(MessageStorageFacade storage,
			Set recipientIds, boolean fetchGroupData, boolean fetchSingleData) {
		// Joins the same queue as the plain list and digest requests, so its holder fires on the
		// next flushConvQueue.
		synchronized (convLock) {
			WeakCallbackHolder weakHolder = storage.getConvListBatchAsync(
					recipientIds, fetchGroupData, fetchSingleData);
			convQueue.add(weakHolder);
			return weakHolder;
		}
	}

	public void flushConvQueue() {
		synchronized (convLock) {
			WeakCallbackHolder weakHolder;
			// poll returns null once the queue is empty, which ends the loop. Each holder is
			// removed before its target is called.
			while ((weakHolder = (WeakCallbackHolder) convQueue.poll()) != null) {
				weakHolder.callTarget();
			}
		}
	}

	public WeakCallbackHolder queueConvDigest(MessageStorageFacade storage) {
		synchronized (convLock) {
			WeakCallbackHolder weakHolder = storage.getConvDigestAsync();
			convQueue.add(weakHolder);
			return weakHolder;
		}
	}

	/**
	 * Here end is forwarded as is, into the facade parameter named len.
	 */
	public WeakCallbackHolder queueLockedMsgList(MessageStorageFacade storage,
			int start, int end) {
		synchronized (lockedLock) {
			WeakCallbackHolder weakHolder = storage.getLockedMsgListAsync(start,
					end);
			lockedQueue.add(weakHolder);
			return weakHolder;
		}
	}

	public void flushLockedQueue() {
		synchronized (lockedLock) {
			WeakCallbackHolder weakHolder;
			while ((weakHolder = (WeakCallbackHolder) lockedQueue.poll()) != null) {
				weakHolder.callTarget();
			}
		}
	}

	public BackgroundQuery getConversation(MessageStorageFacade storage, long id) {
		return storage.getConversation(id);
	}

	public LinkedList getConversations(MessageStorageFacade storage, Set ids) {
		// Both flags are true, so group and single conversations are both requested.
		boolean b = true;
		return storage.getConversations(ids, b, b);
	}

	public int deleteConversation(MessageStorageFacade storage, Set set, boolean flg,
			AtomicReference atomicRef) {
		return storage.deleteConversation(set, flg, atomicRef);
	}

	public BackgroundQuery getConversationByRecipients(MessageStorageFacade storage,
			String param) {
		return storage.getConversationByRecipients(param);
	}

	public BackgroundQuery getConversationForRecipients(MessageStorageFacade storage,
			String recipient, int memberCount, int threadType) {
		// A null recipient makes the facade return -1 without running a task. That then looks up
		// the condition "_id=-1".
		long id = storage.getOrCreateThreadIdFor(recipient, memberCount, threadType);
		return storage.getConversation(id);
	}

	public long getOrCreateThreadIdForList(MessageStorageFacade storage, List list) {
		HashSet set = new HashSet();
		Iterator itr = list.iterator();
		while (itr.hasNext()) {
			// Each element must be a String or the cast throws ClassCastException. Duplicates
			// collapse in the set, so ["a","a","b"] yields two recipients.
			String elm = (String) itr.next();
			set.add(elm);
		}
		return storage.getOrCreateThreadId(set);
	}

	public int markReadByThread(MessageStorageFacade storage, long id, Set set) {
		return storage.markRead(id, set);
	}

	public long saveDraft(MessageStorageFacade storage, IdModel.Id id, String msg) {
		// No recipient set is passed, so the draft is saved against the thread id alone.
		return storage.saveDraft(id.getId(), msg, null);
	}

	public void deleteDraft(MessageStorageFacade storage, IdModel.Id id) {
		storage.deleteDraft(id.getId());
	}

	public boolean deleteMsgExists(MessageStorageFacade storage, IdModel.Id msgId, String type) {
		// True only when the facade reports at least one deleted row. Zero or a negative count
		// gives false.
		return storage.deleteMsg(msgId.getId(), type) > 0;
	}

	/**
	 * 用uniId来查找消息
	 */
	public MessageItem getMsgByUniId(MessageStorageFacade storage, long uniId) {
		return storage.getMsgByUniId(uniId);
	}

	/**
	 * 同步获得会话内消息的列表
	 */
	public LinkedList getMsgListSync(MessageStorageFacade storage, long threadId,
			int start, int count, boolean sorted) {
		// As in queueMsgList, count is turned into an end index before it reaches the facade.
		int end = start + count;
		return storage.getMsgListSync(threadId, start, end, sorted);
	}

}

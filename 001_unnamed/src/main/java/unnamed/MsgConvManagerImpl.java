/*
 * Serves and changes message conversation lists for one of two manager types, 7 or 16, each with
 * its own in-memory ConversationSet caches. List requests pick one cache by chat type, and lookups
 * search the caches in a fixed order before falling back to DataLoaderController. Most changes are
 * not applied here but published as EventCenterHelper events. PrivateEventListener receives events
 * back and queues handler messages, and it relies on the chatType, digestLoaded and
 * pending-request fields set here. When a list request comes before the digests have loaded, it is
 * recorded as pending and answered with 2.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class MsgConvManagerImpl implements BackgroundStore {

	private final String tag = "MsgConvManagerImpl";

	private Context context = null;
	private LoadListener loadListener = null;
	private DigestRequestListener eventListener = null;
	private ConversationSet sysCache = null;
	private ConversationSet qxinCache = null;
	private ConversationSet smsCache = null;
	private ConversationSet privateCache = null;
	/**
	 * Holds the caches made for the manager type: sys, qxin and sms for type 7, and only the
	 * private cache for type 16.
	 */
	private ConversationSet[] cacheArray;
	private MsgSetLock specialConvLoader = null;
	/**
	 * Chat type of the latest list request; the listener forwards list-changed event 500201 only
	 * when the event's chat type equals this value.
	 */
	int chatType;
	/**
	 * Chat type before the latest request; when it differs from chatType, getConversationList
	 * resets the index and the caches.
	 */
	private int lastChatType;
	/**
	 * Set, with pendingStartPos and pendingLen, when a list request comes before the digests are
	 * loaded, so the listener can schedule message 65293 once the digest event arrives.
	 */
	private boolean hasPendingRequest;
	int pendingStartPos;
	int pendingLen;
	/**
	 * Only 7 and 16 make caches; most methods branch on it and touch only the caches made for that
	 * value.
	 */
	final int managerType;
	/**
	 * Built on the looper of the shared MsgCacheHandler, so messages the listener posts run on
	 * that looper's thread.
	 */
	Handler handler = null;
	private static MsgCacheHandler cacheHandler = MsgCacheHandler.getInstance();
	/**
	 * Set once by the listener on the first digest event, so message 65296 is sent only once per
	 * manager.
	 */
	boolean digestLoaded = false;
	int loadState = 0;

	public MsgConvManagerImpl(Context context, int managerType) {
		this.context = null;
		this.loadListener = null;
		this.eventListener = null;
		this.sysCache = null;
		this.qxinCache = null;
		this.smsCache = null;
		this.privateCache = null;
		this.specialConvLoader = null;
		this.handler = null;
		this.digestLoaded = false;
		this.loadState = 0;

		this.context = context;
		this.managerType = managerType;
		this.loadListener = new MsgConvEventListener(this);
		this.eventListener = new PrivateEventListener(this);
		this.handler = new PrivateMessageHandler(this, this.cacheHandler.getLooper());
		this.specialConvLoader = new MsgSetLock();

		// Type 7 stores sys (3), qxin (4) and sms (7) at indices 0, 1 and 2: i starts at 0, j
		// becomes 1, then i becomes 2.
		if (this.managerType == 7) {
			this.chatType = 7;
			this.lastChatType = this.chatType;
			int i = 0;
			this.cacheArray = new ConversationSet[3];
			this.sysCache = new ConversationSet(context, 3);
			this.cacheArray[i] = this.sysCache;
			int j = i = i + 1;
			this.qxinCache = new ConversationSet(context, 4);
			this.cacheArray[j] = this.qxinCache;
			i = j + 1;
			this.smsCache = new ConversationSet(context, 7);
			this.cacheArray[i] = this.smsCache;
			DataLoaderController.getInstance(this.context).loadDigests();
		}
		else if (this.managerType == 16) {
			this.chatType = 16;
			this.lastChatType = this.chatType;
			this.cacheArray = new ConversationSet[1];
			this.privateCache = new ConversationSet(context, 16);
			this.cacheArray[0] = this.privateCache;
			DataLoaderController.getInstance(this.context).loadSysConvList();
		}
	}

	/**
	 * Releases and nulls both listeners, so a second call does nothing; the handler and the caches
	 * are left as they are.
	 */
	public void release() {
		if (this.loadListener != null) {
			this.loadListener.release();
			this.loadListener = null;
		}
		if (this.eventListener != null) {
			this.eventListener.release();
			this.eventListener = null;
		}
	}

	@Override
	public int getUnreadCount(int unreadType) {
		return DataLoaderController.getInstance(this.context).getCount(unreadType);
	}

	private void setPendingRequest(int startPos, int len) {
		hasPendingRequest = true;
		pendingStartPos = startPos;
		pendingLen = len;
	}

	final void clearPendingRequest() {
		Logger.e("MsgConvManagerImpl", "clearPendingRequest");
		this.hasPendingRequest = false;
		this.pendingStartPos = 0;
		this.pendingLen = 0;
	}

	/**
	 * getConversationList clamps a negative start to 0 before recording it, so a recorded request
	 * always passes the start check.
	 */
	final boolean hasPendingRequest() {
		return (this.hasPendingRequest) && (this.pendingStartPos >= 0);
	}

	/**
	 * Masks 1, 3 and 4 test bits 1, 2 and 4, which depend on the combined digest; bit 16 depends
	 * on the private digest. For example, 7 needs the combined digest, 16 needs the private one,
	 * and 23 needs both.
	 */
	private boolean needsLoad(int startPos, int len, int chatType) {

		boolean needsLoad = false;
		if ( ((chatType & 1) > 0 ) ||  ((chatType & 3) > 0 ) || ((chatType & 4) > 0 ) ) {
			if ( !DataLoaderController.getInstance(context).isCombinedDigestLoaded() ) {
				needsLoad = true;
			}
		}
		if (  (chatType & 16) > 0 ) {
			if ( !DataLoaderController.getInstance(context).isPrivateDigestLoaded() ) {
				needsLoad = true;
			}

		}

		return needsLoad;
	}

	/**
	 * Passes the requested chat type to every cache this manager owns.
	 */
	private void applyChatType(int chatType) {
		if (this.managerType == 7) {
			smsCache.setSkipChatType(chatType);
			qxinCache.setSkipChatType(chatType);
			sysCache.setSkipChatType(chatType);
		}
		else if (this.managerType == 16) {
			privateCache.setSkipChatType(chatType);
		}
	}

	@Override
	public int getConversationList(int startPos, int len, int chatType, AtomicReference result) {

		Logger.e("MsgConvManagerImpl", String.format("getConversationList|startPos = %d, len = %d, chatType = %d", startPos, len, chatType));

		int retval = 0;  // DONE

		if  (chatType == 17 || chatType == 18) {
				return  specialConvLoader.requestDataSet(chatType, startPos, len);
		} else {

			if (startPos < 0) {
				startPos = 0;
			}

			// The old value must be saved before chatType is overwritten; otherwise a change of
			// type would never be seen.
			this.lastChatType = this.chatType;
			this.chatType = chatType;
			int resetCombined = 0;

			applyChatType(this.chatType);

			// Nothing is requested from the caches yet: the range is kept until the listener sees
			// the digest event.
			if ( needsLoad(startPos, len, chatType)) {
				setPendingRequest(startPos, len);
				Logger.e("MsgConvManagerImpl", "getConversationList|return LOAD_RETVAL_PENDING *** ");

				retval = 2;

			} else {

				// A private list read from position 0 starts from a fresh index, even without a
				// type change.
				if ((startPos == 0) && (this.chatType == 16)) {
					Logger.e("MsgConvManagerImpl", "resetIndexPrivates *** ");
					QxinStatus.resetIndex();
				}
				// Switching type resets the index and sets resetCombined, so the chosen case
				// clears stale pages from all caches.
				if (this.lastChatType != this.chatType) {
					resetCombined = 1;
					Logger.e("MsgConvManagerImpl", "resetIndexCombined *** ");
					QxinStatus.resetIndex();
				}

				switch (chatType) {
					// Each combined case follows the same order: on a type change, reset all three
					// caches (cancelling requests on the other two); then stop the other two
					// loaders, cancel pending requests on the chosen cache, and request the range
					// from it.
					case 3:

						if ( this.managerType == 7) {
							if (resetCombined == 1) {
								sysCache.reset();
								qxinCache.cancelAll();
								qxinCache.reset();
								smsCache.cancelAll();
								smsCache.reset();
							}
							sysCache.getScrollDirection();
							qxinCache.stopLoader();
							smsCache.stopLoader();
							sysCache.cancelAll();
							retval = sysCache.requestConversationList(startPos, len, result);
						}


						break;

					case 4:

						if (this.managerType == 7) {
							if (resetCombined == 1) {
								sysCache.cancelAll();
								sysCache.reset();
								qxinCache.reset();
								smsCache.cancelAll();
								smsCache.reset();
							}
							sysCache.stopLoader();
							qxinCache.getScrollDirection();
							smsCache.stopLoader();
							qxinCache.cancelAll();
							retval = qxinCache.requestConversationList(startPos, len, result);
						}
						break;

					case 7:

						if (this.managerType == 7) {
							if (resetCombined == 1) {
								sysCache.cancelAll();
								sysCache.reset();
								qxinCache.cancelAll();
								qxinCache.reset();
								smsCache.reset();
							}
							sysCache.stopLoader();
							qxinCache.stopLoader();
							smsCache.getScrollDirection();
							smsCache.cancelAll();
							retval = smsCache.requestConversationList(startPos, len, result);
						}
						break;

					// A type-16 manager owns one cache, so a type change is not expected here; the
					// assert fires only when assertions are enabled.
					case 16:
						if (this.managerType == 16) {
							if (resetCombined == 1) {
								assert false;
							}
							privateCache.cancelAll();
							retval = privateCache.requestConversationList(startPos, len, result);
						}
						break;
				}
			}
		}

		return retval;
	}

	@Override
	public boolean updateConversation(BackgroundQuery conv) {

		boolean updated = false;

		if (conv != null) {

			int convtype = conv.getConvType();
			switch (convtype) {
				case 1:
				case 6:
				case 16:
					if ( this.managerType == 7  || ( this.managerType == 16 ) ) {
						if  (  (QxinStatus.isQxinEnabled() ) || ((convtype != 6)  ) ) {
							postConversationUpdate(conv);
							updated = true;
						}
					}
					break;
				default:
					updated = false;
					break;
			}
		}
		return updated;
	}

	private void postConversationUpdate(BackgroundQuery conv) {
			EventCenterHelper.getInstance().publishPrivateConvEventArgs(500213, conv.getConvType(), 0, conv, this);
	}

	@Override
	public boolean deleteConversation(Id convId) {
		boolean changed = false;
		if (convId != null) {
			postDeleteConversation(convId, false);
			changed = true;
		}
		return changed;
	}

	@Override
	public BackgroundQuery getConversationById(Id convId, boolean queryDB) {
		BackgroundQuery conv = null;
		if ( convId != null ) {
			Logger.e("MsgConvManagerImpl", "getConversationById| convId = " + convId.getId() + ", querryDb = " + queryDB);

			if ( convId.isContact() ) {
				if ( this.managerType == 7) {
					conv = sysCache.findOrLoadConv(convId, false);
					if ( conv == null ) {
						conv = smsCache.findOrLoadConv(convId, false);
					}
				}
			}
			else if ( convId.isGroup() ) {
				if ( this.managerType == 7 ) {
					conv = sysCache.findOrLoadConv(convId, false);
					if ( ( conv == null ) ){
						conv = qxinCache.findOrLoadConv( convId, false );
						if ( conv == null ) {
							conv = smsCache.findOrLoadConv(convId, false);
						}
					}
				}
			}
			else if ( convId.isChannel() )  {
				if ( this.managerType == 16 ) {
					conv = privateCache.findOrLoadConv(convId, false);
				}
			}
			else {
				return conv;
			}

			if ( ( conv == null ) && (queryDB) ) {
				conv = DataLoaderController.getInstance(context).getConv(convId);
			}
		}

		return conv;
	}

	@Override
	public BackgroundQuery getConversationByAddress(int chatType, List addresses) {
		return getConversationByAddressDb(chatType, addresses, true);
	}

	/**
	 * Builds an address key from the recipients cache for chatType, then searches the caches in
	 * the same order as getConversationById, keyed by type 1, 6 or 16. Any other type with a
	 * non-empty key returns null without the database. A null or empty key skips the caches and,
	 * when querryDB is true, is passed as it is to getConvByAddress.
	 */
	public BackgroundQuery getConversationByAddressDb(int chatType, List addresses, boolean querryDB) {

		BackgroundQuery conv = null;

		Logger.e("MsgConvManagerImpl", "getConversationByAddressDb| addressList = " + addresses + ", chatType = " + chatType + ", queryDb = " + querryDB);

		RecipientsCache rc = DataLoaderController.getInstance(context).getConvHolder(chatType);

		String addrKey = null;

		if ( rc != null ) {
			addrKey = ThreadIdResolver.buildIdsString(rc, addresses);
		}

		if ((addrKey != null) && ( addrKey.length() > 0)  ) {

			if (chatType == 1) {

				if ( this.managerType == 7 ) {
					conv = sysCache.findConvOfType(chatType, addrKey, false);
					if (conv == null) {
						conv = smsCache.findConvOfType(chatType, addrKey, false);
					}
				}
			}
			else if (chatType == 6) {

				if (this.managerType == 7) {
					conv = sysCache.findConvOfType(chatType, addrKey, false);
					if (conv == null) {
						conv = qxinCache.findConvOfType(chatType, addrKey, false);
						if (conv == null) {
							conv = smsCache.findConvOfType(chatType, addrKey, false);
						}
					}
				}
			}
			else if (chatType == 16) {

				if ( this.managerType == 16) {
					conv = privateCache.findConvOfType(chatType, addrKey, false);
				}

			}
			else {
				return conv;
			}
		}

		if ( ( conv == null ) && ( querryDB ) ) {
			conv = DataLoaderController.getInstance(context).getConvByAddress(chatType, addrKey);
		}

		return conv;
	}

	@Override
	public BackgroundQuery getOrCreateConversationByAddress(int convType, List recipients) {
		Logger.e("MsgConvManagerImpl", "getOrCreateConversationByAddress| chatType = " + recipients + ", chatType = " + convType);

		BackgroundQuery conv = getConversationByAddressDb(convType, recipients, false);
		if ( conv == null ) {
			conv = DataLoaderController.getInstance(context).getConvByRecipients(convType, recipients);
		}

		return conv;
	}

	/**
	 * Publishes 500219 with this manager's type and the id, so listeners learn which conversation
	 * the id maps to.
	 */
	private void postConvResolved(Id id, BackgroundQuery conv) {
		EventCenterHelper.getInstance().publishPrivateConvEventArgs(500219, this.managerType, 0, conv, id);
	}

	@Override
	public boolean setConversationTitle(Id convId, String title) {

		boolean success = false;

		if ( convId != null ) {

			if (!convId.isContact()) {

				MessageItem msgItem = DataLoaderController.getInstance(context).getMessageItem(convId);

				if ( msgItem != null ) {
					success = DataLoaderController.getInstance(context).updateMessageItem(msgItem, title, ThreadGroupingHelper.typeFlagOf(convId));

					Id threadId = msgItem.getThreadId();
					if (threadId != null) {
						BackgroundQuery conv = getConversationById(threadId, false);
						if (conv != null) {
							postConvResolved(convId, conv);
						}
					}
				}

			} else {
				success = DataLoaderController.getInstance(context).updateConvTitle(convId, title);
			}
		}

		return success;
	}

	@Override
	public boolean updateConversationDate(Id convId, long newTS, boolean forward) {

		boolean result = false;

		MessageStorage msgStore = new MessageStorage(1);
		if ( msgStore.cleanGroupMsg(convId.getId(), newTS,  forward)) {
			EventCenterHelper.getInstance().publishPrivateConvEvent( 500233 , ThreadGroupingHelper.typeFlagOf(convId), 0, convId);
			result = true;
		}

		return result;
	}

	@Override
	public boolean deleteConversationById(Id id, boolean deleteLockmsg, AtomicReference convIds) {

		boolean success = true;
		boolean onlyLocked = false;
		List lockedConvIds;

		Logger.e("MsgConvManagerImpl", "deleteConversationById| convId = " + id + ", deleteLockmsg = " + deleteLockmsg);

		if (id.isGroup() || id.isContact() || id.isChannel() ) {
			if (DataLoaderController.getInstance(context).loadConvInfo(id, deleteLockmsg, convIds)) {

				if ((convIds != null) && (!deleteLockmsg)) {

					lockedConvIds = (List) convIds.get();
					if (lockedConvIds != null) {

						if (lockedConvIds.contains(id)) {
							onlyLocked = true;
						}
					}
				}
				postDeleteConversation(id, onlyLocked);
				success = true;
			} else {
				success = false;
			}
		} else {
			success = false;
		}
		return success;
	}

	private void postDeleteConversation(Id id, boolean onlyLocked) {
		// Carries this manager and the boxed onlyLocked flag as extra event arguments.
		EventCenterHelper.getInstance().publishPrivateConvEventArgs(500214, ThreadGroupingHelper.typeFlagOf(id), 0, id, this, Boolean.valueOf(onlyLocked));
	}

	@Override
	public int deleteConversations(Set threadIds, boolean deleteLockmsg, AtomicReference convIds) {


		Logger.e("MsgConvManagerImpl", "deleteConversationById| convIds = " + threadIds + ", deleteLockmsg = " + deleteLockmsg);

		int deletedCount = 0;
		if (threadIds != null) {
			int threadSize = threadIds.size();
			if ( threadSize != 0 ) {

				deletedCount = DataLoaderController.getInstance(context).loadConvInfoBatch(threadIds, deleteLockmsg, null);

				Logger.e("MsgConvManagerImpl", "deleteConversationById|deletedCount = " + deletedCount);

				Id id;
				Iterator itor = threadIds.iterator();
				boolean isPrivate = false;
				boolean isChanged = false;
				boolean isGroup = false;
				// Scans every id first, then publishes at most one event: 500101 when a type-7
				// manager saw any group, or 500102 when a type-16 manager saw any channel.
				while (true) {
					if (itor.hasNext()) {
						id = (Id)itor.next();
						if (id.isContact()) {
							isChanged = true;
						}
						else if (id.isGroup()) {
							isGroup = true;
						}
						else if (id.isChannel()) {
							isPrivate = true;
						}
					}
					else {

						if ( this.managerType == 7) {
							if (isGroup) {
								EventCenterHelper.getInstance().publishPrivateConvEvent(500101, 6, 0, null);
							}
						}
						else if ( this.managerType == 16 ) {
							if (isPrivate) {
								EventCenterHelper.getInstance().publishPrivateConvEvent(500102, 16, 0, null);
							}
						}
						break;
					}
				}
			}
		}
		return deletedCount;
	}

	@Override
	public int markReadAllConversations(int convType) {

		Logger.e("MsgConvManagerImpl", "markReadAllConversations| chatType = " + convType);

		int changed = DataLoaderController.getInstance(context).getCountForType(convType);

		postMarkAllRead(convType);

		return changed;
	}

	private void postMarkAllRead(int i) {
		EventCenterHelper.getInstance().publishPrivateConvEvent(500217, i, 0, null);
	}

	@Override
	public int getConversationCount(int startPos, int len, AtomicReference result) {
		int count = 0;
		if (this.managerType == 7) {
			count = specialConvLoader.requestDataSet(8, startPos, len);
		}
		return count;
	}

	@Override
	public void sendTextMessage(Id convId, String msgStr) {

		SmsMessageItem smsMsg = new SmsMessageItem();
		smsMsg.setThreadId(convId);
		smsMsg.setBody(msgStr);

		long currTS = System.currentTimeMillis();
		smsMsg.setDate(currTS);

		int convType = ThreadGroupingHelper.typeFlagOf(convId) ;
		EventCenterHelper.getInstance().publishPrivateConvEvent(500225, convType, 0, smsMsg);

		if (convType == 1) {
			AppRefresher.refreshOnUnlock();
		}

		DataLoaderController.getInstance(context).updateConvStatus(convId, msgStr);
		BackgroundQuery conv = getConversationById(convId, false);
		if (conv != null) {
			((ConversationMsgList)conv).sendUpdate(0);
		}
	}

	@Override
	public void clearConversationUnread(Id convId) {

		int convType = ThreadGroupingHelper.typeFlagOf(convId);

		EventCenterHelper.getInstance().publishPrivateConvEvent(500226, convType, 0, convId);
		if (convType == 1) {
			AppRefresher.refreshOnUnlock();
		}
		DataLoaderController.getInstance(context).deleteConv(convId);
		BackgroundQuery conv = getConversationById(convId, false);
		if (conv != null) {
			((ConversationMsgList)conv).sendUpdate(0);
		}
	}

	/**
	 * Called by the listener for event 500205 on a type-7 manager; applies status 1 to the sys and
	 * sms caches and leaves the qxin cache untouched.
	 */
	final void markSysConvSetDirty() {
		Logger.e("MsgConvManagerImpl", "doMarkConvSetDirtyForSys");
		sysCache.applyStatusToAll(1);
		smsCache.applyStatusToAll(1);
	}

	/**
	 * The qxin cache is reset outright, while the sys and sms caches only get status 6.
	 */
	final void markQxinConvSetDirty() {
		Logger.e("MsgConvManagerImpl", "doMarkConvSetDirtyForQXin");
		qxinCache.reset();
		sysCache.applyStatusToAll(6);
		smsCache.applyStatusToAll(6);
	}

	final void markPrivateConvSetDirty() {
		Logger.e("MsgConvManagerImpl", "doMarkConvSetDirtyForPrivates");
		privateCache.applyStatusToAll(16);
	}

	/**
	 * These static forwarders let other code in the package reach the private methods of the same
	 * names.
	 */
	static void refreshConversations(MsgConvManagerImpl m, List threads) {
		m.refreshConversations(threads);
	}

	static void doInsertNewMsgs(MsgConvManagerImpl m, List msgList, int convType) {
		m.doInsertNewMsgs(msgList, convType);
	}

	/**
	 * Each element must be a Long thread id. For each one found in the qxin or sms cache, the
	 * conversation is fetched again from the loader, and the cached list preloads the loaded
	 * start-to-end range.
	 */
	private void refreshConversations(List threads) {
		if ( threads != null ) {
			Iterator itor = threads.iterator();
			while (true) {
				if (itor.hasNext()) {
					long threadId = ((Long) itor.next()).longValue();
					ConversationMsgList convlist = (ConversationMsgList) getConversationByThreadId(threadId);
					if (convlist != null) {
						ConversationMsgList loaded = (ConversationMsgList) DataLoaderController.getInstance(this.context).getConv(convlist.getThreadId());
						if ( loaded != null ) {
							convlist.requestPreloadData(loaded.getStartPos(), loaded.getEndPos());
						}
					}
				} else {
					return;
				}
			}
		}
	}

	/**
	 * Searches only the qxin cache and then the sms cache, never sys; a non-positive id or a
	 * type-16 manager returns null.
	 */
	public BackgroundQuery getConversationByThreadId(long threadId) {

		BackgroundQuery Conv = null;
		if (( threadId > 0L ) && ( this.managerType == 7) ) {
			Conv = qxinCache.findConvById(threadId);
			if (Conv == null) {
				Conv = smsCache.findConvById(threadId);
			}
		}
		return Conv;
	}

	/**
	 * Keeps the arrival order of messages within each thread; a message with a null thread id is
	 * logged and dropped.
	 */
	private void addToThreadGroupingMap(Map map, MessageItem msgItem, Id threadId) {

		List msgItemList;

		if ( threadId != null ) {
			msgItemList = (List)map.get(threadId);
			if ( msgItemList != null ) {
				msgItemList.add(msgItem);
			} else {
				ArrayList threadMsgs = new ArrayList();
				threadMsgs.add(msgItem);
				map.put(threadId, threadMsgs);
			}
		} else {
			Logger.warn( this.tag, "addToThreadGroupingMap|null thread id !!" );
		}
	}

	/**
	 * Type 7 accepts conversation types 1 and 6 (6 only while Qxin is enabled), and type 16
	 * accepts 16. Anything else leaves the map empty, so no task is queued. For example, messages
	 * m1(A), m2(B), m3(A) give {A:[m1,m3], B:[m2]} and one task.
	 */
	private void doInsertNewMsgs(List msgList, int convType) {

		Map groupingMsgList = null;

		Logger.e(this.tag, "doInsertNewMsgs begin.., chatType = ", convType);

		groupingMsgList = new HashMap();

		if ( this.managerType == 7) {
			if (convType == 1) {
				Iterator mItor = msgList.iterator();
				while (mItor.hasNext()) {
					MessageItem msgItem = (MessageItem) mItor.next();
					addToThreadGroupingMap(groupingMsgList, msgItem, msgItem.getThreadId());
				}
			}
			else if (convType == 6) {
				if ( QxinStatus.isQxinEnabled() ) {
					Iterator mItor = msgList.iterator();
					while (mItor.hasNext()) {
						MessageItem msgItem = (MessageItem) mItor.next();
						addToThreadGroupingMap(groupingMsgList, msgItem, msgItem.getThreadId());
					}
				}
			}
		}
		else if ((this.managerType == 16) && (convType == 16)) {
			Iterator mItor = msgList.iterator();
			while (mItor.hasNext()) {
				MessageItem msgItem = (MessageItem) mItor.next();
				addToThreadGroupingMap(groupingMsgList, msgItem, msgItem.getThreadId());
			}
		}

		if ( groupingMsgList.size() > 0 ) {
			doInsertNewMsgsInner(groupingMsgList);
		}

		Logger.e(this.tag, "doInsertNewMsgs ending.");
	}

	/**
	 * Insertion runs when LogicExecutor runs the task, not during this call.
	 */
	private void doInsertNewMsgsInner( Map groupingMsgList ) {

		Logger.e( this.tag, "doInsertNewMsgsInner|groupingMsgList() = ", groupingMsgList.size());

		// prepare task
		InsertNewMsgsTask task = new InsertNewMsgsTask(this, groupingMsgList);

		// commit
		LogicExecutor.getExecutor().onChanged( task );

	}

	/**
	 * Type 7 supports chat types 3, 4 and 7; type 16 supports only 16.
	 */
	final boolean isChatTypeSupported( int convType ) {

		boolean success = false;

		if ( this.managerType == 7 ) {
			if (  (convType == 7)  ||  (convType == 3) || (convType == 4) ) {
			 	success = true;
			}
		} else if  ( this.managerType == 16 ) {
			if ( convType == 16 ) {
				success = true;
			}
		}
		return success;
	}

	/**
	 * Contact and group ids belong to type 7, and channel ids to type 16; convId must be non-null.
	 */
	boolean isManagedId(Id convId) {
		boolean success = false;
		if ((convId.isContact() || convId.isGroup())) {
			if (this.managerType == 7) {
				success = true;
			}
		}
		if ( convId.isChannel() ) {
			if (this.managerType == 16) {
				success = true;
			}
		}
		return success;
	}

}

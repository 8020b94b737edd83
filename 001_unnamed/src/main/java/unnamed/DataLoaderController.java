/*
 * Keeps one shared controller over three MsgDataLoader instances (chat types 1, 6 and 16) and
 * routes each request to the loader that serves an id's kind: contact, group or channel. Loaders
 * report back through the DataLoaderListener callbacks. Those callbacks merge digest lists under
 * mDigestLock or mPrivateLock, set status bits, and publish results through EventCenterHelper once
 * every needed loader has reported. Digest lists are copy-on-write: writers build and assign a new
 * ArrayList instead of changing the old one, so a reader holding an earlier reference keeps a
 * stable view. Bulk count and delete calls are wrapped in beginBatchUpdate/endBatchUpdate so the
 * message observer stays suspended during the work.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class DataLoaderController implements DataLoaderListener {
	
	private final String tag = "DataLoaderController";

	private static DataLoaderController instance = null;

	private final boolean digestEnabled = true;

	private final boolean partEnabled = true;

	private final boolean msgEnabled = true;

	private final boolean convEnabled = true;
	/**
	 * Selects the part-loading path in requestPartConvList: true uses the id-keyed caches, false
	 * uses the per-type digest filters.
	 */
	public static boolean sPartLoadEnabled = false;
	/**
	 * Runs on the MsgCacheHandler looper; loadDigests and loadSysConvList only post message codes
	 * to it.
	 */
	Handler mHandler = null;

	protected DigestRequestListener mLoadListener = null;

	RecipientsCache sysConvInfo; 
	RecipientsCache qxinConvInfo; 

	/**
	 * Merged digest of contact and group snapshots, rebuilt on every system or qxin digest
	 * callback; getDigestList serves it for chat type 7.
	 */
	ArrayList mCombinedDigest = new ArrayList();
	private ArrayList mSingleDigest = new ArrayList();
	private ArrayList mGroupDigest = new ArrayList();
	/**
	 * Guards assignment of the combined, single and group digest fields; readers take the
	 * reference under it and then clone.
	 */
	final Object mDigestLock = new Object();

	ArrayList mPrivateDigest = new ArrayList();
	final Object mPrivateLock = new Object();


	MsgDataLoader mSysLoader = null;
	MsgDataLoader mQxinLoader = null;
	MsgDataLoader mPrivateLoader = null;
	private final int valueZero = 0;
	private final int valueOne = 1;
	private final int valueTwo = 2;
	private final int flagEight = 8;

	/**
	 * When set, the next digest callback from the matching loader clears it and posts a follow-up
	 * event.
	 */
	boolean mSysDispatchPending = false;
	boolean mQxinDispatchPending = false;
	boolean mPrivateDispatchPending = false;


	/**
	 * Cache of part conversations keyed by conversation id, shared by the system and qxin loaders;
	 * filled by onConvMapLoaded.
	 */
	protected Map mPartConvMap = new HashMap(); 
	
	private final Object mPartConvLock = new Object();

	protected Map mPrivatePartConvMap = new HashMap(); 
	
	private final Object mPrivatePartConvLock = new Object();

	private final int modeZero = 0;
	
	private final int modeOne = 1;
	
	private final int modeTwo = 2;
	
	protected final int flagMask = 65516;
	
	/**
	 * Bit set of loaders that have delivered a combined digest: modeOne for system, modeTwo for
	 * qxin. Bits are only ever OR-ed in.
	 */
	int mCombinedDigestStatus = 0;
	
	/**
	 * Holds flagEight once the private loader has delivered its digest.
	 */
	int mPrivateDigestStatus = 0;

	/**
	 * Private so that getInstance is the only way to create the controller; each loader gets this
	 * object as its listener.
	 */
	private DataLoaderController(Context context) {
		mHandler = new DataLoaderControllerHandler(this, MsgCacheHandler
				.getInstance().getLooper());
		mLoadListener = new ControllerEventListener(this);
		mSysLoader = new MsgDataLoader(context, 1, this);
		mQxinLoader = new MsgDataLoader(context, 6, this);
		mPrivateLoader = new MsgDataLoader(context, 16, this);
	}

	/**
	 * Double-checked creation under the class lock; the context passed on later calls is ignored
	 * once the instance exists.
	 */
	public static DataLoaderController getInstance(Context context) {
		if (null == instance) {
			synchronized (DataLoaderController.class) {
				if (null == instance) {
					instance = new DataLoaderController(context);
				}
			}
		}
		return instance;
	}

	/**
	 * Posts codes 0 and 2 back to back, so the handler sees them in that order on its looper
	 * thread.
	 */
	public void loadDigests() {
		mHandler.sendEmptyMessage(0);
		mHandler.sendEmptyMessage(2);
	}

	public void loadSysConvList() {
		mHandler.sendEmptyMessage(1);
	}

	public int getCount(final int chatType) {
		ArrayList list = getDigestList(chatType);
		return list.size();
	}

	/**
	 * Searches a clone so that a digest swap during the scan does not disturb it; returns -1 when
	 * the id is absent.
	 */
	public int indexOfId(final int chattype, final IdModel.Id id) {
		ArrayList list = getDigestList(chattype);
		ArrayList digest = (ArrayList) list.clone();

		int pos = 0;
		for (Object obj : digest) {
			if (((MsgSnapshot) obj).uniqueId.equals(id)) {
				return pos;
			}
			pos++;
		}

		return -1;
	}

	/**
	 * Only the first id is searched for. Once one id is found, each later id gets the next
	 * position with no check. For example, if the first id sits at index 5, the following ids get
	 * 6, 7 and so on. This assumes the ids arrive in digest order with no gaps. While nothing has
	 * been found, each id is searched again.
	 */
	public void batchAssignConvIndexes(final int chattype,
			final LinkedList ids) {
		Logger.d(tag, "batchAssignConvIndexes2() ... begin");
		ArrayList array = getDigestList(chattype);
		array = (ArrayList) array.clone();

		int tempPos = -1;
		int pos = -1;

		for (Object obj : ids) {
			if (tempPos == -1) {
				for (int i = 0; i < array.size(); i++) {
					MsgSnapshot con = (MsgSnapshot) array.get(i);
					if (con.uniqueId.equals(((ConversationMsgList) obj).getConvId())) {
						pos = i;
						((ConversationMsgList) obj).putPosition(chattype, pos);
						tempPos = pos;
						Logger.d(tag, "_id = ", ((ConversationMsgList) obj)
								.getConvId().getId(), ", pos = ", pos);
						break;
					}
				}
			} else {
				tempPos++;
				((ConversationMsgList) obj).putPosition(chattype, tempPos);
				Logger.d(tag, "_id = ",
						((ConversationMsgList) obj).getConvId().getId(), ", pos = ",
						tempPos);
			}
		}

		Logger.d(tag, "batchAssignConvIndexes2() ... ending.");
	}

	/**
	 * Changes the matching snapshot in place inside the given array and stops at the first match.
	 * hasReplaced becomes true only when the date actually differed; it is never reset to false.
	 * Group snapshots also take the group id and the filter/stranger flag.
	 */
	public boolean syncConvPropertiesToDigest(BackgroundQuery conv,
			ArrayList array, AtomicBoolean hasReplaced) {
		Logger.e(tag, "syncConvPropertiesToDigestArray|conv.getId() = ",
				conv.getConvId().getId());

		for (Object obj : array) {
			if (((MsgSnapshot) obj).uniqueId.equals(conv.getConvId())) {

				if (((MsgSnapshot) obj).date != conv.getDate()
						&& hasReplaced != null) {
					hasReplaced.set(true);
				}

				((MsgSnapshot) obj).date = conv.getDate();

				Logger.e(tag, "sync date");

				if (conv.getConvId().isGroup()) {
					((MsgSnapshot) obj).msgId = conv.getGroupId();

					Logger.e(tag, "sync grpId = ", ((MsgSnapshot) obj).msgId);

					((MsgSnapshot) obj).flag = conv.isFilterOrStranger();

					Logger.e(tag, "sync isFilterOrStranger = ",
							((MsgSnapshot) obj).flag);
				}

				return true;
			}
		}

		return false;
	}

	/**
	 * Types 3, 4 and 7 return the live list taken under mDigestLock. Type 16 returns the private
	 * digest. Any other type gets a new empty list. The lock is released on return, so callers
	 * clone before they iterate.
	 */
	private ArrayList getDigestList(int chatType) {
		if (chatType == 7 || chatType == 3 || chatType == 4) { // non-private category
			synchronized (mDigestLock) {
				switch (chatType) {
				case 3:
					return mSingleDigest;
				case 4:
					return mGroupDigest;
				case 7:
					return mCombinedDigest;
				}
			}
		}

		ArrayList array;
		if (chatType == 16) {
			synchronized (mPrivateLock) {
				array = mPrivateDigest;
			}
		} else {
			array = new ArrayList();
		}

		return array;
	}

	/**
	 * Duplicate ids in the range collapse, because the result is a set.
	 */
	public Set getIdsInRange(final int chatType, final int from, final int to) {
		ArrayList array = getDigestSubList(chatType, from, to);

		Set result = new HashSet();

		for (Object obj : array) {
			result.add(((MsgSnapshot) obj).uniqueId);
		}

		return result;
	}


	/**
	 * Unknown chat types return true and request nothing. Only ids absent from the cache are
	 * requested, split by kind. A kind with nothing to request gets a synthetic empty
	 * onConvListLoaded, so listeners still receive one reply per loader.
	 */
	private boolean requestPartConvListCached(int chatType, int from, int to) {
		Map cache;
		
		boolean requested = false;
		switch (chatType) {
		case 4:
		case 3:
		case 7:
			synchronized (mPartConvLock) {
				cache = mPartConvMap;
			}
			break;
		case 16:
			synchronized (mPrivatePartConvLock) {
				cache = mPrivatePartConvMap;
			}
			break;
		default:
			return true;
		}
		
		Set ids = getIdsInRange(chatType, from, to);
		Set sysIds = new HashSet<Long>();
		Set qxinIds = new HashSet<Long>();
		Set privateIds = new HashSet<Long>();

		for (Object idobj : ids) {
			IdModel.Id id = (IdModel.Id) idobj;
			if (cache.get(id) == null) {
				if (id.isContact()) {
					sysIds.add(id.getId());
				} else if (id.isGroup()) {
					qxinIds.add(id.getId());
				} else if (id.isChannel()) {
					privateIds.add(id.getId());
				}
			}
		}

		// For type 16 only channel ids are used; contact or group ids in the private range are
		// dropped.
		if (16 == chatType) {
			if (privateIds.size() == 0) {
				onConvListLoaded(mPrivateLoader, null);
			} else {
				requested = mPrivateLoader.requestConvPartMap(privateIds);
			}
		} else {
			// When both system and qxin requests are issued, requested ends up holding the qxin
			// result.
			if (sysIds.size() == 0) {
				onConvListLoaded(mSysLoader, null);
			} else {
				requested = mSysLoader.requestConvPartMap(sysIds);
			}
			if (qxinIds.size() == 0) {
				onConvListLoaded(mQxinLoader, null);
			} else {
				requested = mQxinLoader.requestConvPartMap(qxinIds);
			}
		}

		return requested;
	}

	/**
	 * Types without a case leave requested at true and issue nothing.
	 */
	public boolean requestPartConvList(final int chattype, final int from,
			final int to) {
		Logger.e(tag, "requestPartConvList(), chatType = ", chattype,
				", start = ", from, ", end = ", to);

		boolean requested = true;

		if (sPartLoadEnabled) {
			requested = requestPartConvListCached(chattype, from, to);
		} else {
			switch (chattype) {
			case 3:
				requested = requestCombinedPartConvsFiltered(chattype, from, to);
				break;
			case 4:
				requested = requestGroupPartConvs(chattype, from, to);
				break;
			case 7:
				requested = requestCombinedPartConvs(chattype, from, to);
				break;
			case 16:
				requested = requestPrivatePartConvs(chattype, from, to);
				break;
			}
		}

		return requested;
	}

	/**
	 * Only end is clamped to the size, so a range of 10 to 50 over 30 items copies items 10 to 30;
	 * from is passed through as given.
	 */
	private ArrayList getDigestSubList(int chatType, int from, int end) {
		ArrayList array = getDigestList(chatType);
		array = (ArrayList) array.clone();

		int size = array.size();
		if (end > size)
			end = size;

		return MessageListUtils.copyArrayRange(array, from, end);
	}

	/**
	 * Each flag is only set to true for a kind found in the range and never cleared, so a caller
	 * can reuse one flag across several scans.
	 */
	public void scanUnreadFlags(int chatType, int start, int end,
			AtomicBoolean loadingSystemDigest,
			AtomicBoolean loadingGroupDigest,
			AtomicBoolean loadingPrivateDigest) {
		ArrayList array = getDigestList(chatType);
		array = (ArrayList) array.clone();

		int size = array.size();

		if (end > size)
			end = size;

		array = MessageListUtils.copyArrayRange(array, start, end);

		for (Object obj : array) {
			if (((MsgSnapshot) obj).uniqueId.isContact()
					&& loadingSystemDigest != null) {
				loadingSystemDigest.set(true);
			}

			if (((MsgSnapshot) obj).uniqueId.isGroup()
					&& loadingGroupDigest != null) {
				loadingGroupDigest.set(true);
			}

			if (((MsgSnapshot) obj).uniqueId.isChannel()
					&& loadingPrivateDigest != null) {
				loadingPrivateDigest.set(true);
			}
		}
	}

	boolean containsId(ArrayList array, IdModel.Id id) {
		for (Object obj : array) {
			if (((MsgSnapshot) obj).uniqueId.equals(id)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Removes only the first match and changes the given list in place.
	 */
	boolean removeId(ArrayList array, IdModel.Id id) {
		Iterator iter = array.iterator();
		while (iter.hasNext()) {
			if (((MsgSnapshot) iter.next()).uniqueId.equals(id)) {
				iter.remove();
				return true;
			}
		}

		return false;
	}

	/**
	 * Until both system and qxin digests have arrived, this reports true without requesting
	 * anything. Channel snapshots in the range are ignored. A refused request is answered at once
	 * with an empty list. The non-short-circuit OR is safe because both calls have already run.
	 */
	private boolean requestCombinedPartConvs(int chatType, int start, int end) {
		if(!isCombinedDigestLoaded()){
			return true;
		}
		
		ArrayList array = getDigestSubList(chatType, start, end);

		Set sysIds = new HashSet();
		Set qxinIds = new HashSet();

		for (Object obj : array) {
			if (((MsgSnapshot) obj).uniqueId.isContact()) {
				sysIds.add(((MsgSnapshot) obj).uniqueId.getId());
			} else if (((MsgSnapshot) obj).uniqueId.isGroup()) {
				qxinIds.add(((MsgSnapshot) obj).uniqueId.getId());
			}
		}

		boolean b = mSysLoader.requestConvPartList(sysIds);
		if (!b) {
			onConvListLoaded(mSysLoader, null);
		}
		boolean c = mQxinLoader.requestConvPartList(qxinIds);
		if (!c) {
			onConvListLoaded(mQxinLoader, null);
		}

		return b | c;
	}

	/**
	 * Type 3 mirrors rebuildDigestGroups: contacts plus only the groups whose flag is true.
	 */
	private boolean requestCombinedPartConvsFiltered(final int chatType,
			final int start, final int end) {
		if(!isCombinedDigestLoaded()){
			return true;
		}
		
		ArrayList array = getDigestSubList(chatType, start, end);

		Set sysIds = new HashSet();
		Set qxinIds = new HashSet();

		for (Object obj : array) {
			if (((MsgSnapshot) obj).uniqueId.isContact()) {
				sysIds.add(((MsgSnapshot) obj).uniqueId.getId());
			} else if (((MsgSnapshot) obj).uniqueId.isGroup()) {
				if (((MsgSnapshot) obj).flag) {
					qxinIds.add(((MsgSnapshot) obj).uniqueId.getId());
				}
			}
		}

		boolean b = mSysLoader.requestConvPartList(sysIds);
		if (!b) {
			onConvListLoaded(mSysLoader, null);
		}
		boolean c = mQxinLoader.requestConvPartList(qxinIds);
		if (!c) {
			onConvListLoaded(mQxinLoader, null);
		}

		return b | c;
	}

	/**
	 * Type 4 takes only groups whose flag is false, the same entries rebuildDigestGroups puts in
	 * mGroupDigest. Even so, readiness is judged by the combined status bits.
	 */
	private boolean requestGroupPartConvs(final int chatType, final int start,
			final int end) {
		if(!isCombinedDigestLoaded()){
			return true;
		}
		
		
		ArrayList array = getDigestSubList(chatType, start, end);

		Set qxinIds = new HashSet();

		for (Object obj : array) {
			if (((MsgSnapshot) obj).uniqueId.isGroup()) {
				if (!((MsgSnapshot) obj).flag) {
					qxinIds.add(((MsgSnapshot) obj).uniqueId.getId());
				}
			}
		}

		boolean result = mQxinLoader.requestConvPartList(qxinIds);
		if (!result) {
			onConvListLoaded(mQxinLoader, null);
		}

		return result;
	}


	/**
	 * Sends every id in the range to the private loader, whatever its kind.
	 */
	private boolean requestPrivatePartConvs(final int chatType,
			final int start, final int end) {
		if(!isPrivateDigestLoaded()){
			return true;
		}
		
		ArrayList array = getDigestSubList(chatType, start, end);

		Set ids = new HashSet();

		for (Object obj : array) {
			ids.add(((MsgSnapshot) obj).uniqueId.getId());
		}

		boolean b = false;

		b = mPrivateLoader.requestConvPartList(ids);
	
		if (!b) {
			onConvListLoaded(mPrivateLoader, null);
		}

		return b;
	}

	/**
	 * Cancels both the list and the map request on each loader that serves the type: system and
	 * qxin for 3 and 7, qxin only for 4, private only for 16.
	 */
	public void cancelRequestConvPartList(int chattype) {
		Logger.d(tag, "cancelRequestConvPartList chattype = ", chattype);

		switch (chattype) {
		case 3:
			mSysLoader.cancelRequestConvPartList();
			mSysLoader.cancelRequestConvPartMap();
			mQxinLoader.cancelRequestConvPartList();
			mQxinLoader.cancelRequestConvPartMap();
			break;
		case 16:
			mPrivateLoader.cancelRequestConvPartList();
			mPrivateLoader.cancelRequestConvPartMap();
			break;
		case 4:
			mQxinLoader.cancelRequestConvPartList();
			mQxinLoader.cancelRequestConvPartMap();
			break;
		case 7:
			mSysLoader.cancelRequestConvPartList();
			mSysLoader.cancelRequestConvPartMap();

			mQxinLoader.cancelRequestConvPartList();
			mQxinLoader.cancelRequestConvPartMap();
			break;
		}
	}

	/**
	 * Converts the end index to a count: start 20 and end 40 ask for 20 messages from offset 20.
	 * Unknown types return false.
	 */
	public boolean requestPartMsgList(int chatType, IdModel.Id id, int start,
			int end, boolean containDraft) {
		Logger.e(tag, "requestPartMsgList|chatType = ", chatType, "_id = ",
				id.getId(), ", start = ", start, ", end = ", end);
		boolean b = false;

		int n = end - start;
		switch (chatType) {
		case 1:
			b = mSysLoader.requestMsgsList(id, start, n, containDraft);
			break;
		case 6:
			b = mQxinLoader.requestMsgsList(id, start, n, containDraft);
			break;
		case 16:
			b = mPrivateLoader.requestMsgsList(id, start, n, containDraft);
			break;
		}

		return b;
	}


	/**
	 * Same routing as requestPartMsgList, but runs on the caller's thread and returns null for
	 * types other than 1, 6 and 16.
	 */
	public LinkedList syncRequestPartMsgList(final int chattype,
			final IdModel.Id id, final int start, final int end,
			final boolean containDraft) {
		Logger.e(tag, "syncRequestPartMsgList|chatType = ", chattype,
				"_id = ", id.getId(), ", start = ", start, ", end = ", end);

		LinkedList c = null;

		int n = end - start;
		switch (chattype) {
		case 1:
			c = mSysLoader.syncRequestMsgsList(chattype, id, start, n,
					containDraft);
			break;
		case 6:
			c = mQxinLoader.syncRequestMsgsList(chattype, id, start, n,
					containDraft);
			break;
		case 16:
			c = mPrivateLoader.syncRequestMsgsList(chattype, id, start, n,
					containDraft);
			break;
		}

		return c;
	}

	/**
	 * Cancels any pending message-list request for the id on the loader of the given type and
	 * returns what that loader reports.
	 */
	public boolean isConvLoaded(int chatType, IdModel.Id id) {
		boolean cancelled = false;
		switch (chatType) {
		case 1:
			cancelled = mSysLoader.cancelRequestMsgsList(id);
			break;
		case 6:
			cancelled = mQxinLoader.cancelRequestMsgsList(id);
			break;
		case 16:
			cancelled = mPrivateLoader.cancelRequestMsgsList(id);
			break;
		}
		return cancelled;
	}

	/**
	 * Ids are grouped as Id objects, not raw longs. Each loader is called even when its set is
	 * empty.
	 */
	public void removeConvs(Set ids) {
		if (ids == null) {
			return;
		}

		if (ids.size() > 0) {
			Set sysIds = new HashSet();
			Set qxinIds = new HashSet();
			Set privateIds = new HashSet();

			for (Object obj : ids) {
				IdModel.Id uniqueId = (IdModel.Id) obj;
				if (uniqueId.isContact()) {
					sysIds.add(uniqueId);
				} else if (uniqueId.isGroup()) {
					qxinIds.add(uniqueId);
				} else if (uniqueId.isChannel()) {
					privateIds.add(uniqueId);
				}
			}

			mSysLoader.cancelMultiRequestMsgsList(sysIds);
			mQxinLoader.cancelMultiRequestMsgsList(qxinIds);
			mPrivateLoader.cancelMultiRequestMsgsList(privateIds);
		}
	}

	/**
	 * Copies before removing, so a list already handed to listeners or readers is never changed.
	 * Channel entries stay in place. New system entries are appended after the remaining entries,
	 * with no sorting here.
	 */
	private void mergeSysDigest(ArrayList digest) {
		
		mCombinedDigest = new ArrayList(mCombinedDigest);
		Iterator iter = mCombinedDigest.iterator();
		while (iter.hasNext()) {
			MsgSnapshot item = (MsgSnapshot) iter.next();
			if (item.uniqueId.isContact()) {
				iter.remove();
			}
		}

		mCombinedDigest.addAll(digest);
		
		mCombinedDigest = new ArrayList(mCombinedDigest);
		
	}

	/**
	 * Same copy-then-replace merge as the system case, but it removes and replaces group entries.
	 */
	private void mergeQxinDigest(ArrayList digest) {

		mCombinedDigest = new ArrayList(mCombinedDigest);
		Iterator iter = mCombinedDigest.iterator();
		while (iter.hasNext()) {
			MsgSnapshot item = (MsgSnapshot) iter.next();
			if (item.uniqueId.isGroup()) {
				iter.remove();
			}
		}

		mCombinedDigest.addAll(digest);
		mCombinedDigest = new ArrayList(mCombinedDigest);
		
	}

	private void setSysDigest(ArrayList digest) {
		if (mCombinedDigest == null) {
			mCombinedDigest = new ArrayList();
		}

		mergeSysDigest(digest);
	}

	private void setQxinDigest(ArrayList digest) {
		if (mCombinedDigest == null) {
			mCombinedDigest = new ArrayList();
		}

		mergeQxinDigest(digest);
	}
	
	/**
	 * Replaces the private digest entirely with a new list holding the given entries.
	 */
	private void setPrivateDigest(ArrayList digest) {
		if (mPrivateDigest == null) {
			mPrivateDigest = new ArrayList();
		}

		mPrivateDigest = new ArrayList();
		mPrivateDigest.addAll(digest);
		
		mPrivateDigest = new ArrayList(mPrivateDigest);
	}

	/**
	 * Splits the combined digest in its existing order. Contacts and flagged groups go to the
	 * single list, unflagged groups to the group list, and channel entries to neither. Both lists
	 * are new objects, so lists already dispatched keep their contents.
	 */
	final void rebuildDigestGroups() {
		if (mSingleDigest == null) {
			mSingleDigest = new ArrayList();
		}

		mSingleDigest = new ArrayList();

		if (mGroupDigest == null) {
			mGroupDigest = new ArrayList();
		}

		mGroupDigest = new ArrayList();

		Iterator iter = mCombinedDigest.iterator();
		while (iter.hasNext()) {
			MsgSnapshot item = (MsgSnapshot) iter.next();
			if (item.uniqueId.isContact()) {
				mSingleDigest.add(item);
			} else if (item.uniqueId.isGroup()) {
				if (item.flag) {
					mSingleDigest.add(item);
				} else {
					mGroupDigest.add(item);
				}
			}
			
		}
		
		
		mSingleDigest = new ArrayList(mSingleDigest);
		mGroupDigest = new ArrayList(mGroupDigest);
		
		
		Logger.e(tag, "mSingleDigestArray.size() = " + mSingleDigest.size());
		Logger.e(tag, "mGroupDigestArray() = " + mGroupDigest.size());
		Logger.e(tag, "mCombinedDigestArray() = " + mCombinedDigest.size());
	}

	/**
	 * Must be paired with endBatchUpdate. Both do nothing when no data observer is registered.
	 */
	public static void beginBatchUpdate() {
		AppDataObserver b = AppBootstrap.getDataObserver();

		if (b != null) {
			b.suspendMsgObserver();
		}
	}

	public static void endBatchUpdate() {
		AppDataObserver b = AppBootstrap.getDataObserver();

		if (b != null) {
			b.resumeMsgObserver();
		}
	}

	public BackgroundQuery getConv(IdModel.Id accountId) {

		BackgroundQuery conv = null;
		if (accountId.isContact()) {
			conv = mSysLoader.getConversationById(accountId);
		} else if (accountId.isGroup()) {
			conv = mQxinLoader.getConversationById(accountId);
		} else if (accountId.isChannel()) {
			conv = mPrivateLoader.getConversationById(accountId);
		}

		return conv;
	}

	/**
	 * Results are concatenated system first, then qxin, then private. A null or empty input
	 * returns an empty list without calling any loader.
	 */
	public LinkedList getConvList(Set threadIds) {

		LinkedList conv = new LinkedList();

		if (threadIds == null || threadIds.size() == 0) {
			return conv;
		}

		Set systemSet = new HashSet();
		Set QxinSet = new HashSet();
		Set privateSet = new HashSet();

		for (Object object : threadIds) {
			IdModel.Id accountId = (IdModel.Id) object;
			if (accountId.isContact()) {
				systemSet.add(accountId.getId());
			} else if (accountId.isGroup()) {
				QxinSet.add(accountId.getId());
			} else if (accountId.isChannel()) {
				privateSet.add(accountId.getId());
			}
		}
		LinkedList sysConv = mSysLoader.getMsgList(systemSet);
		LinkedList QxinConv = mQxinLoader.getMsgList(QxinSet);
		LinkedList QxinPrivateConv = mPrivateLoader.getMsgList(privateSet);

		
		if (sysConv != null && sysConv.size() > 0) {
			conv.addAll(sysConv);
		}
		
		if (QxinConv != null && QxinConv.size() > 0) {
			conv.addAll(QxinConv);
		}
		
		if (QxinPrivateConv != null && QxinPrivateConv.size() > 0) {
			conv.addAll(QxinPrivateConv);
		}
		
	

		return conv;
	}

	public boolean updateConvTitle(IdModel.Id accountId, String title) {
		if (accountId.isContact()) {
			return mSysLoader.updateConvTitle(accountId, title);
		} else if (accountId.isGroup()) {
			return mQxinLoader.updateConvTitle(accountId, title);
		} else if (accountId.isChannel()) {
			return mPrivateLoader.updateConvTitle(accountId, title);
		}
		return false;
	}

	/**
	 * Calls deleteConversation on the matching loader. For contacts, a true result also removes
	 * the stored messages through MessageStorage(1).
	 */
	public boolean loadConvInfo(IdModel.Id accountId, boolean allowInsert,
			AtomicReference newThreadIdRef) {
		boolean result = false;
		if (accountId.isContact()) {
			result = mSysLoader.deleteConversation(accountId, allowInsert, newThreadIdRef);
			if (result) {
				Set ids = new HashSet();
				ids.add(accountId);
				new MessageStorage(1).deleteMsgBysystemId(ids, allowInsert);
			}
		} else if (accountId.isGroup()) {
			result = mQxinLoader.deleteConversation(accountId, allowInsert, newThreadIdRef);
		} else if (accountId.isChannel()) {
			result = mPrivateLoader.deleteConversation(accountId, allowInsert,
					newThreadIdRef);
		}
		return result;
	}

	/**
	 * Returns the sum of the per-loader counts. A kind with no ids skips its loader entirely.
	 */
	public int loadConvInfoBatch(Set accountIds, boolean allowInsert,
			AtomicReference newThreadIdRef) {
		Set sysIds = new HashSet();
		Set qxinIds = new HashSet();
		Set privatelds = new HashSet();
		
		for (Object object : accountIds) {
			IdModel.Id accountId = (IdModel.Id) object;
			if (accountId.isContact()) {
				sysIds.add(accountId);
			} else if (accountId.isGroup()) {
				qxinIds.add(accountId);
			} else if (accountId.isChannel()) {
				privatelds.add(accountId);
			}
		}

		int count = 0;

		DataLoaderController.beginBatchUpdate();

		if (sysIds.size() > 0) {
			count += mSysLoader.deleteConversations(sysIds, allowInsert,
					newThreadIdRef);
			new MessageStorage(1).deleteMsgBysystemId(sysIds, allowInsert);
		}

		if (qxinIds.size() > 0) {
			count += mQxinLoader.deleteConversations(qxinIds, allowInsert,
					newThreadIdRef);
		}
		
		if (privatelds.size() > 0) {
			count += mPrivateLoader.deleteConversations(privatelds, allowInsert,
					newThreadIdRef);
		}

		DataLoaderController.endBatchUpdate();

		return count;
	}

	/**
	 * Type 16 shares the system recipients cache; other types not listed return null.
	 */
	public RecipientsCache getConvHolder(int chatType) {
		switch (chatType) {
		case 1:
			return sysConvInfo;
		case 6:
			return qxinConvInfo;
		case 16:
			return sysConvInfo;
		default:
			return null;
		}
	}

	/**
	 * A null or empty address returns null without calling any loader.
	 */
	public BackgroundQuery getConvByAddress(int chattype, String address) {
		if (address != null && address.length() > 0) {
			if (chattype == 1) {
				return mSysLoader.getConversationByKey(address);
			} else if (chattype == 6) {
				return mQxinLoader.getConversationByKey(address);
			} else if (chattype == 16) {
				return mPrivateLoader.getConversationByKey(address);
			}
		}
		return null;
	}

	/**
	 * The id string is built from the type's recipients cache. Types 1 and 16 may create a
	 * conversation, while type 6 only looks one up. Other types return null.
	 */
	public BackgroundQuery getConvByRecipients(int chattype,
			List recipientNumberList) {
		BackgroundQuery conv = null;
		String ids = "";
		if (chattype == 1) {
			ids = ThreadIdResolver.buildIdsString(sysConvInfo,
					recipientNumberList);
			conv = mSysLoader
					.getOrCreateConversation(recipientNumberList, ids);
		} else if (chattype == 6) {
			ids = ThreadIdResolver.buildIdsString(qxinConvInfo,
					recipientNumberList);
			conv = mQxinLoader.findConversation(ids,
					recipientNumberList.size(), 1);
		} else if (chattype == 16) {
			ids = ThreadIdResolver.buildIdsString(sysConvInfo,
					recipientNumberList);
			conv = mPrivateLoader.getOrCreateConversation(recipientNumberList,
					ids);
		}
		return conv;
	}

	public boolean isConvPending(IdModel.Id accountId) {
		if (accountId.isContact()) {
			return mSysLoader.hasMessages(accountId);
		} else if (accountId.isGroup()) {
			return mQxinLoader.hasMessages(accountId);
		} else if (accountId.isChannel()) {
			return mPrivateLoader.hasMessages(accountId);
		}
		return false;
	}

	/**
	 * For types other than 4, 3 and 16, both loaders are queried, but their counts are discarded
	 * and 0 is returned.
	 */
	public int getCountForType(int chatType) {
		int result = 0;

		DataLoaderController.beginBatchUpdate();

		if (chatType == 4) {
			result += mQxinLoader.getDraftCount();
		} else if (chatType == 3) {
			result += mSysLoader.getMsgCount();
			result += mQxinLoader.getConversationCount();
		} else if (chatType == 16) {
			result += mPrivateLoader.getMsgCount();
		} else {
			mSysLoader.getMsgCount();
			mQxinLoader.getMsgCount();
		}

		DataLoaderController.endBatchUpdate();

		return result;
	}

	public MessageItem getMessageItem(IdModel.Id accountId) {
		if (accountId.isContact()) {
			return mSysLoader.getLastMessage(accountId);
		} else if (accountId.isGroup()) {
			return mQxinLoader.getLastMessage(accountId);
		} else if (accountId.isChannel()) {
			return mPrivateLoader.getLastMessage(accountId);
		}
		return null;
	}

	/**
	 * After a successful group update, the linked system conversation's title is set to null on
	 * the private loader when chatType is 16, or on the system loader otherwise. Nothing is done
	 * if the link id is not valid.
	 */
	public boolean updateMessageItem(MessageItem msgItem, String key,
			int chatType) {
		boolean result = false;

		if (msgItem.getUniqueId().isContact()) {
			result = mSysLoader.updateConvTitle(msgItem.getUniqueId(), key);
		} else if (msgItem.getUniqueId().isGroup()) {
			result = mQxinLoader.updateConvTitle(msgItem.getUniqueId(), key);
		} else if (msgItem.getUniqueId().isChannel()) {
			result = mPrivateLoader.updateConvTitle(msgItem.getUniqueId(), key);
		}

		if (result && msgItem.getUniqueId().isGroup()) {
			IdModel.Id sysIds = ((QxinMessage)msgItem).getSysMsgId();
			if (IdModel.Id.isValid(sysIds)) {
				if (chatType == 16) {
					mPrivateLoader.updateConvTitle(sysIds, null);
				} else {
					mSysLoader.updateConvTitle(sysIds, null);
				}
			}
		}

		return result;
	}

	/**
	 * For types 1 and 16, messages are split into qxin, MMS and the rest. Qxin messages are
	 * counted by their own ids on the qxin loader, and their valid linked system ids join the SMS
	 * or private set. For example, two qxin items linked to id 9, plus SMS items 3 and 4, give a
	 * set of {3, 4, 9}. MMS items always go to the system loader. Other types except 6 return 0.
	 */
	public int countMessagesInList(int chatType, List msgList) {
		int result = 0;

		if (msgList == null) {
			return result;
		}

		DataLoaderController.beginBatchUpdate();

		if (chatType == 1
				|| chatType == 16) {
			List smsOrPrivateMsgList = new ArrayList();
			List mmsMsgList = new ArrayList();
			List qxinMsgList = new ArrayList();

			Iterator msgIterator = msgList.iterator();
			while (msgIterator.hasNext()) {
				MessageItem msgItem = (MessageItem) msgIterator.next();
				if (msgItem instanceof QxinMessage) {
					qxinMsgList.add(msgItem);
				} else if (MsgUtil.isMmsProtocol(msgItem.getDiscriminator())) {
					mmsMsgList.add(msgItem);
				} else {
					smsOrPrivateMsgList.add(msgItem);
				}
			}

			Set qxinThreadIdSet = null;
			if (qxinMsgList.size() > 0) {
				qxinThreadIdSet = new HashSet();
				Iterator qxinIterator = qxinMsgList.iterator();
				while (qxinIterator.hasNext()) {
					QxinMessage groupMsgItem = (QxinMessage) qxinIterator.next();
					IdModel.Id sysMsgId = groupMsgItem.getSysMsgId();
					if (IdModel.Id.isValid(sysMsgId)) {
						qxinThreadIdSet.add(sysMsgId.getId());
					}
				}
				result += mQxinLoader.countConversations(
						toIdSet(qxinMsgList), null);
			}

			if (smsOrPrivateMsgList.size() > 0 || qxinThreadIdSet != null) {
				Set set = toIdSet(smsOrPrivateMsgList);
				if (qxinThreadIdSet != null) {
					set.addAll(qxinThreadIdSet);
				}

				if (chatType == 16) {
					result += mPrivateLoader.countConversations(set, null);
				} else {
					result += mSysLoader.countConversations(set,
							"sms");
				}
			}

			if (mmsMsgList.size() > 0) {
				result += mSysLoader.countConversations(
						toIdSet(mmsMsgList), "mms");
			}

		} else if (chatType == 6) {
			result += mQxinLoader.countConversations(toIdSet(msgList), null);
		}

		DataLoaderController.endBatchUpdate();

		return result;
	}

	/**
	 * Collects raw numeric ids, so messages that share an id count once.
	 */
	private Set toIdSet(List list) {
		Set result = new HashSet();

		if (list != null && list.size() > 0) {
			for (Object object : list) {
				MessageItem items = (MessageItem) object;
				result.add(items.getUniqueId().getId());
			}
		}

		return result;
	}

	/**
	 * A null account returns 0 before the observer is suspended. For contacts, the SMS set and the
	 * MMS set are counted separately. For channels, only the combined set goes to the private
	 * loader, so MMS items are not counted there. Groups count every message id with the "mms"
	 * tag.
	 */
	public int countMsgsForConv(IdModel.Id accountId, boolean includeLockedSms,
			List msgList) {
		int result = 0;

		if (accountId == null) {
			return result;
		}

		DataLoaderController.beginBatchUpdate();

		if (accountId.isContact() || accountId.isChannel()) {
			List sysMsgList = new ArrayList();
			List mmsMsgList = new ArrayList();
			List qxinMsgList = new ArrayList();

			if (msgList != null) {
				Iterator msgIterator = msgList.iterator();
				while (msgIterator.hasNext()) {
					MessageItem msgItem = (MessageItem) msgIterator.next();
					if (msgItem instanceof QxinMessage) {
						qxinMsgList.add(msgItem);
					} else if (MsgUtil.isMmsProtocol(msgItem.getDiscriminator())) {
						mmsMsgList.add(msgItem);
					} else {
						sysMsgList.add(msgItem);
					}
				}
			}

			Set threadIdSet = new HashSet();
			if (qxinMsgList.size() > 0) {
				threadIdSet = new HashSet();
				Iterator qxinIterator = qxinMsgList.iterator();
				while (qxinIterator.hasNext()) {
					QxinMessage groupMsgItem = (QxinMessage) qxinIterator.next();
					IdModel.Id sysMsgId = groupMsgItem.getSysMsgId();
					if (IdModel.Id.isValid(sysMsgId)) {
						threadIdSet.add(sysMsgId.getId());
					}
				}
			}
			threadIdSet.addAll(toIdSet(sysMsgList));

			// the per-loader counts are added to the result here
			if (accountId.isContact()) {
				result += mSysLoader.countConversationsSince(
						accountId.getId(), includeLockedSms, threadIdSet,
						"sms");
				result += mSysLoader.countConversationsSince(
						accountId.getId(), includeLockedSms, toIdSet(mmsMsgList),
						"mms");
			} else {
				result += mPrivateLoader.countConversationsSince(
						accountId.getId(), includeLockedSms, threadIdSet, null);
			}
		} else if (accountId.isGroup()) {
			result += mQxinLoader.countConversationsSince(accountId.getId(),
					includeLockedSms, toIdSet(msgList), "mms");
		}

		DataLoaderController.endBatchUpdate();

		return result;
	}

	/**
	 * Kinds other than contact, group or channel give 0, but the observer is still suspended and
	 * resumed.
	 */
	public int countMsgsInIds(IdModel.Id accountId, Set ids) {
		int result = 0;

		DataLoaderController.beginBatchUpdate();

		if (accountId.isContact()) {
			result += mSysLoader.countMessagesIn(accountId, ids);
		} else if (accountId.isGroup()) {
			result += mQxinLoader.countMessagesIn(accountId, ids);
		} else if (accountId.isChannel()) {
			result += mPrivateLoader.countMessagesIn(accountId, ids);
		}

		DataLoaderController.endBatchUpdate();

		return result;
	}

	/**
	 * The status string is stored through each loader's setDraft.
	 */
	public void updateConvStatus(IdModel.Id accountId, String status) {
		if (accountId.isContact()) {
			mSysLoader.setDraft(accountId, status);
		} else if (accountId.isGroup()) {
			mQxinLoader.setDraft(accountId, status);
		} else if (accountId.isChannel()) {
			mPrivateLoader.setDraft(accountId, status);
		}
	}

	public void deleteConv(IdModel.Id accountId) {
		if (accountId.isContact()) {
			mSysLoader.removeConversation(accountId);
		} else if (accountId.isGroup()) {
			mQxinLoader.removeConversation(accountId);
		} else if (accountId.isChannel()) {
			mPrivateLoader.removeConversation(accountId);
		}
	}

	/**
	 * Passes the list reference itself. Because digest lists are replaced rather than changed,
	 * listeners keep a consistent snapshot.
	 */
	private void dispatchDigest(final int chatType, final ArrayList list) {
		Logger.e(tag, "dispatchDigest|chatType = ", chatType);
		EventCenterHelper.getInstance().dispatchEvent(500208,
				chatType, 0, list, this);
	}

	private void dispatchPartConvList(final int chatType, final LinkedList list) {
		Logger.e(tag, "dispatchPartConvList|chatType = ", chatType);
		EventCenterHelper.getInstance().dispatchEvent(500209,
				chatType, 0, list, this);
	}

	private void dispatchPartConvMap(final int type, final HashMap map) {
		Logger.e(tag, "dispatchPartConvMap|chatType = ", type);

		EventCenterHelper.getInstance().dispatchEvent(
				500228, type, 0,
				map, this);
	}

	/**
	 * Unlike the other dispatchers, this one passes the thread id and the boxed start and offset
	 * instead of this.
	 */
	private void dispatchPartMsgList(final int chatType,
			final IdModel.Id threadId, final LinkedList list, final int start,
			final int offset) {
		Logger.e(tag, "dispatchPartMsgList|chatType = ", chatType,
				"threadId = ", threadId.getId(), "start = ", start,
				", offset = ", offset);

		EventCenterHelper.getInstance().dispatchEvent(500210,
				chatType, 0, list, threadId, Integer.valueOf(start),
				Integer.valueOf(offset));
	}

	/**
	 * A null list becomes an empty one, so listeners always get a list. Callbacks from any other
	 * loader are dropped.
	 */
	@Override
	public void onMsgListLoaded(MsgDataLoader source,
			IdModel.Id threadId, LinkedList msgList, int start,
			int offset) {
		Logger.e(tag, "onMsgListLoaded|threadId = ", threadId.getId(),
				", start = " + start + ", offset = " + offset);
		LinkedList list;

		if (msgList != null) {
			Logger.e(tag, "onMsgListLoaded|msgList.size() = " + msgList.size());
			list = msgList;
		} else {
			list = new LinkedList();
		}

		if (source == mSysLoader) {
			dispatchPartMsgList(1, threadId, list, start,
					offset);
		} else if (source == mQxinLoader) {
			dispatchPartMsgList(6, threadId, list, start,
					offset);
		} else if (source == mPrivateLoader) {
			dispatchPartMsgList(16, threadId, list, start, offset);
		}
	}

	/**
	 * Ready only when both bits are set. With only the system digest in, the status is 1 and this
	 * is false; after the qxin digest it becomes 3 and this is true.
	 */
	public boolean isCombinedDigestLoaded() {
		Logger.e(tag, "isDigestLoadCompletedForCombined, mLoadingAllDigestStatusForCombined = ", mCombinedDigestStatus);

		boolean loaded = false;

		if ((mCombinedDigestStatus & modeOne) > 0
				&& (mCombinedDigestStatus & modeTwo) > 0) {
			loaded = true;
			Logger.e(tag, "isDigestLoadCompletedForCombined, TRUE");
		} else {
			Logger.e(tag, "isDigestLoadCompletedForCombined, FALSE");
		}

		return loaded;
	}

	public boolean isPrivateDigestLoaded() {
		Logger.e(tag, "isDigestLoadCompletedForPrivate, mLoadingAllDigestStatusForPrivates = ", mPrivateDigestStatus);
		
		boolean loaded = false;
		
		if ((mPrivateDigestStatus & flagEight) > 0) {
			loaded = true;
			Logger.e(tag, "isDigestLoadCompletedForPrivate, TRUE");
		} else {
			Logger.e(tag, "isDigestLoadCompletedForPrivate, FALSE");
		}
		
		return loaded;
	}
	
	/**
	 * A null digest is treated as empty, which clears that loader's entries from the combined
	 * list. The status bit is set before dispatchCombinedIfReady runs, so the second loader to
	 * report triggers the dispatch, and every later report dispatches again. The pending flag is
	 * read and cleared outside the lock.
	 */
	@Override
	public void onConvDigestLoaded(MsgDataLoader source, ArrayList convDigestList) {
		int chatType = source.getChatType();

		Logger.d(tag, "onConvDigestLoaded|chatType = ", chatType);
		ArrayList array;

		if (convDigestList != null) {
			Logger.d(tag, "onConvDigestLoaded|convDigestList.size() = ",
					convDigestList.size(), " chattype=", chatType);
			array = convDigestList;
		} else {
			Logger.e(tag, "onConvDigestLoaded|convDigestList is NULL !! chatType = ", chatType);
			array = new ArrayList();
		}

		if (source == mSysLoader) {
			Logger.e(tag, "onConvDigestLoaded|SYS");
			synchronized (mDigestLock) {
				setSysDigest(array);
				rebuildDigestGroups();
				mCombinedDigestStatus |= modeOne;
				dispatchCombinedIfReady();
			}

			if (mSysDispatchPending) {
				mSysDispatchPending = false;
				EventCenterHelper.getInstance().postEvent(500205, 0, 0, null);
			}
		} else if (source == mQxinLoader)
		{
			Logger.e(tag, "onConvDigestLoaded|QXIN");
			synchronized (mDigestLock) {
				setQxinDigest(array);
				rebuildDigestGroups();
				mCombinedDigestStatus |= modeTwo;

				dispatchCombinedIfReady();
			}

			if (mQxinDispatchPending) {
				mQxinDispatchPending = false;
				EventCenterHelper.getInstance().postEvent(500206, 0, 0, null);
			}
		}else if (source == mPrivateLoader)
		{
			Logger.e(tag, "onConvDigestLoaded|PRIVATES");
			synchronized (mPrivateLock) {
				setPrivateDigest(array);
				
				mPrivateDigestStatus |= flagEight;

				dispatchPrivateIfReady();
			}

			if (mPrivateDispatchPending) {
				mPrivateDispatchPending = false;
				EventCenterHelper.getInstance().postEvent(500207, 0, 0, null);
			}
		}
	}

	private void dispatchCombinedIfReady() {
		if (isCombinedDigestLoaded()) {
			dispatchCombinedDigest(true);
			Logger.e(tag, "doDispatchIfDigestLoadCompleted|dispatch combined");
		}
	}

	private void dispatchPrivateIfReady() {
		if (isPrivateDigestLoaded()) {
			dispatchPrivateDigest();
			Logger.e(tag,
					"doDispatchIfDigestLoadCompletedFoPrivate|dispatch privates");
		}
	}

	/**
	 * Dispatch order is single (3), then group (4) when asked, then combined (7). It is called
	 * while mDigestLock is held, so the three lists come from the same rebuild.
	 */
	void dispatchCombinedDigest(boolean dispatchGroup) {
		Logger.e(tag, "dispatchCombinedDigest, dispatchGroup = ",
				dispatchGroup);

		dispatchDigest(3, mSingleDigest);

		if (dispatchGroup) {
			dispatchDigest(4, mGroupDigest);
		}

		dispatchDigest(7, mCombinedDigest);
	}

	final void dispatchPrivateDigest() {
		Logger.e(tag, "dispatchPrivateDigest");

		dispatchDigest(16, mPrivateDigest);
	}
	


	/**
	 * Also reached through the synthetic empty replies sent by the request methods; a null list is
	 * turned into an empty one before dispatch.
	 */
	@Override
	public void onConvListLoaded(MsgDataLoader source, LinkedList convList) {
		if (convList != null)
			Logger.e(tag, "onPartConvListLoaded|convList.size() = "
					+ convList.size());
		else {
			Logger.e(tag, "onPartConvListLoaded|convList is NULL !!");
		}

		LinkedList list = (convList != null) ? convList : new LinkedList();

		if (source == mSysLoader) {
			dispatchPartConvList(1, list);
		} else if (source == mQxinLoader) {
			dispatchPartConvList(6, list);
		}else if (source == mPrivateLoader) {
			dispatchPartConvList(16, list);
		}
	}

	/**
	 * System and qxin results merge into the same shared cache. Only the incoming map is
	 * dispatched, not the merged cache.
	 */
	@Override
	public void onConvMapLoaded(MsgDataLoader source, HashMap convMap) {
		if (convMap != null)
			Logger.e(tag, "onPartConvMapLoaded|convList.size() = "
					+ convMap.size());
		else {
			Logger.e(tag, "onPartConvMapLoaded|convMap is NULL !!");
		}

		HashMap map = (convMap != null) ? convMap : new HashMap();

		if (source == mSysLoader) {
			synchronized (mPartConvLock) {
				mergePartConvMap(mPartConvMap, map);
			}

			dispatchPartConvMap(1, map);
		} else if (source == mQxinLoader) {
			synchronized (mPartConvLock) {
				mergePartConvMap(mPartConvMap, map);
			}

			dispatchPartConvMap(6, map);
		} else if (source == mPrivateLoader) {
			synchronized (mPrivatePartConvLock) {
				mergePartConvMap(mPrivatePartConvMap, map);
			}

			dispatchPartConvMap(16, map);
		}
	}

	/**
	 * Entries are keyed by conversation id. An existing entry is updated in place through
	 * syncFrom, which keeps its identity for anyone holding it. A new id stores the incoming
	 * object itself.
	 */
	private void mergePartConvMap(Map to, HashMap from) {
		for (Object object : from.values()) {
			BackgroundQuery itemConversation = (BackgroundQuery) object;
			
			BackgroundQuery existingConversation = (BackgroundQuery) to.get(itemConversation.getConvId());
			
			if (existingConversation != null) {
			
				((ConversationMsgList) existingConversation).syncFrom(itemConversation);
			}else{
				to.put(itemConversation.getConvId(), itemConversation);
			}
		}
	}


}

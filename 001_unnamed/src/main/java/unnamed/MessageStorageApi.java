package unnamed;

import android.net.Uri;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

/**
 * interface of db access
 * 
 */

public interface MessageStorageApi {

	/**
	 * Returns the first queued message whose error code matches errorCode.
	 */
	public MessageItem getFirstQueueMsg(byte errorCode);

	public MessageItem getFirstNormalQueueMsg();

	public ArrayList getConvDigest();

	/**
	 * MessageStorageFacade passes -1 for both start and count when it wants the whole list.
	 */
	public LinkedList getConvList(int start, int count, boolean needGrp,
			boolean needNGrp);

	public HashMap getConvMap(Set<Long> ids, boolean needGrp, boolean needNGrp);

	public LinkedList getUnreadAndDraftMsgs();

	/**
	 * 删除无效的会话
	 */
	public int deleteInvalidThread();

	/**
	 * removeIds is forwarded as given. The dispatcher's draft path passes null here.
	 */
	public long saveDraftMsg(long threadId, String content, Set<Id> removeIds);

	public int deleteDraft(long threadId);

	public MessageItem getLastSmsFromInbox();

	public List getLastSmsList(long threadId, long numDeleted);

	public long getLastSmsIdFromInbox(boolean isThreadId, long threadId,
			long value, long time);

	public Uri insertMsg(MessageItem msg);

	public Long[] batchInsert(List list);

	/**
	 * The two AtomicReference parameters carry extra results back to the caller beside the boolean
	 * return.
	 */
	public boolean queueMessage(MessageItem msg, List addresses,
			SpannableString spannable, Map map, AtomicReference result,
			AtomicReference error);

	/**
	 * way identifies the message. where is the target folder, and nContentState is logged as the
	 * error state.
	 */
	public boolean moveMessageToFolder(Uri way, int where, int nContentState);

	public boolean batchDelete(List list);

	public MessageItem getMsgByUniIdApi(long id);

	public int deleteConversations(Set<Id> set, boolean flag,
			AtomicReference<List<Id>> atomicref);

	public int markThreadRead(long threadId, Set<Id> set);

	public LinkedList getConversationsList(Set<Long> pairsSet,
			boolean fetchGroupData, boolean fetchSingleData);

	public long getThreadIdByRecipients(String recipients);

	public BackgroundQuery getConversationByRecipients(String recipients);

	/**
	 * Callers in MessageStorageFacade never pass null; a null set returns -1 before reaching here.
	 */
	public long getOrCreateThreadId(Set set);

	public long getOrCreateThreadIdFor(String to, int m,
			int threadId);

	public LinkedList getMsgList(Set<Long> set);

	/**
	 * The locked-message task calls this with a "locked= 1" condition and its start and end as n
	 * and total.
	 */
	public ArrayList getMsgsByKeyword(String keyword, int n, int total,
			boolean b);

	/**
	 * len comes before start in this signature, unlike the task classes.
	 */
	public LinkedList getMsgListByThread(long threadId, int len, int start,
			long value, boolean b, MessageFilter messageFilter);

	/**
	 * Messages matching the selection, newest first; [start, start + count) of them when both are
	 * non-negative and count is above 0, else all.
	 */
	public LinkedList getMsgListByWhere(String selection, int start, int count, boolean b);

	public int getRecentMsgCount(long threadId, long time);

	public LinkedList getMsgsByThread(long threadId);

	/**
	 * where is a condition fragment built by KeywordMessageListTask. It may be empty when no filter
	 * applies.
	 */
	public List getMsgsByColumn(String value, String where);

	public List getMsgsByTimeInterval(long begin, long end);

	public List getMsgsByAddress(String address);

	public MessageItem getLastSms(int time);

	public int countMsgsByAddress(List list);

	public boolean deleteMsgByUniIdAndDate(long id, long date);

	public int batchDeleteMsgs(Set<Long> set, String where);

	public int countSentMsgs(long thread_id, long id_begin);

	public int countRcvMsgs(long thread_id, long id_begin);

	public int getSentCountByThread(long threadId);

	/** Deletes the thread's draft rows (type 3); the number of rows deleted. */
	public int deleteByThreadId(long threadId);

	public boolean hasLockedMsgInThread(long threadId);

	public int markMsgLocked(boolean isGroup, long uniId, boolean locked);

	public int deleteMsgById(long id, String msgType);

	public int deleteMsgsExcluding(long threadId, boolean flag, Set<Long> set,
			String msgType);

	public int markAllMsgsRead(boolean markTwoWay, boolean markGroupMessages);

	public MessageItem getLastMsgInRange(long start, long end);

	public int updateServiceCenter(long uniId, String serviceCenter);

	public int updateServiceCenterBatch(List list, String serviceCenter);

}

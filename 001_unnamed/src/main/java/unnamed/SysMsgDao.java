package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.tencent.qqphonebook.component.remote.SmsNotifyReceiver;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The system message store (MessageStorageFacade type 0): threads from content://mms-sms/conversations,
 * messages from content://sms (a thread's SMS and MMS from conversations/<thread>), thread ids from
 * Telephony.Threads. Message types are the provider's:
 * 1 inbox, 2 sent, 3 draft, 4 outbox, 5 failed, 6 queued.
 */
public class SysMsgDao implements MessageStorageApi {

    static final Uri THREADS_URI = Uri.parse("content://mms-sms/conversations?simple=true");
    /** conversations/<thread>: a thread's SMS and MMS together. */
    static final Uri THREAD_MESSAGES_URI = Uri.parse("content://mms-sms/conversations");

    private static final String[] THREAD_COLUMNS = {"_id", "date", "message_count", "recipient_ids",
            "snippet", "snippet_cs", "read", "error", "has_attachment"};

    protected final Context context = AppContext.context;

    private ContentHelper resolver() {
        return new ContentHelper(context);
    }

    private static String inClause(String column, Iterable ids) {
        StringBuilder sb = new StringBuilder(column).append(" IN (");
        boolean first = true;
        for (Object id : ids) {
            if (!first)
                sb.append(",");
            sb.append(id instanceof Id ? ((Id) id).getId() : ((Number) id).longValue());
            first = false;
        }
        return sb.append(")").toString();
    }

    // ---- threads ----

    private LinkedList queryThreads(String selection) {
        LinkedList threads = new LinkedList();
        SafeCursor cursor = null;
        try {
            cursor = resolver().query(THREADS_URI, THREAD_COLUMNS, selection, null, "date DESC");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    threads.add(ConversationReader.readConversation(cursor, false));
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            Logger.error("SysMsgDao", e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return threads;
    }

    @Override
    public ArrayList getConvDigest() {
        ArrayList digest = new ArrayList();
        SafeCursor cursor = null;
        try {
            cursor = resolver().query(THREADS_URI, new String[]{"_id", "date"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    digest.add(new MsgSnapshot(Id.forContact(cursor.getLong(0)), cursor.getLong(1), -1L, false));
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            Logger.error("SysMsgDao", e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return digest;
    }

    /** Threads newest first; start < 0 or count <= 0 gives all of them. */
    @Override
    public LinkedList getConvList(int start, int count, boolean flag, boolean b) {
        LinkedList all = queryThreads(null);
        if (start < 0 || count <= 0)
            return all;
        return MessageListUtils.copyRangeChecked(all, start, start + count);
    }

    @Override
    public HashMap getConvMap(Set<Long> ids, boolean flag, boolean b) {
        if (ids == null || ids.isEmpty())
            return null;
        HashMap map = new HashMap();
        for (Object conv : queryThreads(inClause("_id", ids))) {
            map.put(((BackgroundQuery) conv).getThreadId(), conv);
        }
        return map;
    }

    @Override
    public LinkedList getConversationsList(Set<Long> ids, boolean fetchGroupData, boolean fetchSingleData) {
        if (ids == null || ids.isEmpty())
            return null;
        return queryThreads(inClause("_id", ids));
    }

    @Override
    public int deleteInvalidThread() {
        return resolver().delete(Telephony.Threads.OBSOLETE_THREADS_URI, null, null);
    }

    /** The thread whose recipient_ids are exactly these; -1 when there is none. */
    @Override
    public long getThreadIdByRecipients(String recipientIds) {
        SafeCursor cursor = null;
        try {
            cursor = resolver().query(THREADS_URI, new String[]{"_id"}, "recipient_ids = ?", new String[]{recipientIds}, null);
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : -1L;
        } catch (Throwable e) {
            Logger.error("SysMsgDao", e);
            return -1L;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /** The first thread matching the selection (for example "_id=12"). */
    @Override
    public BackgroundQuery getConversationByRecipients(String selection) {
        LinkedList threads = queryThreads(selection);
        return threads.isEmpty() ? null : (BackgroundQuery) threads.getFirst();
    }

    @Override
    public long getOrCreateThreadId(Set set) {
        if (set == null || set.isEmpty())
            return -1L;
        Set<String> recipients = new HashSet<String>();
        for (Object o : set)
            recipients.add(String.valueOf(o));
        try {
            return Telephony.Threads.getOrCreateThreadId(context, recipients);
        } catch (Throwable e) {
            Logger.error("SysMsgDao", e);
            return -1L;
        }
    }

    @Override
    public long getOrCreateThreadIdFor(String to, int m, int threadId) {
        if (TextUtils.isEmpty(to))
            return -1L;
        HashSet set = new HashSet();
        set.add(to);
        return getOrCreateThreadId(set);
    }

    @Override
    public int markThreadRead(long threadId, Set<Id> set) {
        ContentValues values = new ContentValues(2);
        values.put("read", 1);
        values.put("seen", 1);
        return resolver().update(Constants.SMS_URI, values, "thread_id = ? AND read = 0",
                new String[]{String.valueOf(threadId)});
    }

    @Override
    public int markAllMsgsRead(boolean b, boolean b2) {
        ContentValues values = new ContentValues(2);
        values.put("read", 1);
        values.put("seen", 1);
        return resolver().update(Constants.SMS_URI, values, "read = 0", null);
    }

    /** Deletes the threads' messages, locked ones only when includeLocked is set; the ids go to atomicref. */
    @Override
    public int deleteConversations(Set<Id> set, boolean includeLocked, AtomicReference<List<Id>> atomicref) {
        if (set == null || set.isEmpty())
            return 0;
        String where = inClause("thread_id", set);
        if (!includeLocked)
            where += " AND locked = 0";
        int count = resolver().delete(Constants.SMS_URI, where, null);
        if (atomicref != null)
            atomicref.set(new ArrayList<Id>(set));
        return count;
    }

    // ---- drafts ----

    @Override
    public long saveDraftMsg(long threadId, String content, Set<Id> removeIds) {
        deleteDraft(threadId);
        if (TextUtils.isEmpty(content))
            return -1L;
        ContentValues values = new ContentValues();
        values.put("thread_id", threadId);
        values.put("body", content);
        values.put("type", 3);
        values.put("date", System.currentTimeMillis());
        values.put("read", 1);
        Uri uri = resolver().insert(Constants.SMS_URI, values);
        return uri != null ? ContentUris.parseId(uri) : -1L;
    }

    @Override
    public int deleteDraft(long threadId) {
        return resolver().delete(Constants.SMS_URI, "type = 3 AND thread_id = ?",
                new String[]{String.valueOf(threadId)});
    }

    @Override
    public int deleteByThreadId(long threadId) {
        return deleteDraft(threadId);
    }

    // ---- messages ----

    private LinkedList queryMessages(String selection, String[] args, String sortOrder, MessageFilter filter) {
        return queryMessages(Constants.SMS_URI, selection, args, sortOrder, filter);
    }

    private LinkedList queryMessages(Uri uri, String selection, String[] args, String sortOrder, MessageFilter filter) {
        LinkedList msgs = new LinkedList();
        SafeCursor cursor = null;
        try {
            cursor = resolver().query(uri, null, selection, args, sortOrder);
            if (filter != null && !filter.shouldContinue())
                return null;
            if (cursor != null && cursor.getCount() > 0)
                MsgUtil.loadMessages(cursor, false, msgs, filter);
        } catch (Throwable e) {
            Logger.error("SysMsgDao", e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return msgs;
    }

    private MessageItem queryFirst(String selection, String[] args, String sortOrder) {
        try {
            return MsgUtil.readFirstMessage(resolver().query(Constants.SMS_URI, null, selection, args, sortOrder), false);
        } catch (Throwable e) {
            Logger.error("SysMsgDao", e);
            return null;
        }
    }

    private int count(String selection, String[] args) {
        SafeCursor cursor = null;
        try {
            cursor = resolver().query(Constants.SMS_URI, new String[]{"_id"}, selection, args, null);
            return cursor != null ? cursor.getCount() : 0;
        } catch (Throwable e) {
            Logger.error("SysMsgDao", e);
            return 0;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /** Messages of the thread, SMS and MMS (marked by transport_type), newest first, without drafts; [start, start + count) of them. */
    @Override
    public LinkedList getMsgListByThread(long threadId, int start, int count, long minDate, boolean b,
                                         MessageFilter filter) {
        String selection = "IFNULL(type, 0) != 3 AND IFNULL(msg_box, 0) != 3";
        String[] args = null;
        if (minDate > 0L) {
            selection += " AND normalized_date >= CAST(? AS INTEGER)";
            args = new String[]{String.valueOf(minDate)};
        }
        LinkedList msgs = queryMessages(ContentUris.withAppendedId(THREAD_MESSAGES_URI, threadId), selection, args,
                "normalized_date DESC", filter);
        if (msgs == null || start < 0 || count <= 0)
            return msgs;
        return MessageListUtils.copyRangeChecked(msgs, start, start + count);
    }

    @Override
    public LinkedList getMsgListByWhere(String selection, int start, int count, boolean b) {
        LinkedList msgs = queryMessages(selection, null, "date DESC", null);
        if (msgs == null || start < 0 || count <= 0)
            return msgs;
        return MessageListUtils.copyRangeChecked(msgs, start, start + count);
    }

    @Override
    public LinkedList getMsgList(Set<Long> set) {
        if (set == null || set.isEmpty())
            return null;
        return queryMessages("type != 3 AND " + inClause("thread_id", set), null, "date DESC", null);
    }

    @Override
    public LinkedList getMsgsByThread(long threadId) {
        return queryMessages("thread_id = ?", new String[]{String.valueOf(threadId)}, "date DESC", null);
    }

    /** Unread inbox messages, drafts and failed messages. */
    @Override
    public LinkedList getUnreadAndDraftMsgs() {
        return queryMessages("(read = 0 AND type = 1) OR type = 3 OR type = 5", null, null, null);
    }

    /** Messages matching the condition keyword, newest first; [start, start + total) of them. */
    @Override
    public ArrayList getMsgsByKeyword(String keyword, int start, int total, boolean includeDraft) {
        // The keyword is a condition (the locked-message task's "locked= 1"), as in the other stores.
        String selection = "(" + keyword + ")" + (includeDraft ? "" : " AND type != 3");
        LinkedList msgs = queryMessages(selection, null, "date DESC", null);
        if (start >= 0 && total > 0)
            msgs = MessageListUtils.copyRangeChecked(msgs, start, start + total);
        return new ArrayList(msgs);
    }

    @Override
    public List getMsgsByColumn(String value, String where) {
        if (value == null)
            return null;
        String selection = "body LIKE ?" + (TextUtils.isEmpty(where) ? "" : " AND (" + where + ")");
        return queryMessages(selection, new String[]{"%" + value + "%"}, "date DESC", null);
    }

    @Override
    public List getMsgsByTimeInterval(long begin, long end) {
        return queryMessages("date >= ? AND date <= ?", new String[]{String.valueOf(begin), String.valueOf(end)},
                "date DESC", null);
    }

    @Override
    public List getMsgsByAddress(String address) {
        return queryMessages("address = ?", new String[]{address}, "date DESC", null);
    }

    @Override
    public int countMsgsByAddress(List list) {
        if (list == null || list.isEmpty())
            return 0;
        StringBuilder sb = new StringBuilder("address IN (");
        String[] args = new String[list.size()];
        for (int i = 0; i < args.length; i++) {
            sb.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(list.get(i));
        }
        return count(sb.append(")").toString(), args);
    }

    /** Messages of the thread newer than the given date. */
    @Override
    public List getLastSmsList(long threadId, long date) {
        return queryMessages("thread_id = ? AND date > ?", new String[]{String.valueOf(threadId), String.valueOf(date)},
                "date DESC", null);
    }

    @Override
    public MessageItem getMsgByUniIdApi(long id) {
        return queryFirst("_id = ?", new String[]{String.valueOf(id)}, null);
    }

    @Override
    public MessageItem getLastSmsFromInbox() {
        return queryFirst("type = 1", null, "date DESC");
    }

    /** The newest inbox message received within the last time seconds. */
    @Override
    public MessageItem getLastSms(int time) {
        return queryFirst("type = 1 AND date >= ?", new String[]{String.valueOf(System.currentTimeMillis() - time * 1000L)},
                "date DESC");
    }

    /**
     * Id of the newest inbox message from the thread (isThreadId) or any thread, received after
     * time and with an id above value; -1 when there is none.
     */
    @Override
    public long getLastSmsIdFromInbox(boolean isThreadId, long threadId, long value, long time) {
        String selection = "type = 1 AND _id > " + value + " AND date > " + time;
        if (isThreadId)
            selection += " AND thread_id = " + threadId;
        MessageItem msg = queryFirst(selection, null, "date DESC");
        return msg != null ? msg.getUniqueId().getId() : -1L;
    }

    /** The last failed message sent between start and end. */
    @Override
    public MessageItem getLastMsgInRange(long start, long end) {
        return queryFirst("type = 5 AND date > ? AND date < ?", new String[]{String.valueOf(start), String.valueOf(end)},
                "date DESC");
    }

    @Override
    public int getRecentMsgCount(long threadId, long time) {
        return count("thread_id = ? AND date >= ?", new String[]{String.valueOf(threadId), String.valueOf(time)});
    }

    @Override
    public int countSentMsgs(long threadId, long idBegin) {
        return count("type = 2 AND thread_id = ? AND _id > ?", new String[]{String.valueOf(threadId), String.valueOf(idBegin)});
    }

    @Override
    public int countRcvMsgs(long threadId, long idBegin) {
        return count("type = 1 AND thread_id = ? AND _id > ?", new String[]{String.valueOf(threadId), String.valueOf(idBegin)});
    }

    @Override
    public int getSentCountByThread(long threadId) {
        return count("type = 2 AND thread_id = ?", new String[]{String.valueOf(threadId)});
    }

    @Override
    public boolean hasLockedMsgInThread(long threadId) {
        return count("locked = 1 AND thread_id = ?", new String[]{String.valueOf(threadId)}) > 0;
    }

    // ---- sending queue ----

    @Override
    public MessageItem getFirstQueueMsg(byte errorCode) {
        return queryFirst("type = 6 AND error_code = ?", new String[]{String.valueOf(errorCode)}, "date ASC");
    }

    @Override
    public MessageItem getFirstNormalQueueMsg() {
        return getFirstQueueMsg((byte) 0);
    }

    /**
     * Puts the text to each recipient into the queue (type 6) of its own thread and wakes the
     * sender once; the last new row id goes to outMsgId and the queued items to itemsRef.
     */
    @Override
    public boolean queueMessage(MessageItem msg, List addresses, SpannableString spannable, Map contactMap,
                                AtomicReference outMsgId, AtomicReference itemsRef) {
        if (addresses == null || addresses.isEmpty())
            return false;
        ArrayList queuedItems = new ArrayList();
        for (Object address : addresses) {
            AtomicReference one = new AtomicReference();
            try {
                if (!queueOne(queuedItems.isEmpty() ? msg : ((BaseMessage) msg).clone(),
                        java.util.Collections.singletonList(address), spannable, contactMap, outMsgId, one))
                    return false;
            } catch (CloneNotSupportedException e) {
                return false;
            }
            queuedItems.addAll((List) one.get());
        }
        if (itemsRef != null)
            itemsRef.set(queuedItems);
        context.sendBroadcast(new Intent("com.android.mms.transaction.SEND_MESSAGE", null, context, SmsNotifyReceiver.class));
        return true;
    }

    /** Queues the text to the single recipient in its thread; the row id goes to outMsgId, the item to itemsRef. */
    private boolean queueOne(MessageItem msg, List addresses, SpannableString spannable, Map contactMap,
                                AtomicReference outMsgId, AtomicReference itemsRef) {
        if (addresses == null || addresses.size() != 1)
            return false;
        String destination = (String) addresses.get(0);
        long threadId = getOrCreateThreadIdFor(destination, 1, 0);
        if (threadId <= 0)
            return false;
        String body;
        if (spannable == null) {
            body = msg.getBody();
        } else if (spannable.getSpans(0, spannable.length(), ImageSpan.class).length > 0) {
            body = MsgUtil.replaceContactPlaceholder(destination, spannable, contactMap);
        } else {
            body = spannable.toString();
        }
        msg.setThreadId(Id.forContact(threadId));
        msg.setAddress(destination);
        ContentValues values = new ContentValues();
        values.put("thread_id", threadId);
        values.put("address", destination);
        values.put("body", body);
        values.put("date", System.currentTimeMillis());
        values.put("read", 1);
        values.put("type", 6);
        // A new outgoing message waits for its delivery report, which the sender asks for by this status.
        values.put("status", DbUtils.getSendStatus(false));
        Uri uri = resolver().insert(Constants.SMS_URI, values);
        if (uri == null)
            return false;
        if (outMsgId != null)
            outMsgId.set(ContentUris.parseId(uri));
        // The queued item as the conversation shows it: the stored row.
        if (msg instanceof BaseMessage) {
            BaseMessage queued = (BaseMessage) msg;
            queued.setId(Id.forContact(ContentUris.parseId(uri)));
            queued.setBody(body);
            queued.setDate(values.getAsLong("date"));
            queued.setType(6);
            queued.setStatus(DbUtils.getSendStatus(false));
            queued.setRead(1);
        }
        if (itemsRef != null) {
            ArrayList items = new ArrayList();
            items.add(msg);
            itemsRef.set(items);
        }
        return true;
    }

    /** Moves the message to the folder (its type); a received or failed one also changes read. */
    @Override
    public boolean moveMessageToFolder(Uri uri, int folder, int errorCode) {
        if (uri == null)
            return false;
        ContentValues values = new ContentValues(3);
        values.put("type", folder);
        values.put("error_code", errorCode);
        if (folder == 1)
            values.put("read", 0);
        else if (folder == 5)
            values.put("read", 1);
        return resolver().update(uri, values, null, null) == 1;
    }

    // ---- writes ----

    @Override
    public Uri insertMsg(MessageItem msg) {
        return resolver().insert(Constants.SMS_URI, MsgUtil.toContentValues(msg));
    }

    @Override
    public Long[] batchInsert(List list) {
        Long[] ids = new Long[list.size()];
        for (int i = 0; i < ids.length; i++) {
            Uri uri = insertMsg((MessageItem) list.get(i));
            ids[i] = uri != null ? ContentUris.parseId(uri) : -1L;
        }
        return ids;
    }

    @Override
    public boolean batchDelete(List list) {
        if (list == null || list.isEmpty())
            return false;
        List ids = new ArrayList();
        for (Object msg : list)
            ids.add(((MessageItem) msg).getUniqueId().getId());
        return resolver().delete(Constants.SMS_URI, inClause("_id", ids), null) > 0;
    }

    @Override
    public boolean deleteMsgByUniIdAndDate(long id, long date) {
        return resolver().delete(Constants.SMS_URI, "_id = ? AND date = ?",
                new String[]{String.valueOf(id), String.valueOf(date)}) > 0;
    }

    @Override
    public int batchDeleteMsgs(Set<Long> set, String where) {
        if (set == null || set.isEmpty())
            return 0;
        return resolver().delete(Constants.SMS_URI, inClause("_id", set), null);
    }

    @Override
    public int deleteMsgById(long id, String msgType) {
        return resolver().delete(ContentUris.withAppendedId(Constants.SMS_URI, id), null, null);
    }

    /** Deletes the thread's messages except the given ones; locked ones only when includeLocked is set. */
    @Override
    public int deleteMsgsExcluding(long threadId, boolean includeLocked, Set<Long> set, String msgType) {
        String where = "thread_id = " + threadId;
        if (!includeLocked)
            where += " AND locked = 0";
        if (set != null && !set.isEmpty())
            where += " AND NOT " + inClause("_id", set);
        return resolver().delete(Constants.SMS_URI, where, null);
    }

    @Override
    public int markMsgLocked(boolean b, long uniId, boolean locked) {
        ContentValues values = new ContentValues(1);
        values.put("locked", locked ? 1 : 0);
        return resolver().update(ContentUris.withAppendedId(Constants.SMS_URI, uniId), values, null, null);
    }

    @Override
    public int updateServiceCenter(long uniId, String serviceCenter) {
        ContentValues values = new ContentValues(1);
        values.put("service_center", serviceCenter);
        return resolver().update(ContentUris.withAppendedId(Constants.SMS_URI, uniId), values, null, null);
    }

    @Override
    public int updateServiceCenterBatch(List list, String serviceCenter) {
        if (list == null || list.isEmpty())
            return 0;
        ContentValues values = new ContentValues(1);
        values.put("service_center", serviceCenter);
        return resolver().update(Constants.SMS_URI, values, inClause("_id", list), null);
    }
}

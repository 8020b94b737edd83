/*
 * Reads and writes two SQLite tables through dbHelper, inherited from MicroThreadDao. micromsg
 * rows carry one message each, with address, body, status, attachment and sys id columns;
 * microthreads rows carry threads, and group threads are found by grp_id. Almost every method
 * builds a WHERE clause as a string, then runs a query, update, insert or delete. Key-set lookups
 * such as getBySysMsgKeys use buildSysMsgWhere for the query and mapToMsgs to line the rows back
 * up with the requested keys. fillGroupNames and resetThreadMsgs instead hold a transaction on the
 * raw SQLiteDatabase, so their writes commit or roll back together.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declares no fields of its own, so dbHelper and the helpers parseMessages, parseFirstMessage,
 * updateThreadSummary, deleteAttachments and batchDeleteMsgs all come from MicroThreadDao. Cursors
 * opened here are closed in finally blocks, except those handed straight to the parse helpers.
 */
public class MessageDao extends MicroThreadDao {
    /**
     * Looks up messages by (sys_msg_uniid, date) pairs and returns a list with one slot per
     * element of aList, in the same order, or null. For example, keys [(7,100), null, (9,200)]
     * become "(sys_msg_uniid=7 AND date=100) OR (sys_msg_uniid=9 AND date=200)". If both rows are
     * found the result is [msg7, null, msg9]. A key whose row is missing also gets a null slot, so
     * callers must check each element. An empty aList gives null.
     */
    public ArrayList<MessageItem> getBySysMsgKeys(ArrayList<SysMsgKey> aList, boolean ignoreLocked) {
        if (aList == null) {
            return null;
        }
        String string = this.buildSysMsgWhere(aList);
        // With ignoreLocked false, the OR chain is wrapped in parentheses so that "locked=0"
        // applies to every pair, not just the first.
        if (!ignoreLocked) {
            string = "locked=0 AND (" + string + ")";
        }
        HashMap<Long, MessageItem> msgMap = new HashMap<Long, MessageItem>();
        List<MessageItem> validMsgs = new ArrayList<MessageItem>();
        SafeCursor safeCursor = this.dbHelper.query("micromsg", null, string, null, null, null, null);
        if (safeCursor != null) {
            try {
                while (safeCursor.moveToNext()) {
                    // A row that is not a QxinMessage makes the cast throw; the Throwable catch
                    // logs it and ends the loop, keeping the rows already gathered.
                    QxinMessage qxinMessage = (QxinMessage) MsgUtil.readMessage(safeCursor, true);
                    if (qxinMessage == null || !IdModel.Id.isValid(qxinMessage.getSysMsgId())) continue;
                    // The map is keyed by sys id alone, so if two returned rows share a sys id,
                    // the one read last fills that slot.
                    msgMap.put(qxinMessage.getSysMsgId().getId(), qxinMessage);
                    validMsgs.add(qxinMessage);
                }
            }
            catch (Throwable throwable) {
                Logger.error("gyz", throwable);
            }
            finally {
                safeCursor.close();
            }
        }
        // mapToMsgs always returns exactly aList.size() entries, which is why the size test below
        // only rejects an empty request.
        ArrayList<MessageItem> result = this.mapToMsgs(aList, msgMap);
        assert result.size() > 0 && result.size() == aList.size() || result.size() == 0 : "assert fail in getQXinListBySysMsgIdDateList";
        // Only a complete match (one slot per requested key) is returned.
        if (result.size() != 0 && result.size() == aList.size()) {
            return result;
        }
        return null;
    }

    /**
     * Returns every type 1 row whose status is 1024, in cursor order. It returns null when the
     * query yields no cursor and an empty list when no row matches. Nothing is deleted or changed.
     * Each result of readMessage is added as-is, with none of the null or validity filtering that
     * getBySysMsgKeys applies.
     */
    public List<MessageItem> cleanupOrphanThreads() {
        List<MessageItem> arrayList = null;
        // Builds "type=1 AND status=1024". Status 1024 is one of the two values that
        // getUnsentMsgIds also treats as unsent.
        String where = new StringBuilder().append("type").append("=").append(1).append(" AND ").append("status").append("=").append(1024).toString();
        SafeCursor safeCursor = this.dbHelper.query("micromsg", null, where, null, null, null, null);
        if (safeCursor != null) {
            try {
                arrayList = new ArrayList<MessageItem>();
                if (safeCursor.moveToFirst()) {
                    do {
                        arrayList.add(MsgUtil.readMessage(safeCursor, true));
                    } while (safeCursor.moveToNext());
                }
            }
            finally {
                safeCursor.close();
            }
        }
        return arrayList;
    }

    /**
     * Rewrites the type of every row of type 4 to 5 in one UPDATE. It returns true when at least
     * one row changed and false when none were of type 4.
     */
    public boolean convertType4ToType5() {
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("type", Integer.valueOf(5));
        return this.dbHelper.update("micromsg", contentValues, "type=4", null) > 0;
    }

    /**
     * Renders ids as a parenthesised SQL list, for example [5, 8] becomes "(5,8)". The length > 1
     * test works because the builder already holds "(", so a comma goes before every id but the
     * first. An empty list gives "()", and a null element fails on unboxing.
     */
    private String buildIdInList(ArrayList<Long> clo) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("(");
        for (Long boxedId : clo) {
            long id = boxedId;
            if (stringBuilder.length() > 1) {
                stringBuilder.append(",");
            }
            stringBuilder.append(id);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Returns messages whose attachment_id is in arrayList, for example [12, 30] gives
     * "attachment_id IN (12,30)". Null or empty input returns null before any query, so an empty
     * "IN ()" is never sent.
     */
    public List<MessageItem> getByAttachmentIds(ArrayList<Long> arrayList) {
        List<MessageItem> list = null;
        if (arrayList == null) return list;
        if (arrayList.size() == 0) return list;
        String where = "attachment_id IN " + this.buildIdInList(arrayList);
        list = this.parseMessages(this.dbHelper.query("micromsg", null, where, null, null, null, null));
        return list;
    }

    /**
     * Inserts a new micromsg row for qxinMessage, with the caller's type, date and read flag.
     * status is always the pending status from DbUtils.getPendingStatus(true). It returns whatever
     * dbHelper.insert reports for the new _id. Columns that are skipped below (thread_id, sys ids)
     * are left to the table's defaults.
     */
    public long insertMessageToFolder(QxinMessage qxinMessage, int type, Long date, boolean read) {
        Logger.debug("sendMsg", "addMessageToFolder:attachmentId=" + qxinMessage.getAttachmentId());
        ContentValues contentValues = new ContentValues();
        contentValues.put("msg_id", Long.valueOf(qxinMessage.getMsgId()));
        long adminMid = GroupLimits.getInstance().getAdminMid();
        // The address is stored as "-10000" only when the app is not in overseas mode, an admin
        // mid is set (positive), and the message address parses to that same id. The adminMid > 0
        // test keeps an unset admin id from matching any address.
        if (!CountryCodeManager.getInstance().isOverseas() && adminMid > 0L && adminMid == PhoneFormatter.parseContactId(qxinMessage.getAddress())) {
            contentValues.put("address", "-10000");
        } else {
            contentValues.put("address", qxinMessage.getAddress());
        }
        contentValues.put("type", Integer.valueOf(type));
        contentValues.put("date", date);
        contentValues.put("read", Integer.valueOf(read ? 1 : 0));
        contentValues.put("subject", qxinMessage.getSubject());
        contentValues.put("body", qxinMessage.getBody());
        contentValues.put("status", Integer.valueOf(DbUtils.getPendingStatus(true)));
        contentValues.put("msg_type", Integer.valueOf(qxinMessage.getMsgType()));
        contentValues.put("attachment_id", qxinMessage.getAttachmentId());
        contentValues.put("attachment_pos", qxinMessage.getAttachmentPos());
        contentValues.put("attachment_status", Integer.valueOf(qxinMessage.getAttachmentStatus()));
        // thread_id is written only for a valid id other than -1, so a message with no real thread
        // yet is inserted without one.
        if (IdModel.Id.isValid(qxinMessage.getQxinThreadId()) && qxinMessage.getQxinThreadId().getId() != -1L) {
            contentValues.put("thread_id", Long.valueOf(qxinMessage.getQxinThreadId().getId()));
        }
        contentValues.put("grp_id", Long.valueOf(qxinMessage.getGrpId()));
        if (qxinMessage.getSysMsgId() != null) {
            contentValues.put("sys_msg_uniid", Long.valueOf(qxinMessage.getSysMsgId().getId()));
        }
        if (qxinMessage.getSysThreadId() != null) {
            contentValues.put("sys_thread_uniid", Long.valueOf(qxinMessage.getSysThreadId().getId()));
        }
        contentValues.put("need_resend_by_sysmsg_when_fail", Byte.valueOf(qxinMessage.getNeedResendBySysMsgWhenFail()));
        return this.dbHelper.insert("micromsg", "_id", contentValues);
    }

    /**
     * Inserts every message in list inside one transaction, in list order. Each row that gets a
     * positive row id has its id set to IdModel.Id.forGroup(rowId) and is added to the returned
     * list. A null or empty list gives an empty list, not null. Every element must be a
     * QxinMessage with a non-null thread id, or the loop throws and the catch below takes over.
     */
    public List<MessageItem> fillGroupNames(List<MessageItem> list) {
        ArrayList<MessageItem> arrayList = new ArrayList<MessageItem>();
        if (list != null && list.size() > 0) {
            SQLiteDatabase sQLiteDatabase = this.dbHelper.getDatabase();
            sQLiteDatabase.beginTransaction();
            try {
                for (MessageItem messageItem : list) {
                    QxinMessage qxinMessage = (QxinMessage) messageItem;
                    // Starts from MsgUtil.toContentValues, then puts the extra columns.
                    // ContentValues.put replaces an existing key, so these explicit values win
                    // over any of the same name. The column set matches insertMessage.
                    ContentValues contentValues = MsgUtil.toContentValues(qxinMessage);
                    contentValues.put("thread_id", Long.valueOf(qxinMessage.getQxinThreadId().getId()));
                    contentValues.put("msg_id", Long.valueOf(qxinMessage.getMsgId()));
                    contentValues.put("msg_type", Integer.valueOf(qxinMessage.getMsgType()));
                    contentValues.put("attachment_id", qxinMessage.getAttachmentId());
                    contentValues.put("attachment_pos", qxinMessage.getAttachmentPos());
                    contentValues.put("attachment_status", Integer.valueOf(qxinMessage.getAttachmentStatus()));
                    contentValues.put("exchange_type", Integer.valueOf(qxinMessage.getExchangeCardType()));
                    contentValues.put("exchange_status", Integer.valueOf(qxinMessage.getExchangeCardStatus()));
                    contentValues.put("grp_id", Long.valueOf(qxinMessage.getGrpId()));
                    contentValues.put("error_code", Integer.valueOf(qxinMessage.getErrorCode()));
                    if (qxinMessage.getSysMsgId() != null) {
                        contentValues.put("sys_msg_uniid", Long.valueOf(qxinMessage.getSysMsgId().getId()));
                    }
                    if (qxinMessage.getSysThreadId() != null) {
                        contentValues.put("sys_thread_uniid", Long.valueOf(qxinMessage.getSysThreadId().getId()));
                    }
                    contentValues.put("need_resend_by_sysmsg_when_fail", Byte.valueOf(qxinMessage.getNeedResendBySysMsgWhenFail()));
                    // Inserts through the same SQLiteDatabase on which the transaction was begun,
                    // so each row commits or rolls back with the rest.
                    long rowId = sQLiteDatabase.insert("micromsg", "_id", contentValues);
                    if (rowId > 0L) {
                        qxinMessage.setId(IdModel.Id.forGroup(rowId));
                        arrayList.add(qxinMessage);
                    }
                }
                // An exception in the loop skips setTransactionSuccessful, so all inserts roll
                // back. The catch then empties the returned list, because those rows no longer
                // exist.
                sQLiteDatabase.setTransactionSuccessful();
            }
            catch (Exception exception) {
                exception.printStackTrace();
                arrayList.clear();
            }
            finally {
                sQLiteDatabase.endTransaction();
            }
        }
        return arrayList;
    }

    /**
     * Inserts one message with the same columns as fillGroupNames, without a transaction, and
     * returns the dbHelper.insert result. Unlike fillGroupNames, it does not set the new id back
     * on qxinMessage. getQxinThreadId() must be non-null because getId() is called on it directly.
     */
    public long insertMessage(QxinMessage qxinMessage) {
        ContentValues contentValues = MsgUtil.toContentValues(qxinMessage);
        contentValues.put("thread_id", Long.valueOf(qxinMessage.getQxinThreadId().getId()));
        contentValues.put("msg_id", Long.valueOf(qxinMessage.getMsgId()));
        contentValues.put("msg_type", Integer.valueOf(qxinMessage.getMsgType()));
        contentValues.put("attachment_id", qxinMessage.getAttachmentId());
        contentValues.put("attachment_pos", qxinMessage.getAttachmentPos());
        contentValues.put("attachment_status", Integer.valueOf(qxinMessage.getAttachmentStatus()));
        contentValues.put("exchange_type", Integer.valueOf(qxinMessage.getExchangeCardType()));
        contentValues.put("exchange_status", Integer.valueOf(qxinMessage.getExchangeCardStatus()));
        contentValues.put("grp_id", Long.valueOf(qxinMessage.getGrpId()));
        contentValues.put("error_code", Integer.valueOf(qxinMessage.getErrorCode()));
        if (qxinMessage.getSysMsgId() != null) {
            contentValues.put("sys_msg_uniid", Long.valueOf(qxinMessage.getSysMsgId().getId()));
        }
        if (qxinMessage.getSysThreadId() != null) {
            contentValues.put("sys_thread_uniid", Long.valueOf(qxinMessage.getSysThreadId().getId()));
        }
        contentValues.put("need_resend_by_sysmsg_when_fail", Byte.valueOf(qxinMessage.getNeedResendBySysMsgWhenFail()));
        return this.dbHelper.insert("micromsg", "_id", contentValues);
    }

    /**
     * Returns those items of list that match a stored type 1 row by msg_id, with one entry added
     * per matching row and pair. If both sides have grp_id <= 0, the addresses must be equal by
     * PhoneNumberUtils.compare; otherwise the grp_ids must be equal. For example, a row with
     * msg_id 42 and grp_id 7 matches an item (42, grp 7) but not (42, grp 0), since 7 != 0. Null
     * input, empty input, or no rows all give null.
     */
    public List<MessageItem> findMsgsByMsgIds(List<MessageItem> list) {
        if (list == null) return null;
        if (list.size() < 1) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("type");
        stringBuilder.append("=");
        stringBuilder.append(1);
        stringBuilder.append(" AND ");
        stringBuilder.append("msg_id");
        stringBuilder.append(" IN (");
        for (MessageItem messageItem : list) {
            stringBuilder.append(messageItem.getMsgId());
            stringBuilder.append(",");
        }
        // Drop the trailing comma before closing the list.
        String where = stringBuilder.substring(0, stringBuilder.length() - 1) + ")";
        SafeCursor safeCursor = null;
        List<MessageItem> result = null;
        try {
            // The projection fixes the column order: index 1 is msg_id, 2 is grp_id and 3 is
            // address, which the loop reads by position.
            safeCursor = this.dbHelper.query("micromsg", new String[]{"_id", "msg_id", "grp_id", "address"}, where, null, null, null, null);
            if (safeCursor != null && safeCursor.moveToFirst()) {
                result = new ArrayList<MessageItem>();
                do {
                    long msgId = safeCursor.getLong(1);
                    long grpId = safeCursor.getLong(2);
                    String address = safeCursor.getString(3);
                    for (MessageItem messageItem : list) {
                        boolean matched = false;
                        if (messageItem.getMsgId() == msgId) {
                            if (messageItem.getGrpId() <= 0L && grpId <= 0L) {
                                matched = PhoneNumberUtils.compare(address, messageItem.getAddress());
                            } else {
                                matched = grpId == messageItem.getGrpId();
                            }
                        }
                        if (matched) {
                            result.add(messageItem);
                        }
                    }
                } while (safeCursor.moveToNext());
            } else {
                result = null;
            }
        }
        catch (Exception exception) {
        }
        finally {
            if (safeCursor != null) {
                safeCursor.close();
            }
        }
        return result;
    }

    /**
     * Reports whether a type 1 row exists with the same msg_id and an address that is either
     * textually equal or equal under SQLite's PHONE_NUMBERS_EQUAL. msg_id and both address copies
     * are bound as arguments instead of being pasted into the SQL. A null item gives false.
     */
    public boolean existsMessage(MessageItem messageItem) {
        boolean exists = false;
        if (messageItem == null) {
            return false;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("type");
        stringBuilder.append("=");
        stringBuilder.append(1);
        stringBuilder.append(" AND ");
        stringBuilder.append("msg_id");
        stringBuilder.append("=?");
        stringBuilder.append(" AND (");
        stringBuilder.append("address");
        stringBuilder.append("=? OR ");
        stringBuilder.append("PHONE_NUMBERS_EQUAL(");
        stringBuilder.append("address");
        stringBuilder.append(",");
        stringBuilder.append("?))");
        if (messageItem instanceof QxinMessage) {
            QxinMessage qxinMessage = (QxinMessage) messageItem;
            stringBuilder.append(" AND ");
            stringBuilder.append("grp_id");
            // For a QxinMessage, groups must match exactly, while a non-group message only matches
            // rows with a grp_id of zero or less. Plain MessageItems skip the group check
            // entirely.
            if (qxinMessage.getGrpId() > 0L) {
                stringBuilder.append(" = ");
                stringBuilder.append(qxinMessage.getGrpId());
            } else {
                stringBuilder.append(" <=0 ");
            }
        }
        SafeCursor safeCursor = null;
        try {
            safeCursor = this.dbHelper.query("micromsg", null, stringBuilder.toString(), new String[]{String.valueOf(messageItem.getMsgId()), messageItem.getAddress(), messageItem.getAddress()}, null, null, null);
            // If the query returned no cursor, getCount throws; the catch turns that, like any
            // other exception, into false.
            exists = safeCursor.getCount() > 0;
        }
        catch (Exception exception) {
            exists = false;
        }
        finally {
            if (safeCursor != null) {
                safeCursor.close();
            }
        }
        return exists;
    }

    /**
     * Sets need_resend_by_sysmsg_when_fail on the row with _id id, and returns true when that row
     * existed and was updated.
     */
    public boolean updateResendFlag(long id, byte needResend) {
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("need_resend_by_sysmsg_when_fail", Byte.valueOf(needResend));
        return this.dbHelper.update("micromsg", contentValues, "_id=" + id, null) > 0;
    }

    /**
     * Returns the msg_ids of type 1 rows in the thread whose status is 1024 or 33, leaving out any
     * msg_id in list. For example, thread 5 with list [10,11] gives "thread_id=5 AND type=1 AND
     * (status=1024 OR status=33) AND msg_id NOT IN (10,11)". The parentheses keep the OR from
     * splitting the AND chain. threadId must be non-null. The result is null only when the query
     * gives no cursor.
     */
    public ArrayList<Long> getUnsentMsgIds(IdModel.Id threadId, List<Long> list) {
        ArrayList<Long> arrayList = null;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("thread_id");
        stringBuilder.append("=").append(threadId.getId());
        stringBuilder.append(" AND ");
        stringBuilder.append("type").append("=").append(1);
        stringBuilder.append(" AND ");
        stringBuilder.append("(");
        stringBuilder.append("status").append("=").append(1024);
        stringBuilder.append(" OR ");
        stringBuilder.append("status").append("=").append(33);
        stringBuilder.append(")");
        if (list != null && list.size() > 0) {
            int size = list.size();
            stringBuilder.append(" AND ");
            stringBuilder.append("msg_id NOT IN (");
            // A comma goes before every entry but the first, so a one-element list gives "(10)".
            for (int i = 0; i < size; ++i) {
                if (i != 0) {
                    stringBuilder.append(',');
                }
                stringBuilder.append(list.get(i));
            }
            stringBuilder.append(')');
        }
        SafeCursor safeCursor = this.dbHelper.query("micromsg", new String[]{"msg_id"}, stringBuilder.toString(), null, null, null, null);
        if (safeCursor != null) {
            try {
                arrayList = new ArrayList<Long>();
                if (safeCursor.moveToFirst()) {
                    do {
                        arrayList.add(Long.valueOf(safeCursor.getLong(0)));
                    } while (safeCursor.moveToNext());
                }
            }
            finally {
                safeCursor.close();
            }
        }
        return arrayList;
    }

    /**
     * Parallel arrays: oldSysMsgIds and dates hold the old sys id and date that identify each row, and
     * newSysMsgIds holds the new sys id. readFlags, if not null, holds the read flags. Every array
     * must be at least as long as oldSysMsgIds. A shorter one throws inside the try and is only logged.
     */
    public boolean updateReadBySysMsgIds(long[] oldSysMsgIds, long[] dates, Long[] newSysMsgIds, Integer[] readFlags) {
        try {
            ArrayList<ContentValues> arrayList = new ArrayList<ContentValues>();
            ArrayList<String> wheres = new ArrayList<String>();
            int i = 0;
            while (i < oldSysMsgIds.length) {
                // Each update is keyed by both the old sys id and the date, so a reused sys id on
                // a row with another date is left alone.
                wheres.add("sys_msg_uniid=" + oldSysMsgIds[i] + " AND date=" + dates[i]);
                ContentValues contentValues = new ContentValues(1);
                // A null newSysMsgIds[i] is stored as SQL NULL, since ContentValues keeps null
                // values.
                contentValues.put("sys_msg_uniid", newSysMsgIds[i]);
                if (readFlags != null) {
                    contentValues.put("read", readFlags[i]);
                }
                arrayList.add(contentValues);
                ++i;
            }
            // wheres and arrayList are filled in lockstep, so index i of each describes the same
            // row.
            this.dbHelper.batchUpdate("micromsg", wheres, arrayList);
        }
        catch (Exception exception) {
            Logger.error("gyz", exception);
        }
        // The batch result is not checked; this always reports false.
        return false;
    }

    /**
     * Rewrites sys_msg_uniid from oldSysMsgId to newSysMsgId on the row matching (oldSysMsgId, date). The read flag is
     * also set when read is non-null.
     */
    public boolean updateSysMsgIdAndRead(long oldSysMsgId, long date, long newSysMsgId, Integer read) {
        String where = new StringBuilder().append("sys_msg_uniid").append("=").append(oldSysMsgId).append(" AND ")
                .append("date").append("=").append(date).toString();
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("sys_msg_uniid", Long.valueOf(newSysMsgId));
        if (read != null) {
            contentValues.put("read", read);
        }
        // Returns true when at least one row changed. If several rows share the old sys id and
        // date, all of them are rewritten.
        return this.dbHelper.update("micromsg", contentValues, where, null) > 0;
    }

    /**
     * Sets seen and read on the row with _id id. Setting seen to 1 on a read row removes it from
     * what getNotSendReadMsg returns.
     */
    public boolean updateSeenAndRead(long id, int seen, int read) {
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("seen", Integer.valueOf(seen));
        contentValues.put("read", Integer.valueOf(read));
        return this.dbHelper.update("micromsg", contentValues, "_id=" + id, null) > 0;
    }

    /**
     * Sets both sys ids on the row with _id id and returns the number of rows changed.
     */
    public int updateSysIds(long id, long sysMsgId, long sysThreadId) {
        ContentValues contentValues = new ContentValues(2);
        contentValues.put("sys_msg_uniid", Long.valueOf(sysMsgId));
        contentValues.put("sys_thread_uniid", Long.valueOf(sysThreadId));
        return this.dbHelper.update("micromsg", contentValues, "_id=" + id, null);
    }

    /**
     * Only reads: it queries every row with this msg_id and returns the first one that
     * parseFirstMessage builds. It writes nothing.
     */
    public MessageItem refreshThreadSummary(long msgId) {
        SafeCursor safeCursor = this.dbHelper.query("micromsg", null, "msg_id=" + msgId, null, null, null, null);
        return this.parseFirstMessage(safeCursor);
    }

    /**
     * Only reads: it returns the _id of the first type 1 row with this msg_id, or 0 when there is
     * none or when the query throws. No row is deleted here.
     */
    public long deleteMessageAttachments(long msgId) {
        SafeCursor safeCursor = null;
        String where = new StringBuilder().append("msg_id").append("=").append(msgId).append(" AND ").append("type = 1").toString();
        try {
            safeCursor = this.dbHelper.query("micromsg", new String[]{"_id"}, where, null, null, null, null);
            if (safeCursor != null && safeCursor.moveToFirst()) {
                return safeCursor.getLong(0);
            }
            return 0L;
        }
        catch (Throwable throwable) {
            Logger.error("gyz", throwable);
            throwable.printStackTrace();
            return 0L;
        }
        finally {
            // The extra isClosed check keeps close from running twice on a cursor that is already
            // closed.
            if (safeCursor != null && !safeCursor.isClosed()) {
                safeCursor.close();
            }
        }
    }

    /**
     * Only address is used. Every row whose address text equals address is changed to "-10000", the same
     * value insertMessageToFolder uses for the admin.
     */
    public int hideAddress(long unused, long address) {
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("address", "-10000");
        // The long is compared as text, for example 12345 becomes "address='12345'". Rows that
        // store the same number in another format do not match. Returns the number of rows
        // changed.
        return this.dbHelper.update("micromsg", contentValues, "address='" + String.valueOf(address) + "'", null);
    }

    /**
     * Received messages read here whose read state has not gone out yet (seen still 0).
     */
    public List<MessageItem> getNotSendReadMsg() {
        SafeCursor safeCursor = this.dbHelper.query("micromsg", null, "type = ? AND read = ? AND seen = ?", new String[] { "1", "1", "0" }, null, null, null);
        return this.parseMessages(safeCursor);
    }

    /** The message with the given server msg_id, or null. */
    public MessageItem getMsgByMsgId(long msgId) {
        SafeCursor safeCursor = this.dbHelper.query("micromsg", null, "msg_id = ?", new String[] { String.valueOf(msgId) }, null, null, null);
        return this.parseFirstMessage(safeCursor);
    }

    /**
     * Returns rows with no group (grp_id <= 0) and a sys_msg_uniid of exactly 0. Under SQL rules,
     * rows where either column is NULL match neither test and are left out.
     */
    public List<MessageItem> getNoGroupNoSysMsgs() {
        SafeCursor safeCursor = this.dbHelper.query("micromsg", null, "grp_id <= 0 AND sys_msg_uniid = 0", null, null, null, null);
        return this.parseMessages(safeCursor);
    }

    /**
     * Sets is_filter_or_stranger to 1 or 0 on the listed microthreads rows by _id. For example,
     * [3,4] gives "_id IN (3,4)". Null or empty input returns 0 without touching the database.
     */
    public int setThreadFilterOrStranger(ArrayList<Long> threadIds, boolean filterOrStranger) {
        int count = 0;
        if (threadIds != null && threadIds.size() != 0) {
            String string = this.buildIdInList(threadIds);
            ContentValues contentValues = new ContentValues(1);
            contentValues.put("is_filter_or_stranger", Integer.valueOf(filterOrStranger ? 1 : 0));
            count = this.dbHelper.update("microthreads", contentValues, "_id IN " + string, null);
        }
        return count;
    }

    /**
     * Queues one update per message whose sys msg id and sys thread id are both non-empty, keyed
     * by _id from getUniqueId. Others are skipped silently. For example, three messages where one
     * lacks a sys thread id queue two updates, and success returns 2. The count is of queued
     * updates, not of rows confirmed changed. Elements must be QxinMessage instances.
     */
    public int batchUpdateSysIds(List<MessageItem> list) {
        if (list == null) {
            return 0;
        }
        ArrayList<ContentValues> arrayList = new ArrayList<ContentValues>();
        ArrayList<String> wheres = new ArrayList<String>();
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            QxinMessage qxinMessage = (QxinMessage) list.get(i);
            if (qxinMessage != null && !IdModel.Id.isEmpty(qxinMessage.getSysMsgId()) && !IdModel.Id.isEmpty(qxinMessage.getSysThreadId())) {
                Logger.debug("UPDATE2", qxinMessage.getSysMsgId().getId(), qxinMessage.getSysThreadId().getId());
                wheres.add("_id=" + qxinMessage.getUniqueId().getId());
                ContentValues contentValues = new ContentValues(2);
                contentValues.put("sys_msg_uniid", Long.valueOf(qxinMessage.getSysMsgId().getId()));
                contentValues.put("sys_thread_uniid", Long.valueOf(qxinMessage.getSysThreadId().getId()));
                arrayList.add(contentValues);
            }
        }
        // batchUpdate is called even when no message qualified, with two empty lists.
        if (this.dbHelper.batchUpdate("micromsg", wheres, arrayList)) {
            Logger.debug("UPDATE2", "succeed");
            return wheres.size();
        }
        Logger.debug("UPDATE2", "fail");
        return 0;
    }

    /**
     * The single-thread form of setThreadFilterOrStranger, matched by _id, returning the number of
     * rows changed.
     */
    public int updateThreadFilterOrStranger(long threadId, boolean filterOrStranger) {
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("is_filter_or_stranger", Integer.valueOf(filterOrStranger ? 1 : 0));
        return this.dbHelper.update("microthreads", contentValues, "_id=" + threadId, null);
    }

    /**
     * Deletes, rather than counts, every row in the thread whose exchange_status is above zero,
     * and returns how many were deleted.
     */
    public int countExchangingMsgs(long threadId) {
        return this.dbHelper.delete("micromsg", "thread_id=" + threadId + " AND exchange_status>0", (String[]) null);
    }

    /**
     * Deletes the thread's type 1, msg_type 2 rows except the one with _id keepId. The thread summary
     * is refreshed only if something was removed.
     */
    public int deleteOtherMsgsInThread(long keepId, long threadId) {
        String idClause = "_id != " + keepId;
        String threadClause = "thread_id = " + threadId;
        // For example, keepId 10 and threadId 3 give "_id != 10 AND thread_id = 3 AND msg_type = 2
        // AND type = 1".
        int deleted = this.dbHelper.delete("micromsg", idClause + " AND " + threadClause + " AND msg_type = 2 AND type = 1", (String[]) null);
        if (deleted > 0) {
            this.updateThreadSummary(threadId, false);
        }
        return deleted;
    }

    /**
     * Updates every row with this msg_id, whatever its type, and returns true if any changed.
     */
    public boolean updateExchangeStatus(long msgId, int exchangeStatus) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("exchange_status", Integer.valueOf(exchangeStatus));
        return this.dbHelper.update("micromsg", contentValues, "msg_id = " + msgId, null) > 0;
    }

    /**
     * Sets type, status and errorCode on rows with msg_id msgId. Rows whose type is in skippedTypes are
     * skipped. A request for type 6 returns false before any write.
     */
    public boolean updateStatusByMsgId(int type, long msgId, int status, int errorCode, int[] skippedTypes) {
        ContentValues contentValues = new ContentValues(3);
        contentValues.put("status", Integer.valueOf(status));
        contentValues.put("error_code", Integer.valueOf(errorCode));
        contentValues.put("type", Integer.valueOf(type));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("msg_id");
        stringBuilder.append("=");
        stringBuilder.append(msgId);
        // Each skipped type adds its own clause, for example msgId 8 with {1,3} gives "msg_id=8
        // AND type<>1 AND type<>3". type itself is also written by this update, so a matching row
        // takes on the new type.
        if (skippedTypes != null && skippedTypes.length > 0) {
            for (int skippedType : skippedTypes) {
                stringBuilder.append(" AND ");
                stringBuilder.append("type");
                stringBuilder.append("<>");
                stringBuilder.append(skippedType);
            }
        }
        if (6 == type) {
            return false;
        }
        // Do not overwrite messages that already reached a later state.
        if (5 == type || DbUtils.getFailedStatus(true) == status) {
            stringBuilder.append(" AND ");
            stringBuilder.append("type");
            stringBuilder.append(" <> ");
            stringBuilder.append(2);
            stringBuilder.append(" AND ");
            stringBuilder.append("status");
            stringBuilder.append(" <> ");
            stringBuilder.append(DbUtils.getCompleteStatus(true));
            stringBuilder.append(" AND ");
            stringBuilder.append("status");
            stringBuilder.append(" <> ");
            stringBuilder.append(256);
        }
        // A pending status skips rows already at the complete status or at 256. These checks are
        // separate ifs, so a status matching more than one branch adds each set of clauses.
        if (DbUtils.getPendingStatus(true) == status) {
            stringBuilder.append(" AND ");
            stringBuilder.append("status");
            stringBuilder.append(" <> ");
            stringBuilder.append(DbUtils.getCompleteStatus(true));
            stringBuilder.append(" AND ");
            stringBuilder.append("status");
            stringBuilder.append(" <> ");
            stringBuilder.append(256);
        }
        // A complete status skips only rows at 256. Status 256 is excluded in all three branches,
        // so once a row is at 256 these updates never change it.
        if (DbUtils.getCompleteStatus(true) == status) {
            stringBuilder.append(" AND ");
            stringBuilder.append("status");
            stringBuilder.append(" <> ");
            stringBuilder.append(256);
        }
        return this.dbHelper.update("micromsg", contentValues, stringBuilder.toString(), null) > 0;
    }

    /**
     * Updates status and error_code on rows with this msg_id whose type is neither 1 nor 3. Unlike
     * updateStatusByMsgId, it leaves type alone. For a complete or pending status, rows already at
     * 256 are skipped.
     */
    public boolean updateStatusAndError(long msgId, int status, int errorCode) {
        ContentValues contentValues = new ContentValues(2);
        contentValues.put("status", Integer.valueOf(status));
        contentValues.put("error_code", Integer.valueOf(errorCode));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("msg_id");
        stringBuilder.append("=");
        stringBuilder.append(msgId);
        stringBuilder.append(" AND ");
        stringBuilder.append("type");
        stringBuilder.append("<>");
        stringBuilder.append(1);
        stringBuilder.append(" AND ");
        stringBuilder.append("type");
        stringBuilder.append("<>");
        stringBuilder.append(3);
        if (DbUtils.getCompleteStatus(true) == status || DbUtils.getPendingStatus(true) == status) {
            stringBuilder.append(" AND ");
            stringBuilder.append("status");
            stringBuilder.append(" <> ");
            stringBuilder.append(256);
        }
        return this.dbHelper.update("micromsg", contentValues, stringBuilder.toString(), null) > 0;
    }

    /**
     * Updates status only on type 1 rows with this msg_id. A request for status 512 skips rows
     * whose status is 1024, for example "msg_id=8 AND type=1 AND type!=3 AND status != 1024".
     */
    public boolean updateStatus(long msgId, int status) {
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("status", Integer.valueOf(status));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("msg_id");
        stringBuilder.append("=");
        stringBuilder.append(msgId);
        stringBuilder.append(" AND ");
        stringBuilder.append("type");
        stringBuilder.append("=");
        stringBuilder.append(1);
        stringBuilder.append(" AND ");
        stringBuilder.append("type");
        stringBuilder.append("!=");
        stringBuilder.append(3);
        if (512 == status) {
            stringBuilder.append(" AND ");
            stringBuilder.append("status");
            stringBuilder.append(" != ");
            stringBuilder.append(1024);
        }
        return this.dbHelper.update("micromsg", contentValues, stringBuilder.toString(), null) > 0;
    }

    /**
     * Runs a raw SELECT and returns grp_name from the first microthreads row with this grp_id. It
     * returns null when no row is found or when the query throws, which is only logged.
     */
    public String getGroupName(long grpId) {
        String grpName = null;
        String sql = "SELECT " + "grp_name" + " FROM " + "microthreads" + " where " + "grp_id" + "=" + grpId;
        SafeCursor safeCursor = null;
        try {
            safeCursor = this.dbHelper.rawQuery(sql);
            if (safeCursor != null && safeCursor.moveToFirst()) {
                grpName = safeCursor.getString(0);
            }
        }
        catch (Throwable throwable) {
            Logger.error("gyz", throwable);
        }
        finally {
            if (safeCursor != null) {
                safeCursor.close();
            }
        }
        return grpName;
    }

    /**
     * Deletes the thread's messages, keeping locked ones unless includeLocked is true. If the thread ends up
     * empty, a placeholder row is inserted. Always returns true, even when the work was rolled
     * back.
     */
    public boolean resetThreadMsgs(long threadId, long grpId, boolean includeLocked) {
        // deleteAttachments runs before the transaction starts, so its work is not undone if the
        // deletes below roll back.
        this.deleteAttachments(threadId, includeLocked);
        SQLiteDatabase sQLiteDatabase = this.dbHelper.getDatabase();
        try {
            sQLiteDatabase.beginTransaction();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("thread_id");
            stringBuilder.append("=");
            stringBuilder.append(threadId);
            if (!includeLocked) {
                stringBuilder.append(" AND ");
                stringBuilder.append("locked");
                stringBuilder.append("=");
                stringBuilder.append(0);
            }
            sQLiteDatabase.delete("micromsg", stringBuilder.toString(), null);
            String string = "thread_id=" + threadId;
            // The limit "0,1" fetches at most one row; only whether any message still remains in
            // the thread matters.
            Cursor cursor = sQLiteDatabase.query("micromsg", new String[]{"_id"}, string, null, null, null, null, "0,1");
            if (cursor != null) {
                // Keep an empty placeholder row so the thread still exists.
                if (cursor.getCount() == 0) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("thread_id", Long.valueOf(threadId));
                    // The placeholder uses type 1024, one of the types countSpecialMsgs counts,
                    // and takes the current time as its date.
                    contentValues.put("type", Integer.valueOf(1024));
                    contentValues.put("date", Long.valueOf(System.currentTimeMillis()));
                    contentValues.put("grp_id", Long.valueOf(grpId));
                    sQLiteDatabase.insert("micromsg", "_id", contentValues);
                }
                cursor.close();
            }
            sQLiteDatabase.setTransactionSuccessful();
            // updateThreadSummary runs after setTransactionSuccessful but before endTransaction.
            // If it throws, the transaction has already been marked successful, so endTransaction
            // still commits the deletes and the placeholder.
            this.updateThreadSummary(threadId, false);
        }
        catch (Exception exception) {
        }
        finally {
            sQLiteDatabase.endTransaction();
        }
        return true;
    }

    /**
     * Creates a microthreads row from buildThreadValues and returns the dbHelper.insert result.
     * serverInfo must be non-null.
     */
    public long insertThread(String string, ServerInfo serverInfo) {
        ContentValues contentValues = this.buildThreadValues(string, serverInfo);
        return this.dbHelper.insert("microthreads", "_id", contentValues);
    }

    /**
     * Renames the thread with _id threadId. It returns true when that row exists.
     */
    public boolean updateGroupName(long threadId, String grpName) {
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("grp_name", grpName);
        return this.dbHelper.update("microthreads", contentValues, "_id=" + threadId, null) > 0;
    }

    /**
     * Updates the group thread whose grp_id equals serverInfo.getTaskId(). The name is written
     * only when non-empty, and mem_count only when getHttpStatus() is positive. grp_level is
     * always written, and visible is always set to 0, whereas buildThreadValues takes visible from
     * getErrorCode(). Null serverInfo returns false.
     */
    public boolean updateGroupInfo(ServerInfo serverInfo) {
        boolean updated = false;
        if (serverInfo == null) return updated;
        ContentValues contentValues = new ContentValues();
        if (!TextUtils.isEmpty(serverInfo.getName())) {
            contentValues.put("grp_name", serverInfo.getName());
        }
        if (serverInfo.getHttpStatus() > 0) {
            contentValues.put("mem_count", Integer.valueOf(serverInfo.getHttpStatus()));
        }
        contentValues.put("visible", Integer.valueOf(0));
        contentValues.put("grp_level", Integer.valueOf(serverInfo.getFlags()));
        if (this.dbHelper.update("microthreads", contentValues, "grp_id=" + serverInfo.getTaskId(), null) > 0) {
            updated = true;
        }
        return updated;
    }

    public boolean updateRecipients(String string, ServerInfo serverInfo) {
        ContentValues contentValues = new ContentValues();
        if (string != null) {
            contentValues.put("recipient_ids", string);
            contentValues.put("mem_count", Integer.valueOf(serverInfo.getHttpStatus()));
        }
        // A null string leaves contentValues empty, so the short-circuit returns false without any
        // update. When string is set, mem_count is written even if it is zero or negative, unlike
        // updateRecipientsAndCount.
        return contentValues.size() > 0 && this.dbHelper.update("microthreads", contentValues, "grp_id=" + serverInfo.getTaskId(), null) > 0;
    }

    /**
     * Overwrites the group thread matched by grp_id with a full buildThreadValues set. That also
     * resets message_count to 0 and date to the current second.
     */
    public boolean replaceThreadGroup(String string, ServerInfo serverInfo) {
        boolean replaced = false;
        if (serverInfo == null) {
            return false;
        }
        ContentValues contentValues = this.buildThreadValues(string, serverInfo);
        if (this.dbHelper.update("microthreads", contentValues, "grp_id=" + serverInfo.getTaskId(), null) > 0) {
            replaced = true;
        }
        return replaced;
    }

    /**
     * Returns all threads with grp_id > 0, newest date first, each with its group flag set to 1.
     * It returns null when nothing matches. A null from buildConversation is still added to the
     * list, and an exception ends the list at the rows read so far.
     */
    public List<ConversationThreadEntity> getGroupThreads() {
        List<ConversationThreadEntity> list = null;
        SafeCursor safeCursor = this.dbHelper.query("microthreads", null, "grp_id>0", null, null, null, "date desc", null);
        if (safeCursor == null) return list;
        try {
            if (safeCursor.moveToFirst()) {
                list = new ArrayList<ConversationThreadEntity>();
                do {
                    ConversationThreadEntity conversation = MsgUtil.buildConversation(safeCursor, true);
                    if (conversation != null) {
                        conversation.setGroupFlag(1);
                    }
                    list.add(conversation);
                } while (safeCursor.moveToNext());
            }
        }
        catch (Throwable throwable) {
            Logger.error("gyz", throwable);
        }
        finally {
            safeCursor.close();
        }
        return list;
    }

    /**
     * Parses recipient_ids from the first row with this grp_id as space-separated longs. For
     * example, "12 34  x 56" gives {12, 34, 56}: the empty token from the double space and "x"
     * fail to parse and are skipped. It returns an empty set rather than null when there is no
     * row.
     */
    public Set<Long> getRecipientIds(long grpId) {
        SafeCursor safeCursor = this.dbHelper.query("microthreads", new String[]{"recipient_ids"}, "grp_id=?", new String[]{String.valueOf(grpId)}, null, null, null);
        HashSet<Long> hashSet = new HashSet<Long>();
        if (safeCursor != null) {
            try {
                if (safeCursor.moveToFirst()) {
                    String recipients = safeCursor.getString(0);
                    if (recipients != null) {
                        for (String string : recipients.split(" ")) {
                            long recipientId;
                            try {
                                recipientId = Long.parseLong(string);
                            }
                            catch (NumberFormatException numberFormatException) {
                                continue;
                            }
                            hashSet.add(recipientId);
                        }
                    }
                }
            }
            finally {
                safeCursor.close();
            }
        }
        return hashSet;
    }

    /**
     * A negative grpId returns false without any update; 0 is still allowed.
     */
    public boolean updateMemNature(long grpId, String memNature) {
        boolean updated = false;
        if (grpId >= 0L) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put("mem_nature", memNature);
            updated = this.dbHelper.update("microthreads", contentValues, "grp_id=" + grpId, null) > 0;
        }
        return updated;
    }

    /**
     * Writes recipient_ids, and mem_count only when getHttpStatus() is positive. If recipients or
     * serverInfo is null, it returns false without any update.
     */
    public boolean updateRecipientsAndCount(long grpId, String recipients, ServerInfo serverInfo) {
        String where = "grp_id=" + grpId;
        int count = 0;
        if (recipients != null && serverInfo != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("recipient_ids", recipients);
            if (serverInfo.getHttpStatus() > 0) {
                contentValues.put("mem_count", Integer.valueOf(serverInfo.getHttpStatus()));
            }
            count = this.dbHelper.update("microthreads", contentValues, where, null);
        }
        return count > 0;
    }

    /**
     * Returns alert_type of the first thread with this grp_id. It returns 0 when there is no such
     * thread or the read throws.
     */
    public int getAlertType(long grpId) {
        SafeCursor safeCursor = this.dbHelper.query("microthreads", new String[]{"alert_type"}, "grp_id=" + grpId, null, null, null, null);
        int alertType = 0;
        if (safeCursor != null) {
            try {
                alertType = safeCursor.moveToFirst() ? safeCursor.getInt(0) : 0;
            }
            catch (Throwable throwable) {
                throwable.printStackTrace();
                alertType = 0;
            }
            finally {
                safeCursor.close();
            }
        }
        return alertType;
    }

    /**
     * The number of rows changed is discarded, so a missing group cannot be detected here.
     */
    public void updateAlertType(long grpId, int alertType) {
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("alert_type", Integer.valueOf(alertType));
        this.dbHelper.update("microthreads", contentValues, "grp_id=" + grpId, null);
    }

    /**
     * Skips the update for null serverInfo or a task id that is not positive.
     */
    public void updateFetchStamp(ServerInfo serverInfo, long stamp) {
        if (serverInfo != null && serverInfo.getTaskId() > 0L) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put("fetch_info_stamp", Long.valueOf(stamp));
            this.dbHelper.update("microthreads", contentValues, "grp_id=" + serverInfo.getTaskId(), null);
        }
    }

    public boolean updateThreadDate(long threadId, long date) {
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("date", Long.valueOf(date));
        return this.dbHelper.update("microthreads", contentValues, "_id=" + threadId, null) > 0;
    }

    /**
     * Replaces the thread row with _id threadId using a full buildThreadValues set, including
     * grp_id, a fresh date and message_count 0.
     */
    public boolean updateThreadValues(long threadId, String string, ServerInfo serverInfo) {
        ContentValues contentValues = this.buildThreadValues(string, serverInfo);
        return this.dbHelper.update("microthreads", contentValues, "_id=" + threadId, null) > 0;
    }

    /**
     * Returns the first thread with this grp_id, but only when buildConversation yields an
     * ExtendedItem. Any other result, no row, or an error gives null.
     */
    public ExtendedItem getGroupThread(long grpId) {
        ExtendedItem extendedItem = null;
        SafeCursor safeCursor = this.dbHelper.query("microthreads", null, "grp_id=?", new String[]{String.valueOf(grpId)}, null, null, null);
        if (safeCursor == null) return extendedItem;
        try {
            if (safeCursor.moveToFirst()) {
                ConversationThreadEntity conversation = MsgUtil.buildConversation(safeCursor, true);
                if (conversation instanceof ExtendedItem) {
                    extendedItem = (ExtendedItem) conversation;
                }
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        finally {
            safeCursor.close();
        }
        return extendedItem;
    }

    /**
     * Returns _id of the first thread with this grp_id, or -1 when there is none or the read
     * throws.
     */
    public long getThreadIdByGroup(long grpId) {
        SafeCursor safeCursor = this.dbHelper.query("microthreads", new String[]{"_id"}, "grp_id=?", new String[]{String.valueOf(grpId)}, null, null, null);
        long threadId = -1L;
        if (safeCursor != null) {
            try {
                threadId = safeCursor.moveToFirst() ? safeCursor.getLong(0) : -1L;
            }
            catch (Throwable throwable) {
                throwable.printStackTrace();
                threadId = -1L;
            }
            finally {
                safeCursor.close();
            }
        }
        return threadId;
    }

    /**
     * Maps grp_id to thread _id for the given groups. For example, {4, 9} gives "grp_id IN (4,9)".
     * Null elements are skipped, and a null or empty set returns null. If no thread matches, the
     * result is also null. If two threads share a grp_id, the _id read last wins.
     */
    public Map<Long, Long> getGroupIdToThreadIdMap(Set<Long> set) {
        if (set == null || set.size() <= 0) return null;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("grp_id");
        stringBuilder.append(" IN (");
        for (Long groupId : set) {
            if (groupId != null) {
                stringBuilder.append(groupId);
                stringBuilder.append(',');
            }
        }
        // The trailing comma after the last id is dropped before the list is closed.
        String where = stringBuilder.substring(0, stringBuilder.length() - 1) + ")";
        Map<Long, Long> map = null;
        SafeCursor safeCursor = null;
        try {
            safeCursor = this.dbHelper.query("microthreads", new String[]{"_id", "grp_id"}, where, null, null, null, null);
            if (safeCursor != null && safeCursor.moveToFirst()) {
                map = new HashMap<Long, Long>();
                do {
                    map.put(safeCursor.getLong(1), safeCursor.getLong(0));
                } while (safeCursor.moveToNext());
            } else {
                map = null;
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        finally {
            if (safeCursor != null) {
                safeCursor.close();
            }
        }
        return map;
    }

    /**
     * Builds the shared values for creating or overwriting a thread from serverInfo, which must be
     * non-null. grp_name is written only when not blank, mem_count only when positive, and visible
     * comes from getErrorCode().
     */
    private ContentValues buildThreadValues(String string, ServerInfo serverInfo) {
        ContentValues contentValues = new ContentValues(3);
        long now = DateUtil.getNowMillis();
        // Truncate to whole seconds.
        contentValues.put("date", Long.valueOf(now - now % 1000L));
        contentValues.put("message_count", Integer.valueOf(0));
        contentValues.put("recipient_ids", string);
        contentValues.put("grp_id", Long.valueOf(serverInfo.getTaskId()));
        contentValues.put("grp_level", Integer.valueOf(serverInfo.getFlags()));
        if (!StringUtils.isBlank(serverInfo.getName())) {
            contentValues.put("grp_name", serverInfo.getName());
        }
        contentValues.put("visible", Integer.valueOf(serverInfo.getErrorCode()));
        if (serverInfo.getHttpStatus() > 0) {
            contentValues.put("mem_count", Integer.valueOf(serverInfo.getHttpStatus()));
        }
        return contentValues;
    }

    /**
     * Counts the thread's rows whose type is 1024 or negative. Group ids match on thread_id, and
     * other ids on sys_thread_uniid. For example, group id 7 gives "thread_id = 7 AND (type = 1024
     * OR type < 0 )". It returns 0 for a null id, no cursor, or an error.
     */
    public int countSpecialMsgs(IdModel.Id threadId) {
        int count = 0;
        if (threadId == null) return 0;
        StringBuilder stringBuilder = new StringBuilder();
        if (threadId.isGroup()) {
            stringBuilder.append("thread_id = " + threadId.getId());
        } else {
            stringBuilder.append("sys_thread_uniid = " + threadId.getId());
        }
        stringBuilder.append(" AND (").append("type = 1024").append(" OR ").append("type < 0").append(" )");
        SafeCursor safeCursor = this.dbHelper.query("micromsg", new String[]{"count(*)"}, stringBuilder.toString(), null, null, null, null);
        if (safeCursor != null) {
            try {
                count = safeCursor.moveToFirst() ? safeCursor.getInt(0) : 0;
            }
            catch (Throwable throwable) {
                Logger.error("gyz", throwable);
                count = 0;
            }
            finally {
                safeCursor.close();
            }
        }
        return count;
    }

    /**
     * Collects the row ids of messages in the given sys threads, including locked ones only when
     * includeLocked is true, and returns the number batchDeleteMsgs reports. set must be non-null and
     * non-empty. An empty set deletes the "(" and leaves invalid SQL.
     */
    public int getMsgIdsByThreadUniIds(Set<IdModel.Id> set, boolean includeLocked) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("sys_thread_uniid  in (");
        Iterator<IdModel.Id> iterator = set.iterator();
        while (iterator.hasNext()) {
            IdModel.Id threadId = iterator.next();
            stringBuilder.append(threadId.getId() + ",");
        }
        // Removes the comma left after the last id. For example, {3, 5} with includeLocked false
        // gives "sys_thread_uniid  in (3,5) AND locked = 0".
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        stringBuilder.append(")");
        if (!includeLocked) {
            stringBuilder.append(" AND locked = 0");
        }
        SafeCursor safeCursor = this.dbHelper.query("micromsg", new String[]{"_id"}, stringBuilder.toString(), null, null, null, null);
        HashSet<Long> hashSet = new HashSet<Long>();
        if (safeCursor != null) {
            try {
                if (safeCursor.moveToFirst()) {
                    do {
                        hashSet.add(safeCursor.getLong(0));
                    } while (safeCursor.moveToNext());
                }
            }
            catch (Throwable throwable) {
                Logger.error("gyz", throwable);
            }
            finally {
                safeCursor.close();
            }
        }
        // batchDeleteMsgs is called even when the read failed part way, with whatever ids were
        // collected.
        return this.batchDeleteMsgs(hashSet, null);
    }

    /**
     * Returns the thread's messages that have an attachment_id and attachment_pos 3, using the
     * same thread_id or sys_thread_uniid choice as countSpecialMsgs. A null id returns null.
     */
    public List<MessageItem> getAttachmentMsgsOfThread(IdModel.Id threadId) {
        List<MessageItem> list = null;
        if (threadId == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (threadId.isGroup()) {
            stringBuilder.append("thread_id = " + threadId.getId());
        } else {
            stringBuilder.append("sys_thread_uniid = " + threadId.getId());
        }
        stringBuilder.append(" AND ");
        stringBuilder.append("attachment_id is not null");
        stringBuilder.append(" AND ");
        stringBuilder.append("attachment_pos = 3");
        String where = stringBuilder.toString();
        SafeCursor safeCursor = this.dbHelper.query("micromsg", null, where, null, null, null, null, null);
        list = this.parseMessages(safeCursor);
        return list;
    }

    /**
     * Produces exactly one entry per key, in key order. A null key gives null, and so does a key
     * whose sys id is absent from msgMap, because HashMap.get returns null. Only the sys id is
     * used here; the date served only in the query.
     */
    private ArrayList<MessageItem> mapToMsgs(ArrayList<SysMsgKey> keys, HashMap<Long, MessageItem> msgMap) {
        int size = keys.size();
        ArrayList<MessageItem> arrayList = new ArrayList<MessageItem>();
        for (int i = 0; i < size; ++i) {
            SysMsgKey sysMsgKey = keys.get(i);
            if (sysMsgKey == null) {
                arrayList.add(null);
                continue;
            }
            arrayList.add(msgMap.get(Long.valueOf(sysMsgKey.getSysMsgUniId())));
        }
        return arrayList;
    }

    /**
     * Joins one "(sys_msg_uniid=X AND date=Y)" term per non-null key with " OR ". Checking the
     * builder length puts the separator only between terms. Null keys are skipped, and a null list
     * gives "".
     */
    private String buildSysMsgWhere(ArrayList<SysMsgKey> arrayList) {
        if (arrayList == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<SysMsgKey> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            SysMsgKey sysMsgKey = iterator.next();
            if (sysMsgKey == null) continue;
            if (stringBuilder.length() > 0) {
                stringBuilder.append(" OR ");
            }
            stringBuilder.append("(");
            stringBuilder.append("sys_msg_uniid");
            stringBuilder.append("=");
            stringBuilder.append(sysMsgKey.getSysMsgUniId());
            stringBuilder.append(" AND ");
            stringBuilder.append("date");
            stringBuilder.append("=");
            stringBuilder.append(sysMsgKey.getDate());
            stringBuilder.append(")");
        }
        return stringBuilder.toString();
    }
}

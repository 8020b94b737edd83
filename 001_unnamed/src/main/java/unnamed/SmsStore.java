/*
 * Runs SMS queries and changes against the private_sms and private_sms_thread tables through the
 * inherited provider. Its write methods call notifyMessageChange after writing. When a cursor is
 * null or empty, counts fall back to 0, thread lookups to -1 and list reads to null.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

final class SmsStore extends PrivateMsgDao {

  /**
   * Returns the rows updated, which stays 0 when every attempt fails; the change notice fires
   * either way.
   */
  public int updateSms(long msgId, ContentValues values) {
    int rows = 0;
    int count = 10;
    // Retry the update up to ten more times, one second apart
    while (rows < 1) {
      rows = provider.update("private_sms", values, "_id = " + msgId, null);
      // count-- tests the value before decrementing, so starting at 10 allows 11 attempts and 10
      // sleeps before giving up.
      if (rows >= 1 || count-- <= 0) {
        break;
      }
      try {
        Thread.sleep(1000L);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    notifyMessageChange();
    return rows;
  }

  public int getTotalMsgCount() {
    int msgIdList = 0;
    SafeCursor cursor = provider.queryWithLimit("private_sms", new String[]{"count(*)"},
        null, null, null, null, null, null);
    if (cursor != null) {
      try {
        if (cursor.moveToFirst()) {
          msgIdList = cursor.getInt(0);
        }
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    return msgIdList;
  }

  @Override
  public long getThreadIdByAddress(List addressList) {
    long threadId = -1;

    if ((addressList == null) || (addressList.size() == 0)) {
      return threadId;
    }

    // Only the first address is used, normalized by PhoneFormatter before matching the number
    // column.
    String saveNumber = PhoneFormatter.normalizeNumber((String)addressList.get(0));
    SafeCursor cursor = provider.query("private_sms_thread", null,
        "number = ?", new String[] { saveNumber }, null, null, null);
    if (cursor == null) {
      return threadId;
    }
    try {
      // Column 0 of the first matching thread row is taken as the id; no match gives -1.
      threadId = cursor.moveToFirst() ? cursor.getLong(0) : -1;
    } catch (Throwable t) {
      Logger.error("gyz", new Object[] { t });
      threadId = -1;
    } finally {
      cursor.close();
    }
    return threadId;
  }

  /**
   * For each given message, every stored copy with the same body and date except the first is
   * queued, and all queued copies are deleted in one batch. For example, three stored copies yield
   * two deletions. The method returns true.
   */
  public boolean buildIdList(List msgList) {
    List msgIdList = new ArrayList();
    for (MessageItem msg : (List<MessageItem>) msgList) {
      List msgSameList = getMessagesByBodyAndDate(msg.getBody(), msg.getDate());
      if ((msgSameList != null) && (msgSameList.size() > 0)) {
        // subList(1, size) skips index 0, the copy that is kept; for a single match the sublist is
        // empty.
        msgIdList.addAll(msgSameList.subList(1, msgSameList.size()));
      }
    }
    batchDelete(msgIdList);
    notifyMessageChange();
    return true;
  }

  /**
   * Returns null rather than an empty list when nothing matches or the cursor is null.
   */
  public List getMessagesByBodyAndDate(String body, long date) {
    String[] cloums = new String[] { "_id", "thread_id", "address", "body", "date", "service_center", "private_sim_slot"};
    SafeCursor cursor = provider.queryWithLimit("private_sms", cloums,
        "body = ? AND date = " + date, new String[] { body }, null, null, "date desc", null);

    ArrayList smsList = null;
    if (cursor != null) {
      try {
        if (cursor.moveToFirst()) {
          smsList = new ArrayList();
          do {
            MessageItem message = MsgUtil.readMessage(cursor, false);
            smsList.add(message);
          } while (cursor.moveToNext());
        }
      }finally {
        if (cursor != null)
          cursor.close();
      }
    }
    return smsList;
  }

  /**
   * The query keeps the newest limitCount rows by date desc, and the cursor is then walked from
   * last to first, so the list comes back oldest first. For example, 50 messages with limit "20"
   * give the 20 newest in ascending date order. Returns null when there are no rows or no cursor.
   */
  public List getMessageList(long threadId, String limitCount ,
      boolean withoutDraft) {
    String selection = "thread_id=" + threadId;
    // Drops rows whose type is 3.
    if (withoutDraft)
      selection = selection + " AND type !=3";
    SafeCursor cursor = provider.queryWithLimit("private_sms", null,
        selection, null, null, null,
        "date desc", limitCount);
    boolean hasNext = false;
    List smsList = null;
    if (cursor != null) {
      try {
        if (cursor.moveToLast()) {
          smsList = new ArrayList();
          do {
            MessageItem message = MsgUtil.readMessage(cursor, false);
            smsList.add(message);
            hasNext = cursor.moveToPrevious();
          } while (hasNext);
        }
      } catch (Throwable e) {
        Logger.error("gyz", new Object[] { e });
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    return smsList;
  }

  public int getMsgCount() {
    int count = 0;
    Cursor cursor = provider.queryWithLimit("private_sms",
        new String[] { "count(*)" }, null, null, null,
        null, null, null);
    if (cursor != null) {
      try {
        if (cursor.moveToFirst()) {
          count = cursor.getInt(0);
        }
      } finally {
        if (cursor != null)
          cursor.close();
      }
    }
    return count;
  }

  /**
   * Deletes every thread row and then every message row, and notifies both recipient and message
   * watchers. It returns only the number of thread rows removed.
   */
  public int clearConversations() {
    int count = provider.delete("private_sms_thread", (String) null, (String[]) null);
    provider.delete("private_sms", (String) null, (String[]) null);
    notifyRecipientChange();
    notifyMessageChange();
    return count;
  }
}

/*
 * Stores and reads private SMS messages and their threads through a database proxy, using two
 * tables: private_sms for messages and private_sms_thread for threads. Reads build SQL selections
 * as strings and run them through provider. They turn the cursors into MsgSnapshot,
 * BackgroundQuery or MessageItem objects with ConversationReader and MsgUtil, and most close the
 * cursor in a finally block. Writes usually resolve a thread first through getOrCreateThreadId, so
 * each message row carries a thread_id keyed by the normalized number. Deletes read the affected
 * thread ids before removing rows, so deleteThreadRecords can refresh those threads. Most changes
 * end by posting an event on the shared EventCenter.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.tencent.qqphonebook.component.plugin.privatemsg.storage.PriMsgContentProvider;
import com.tencent.qqphonebook.component.remote.SmsNotifyReceiver;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class PrivateMsgDao implements MessageStorageApi {

  public static final Uri PRIVATE_SMS_URI = Uri.parse("content://private_sms");
  protected Context context = AppContext.context;
  /**
   * Looked up by name in ServiceLocator; the cast throws ClassCastException if that name maps to
   * another type.
   */
  protected EventCenter eventBus = (EventCenter) ServiceLocator.getService("EventCenter");
  /**
   * Field initializers run in declaration order, so context is already set when the proxy is built
   * here; moving this line above context would pass null.
   */
  protected PrivateMsgDbProxy provider = new PrivateMsgDbProxy(this.context);

  /**
   * Posts the change event with three zeros and a null payload, so listeners learn no row or
   * thread id from it.
   */
  protected void notifyMessageChange() {
    eventBus.postEvent("privatemsgevent_change", 0, 0, 0, null);
  }

  /**
   * Separate event for thread rows being created or removed; getOrCreateThreadId and
   * deleteInvalidThread post it.
   */
  protected void notifyRecipientChange() {
    eventBus.postEvent("privatemsgevent_receipient_change", 0, 0, 0, null);
  }

  /**
   * Lists every thread as a MsgSnapshot built from its _id and date, with the other two fields
   * fixed at -1 and false. Returns null, not an empty list, when the table is empty or the query
   * throws, because the list is created only after moveToFirst succeeds.
   */
  @Override
  public ArrayList getConvDigest() {
    String[] strArr = new String[2];
    strArr[0] = String.valueOf("_id");
    strArr[1] = String.valueOf("date");
    SafeCursor cursor = null;
    ArrayList snapshots = null;
    try {
      cursor = provider.query("private_sms_thread", strArr, null, null, null, null, null);
      if ((cursor != null) && (cursor.moveToFirst())) {
        snapshots = new ArrayList();
        do {
          // Indexes 0 and 1 follow the two-column projection above, so reordering strArr swaps
          // which value becomes the id and which becomes the date.
          MsgSnapshot msgSnapshot = new MsgSnapshot(Id.forChannel(cursor.getLong(0)), cursor.getLong(1), -1L, false);
          snapshots.add(msgSnapshot);
        } while (cursor.moveToNext());
      }
    } catch (Throwable e) {
      e.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return snapshots;
  }

  /**
   * Reads the thread rows that match sel, newest date first, and keys each BackgroundQuery by its
   * getId(); a later row with the same id replaces the earlier one. Returns null when nothing
   * matches or an error is logged.
   */
  private HashMap queryThreadMap(String sel, String limit, String orderBy) {
    HashMap map = null;
    SafeCursor cursor = null;

    try {
      cursor = provider.queryWithLimit("private_sms_thread", null, sel, null, null, null, "date desc", limit);
      if ((cursor != null) && (cursor.moveToFirst())) {
        map = new HashMap();
        do {
          BackgroundQuery conversation = ConversationReader.readConversation(cursor, false);
          map.put(conversation.getId(), conversation);
        } while (cursor.moveToNext());
      }
    } catch (Throwable e) {
      Logger.error("hzt", new Object[] { e });
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return map;
  }

  /**
   * Same query as queryThreadMap, but keeps the cursor order, newest first, in a LinkedList for
   * callers that need ordering. Returns null on no rows or on error.
   */
  private LinkedList queryThreadList(String sel, String limit, String orderBy) {
    LinkedList conversations = null;
    SafeCursor cursor = null;
    try {
      cursor = provider.queryWithLimit("private_sms_thread", null, sel, null, null, null, "date desc", limit);
      if ((cursor != null) && (cursor.moveToFirst())) {
        conversations = new LinkedList();
        do {
          conversations.add(ConversationReader.readConversation(cursor, false));
        } while (cursor.moveToNext());
      }
    } catch (Throwable error) {
      Logger.error("hzt", new Object[] { error });
    }
    finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return conversations;
  }

  /**
   * Builds an IN selection from the Long ids in set, so {4, 7} gives " (_id IN (4,7 ))". A null or
   * empty set skips the query and returns null.
   */
  @Override
  public HashMap getConvMap(Set set, boolean isDeleted, boolean excludeInvalid) {
    StringBuilder builder = new StringBuilder();
    HashMap convMap = null;
    if ((set != null) && (set.size() > 0)) {
      builder.append(" (_id IN (");
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        builder.append((Long) iterator.next()).append(",");
      }
      // substring drops the comma left after the last id; the closing parentheses are appended in
      // the call below.
      String selection = builder.substring(0, builder.length() - 1);
      convMap = queryThreadMap(selection + " ))", null, null);
    }
    return convMap;
  }

  /**
   * List form of getConvMap with the same selection, so results keep the date-descending order.
   */
  @Override
  public LinkedList getConversationsList(Set set, boolean isDeleted, boolean excludeInvalid) {
    StringBuilder builder = new StringBuilder();
    LinkedList conversations = null;
    if ((set != null) && (set.size() > 0)) {
      builder.append(" (_id IN (");
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        builder.append((Long) iterator.next()).append(",");
      }
      String selection = builder.substring(0, builder.length() - 1);
      conversations = queryThreadList(selection + " ))", null, "date desc");
    }
    return conversations;
  }

  /**
   * Pages only when both values are usable: start 20 and limit 10 give "20,10". A negative start
   * or a limit of 0 passes null, and every thread comes back.
   */
  @Override
  public LinkedList getConvList(int start, int limit, boolean isDeleted, boolean excludeInvalid) {
    String limitStr = null;
    if ((start >= 0) && (limit > 0)) {
      limitStr = start + "," + limit;
    }
    return queryThreadList(null, limitStr, "date desc");
  }

  /**
   * Shared message reader. The filter is checked once, right after the query: if shouldContinue()
   * is false, the method returns null without reading any rows. Otherwise the rows go to
   * MsgUtil.loadMessages along with the filter. Returns null when the cursor is empty or an error
   * is logged, so callers must treat null as no messages.
   */
  private LinkedList queryMessages(String sel, String limit, String orderBy, MessageFilter filter) {
    SafeCursor cursor = null;
    LinkedList sms = null;
    try {
      cursor = provider.queryWithLimit("private_sms", null, sel, null, null, null, orderBy, limit);
      if (filter != null) {
        if (!filter.shouldContinue()) {
          if (cursor != null) {
            cursor.close();
          }
          return null;
        }
      }
      if ((cursor != null) && (cursor.getCount() > 0)) {
        sms = new LinkedList();
        MsgUtil.loadMessages(cursor, false, sms, filter);
      }
    } catch (Throwable error) {
      Logger.error("hzt", new Object[] { error });
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return sms;
  }

  /**
   * Returns one thread's messages newest first, leaving out types 3 and 1024. For threadId 12 and
   * minDate 0 the selection is "type!=3 AND type!=1024 AND thread_id=12". A positive minDate adds
   * "AND date >= minDate".
   */
  @Override
  public LinkedList getMsgListByThread(long threadId, int start, int count, long minDate, boolean flag, MessageFilter filter) {
    StringBuilder builder = new StringBuilder();
    builder.append("type").append("!=").append(3);
    builder.append(" AND ").append("type").append("!=").append(1024);
    builder.append(" AND ").append("thread_id").append("=").append(threadId);
    if (minDate > 0L) {
      builder.append(" AND ").append("date >= ").append(minDate);
    }

    String limit = start + "," + count;
    String pageLimit;
    // The start,count page applies only when FeatureFlags.smoothScrollEnabled is set; otherwise
    // the whole thread is read and start and count are ignored.
    if (FeatureFlags.smoothScrollEnabled) {
      pageLimit = limit;
    } else {
      pageLimit = null;
    }

    return this.queryMessages(builder.toString(), pageLimit, "date desc", filter);
  }

  /**
   * Runs the caller's raw selection with no filter; paging follows the same rule as getConvList.
   */
  @Override
  public LinkedList getMsgListByWhere(String selection, int start, int count, boolean b) {
    return this.queryMessages(selection, (start >= 0 && count > 0) ? start + "," + count : null, "date desc", null);
  }

  /**
   * Reads messages from several threads, leaving out types 3 and 1024. The loop's update clause
   * adds a comma after every id, and substring removes the last one, so {3, 8} gives "...
   * thread_id IN (3,8)".
   */
  @Override
  public LinkedList getMsgList(Set set) {
    StringBuilder stringbuilder = new StringBuilder().append("type");
    stringbuilder.append("!=").append(3);
    stringbuilder.append(" AND ");
    stringbuilder.append("type").append("!=").append(1024);
    stringbuilder.append(" AND ");
    stringbuilder.append("thread_id").append(" IN (");
    for (Iterator iterator = set.iterator(); iterator.hasNext(); stringbuilder.append(",")) {
      Long l = (Long) iterator.next();
      stringbuilder.append(l);
    }

    String selection = stringbuilder.substring(0, stringbuilder.length() - 1) + ")";
    String orderby = "date desc";

    return queryMessages(selection, null, orderby, null);
  }

  /**
   * Writes one row with type 6 and read=1, stamped with ClockUtil.now(). thread_id is left out
   * when threadId is -1. Returns the id from provider.insert and posts a change event even when
   * that id marks a failed insert.
   */
  private long insertSmsRecord(String address, String body, long threadId, long msgId, int simSlot) {
    ContentValues values = new ContentValues();
    values.put("address", address);
    values.put("date", Long.valueOf(ClockUtil.now()));
    values.put("read", Integer.valueOf(1));
    values.put("body", body);
    int j = DbUtils.getStatus(false);

    values.put("status", Integer.valueOf(j));
    values.put("msg_id", Long.valueOf(msgId));
    values.put("private_sim_slot", Integer.valueOf(simSlot));
    if (threadId != -1L) {
      values.put("thread_id", Long.valueOf(threadId));
    }
    values.put("type", Integer.valueOf(6));
    long messageID = provider.insert("private_sms", "_id", values);
    notifyMessageChange();
    return messageID;
  }

  /**
   * Looks up the thread for the first number only, after PhoneFormatter.normalize; later entries
   * are ignored. Returns the first column of the first matching thread row, or -1 when the list is
   * empty, nothing matches, or the read throws.
   */
  public long getThreadIdByAddress(List numberList) {
    if ((numberList == null) || (numberList.size() == 0)) {
      return -1L;
    }

    String number = PhoneFormatter.normalize((String) numberList.get(0));

    SafeCursor cursor = provider.query("private_sms_thread", null, "number = ?", new String[] { String.valueOf(number) }, null, null, null);
    if (cursor == null) {
      return -1L;
    }
    long l = -1L;
    try {
      if (cursor.moveToFirst()) {
        l = cursor.getLong(0);
      }
    } catch (Throwable throwable) {
      Logger.error("hzt", new Object[] { throwable });
      l = -1L;
    }
    finally {
      cursor.close();
    }

    return l;
  }

  /**
   * Stores one outgoing message, then triggers sending. The thread is resolved or created first so
   * insertSmsRecord can store its id. Next the item is filled in, the row is inserted and the
   * outputs are set. The broadcast goes out only after all of that.
   */
  @Override
  public boolean queueMessage(MessageItem messageItem, List recipients, SpannableString message,
                              Map contactMap, AtomicReference outMsgId, AtomicReference uniIdList) {
    boolean hasImage = false;
    boolean success = false;
    if ((recipients == null) || (recipients.size() != 1)) // 只能发送个人短信
    {
      return success;
    }
    List recipientList = recipients;
    // getOrCreateThreadId normalizes the number and may insert a thread row; a result of -1 stops
    // the method before any message is written.
    long threadId = getOrCreateThreadId(new HashSet(recipientList));
    if (threadId == -1L) {
      return success;
    }
    messageItem.setThreadId(Id.forChannel(threadId));

    String body = "";

    // Three body cases: with no SpannableString, the item's existing body is used. Text holding
    // any ImageSpan leaves body empty here, and it is rebuilt below with
    // MsgUtil.replaceContactPlaceholder. Plain text uses message.toString().
    if (message == null) {
      body = messageItem.getBody();
    } else {
      Object[] spans = message.getSpans(0, message.length(), ImageSpan.class);
      if ((spans != null) && (spans.length > 0)) {
        hasImage = true;
      } else {
        body = message.toString();
      }
    }

    String destination = (String) recipients.get(0);
    if (hasImage) {
      body = MsgUtil.replaceContactPlaceholder(destination, message, contactMap);
    }

    messageItem.setAddress(destination);
    ((SmsMessageItem) messageItem).setBody(body);
    ((SmsMessageItem) messageItem).setDate(ClockUtil.now());
    ((SmsMessageItem) messageItem).setType(6);
    ((SmsMessageItem) messageItem).setSimSlotPos(messageItem.getSimSlotPos());

    // The new id is set on the item before the negative check, so after a failed insert the item
    // holds the negative id while the method returns false.
    long messageId = insertSmsRecord(destination, body, messageItem.getThreadId().getId(), messageItem
            .getMsgId(), messageItem.getSimSlotPos());

    ((SmsMessageItem) messageItem).setId(Id.forChannel(messageId));
    if (messageId < 0L) {
      return success;
    }

    // Both outputs are optional. outMsgId gets the new row id, and uniIdList gets a one-element
    // list holding the updated item.
    if (outMsgId != null) {
      outMsgId.set(messageId);
    }

    if (uniIdList != null) {
      ArrayList items = new ArrayList();
      items.add(messageItem);
      uniIdList.set(items);
    }

    Logger.debug("SendSMS", "queueMessage send:" + System.currentTimeMillis());
    Context appContext = AppContext.context;
    // Explicit intent aimed at SmsNotifyReceiver in this app's context; it carries no extras, so
    // no message id travels with it.
    Intent intent = new Intent("com.android.mms.transaction.SEND_MESSAGE", null, appContext, SmsNotifyReceiver.class);
    appContext.sendBroadcast(intent);
    success = true;
    return success;
  }

  /**
   * Returns the oldest type 6 row (date ASC) whatever its error_code, or null when none exist or
   * the query throws.
   */
  @Override
  public MessageItem getFirstNormalQueueMsg() {
    MessageItem messageItem = null;
    SafeCursor cursor = null;
    try {
      cursor = provider.query("private_sms", null, "type = 6", null, null, null, "date ASC");
      if (cursor != null) {
        if (cursor.moveToFirst()) {
          messageItem = MsgUtil.readMessage(cursor, false);
        }
      }
    } catch (Throwable e) {
      Logger.error("hzt", new Object[] { e });
      return null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return messageItem;
  }

  /**
   * Returns the oldest type 6 row whose error_code equals errorCode. The byte is widened with its
   * sign, so (byte) 0xFF matches error_code -1, not 255. Unlike getFirstNormalQueueMsg, this
   * method does not catch exceptions from the query or the read.
   */
  @Override
  public MessageItem getFirstQueueMsg(byte errorCode) {
    MessageItem messageItem = null;
    String selection = "type=6 AND error_code = " + (int) errorCode;

    SafeCursor cursor = provider.queryWithLimit("private_sms", null, selection, null, null, null, "date ASC", "limit 1");
    if (cursor != null) {
      try {
        boolean moved = cursor.moveToFirst();
        if (moved) {
          messageItem = MsgUtil.readMessage(cursor, false);
        }
      } finally {
        cursor.close();
      }
    }
    return messageItem;
  }

  @Override
  public MessageItem getLastMsgInRange(long start, long end) {
    throw new UnsupportedOperationException();
  }

  /**
   * Changes one message's type, taking the id from the URI's last segment. Types 2 and 4 also set
   * read=1, types 5 and 6 set read=0, and types 1 and 3 leave read untouched. Any other type
   * returns false without writing. Returns true only when exactly one row was updated.
   */
  @Override
  public boolean moveMessageToFolder(Uri msgUri, int type, int errorCode) {
    if (msgUri == null) {
      return false;
    }
    long msgID = ContentUris.parseId(msgUri);
    boolean markRead;
    boolean markUnread;
    switch (type) {
      case 1:
      case 3:
        markRead = false;
        markUnread = false;
        break;
      case 2:
      case 4:
        markRead = true;
        markUnread = false;
        break;
      case 5:
      case 6:
        markRead = false;
        markUnread = true;
        break;
      default:
        return false;
    }
    ContentValues values = new ContentValues();
    values.put("type", Integer.valueOf(type));
    if (markUnread) {
      values.put("read", Integer.valueOf(0));
    } else if (markRead) {
      values.put("read", Integer.valueOf(1));
    }

    // error_code is written only when AppContext.getAppId() returns 8; otherwise the column keeps
    // its stored value.
    int curAppID = AppContext.getAppId();
    if (curAppID == 8) {
      values.put("error_code", Integer.valueOf(errorCode));
    }

    int success = 0;
    int retry = 0;
    // Retries an update that matched no rows: at most five update calls, one second apart. A
    // missing id therefore blocks the calling thread for about four seconds. An interrupt is
    // printed and the loop carries on.
    while (success < 1) {
      success = this.provider.update("private_sms", values, "_id = " + msgID, null);
      if ((success >= 1) || (retry >= 4)) {
        break;
      }
      try {
        Thread.sleep(1000L);
      } catch (InterruptedException ex) {
        ex.printStackTrace();
      }
      retry += 1;
    }
    Logger.debug("privatemsgDao", "moveMessageToFolder count=" + success + ",msgId=" + msgID);

    // The event is posted even when no row was updated.
    notifyMessageChange();
    return success == 1;
  }

  /**
   * Sets locked to 1 or 0 from the locked argument on row msgID and returns the updated count, or
   * 0 after a logged error. The change event is posted either way.
   */
  @Override
  public int markMsgLocked(boolean isLocked, long msgID, boolean locked) {
    Logger.debug("privatemsgDao", "markLock|msgId", msgID);
    int lockedValue = locked ? 1 : 0;

    ContentValues values = new ContentValues();
    values.put("locked", Integer.valueOf(lockedValue));
    int count = 0;
    try {
      String where = "_id = " + msgID;
      count = provider.update("private_sms", values, where, null);
    } catch (Throwable e) {
      Logger.error("privatemsgDao", new Object[] { e });
    }

    notifyMessageChange();
    return count;
  }

  /**
   * Matches with the SQLite function PHONE_NUMBERS_EQUAL, binding address as an argument, so
   * numbers written in different formats can match. Always returns a list: it is empty when
   * nothing matches, and rows read before an error are kept.
   */
  @Override
  public List getMsgsByAddress(String address) {
    List messages = new ArrayList();
    StringBuilder builder = new StringBuilder();
    builder.append("PHONE_NUMBERS_EQUAL(?");
    builder.append(",").append("address").append(")");
    String where = builder.toString();
    String[] whereArgs = { String.valueOf(address) };
    SafeCursor cursor = this.provider.queryWithLimit("private_sms", null, where, whereArgs, null, null, null, null);
    if (cursor != null) {
      try {
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          MessageItem msg = MsgUtil.readMessage(cursor, false);
          messages.add(msg);
          cursor.moveToNext();
        }
      } catch (Throwable e) {
        Logger.error("hzt", new Object[] { e });
      }
      finally {
        cursor.close();
      }
    }

    return messages;
  }

  /**
   * Counts rows whose address matches any entry. One PHONE_NUMBERS_EQUAL(?,address) term is added
   * per non-null entry, the terms are joined by OR, and the entries are bound in the same order.
   * For ["a", "b"] that gives two terms with args {a, b}. Returns 0 for null or empty input and on
   * errors.
   */
  @Override
  public int countMsgsByAddress(List addressList) {
    int i = 0;
    if ((addressList == null) || (addressList.size() == 0)) {
      return i;
    }
    StringBuilder builder = new StringBuilder();
    List whereArgList = new ArrayList();
    int size = addressList.size();
    for (int index = 0; index < size; index++) {
      String address = (String) addressList.get(index);
      if (address != null) {
        if (index > 0) {
          builder.append(" OR ");
        }
        builder.append("PHONE_NUMBERS_EQUAL(?");
        builder.append(",").append("address").append(")");
        whereArgList.add(address);
      }
    }

    String[] columns = { "count(*)" };
    String where = builder.toString();
    String[] whereArgs = (String[]) whereArgList.toArray(new String[whereArgList.size()]);
    SafeCursor cursor = provider.queryWithLimit("private_sms", columns, where, whereArgs, null, null, null, null);
    if (cursor != null) {
      try {
        boolean moved = cursor.moveToFirst();
        i = moved ? cursor.getInt(0) : 0;
      } catch (Throwable e) {
        Logger.error("hzt", new Object[] { e });
        i = 0;
      }
      finally {
        cursor.close();
      }
    }

    return i;
  }

  /**
   * Converts each item with MsgUtil.toContentValues and adds msg_id from its unique id when it has
   * one. All inserts go in one batch against PriMsgContentProvider.SMS_URI. The returned array
   * follows input order and holds the id parsed from each result URI's last segment. Returns null
   * for null or empty input, or when the batch returns nothing.
   */
  @Override
  public Long[] batchInsert(List messages) {
	    if ((messages == null) || (messages.size() < 1)) {
	      return null;
	    }

	    int size = messages.size();
	    ArrayList operations = new ArrayList();

	    for(int index=0;index<size;index++){
	    	MessageItem messageItem = (MessageItem)messages.get(index);
	      ContentValues values = MsgUtil.toContentValues(messageItem);

	      if (messageItem.getUniqueId() != null) {
	        String str = "msg_id";
	        Long uniqueId = Long.valueOf(messageItem.getUniqueId().getId());
	        values.put(str,uniqueId);
	      }

	      operations.add(ContentProviderOperation.newInsert(PriMsgContentProvider.SMS_URI).withValues(values).build());
	    }

	    ContentProviderResult[] arrayOfContentProviderResult = this.provider.batch("com.tencent.qqphonebook.privatemsg",operations);
	    Long[] arrayOfLong = null;
	    if ((arrayOfContentProviderResult != null)&& (arrayOfContentProviderResult.length > 0))
	    {
	      int resultLengh = arrayOfContentProviderResult.length;
	      arrayOfLong = new Long[resultLengh];
	      // l is declared outside the loop and never reset. A result with no URI or no last
	      // segment therefore repeats the previous entry's id, or -1 for the first entry.
	      long l = -1L;
	      for(int resultIndex=0;resultIndex<resultLengh;resultIndex++){

	    	  ContentProviderResult contentProviderResult = arrayOfContentProviderResult[resultIndex];
	        if (contentProviderResult.uri != null) {
	          Uri uri = contentProviderResult.uri;
	          String  str = uri.getLastPathSegment();

	          if (str != null) {
	            l = ConvertUtil.parseLong(str);
	          }
	        }

	        arrayOfLong[resultIndex] = Long.valueOf(l);
	      }
	    }

	    return arrayOfLong;
  }

  /**
   * Deletes by each item's unique id, so ids 4 and 9 give "_id in (4,9)"; the comma goes only
   * between items. Returns true whatever the delete count, and posts no change event.
   */
  @Override
  public boolean batchDelete(List messages) {
	    StringBuilder builder = new StringBuilder();
	    builder.append("_id in (");
	    for (int i = 0; i < messages.size(); i++) {
	      MessageItem messageItem = (MessageItem)messages.get(i);
	      long l = messageItem.getUniqueId().getId();

	      builder.append(l);
	      if (i != messages.size()-1) {
	        builder.append(",");
	      }
	    }

	    builder.append(")");
	    String name = "private_sms";
	    String sel = builder.toString();
	    this.provider.delete(name, sel, null);
	    return true;
  }

  /**
   * True when the thread has at least one row with locked=1, counted with count(*). Exceptions
   * from the query are not caught here.
   */
  @Override
  public boolean hasLockedMsgInThread(long threadId) {
	    int count = 0;
	    StringBuilder builder = new StringBuilder();
	    builder.append("thread_id=").append(threadId);
	    builder.append(" AND ").append("locked").append("=1");
	    String where = builder.toString();
	    String[] columns = { "count(*)" };
	    SafeCursor cursor = this.provider.queryWithLimit("private_sms", columns, where, null, null, null, null, null);
	    if (cursor != null) {
	      try {
	        boolean moved = cursor.moveToFirst();
	        if (moved) {
	          count = cursor.getInt(0);
	        }
	      } finally {
	        cursor.close();
	      }
	    }

	    boolean hasLockedMsg = false;
	    if (count > 0) {
	      hasLockedMsg = true;
	    }
	    return hasLockedMsg;
  }

  @Override
  public List getLastSmsList(long threadId, long id) {
    throw new RuntimeException("unimplement");
  }

  /**
   * Looks up one message by _id; reading the row and handling an empty result are left to
   * MsgUtil.readFirstMessage.
   */
  @Override
  public MessageItem getMsgByUniIdApi(long id)
  {
    String selection = "_id = " + id;
    SafeCursor cursor = this.provider.query("private_sms", null, selection, null, null, null, null);

    MessageItem messageItem = MsgUtil.readFirstMessage(cursor, false);

    return messageItem;
  }

  /**
   * Deletes only when both _id and date match exactly, so a row whose date has changed stays. The
   * change event is posted only after an actual delete.
   */
  @Override
  public boolean deleteMsgByUniIdAndDate(long msgId, long date){
    boolean deleted = false;

    String selection = "_id = " + msgId + " AND date = " + date;
    int i = this.provider.delete("private_sms", selection, null);
    if (i > 0) {
      deleted = true;
      notifyMessageChange();
    }
    return deleted;
  }

  /**
   * Stores StringUtils.nullToEmpty(serviceCenter) as service_center on one row. Returns the
   * updated count and always posts a change event.
   */
  @Override
  public int updateServiceCenter(long uniId, String serviceCenter) {
    ContentValues values = new ContentValues();
    String secondKey = "service_center";
    String secondVal = StringUtils.nullToEmpty(serviceCenter);
    values.put(secondKey, secondVal);

    String selection = "_id = " + uniId;
    int i = provider.update("private_sms", values, selection, null);
    notifyMessageChange();
    return i;
  }

  /**
   * Builds "(1,2)" from the Long ids, skipping null entries; substring removes the trailing comma.
   * Returns an empty string for null or empty input, a case updateServiceCenterBatch rules out
   * before calling.
   */
  private String buildIdList(List idList) {
    if ((idList == null) || (idList.size() == 0)) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    builder.append("(");

    Iterator iterator = idList.iterator();
    Long id;
    while(iterator.hasNext()) {
      id = (Long)iterator.next();
      if (id != null) {
        builder.append(id).append(",");
      }
    }

    String inClause = builder.substring(0, builder.length() - 1);
    return inClause + ")";
  }

  /**
   * Same update as updateServiceCenter, applied to many ids at once. Returns 0 without touching
   * the database when the list is null or empty.
   */
  @Override
  public int updateServiceCenterBatch(List uniIdList, String serviceCenter) {
    int updateCount = 0;
    if ((uniIdList == null) || (uniIdList.size() == 0)) {
      return updateCount;
    }
    String idList = buildIdList(uniIdList);

    ContentValues values = new ContentValues();
    values.put("service_center",
                                   StringUtils.nullToEmpty(serviceCenter));

    String selection = "_id IN " + idList;
    updateCount = provider.update("private_sms", values, selection, null);
    notifyMessageChange();
    return updateCount;
  }

  /**
   * Called after messages are removed, so the proxy can update thread id through
   * notifyThreadUpdated; it then posts a change event. It deletes nothing itself.
   */
  public void deleteThreadRecords(long id) {
    provider.notifyThreadUpdated(id);
    notifyMessageChange();
  }

  /**
   * Counts the thread's messages dated at or after date, leaving out type 3 rows. Returns 0 when
   * the cursor is null or the read fails.
   */
  @Override
  public int getRecentMsgCount(long id, long date) {
	    int count = 0;
	    String where = "thread_id=" + id + " AND date >= " + date + " AND type!=3";
	    String[] columns = { "count(*)" };
	    SafeCursor cursor = this.provider.query("private_sms", columns, where, null, null, null, null);
	    if (cursor != null) {
	      try {
	        boolean moved = cursor.moveToFirst();
	        count = moved ? cursor.getInt(0) : 0;
	      } catch (Throwable e) {
	        Logger.error("hzt", new Object[] { e });
	        count = 0;
	      } finally {
	        cursor.close();
	      }
	    }

	    return count;
	  }

  /**
   * Loads every row through MsgUtil.loadMessages and always closes the cursor. Never returns null:
   * an empty list comes back for a null or empty cursor, or after an error.
   */
  protected ArrayList readCursorList(SafeCursor cursor){
    ArrayList messages = new ArrayList();
    if (cursor != null) {
      try {
        if (cursor.getCount() > 0) {
          MsgUtil.loadMessages(cursor, false, messages, null);
        }
      } catch (Throwable e){
        Logger.error("hzt", new Object[] { e });
      }
      finally {
        cursor.close();
      }
    }

    return messages;
  }

  @Override
  public LinkedList getMsgsByThread(long threadId) {
    throw new UnsupportedOperationException();
  }

  /**
   * Deletes messages by _id, then refreshes every thread they belonged to. The thread ids are read
   * before the delete because the rows are gone afterwards. For example, ids {4, 9} in threads 2
   * and 7 lead to deleteThreadRecords(2) and deleteThreadRecords(7). Any exception is swallowed,
   * leaving result at 0 or at the delete count.
   */
  @Override
  public int batchDeleteMsgs(Set set, String pushId) {
    int result = 0;
    if ((set != null) && (set.size()>0)){
      StringBuilder s = new StringBuilder();
      s.append("_id in (");
      Iterator iterator = set.iterator();
      while(iterator.hasNext()) {
        long entry = ((Long) iterator.next()).longValue();
        s.append(entry+",");
      }
      // deleteCharAt removes the comma left after the last id before the list is closed.
      s.deleteCharAt(s.length() - 1);
      s.append(")");
      try{
        Set<Long> threadSet = new HashSet();
        Cursor cursor = provider.query("private_sms",new String[] { "thread_id" }, s.toString(), null, null, null, null);
        if (cursor != null) {
          try{
            if (cursor.moveToFirst())
              do {
                threadSet.add(Long.valueOf(cursor.getLong(0)));
              } while (cursor.moveToNext());
          }catch (Throwable e) {
            Logger.error("hzt", new Object[] { e });
          }finally {
            cursor.close();
          }
        }
        result = provider.delete("private_sms", s.toString(), null);
        // Threads are refreshed only when something was actually deleted.
        if ((result > 0) && (threadSet.size() > 0)) {
          for (Long id : threadSet)
            deleteThreadRecords(id.longValue());
        }
      }catch (Throwable ex)
      {
      }
    }

    return result;
  }

  /**
   * Deletes a thread's messages except those whose ids are in set; locked rows stay unless
   * includeLocked is true. For id 4, set {10, 11} and includeLocked false, the selection is
   * "thread_id = 4 AND _id not in (10,11) AND locked = 0". Delete errors are ignored and count as
   * 0, and the thread is refreshed only when rows were removed.
   */
  @Override
  public int deleteMsgsExcluding(long id, boolean includeLocked, Set set, String pushId) {
    int result = 0;

    StringBuilder builder = new StringBuilder();
    builder.append("thread_id = " + id);
    if ((set != null) && (set.size() > 0)) {
      builder.append(" AND ");
      builder.append("_id not in (");

      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        long l = ((Long)iterator.next()).longValue();
        builder.append(l + ",");
      }

      builder = builder.deleteCharAt(builder.length() - 1);
      builder.append(")");
    }
    if (!includeLocked) {
      builder.append(" AND locked = 0");
    }
    try
    {
      result = this.provider.delete("private_sms", builder.toString(), null);
    }
    catch (Throwable e) {
    }
    if ((id > -1L) && (result > 0)) {
      deleteThreadRecords(id);
    }

    return result;
  }

  @Override
  public List getMsgsByTimeInterval(long start, long end){
    throw new UnsupportedOperationException();
  }

  /**
   * Always posts the final change event; the rest happens in deleteMessageById.
   */
  @Override
  public int deleteMsgById(long uniId, String pushId) {
    return deleteMessageById(uniId, pushId, true);
  }

  /**
   * Runs where unchanged against the thread table and returns the newest matching thread. Returns
   * null when nothing matches or the query fails.
   */
  @Override
  public BackgroundQuery getConversationByRecipients(String where){
    SafeCursor cursor = null;
    try
    {
      cursor = provider.query("private_sms_thread", null, where, null, null, null, "date desc");
      BackgroundQuery conversation = null;
      if ((cursor != null) && (cursor.moveToFirst())) {
        conversation = ConversationReader.readConversation(cursor, false);
      }

      return conversation;

    }catch (Throwable e)
    {
      Logger.error("hzt", new Object[] { e });
      return null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Deletes every message in the given threads, whose elements are Id objects with nulls skipped,
   * keeping locked rows unless includeLocked is true. Threads 3 and 5 with includeLocked false
   * give "thread_id IN (3,5) AND locked = 0". Every listed thread is then refreshed, whether or
   * not it lost rows. Returns the deleted message count.
   */
  @Override
  public int deleteConversations(Set threadSet, boolean includeLocked, AtomicReference deletedList){
    StringBuilder builder = new StringBuilder();
    builder.append("thread_id").append(" IN ").append("(");
    Iterator iterator = threadSet.iterator();
    while (iterator.hasNext()) {
      Id threadId = (Id)iterator.next();
      if (threadId != null) {
        builder.append(threadId.getId()).append(",");
      }
    }

    String selection = builder.substring(0, builder.length() - 1) + ")";
    if (!includeLocked) {
      selection = selection + " AND locked = 0";
    }
    int i = this.provider.delete("private_sms", selection, null);

    // Refreshing runs after the delete, so the thread rows reflect only the messages that remain.
    iterator = threadSet.iterator();
    while (iterator.hasNext()) {
      Id threadId = (Id)iterator.next();
      if (threadId != null) {
        this.deleteThreadRecords(threadId.getId());
      }
    }

    // Runs only when locked rows may have been kept. deletedList receives the getId() of each
    // thread row that getConversationsList still returns.
    if (!includeLocked && deletedList != null) {
      HashSet idSet = new HashSet();
      iterator = threadSet.iterator();
      while (iterator.hasNext()) {
        Id threadId = (Id)iterator.next();
        if (threadId != null) {
          idSet.add(threadId.getId());
        }
      }
      // threads that still exist after the delete, i.e. those holding locked messages
      List remainingThreads = getConversationsList(idSet, true, true);
      if ((remainingThreads != null) && (remainingThreads.size() > 0)) {
        ArrayList lockedIds = new ArrayList();
        Iterator listIterator = remainingThreads.iterator();
        while (listIterator.hasNext()) {
          BackgroundQuery backgroundQuery = (BackgroundQuery)listIterator.next();
          lockedIds.add(backgroundQuery.getId());
        }
        deletedList.set(lockedIds);
      }
    }
    notifyMessageChange();
    return i;
  }

  /**
   * Reads the message's thread id first, since it cannot be read once the row is gone. It then
   * deletes by the bound _id and refreshes that thread. An unknown id deletes nothing. notify
   * controls only the final event; deleteThreadRecords posts its own event whenever a row was
   * deleted.
   */
  public int deleteMessageById(long uniId, String pushId, boolean notify){
    int count = 0;
    SafeCursor cursor = provider.query("private_sms", new String[] { "thread_id" }, "_id=?", new String[] { String.valueOf(uniId) }, null, null, null);
    if (cursor != null) {
      try {
        if (cursor.moveToFirst()) {
          long l = cursor.getLong(0);
          String where = "_id=?";
          String[] selectionArgs = { String.valueOf(uniId) };
          count = this.provider.delete("private_sms", where, selectionArgs);
          if (l > -1L && count > 0) {
            this.deleteThreadRecords(l);
          }
        }
      } catch (Throwable e) {
        Logger.error("hzt", new Object[] { e });
      } finally {
        cursor.close();
      }
    }
    if (notify) {
      notifyMessageChange();
    }
    return count;
  }

  /**
   * Returns the thread id for the set's first address after normalization, creating a thread row
   * when none exists. Only the first element the iterator yields is used, so for a multi-element
   * set the iteration order decides which. Returns -1 for a null or empty set, or a null first
   * element.
   */
  @Override
  public long getOrCreateThreadId(Set addressSet){
    long result = -1L;
    if (addressSet == null || addressSet.size() == 0)
      return -1L;
    String address = null;
    Iterator iterator = addressSet.iterator();
    if (iterator.hasNext()) {
      address = (String)iterator.next();
    }
    if (address == null) {
      return -1L;
    }
    String number = PhoneFormatter.normalize(address);

    String sel = "number = ?";
    String[] selArgs = { String.valueOf(number) };
    SafeCursor cursor = this.provider.query("private_sms_thread", null, sel, selArgs, null, null, null);
    if (cursor != null) {
      try
      {
        if (cursor.moveToFirst()) {
          result = cursor.getLong(0);
        }
      }catch (Throwable e) {
        Logger.error("hzt", new Object[] { e });
        result = -1L;
      } finally {
        cursor.close();
      }
    }

    if (result == -1L) {
      ContentValues values = new ContentValues(3);
      long now = ClockUtil.now();
      // A new thread's date is the current time rounded down to the second; for example, 1234567
      // ms becomes 1234000.
      values.put("date", Long.valueOf(now - now % 1000L));
      values.put("message_count", Integer.valueOf(0));
      values.put("number", number);
      long newId = this.provider.insert("private_sms_thread", "_id", values);
      notifyRecipientChange();

      // Queries again after inserting, so a second thread row for the same number is found.
      SafeCursor dupCursor = this.provider.query("private_sms_thread", null, sel, selArgs, null, null, null);
      if (dupCursor != null)
      {
        boolean scanned = false;
        try
        {
          if (dupCursor.getCount() < 2) {
            result = newId;
          } else {
            // more than one thread for this number: keep the lowest id and delete the highest one
            result = 2147483647L;
            // Trace: result starts at Integer.MAX_VALUE and maxId at 0. Rows 5 then 9 leave result
            // 5 and maxId 9. Thread 9 then goes to deleteConversations with includeLocked true,
            // and 5 is returned. Only the single highest id is removed per call.
            long maxId = 0L;
            if (dupCursor.moveToFirst()) {
              do
              {
                long prevMax = maxId;
                maxId = dupCursor.getLong(0);
                if (result > maxId) {
                  result = maxId;
                }
                if (maxId <= prevMax) {
                  maxId = prevMax;
                }
              }
              while (dupCursor.moveToNext());
            }
            scanned = true;
            HashSet threadIds = new HashSet();
            threadIds.add(Id.forChannel(maxId));
            deleteConversations(threadIds, true, null);
          }
        }catch (Throwable ex){
          // An exception before the scan finishes returns newId. After the scan, the lowest id
          // found is kept even if deleting the duplicate throws.
          if (!scanned) {
            result = newId;
          }
          Logger.error("hzt", new Object[] { ex });
        } finally {
          dupCursor.close();
        }
      } else {
        result = newId;
      }

      // Posted once per new thread, after the recipient event above.
      notifyMessageChange();
    }
    return result;
  }

  @Override
  public Uri insertMsg(MessageItem msgItem){
    return insertMessage(msgItem,true);
  }

  /**
   * Stores one message row. It sets a settings flag and resolves or creates the thread for the
   * item's address, copying that id onto the item. It then converts the item with
   * MsgUtil.toContentValues, adding msg_id when a unique id exists. The insert is tried up to five
   * times, one second apart. A thread result of -1 is stored as is. Returns null only for a null
   * msgItem.
   */
  public Uri insertMessage(MessageItem msgItem, boolean disableEdit){
    Uri url = null;
    if(msgItem != null){
      // The flag is set to true before the insert, even if every insert attempt later fails.
      ConfigManager.getInstance().getSettings().putBoolean("whether_private_sms_change", true);
      String address = msgItem.getAddress();
      HashSet numberList=new HashSet();
      numberList.add(address);

      long threadId = getOrCreateThreadId(numberList);
      msgItem.setThreadId(Id.forChannel(threadId));
      ContentValues contentValues=MsgUtil.toContentValues(msgItem);

      if(msgItem.getUniqueId()!=null) {
        contentValues.put("msg_id", Long.valueOf(msgItem.getUniqueId().getId()));
      }

      long msgID = -1L;
      int retryCount = 0;

      while(msgID < 0L) {
        msgID = this.provider.insert("private_sms", "_id", contentValues);
        if (msgID >= 0L || retryCount >= 4)
          break;
        ++retryCount;

        Logger.debug("privatemsg", "inserMsg|retrycount=", Integer.valueOf(retryCount));
        try {
          Thread.sleep(1000L);
        }catch (InterruptedException e) {
          e.printStackTrace();
        }
      }

      // Built from the last attempt's id, so when every attempt failed, the URI carries that
      // negative id. No change event is posted here.
      url= ContentUris.withAppendedId(PRIVATE_SMS_URI, msgID);
    }

    return url;
  }

  /**
   * Removes thread rows that no message references, using a subquery over private_sms.thread_id.
   * Both events are posted only when at least one thread was removed.
   */
  @Override
  public int deleteInvalidThread(){
    StringBuilder builder = new StringBuilder();
    builder.append("_id").append(" NOT IN (SELECT DISTINCT ").append("thread_id")
        .append(" FROM ").append("private_sms").append(")");

    String selection = builder.toString();

    int count = provider.delete("private_sms_thread", selection, null);
    if (count > 0) {
      notifyMessageChange();
      notifyRecipientChange();
    }
    return count;
  }

  /**
   * For a positive threadId, inserts a type 3 row with read=1 and System.currentTimeMillis() as
   * its date. Otherwise it returns -1 without writing. The change event is posted in both cases.
   */
  @Override
  public long saveDraftMsg(long threadId, String content, Set addressID){
    long result = -1L;
    if (threadId > 0L) {
      ContentValues values = new ContentValues(4);
      values.put("read", Integer.valueOf(1));
      values.put("thread_id", Long.valueOf(threadId));
      values.put("body", content);
      values.put("type", Integer.valueOf(3));
      values.put("date", Long.valueOf(System.currentTimeMillis()));

      result = provider.insert("private_sms", "_id", values);
    }
    notifyMessageChange();
    return result;
  }

  /**
   * Removes only the thread's type 3 rows, the kind saveDraftMsg writes, and refreshes the thread
   * when any were removed. The change event is posted either way.
   */
  @Override
  public int deleteByThreadId(long id){
    String selection = "type=3 AND thread_id=" + id;
    int i = this.provider.delete("private_sms", selection, null);
    if (i > 0) {
      deleteThreadRecords(id);
    }
    notifyMessageChange();
    return i;
  }

  @Override
  public int countSentMsgs(long threadId, long timeBegin) {
    return 0;
  }

  @Override
  public int deleteDraft(long threadId)
  {
    return 0;
  }

  /** Sent messages (type 2) in the private thread. */
  @Override
  public int getSentCountByThread(long threadId)
  {
    int count = 0;
    // The thread id is bound as an argument, and count(_id) comes back in column 0.
    SafeCursor cursor = provider.query("private_sms", new String[]{"count(_id)"}, "type = 2 AND thread_id = ?",
        new String[]{String.valueOf(threadId)}, null, null, null);
    if (cursor != null) {
      try {
        if (cursor.moveToFirst()) {
          count = cursor.getInt(0);
        }
      } finally {
        cursor.close();
      }
    }
    return count;
  }

  @Override
  public int countRcvMsgs(long threadId, long timeBegin)
  {
    return 0;
  }

  /**
   * keyword is not searched as text: it is wrapped in parentheses and used as the SQL selection,
   * so "read=0" becomes "(read=0)". A null keyword gives an empty selection. Paging applies only
   * when start > -1 and limit > 0. The result is never null, because readCursorList builds it.
   */
  @Override
  public ArrayList getMsgsByKeyword(String keyword, int start, int limit, boolean includeDraft){
    String limitStr = null;
    if ((start > -1) && (limit > 0)) {
      limitStr = start + "," + limit;
    }

    StringBuilder builder = new StringBuilder();
    if (keyword != null) {
      builder.append("(");
      builder.append(keyword);
      builder.append(")");
    }
    String sel = builder.toString();
    String strDESC = "date DESC";

    SafeCursor cursor = provider.queryWithLimit("private_sms", null, sel, null, null, null, strDESC, limitStr);
    return readCursorList(cursor);
  }

  @Override
  public MessageItem getLastSmsFromInbox()
  {
    return null;
  }

  @Override
  public MessageItem getLastSms(int pos)
  {
    return null;
  }

  @Override
  public long getLastSmsIdFromInbox(boolean flag, long first, long second, long third)
  {
    return 0L;
  }

  @Override
  public long getOrCreateThreadIdFor(String name, int index, int index2) {
    return 0L;
  }

  /**
   * Searches body with LIKE, binding the keyword as %keyword%, optionally ANDed with a raw where
   * in parentheses. For keyword "hi" and where "thread_id=3", the selection is "body LIKE ? AND
   * (thread_id=3)" with the arg "%hi%". Only the seven projected columns reach
   * MsgUtil.readMessage. Returns null for a null keyword or no matches.
   */
  @Override
  public List getMsgsByColumn(String keyword, String where) {
	  if(keyword == null){
	      return null;
	    }else{
	      List msgs = null;
	      StringBuilder builder = new StringBuilder();

	      builder.append("body").append(" LIKE ?");
	      if (!TextUtils.isEmpty(where)){
	        builder.append(" AND (").append(where).append(")");
	      }
	      String selection = builder.toString();
	      String[] selectionArgs = { "%" + keyword + "%" };
	      String [] projection = {"_id", "thread_id", "address", "body", "date", "service_center", "private_sim_slot"};

	      SafeCursor cursor = provider.queryWithLimit("private_sms", projection, selection, selectionArgs, null, null, "date desc", null);
	      if(cursor != null) {
	        try{
	          if(cursor.moveToFirst()) {
	            msgs = new ArrayList();
	            do{
	              MessageItem msg = MsgUtil.readMessage(cursor, false);
	              msgs.add(msg);
	            }while (cursor.moveToNext());
	          }
	        }catch(Throwable e){
	          Logger.error("hzt", new Object[] { e });
	        }finally{
	          cursor.close();
	        }
	      }

	      return msgs;
	    }
  }

  @Override
  public LinkedList getUnreadAndDraftMsgs() {
	LinkedList messages = null;
	StringBuilder builder = new StringBuilder();
	// The selection is "(read=0 AND type=1) OR type=3 OR type=5": unread type 1 rows, plus every
	// type 3 and type 5 row whether read or not.
	builder.append("(").append("read").append("=").append(0)
			.append(" AND ").append("type").append("=").append(1).append(")")
			.append(" OR ").append("type").append("=").append(3).append(" OR ")
			.append("type").append("=").append(5);

	String selection = builder.toString();

	String[] columns = { "_id", "thread_id", "date", "type", "address",
			"body" };
	SafeCursor s = this.provider.query("private_sms", columns, selection, null,
			null, null, null);
	if (s != null)
		try {
			if (s.moveToFirst()) {
				messages = new LinkedList();

				// Column indexes are looked up once, before the loop, and reused for every row.
				int id = s.getColumnIndex("_id");
				int threadId = s.getColumnIndex("thread_id");
				int date = s.getColumnIndex("date");
				int type = s.getColumnIndex("type");

				int address = s.getColumnIndex("address");
				int body = s.getColumnIndex("body");

				do {
					long id1 = s.getLong(id);
					long threadId1 = s.getLong(threadId);
					long date1 = s.getLong(date);
					int type1 = s.getInt(type);
					String address1 = s.getString(address);
					String body1 = s.getString(body);

					// Items are built by hand from the six selected columns rather than through
					// MsgUtil, so only these six values are set here.
					SmsMessageItem message = new SmsMessageItem();
					message
							.setId(Id.forChannel(id1));
					message.setThreadId(Id
							.forChannel(threadId1));

					message.setDate(date1);
					message.setType(type1);
					message.setAddress(address1);
					message.setBody(body1);
					messages.add(message);
				} while (s.moveToNext());
			}
		} catch (Throwable e) {
			Logger.error("hzt", new Object[] { e });
		}finally {
			s.close();
		}
		// Null when the cursor is null or no rows match.
		return messages;
  }

  /**
   * Sets read=1 on unread rows. With a non-empty set, its Id values are matched against the
   * message _id column, so {3, 5} gives "_id IN (3,5) AND read=0". setCharAt turns the trailing
   * comma into the closing parenthesis. Otherwise every unread row with thread_id = threadId is
   * updated. No change event is posted.
   */
  @Override
  public int markThreadRead(long threadId, Set threadIdSets){
	  StringBuilder builder = new StringBuilder();
	    ContentValues values = new ContentValues(1);
	    values.put("read", Integer.valueOf(1));

	    if ((threadIdSets != null) && (threadIdSets.size() > 0)){
	      builder.append("_id IN (");
	      Iterator iterator = threadIdSets.iterator();
	      while (iterator.hasNext()) {
	        Id threadIdItem = (Id)iterator.next();
	        builder.append(threadIdItem.getId()).append(',');
	      }
	      builder.setCharAt(builder.length() - 1, ')');
	      String otherConditon = " AND read=0";
	      builder.append(otherConditon);

	      return provider.update("private_sms", values, builder.toString(), null);
	    } else {
	      String otherConditon = " AND read=0";
	      builder.append("thread_id").append("=").append(threadId).append(otherConditon);
	      return provider.update("private_sms", values, builder.toString(), null);
	    }
  }

  /**
   * Marks every unread row read in a single update and returns the count; no change event is
   * posted.
   */
  public int markAllRead(){
    ContentValues values = new ContentValues();
    values.put("read", Integer.valueOf(1));
    String  sel ="read=0";
    return this.provider.update("private_sms", values, sel, null);
  }

  @Override
  public int markAllMsgsRead(boolean first, boolean second){
	return markAllRead();
  }

  /**
   * Treats address as a number and parses it, making no database lookup. "42" gives 42, while
   * "abc" prints a stack trace and gives -1. A null or blank string also gives -1.
   */
  @Override
  public long getThreadIdByRecipients(String address){
    String str = address;
    long l = -1L;
    if ((str == null) || (str.trim().length() == 0)) {
      return l;
    }
    try
    {
      l = Long.parseLong(str);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    return l;
  }
}

/*
 * Exposes SMS storage calls that each wrap one SmsStore operation in a BlockingStorageTask,
 * execute it on dbThread and return its result. This keeps database work on that thread while the
 * caller still gets its answer directly. The tasks reach the store through owner.smsStore, so
 * setStorageType must set that field before any call. Each method logs its action with storeName,
 * then casts and unboxes the task result. A failed task gives its fallback value, such as -1 for
 * counts or null for lists and Uris.
 */
package unnamed;

import android.content.ContentValues;
import android.net.Uri;

import java.util.List;

public class MessageStorageProxy extends MessageStorageFacade {
  /**
   * Shared by every task this class creates, and also published through the inherited storage
   * field.
   */
  SmsStore smsStore; 
  public MessageStorageProxy(int sid) {
    super(sid);
  }
  
  @Override
  protected void setStorageType(int sid)
  {
    smsStore = new SmsStore();
    storage = smsStore;
    dbThread = DbThreadHolder.getDbThread();
    storeName = "private";
  }

  public int updateMsg(long msgId, ContentValues values) {
    Logger.debug("MessageStorage", storeName, "|updateMsg|msgUuid=", msgId);
    BlockingStorageTask task = new UpdateMessageTask(this, msgId, values);
    task.execute(dbThread);
    // The Integer cast holds because both the result path and the fallback path of
    // UpdateMessageTask return an Integer.
    return ((Integer)task.getResult()).intValue();
  }

  public List getMessageListByThreadId(long threadId, String limitCount, boolean withoutDraft) {
    Logger.debug("MessageStorage", storeName, "|getMessageListByThreadId|threadId=", threadId, "|limit=", limitCount);
    BlockingStorageTask task = new GetMessageListTask(this, threadId, limitCount, withoutDraft);
    task.execute(dbThread);
    return (List)task.getResult();
  }

  public void updateThread(long threadId) {
    Logger.debug("MessageStorage", storeName, "|updateThread|threadId=", threadId);
    BlockingStorageTask task = new UpdateThreadTask(this, threadId);
    // The task's Boolean result is not read.
    task.execute(dbThread);
  }

  public int getTotalMsgCount() {
    Logger.debug("MessageStorage", storeName, "|getTotalMsgCount");
    BlockingStorageTask task = new GetTotalMsgCountTask(this);
    task.execute(dbThread);
    return ((Integer)task.getResult()).intValue();
  }

  public long getThreadIdByAddress(List addressList) {
    Logger.debug("MessageStorage", storeName, "|getThreadIDByAddress");
    BlockingStorageTask task = new GetThreadIdByAddressTask(this, addressList);
    task.execute(dbThread);
    return ((Long)task.getResult()).longValue();
  }

  public boolean deleteDuplicateMsg(List msgList) {
    Logger.debug("MessageStorage", storeName, "|deleteDupulicateMsg");
    BlockingStorageTask task = new DeleteDuplicateMsgTask(this, msgList);
    task.execute(dbThread);
    return ((Boolean)task.getResult()).booleanValue();
  }

  public Uri insertMsg(MessageItem msg, boolean isHost) {
    Logger.debug("MessageStorage", storeName, "|inserMsg|dispatchEvent=", isHost);
    BlockingStorageTask task = new InsertMessageTask(this, msg, isHost);
    task.execute(dbThread);
    return (Uri)task.getResult();
  }

  public int getMsgCount() {
    Logger.debug("MessageStorage", storeName, "|getMsgCount");
    BlockingStorageTask task = new GetMsgCountTask(this);
    task.execute(dbThread);
    return ((Integer)task.getResult()).intValue();
  }

  public int clearConversation() {
    Logger.debug("MessageStorage", storeName, "|clearConversation");
    BlockingStorageTask task = new ClearConversationTask(this);
    task.execute(dbThread);
    return ((Integer)task.getResult()).intValue();
  }

}

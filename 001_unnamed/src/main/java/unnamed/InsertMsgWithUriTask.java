package unnamed;

import android.net.Uri;

/*
* SyncTask for insertMsgWithUri
*
* Result type = Uri
*/
public class InsertMsgWithUriTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final MessageItem msgItem;

  public InsertMsgWithUriTask(MessageStorageFacade storage, MessageItem msgItem) {
      super();
      this.storage = storage;
      this.msgItem = msgItem;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Uri queryResult() {
      return storage.storage.insertMsg(msgItem);
  }

  /**
   * Fallback null: the message counts as not stored.
   */
  @Override
  public Object computeFallback() {
      return fallbackResult();
  }

  public Uri fallbackResult() {
      return null;
  }

  @Override
  public String getTitle() {
      return "insertMsgWithUri";
  }
}

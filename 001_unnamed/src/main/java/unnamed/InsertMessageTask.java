/*
 * Inserts a message via SmsStore.insertMessage as a blocking storage task, yielding the new row's
 * Uri, or null from the fallback path.
 */
package unnamed;

import android.net.Uri;

class InsertMessageTask extends BlockingStorageTask {
  final MessageStorageProxy owner;
  final MessageItem msg;
  /**
   * Forwarded unchanged to insertMessage; MessageStorageProxy fills it from its isHost argument.
   */
  final boolean dispatchEvent;

  InsertMessageTask(MessageStorageProxy owner, MessageItem msg, boolean dispatchEvent) {
    this.owner = owner;
    this.msg = msg;
    this.dispatchEvent = dispatchEvent;
  }

  @Override
  public Object computeResult() {
    return doInsertMsg();
  }

  @Override
  public Object computeFallback() {
    return failedValue();
  }

  public Uri doInsertMsg() {
    return owner.smsStore.insertMessage(msg, dispatchEvent);
  }

  @Override
  public String getTitle() {
    return "inserMsg";
  }

  public Uri failedValue() {
    return null;
  }
}

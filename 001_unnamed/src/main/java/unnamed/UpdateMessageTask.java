/*
 * Updates one private_sms row via SmsStore.updateSms as a blocking storage task, returning the
 * rows changed as an Integer. A value of 0 means every retry failed, and -1 comes from the
 * fallback path.
 */
package unnamed;

import android.content.ContentValues;

class UpdateMessageTask extends BlockingStorageTask {
  final MessageStorageProxy owner;
  /**
   * The row's _id, matched in updateSms.
   */
  final long msgUuid;
  final ContentValues values;

  UpdateMessageTask(MessageStorageProxy owner, long msgUuid, ContentValues values) {
    this.owner = owner;
    this.msgUuid = msgUuid;
    this.values = values;
  }

  @Override
  public Object computeResult() {
    return doUpdateMsg();
  }

  @Override
  public Object computeFallback() {
    return failedValue();
  }

  public Integer doUpdateMsg() {
    return Integer.valueOf(owner.smsStore.updateSms(msgUuid, values));
  }

  @Override
  public String getTitle() {
    return "updateMsg";
  }

  public Integer failedValue() {
    return Integer.valueOf(-1);
  }
}

/*
 * Counts private_sms rows through SmsStore.getMsgCount as a blocking storage task. The fallback
 * path yields -1, which a real count never reaches.
 */
package unnamed;

class GetMsgCountTask extends BlockingStorageTask {
  final MessageStorageProxy owner;

  GetMsgCountTask(MessageStorageProxy owner) {
    this.owner = owner;
  }

  @Override
  public Object computeResult() {
    return doGetMsgCount();
  }

  @Override
  public Object computeFallback() {
    return failedValue();
  }

  public Integer doGetMsgCount() {
    return Integer.valueOf(owner.smsStore.getMsgCount());
  }

  @Override
  public String getTitle() {
    return "getMsgCount";
  }

  public Integer failedValue() {
    return Integer.valueOf(-1);
  }
}

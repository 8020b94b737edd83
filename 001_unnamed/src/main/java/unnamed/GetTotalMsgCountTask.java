/*
 * Counts all private_sms rows via SmsStore.getTotalMsgCount as a blocking storage task, returning
 * -1 from the fallback path. With no rows or a null cursor, the store gives 0.
 */
package unnamed;

class GetTotalMsgCountTask extends BlockingStorageTask {
  final MessageStorageProxy owner;

  GetTotalMsgCountTask(MessageStorageProxy owner) {
    this.owner = owner;
  }

  @Override
  public Object computeResult() {
    return doGetTotalMsgCount();
  }

  @Override
  public Object computeFallback() {
    return failedValue();
  }

  public Integer doGetTotalMsgCount() {
    return Integer.valueOf(owner.smsStore.getTotalMsgCount());
  }

  @Override
  public String getTitle() {
    return "getTotalMsgCount";
  }

  public Integer failedValue() {
    return Integer.valueOf(-1);
  }
}

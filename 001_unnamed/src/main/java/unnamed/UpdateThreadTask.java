/*
 * Deletes a thread's records through SmsStore.deleteThreadRecords as a blocking storage task. The
 * result is true whenever that call returns, and false only from the fallback path.
 */
package unnamed;

class UpdateThreadTask extends BlockingStorageTask {
  final MessageStorageProxy owner;
  final long threadId;

  UpdateThreadTask(MessageStorageProxy owner, long threadId) {
    this.owner = owner;
    this.threadId = threadId;
  }

  @Override
  public Object computeResult() {
    return doUpdateThread();
  }

  @Override
  public Object computeFallback() {
    return failedValue();
  }

  public Boolean doUpdateThread() {
    owner.smsStore.deleteThreadRecords(threadId);
    return Boolean.valueOf(true);
  }

  @Override
  public String getTitle() {
    return "updateThread";
  }

  public Boolean failedValue() {
    return Boolean.valueOf(false);
  }
}

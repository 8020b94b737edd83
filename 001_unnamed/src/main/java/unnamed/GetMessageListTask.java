/*
 * Fetches one thread's messages through SmsStore.getMessageList as a blocking storage task. The
 * fallback path yields null, which is the same value the store returns for a thread with no
 * messages.
 */
package unnamed;

import java.util.List;

class GetMessageListTask extends BlockingStorageTask {
  final MessageStorageProxy owner;
  final long threadId;
  /**
   * Passed on as the query's row limit string, e.g. "20" for the newest 20 messages.
   */
  final String limit;
  final boolean skipDrafts;

  GetMessageListTask(MessageStorageProxy owner, long threadId, String limit, boolean skipDrafts) {
    this.owner = owner;
    this.threadId = threadId;
    this.limit = limit;
    this.skipDrafts = skipDrafts;
  }

  @Override
  public Object computeResult() {
    return doGetMessageList();
  }

  @Override
  public Object computeFallback() {
    return failedValue();
  }

  public List doGetMessageList() {
    return owner.smsStore.getMessageList(threadId, limit, skipDrafts);
  }

  @Override
  public String getTitle() {
    return "getMessageListByThreadId";
  }

  public List failedValue() {
    return null;
  }

}

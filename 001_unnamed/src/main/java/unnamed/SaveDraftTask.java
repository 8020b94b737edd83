package unnamed;

import java.util.Set;

/*
* SyncTask for saveDraft
*
* Result type = Long
*/
public class SaveDraftTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final long threadId;
  final String content;
  final Set recipientIds;

  public SaveDraftTask(MessageStorageFacade storage, long threadId, String content, Set recipientIds) {
      super();
      this.storage = storage;
      this.threadId = threadId;
      this.content = content;
      this.recipientIds = recipientIds;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Long queryResult() {
      return storage.storage.saveDraftMsg(threadId, content, recipientIds);
  }

  /**
   * Fallback -1 tells callers no draft was stored.
   */
  @Override
  public Object computeFallback() {
      return fallbackResult();
  }

  public Long fallbackResult() {
      return -1L;
  }

  @Override
  public String getTitle() {
      return "saveDraft";
  }
}

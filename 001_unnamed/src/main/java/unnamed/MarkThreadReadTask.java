package unnamed;

import java.util.Set;

/*
* SyncTask for markThreadRead
*
* Result type = Integer
*/
class MarkThreadReadTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final long threadId;
  final Set removeIds;

  MarkThreadReadTask(MessageStorageFacade storage, long threadId, Set removeIds) {
      super();
      this.storage = storage;
      this.threadId = threadId;
      this.removeIds = removeIds;
  }

  @Override
  public Object computeResult() {
      return storage.storage.markThreadRead(threadId, removeIds);
  }

  /**
   * Fallback 0: nothing marked.
   */
  @Override
  public Object computeFallback() {
      return 0;
  }

  @Override
  public String getTitle() {
      return "markThreadRead";
  }
}

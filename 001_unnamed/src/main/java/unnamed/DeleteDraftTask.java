package unnamed;

/*
* SyncTask for deleteDraft
*
* Result type = Integer
*/
public class DeleteDraftTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final long threadId;

  public DeleteDraftTask(MessageStorageFacade storage, long threadId) {
      super();
      this.storage = storage;
      this.threadId = threadId;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Integer queryResult() {
      return storage.storage.deleteDraft(threadId);
  }

  /**
   * Fallback 0: no draft counted as deleted.
   */
  @Override
  public Object computeFallback() {
      return fallbackResult();
  }

  public Integer fallbackResult() {
      return 0;
  }

  @Override
  public String getTitle() {
      return "deleteDraft";
  }
}

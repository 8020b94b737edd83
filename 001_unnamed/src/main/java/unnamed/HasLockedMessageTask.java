package unnamed;

/*
* SyncTask for hasLockedMessageInThread
*
* Result type = Boolean
*/
public class HasLockedMessageTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final long threadId;

  public HasLockedMessageTask(MessageStorageFacade storage, long threadId) {
      super();
      this.storage = storage;
      this.threadId = threadId;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Boolean queryResult() {
      return storage.storage.hasLockedMsgInThread(threadId);
  }

  /**
   * Fallback false: the thread counts as having no locked message.
   */
  @Override
  public Object computeFallback() {
      return fallbackResult();
  }

  public Boolean fallbackResult() {
      return false;
  }

  @Override
  public String getTitle() {
      return "hasLockedMessageInThread";
  }
}

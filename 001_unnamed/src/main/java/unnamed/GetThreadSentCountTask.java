package unnamed;

/*
* SyncTask for getSentCountByThread
*
* Result type = Integer
*/
public class GetThreadSentCountTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final long threadId;

  public GetThreadSentCountTask(MessageStorageFacade storage, long threadId) {
      super();
      this.storage = storage;
      this.threadId = threadId;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Integer queryResult() {
      return storage.storage.getSentCountByThread(threadId);
  }

  /**
   * Fallback 0: nothing counted.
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
      return "getSentCountByThread";
  }
}

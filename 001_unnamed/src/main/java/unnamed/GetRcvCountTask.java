package unnamed;

/*
* SyncTask for getRcvCount
*
* Result type = Integer
*/
public class GetRcvCountTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final long threadId;
  final long timeBegin;

  public GetRcvCountTask(MessageStorageFacade storage, long threadId, long timeBegin) {
      super();
      this.storage = storage;
      this.threadId = threadId;
      this.timeBegin = timeBegin;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Integer queryResult() {
      return storage.storage.countRcvMsgs(threadId, timeBegin);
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
      return "getRcvCount";
  }
}

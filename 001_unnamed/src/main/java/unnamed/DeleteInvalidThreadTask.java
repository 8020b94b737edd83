package unnamed;

/*
* SyncTask for deleteInvalidThread
*
* Result type = Integer
*/
public class DeleteInvalidThreadTask extends BlockingStorageTask {
  final MessageStorageFacade storage;

  public DeleteInvalidThreadTask(MessageStorageFacade storage) {
      super();
      this.storage = storage;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Integer queryResult() {
      return storage.storage.deleteInvalidThread();
  }

  /**
   * Fallback 0: no thread counted as deleted.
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
      return "deleteInvalidThread";
  }
}

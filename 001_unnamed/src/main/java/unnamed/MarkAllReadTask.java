package unnamed;

/*
* SyncTask for markAllRead
*
* Result type = Integer
*/
public class MarkAllReadTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final boolean onlySms;
  final boolean onlyMms;

  public MarkAllReadTask(MessageStorageFacade storage, boolean onlySms, boolean onlyMms) {
      super();
      this.storage = storage;
      this.onlySms = onlySms;
      this.onlyMms = onlyMms;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Integer queryResult() {
      return storage.storage.markAllMsgsRead(onlySms, onlyMms);
  }

  /**
   * Fallback 0: nothing counted as marked.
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
      return "markAllRead";
  }
}

package unnamed;

import java.util.Set;

/*
* SyncTask for deleteMsgsExcluding
*
* Result type = Integer
*/
public class DeleteMsgsExcludeTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final long threadId;
  final boolean isMms;
  final Set excludeIds;
  final String where;

  public DeleteMsgsExcludeTask(MessageStorageFacade storage, long threadId, boolean isMms, Set excludeIds, String where) {
      super();
      this.storage = storage;
      this.threadId = threadId;
      this.isMms = isMms;
      this.excludeIds = excludeIds;
      this.where = where;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Integer queryResult() {
      return storage.storage.deleteMsgsExcluding(threadId, isMms, excludeIds, where);
  }

  /**
   * Fallback 0: no message counted as deleted.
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
      return "deleteMsgsExcluding";
  }
}

package unnamed;

import java.util.Set;

/*
* SyncTask for batchDeleteMsg
*
* Result type = Integer
*/
public class BatchDeleteMsgTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final Set pairs;
  final String where;

  public BatchDeleteMsgTask(MessageStorageFacade storage, Set pairs, String where) {
      super();
      this.storage = storage;
      this.pairs = pairs;
      this.where = where;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Integer queryResult() {
      return storage.storage.batchDeleteMsgs(pairs, where);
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
      return "batchDeleteMsg";
  }
}

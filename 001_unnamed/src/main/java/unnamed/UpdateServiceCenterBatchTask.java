package unnamed;

import java.util.List;

/*
* SyncTask for updateServiceCenterBatch
*
* Result type = Integer
*/
public class UpdateServiceCenterBatchTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final List uniIds;
  final String serviceCenter;

  public UpdateServiceCenterBatchTask(MessageStorageFacade storage, List uniIds, String serviceCenter) {
      super();
      this.storage = storage;
      this.uniIds = uniIds;
      this.serviceCenter = serviceCenter;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Integer queryResult() {
      return storage.storage.updateServiceCenterBatch(uniIds, serviceCenter);
  }

  /**
   * Fallback 0: no row counted as updated.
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
      return "updateServiceCenterBatch";
  }
}

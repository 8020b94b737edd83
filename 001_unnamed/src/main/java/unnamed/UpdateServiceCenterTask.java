package unnamed;

/*
* SyncTask for updateServiceCenter
*
* Result type = Integer
*/
public class UpdateServiceCenterTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final long uniId;
  final String serviceCenter;

  public UpdateServiceCenterTask(MessageStorageFacade storage, long uniId, String serviceCenter) {
      super();
      this.storage = storage;
      this.uniId = uniId;
      this.serviceCenter = serviceCenter;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Integer queryResult() {
      return storage.storage.updateServiceCenter(uniId, serviceCenter);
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
      return "updateServiceCenter";
  }
}

package unnamed;

/*
* SyncTask for getThreadIdByRecipients
*
* Result type = Long
*/
public class GetThreadIdTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final String recipientIds;

  public GetThreadIdTask(MessageStorageFacade storage, String recipientIds) {
      super();
      this.storage = storage;
      this.recipientIds = recipientIds;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Long queryResult() {
      return storage.storage.getThreadIdByRecipients(recipientIds);
  }

  /**
   * Fallback -1 tells callers no thread was found.
   */
  @Override
  public Object computeFallback() {
      return fallbackResult();
  }

  public Long fallbackResult() {
      return -1L;
  }

  @Override
  public String getTitle() {
      return "getThreadIdByRecipients";
  }
}

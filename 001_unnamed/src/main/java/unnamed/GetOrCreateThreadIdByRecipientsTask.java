package unnamed;

/*
* SyncTask for getOrCreateThreadIdFor
*
* Result type = Long
*/
public class GetOrCreateThreadIdByRecipientsTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final String recipientIds;
  final int memberCount;
  final int sourceType;

  public GetOrCreateThreadIdByRecipientsTask(MessageStorageFacade storage, String recipientIds, int memberCount, int sourceType) {
      super();
      this.storage = storage;
      this.recipientIds = recipientIds;
      this.memberCount = memberCount;
      this.sourceType = sourceType;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Long queryResult() {
      return storage.storage.getOrCreateThreadIdFor(recipientIds, memberCount, sourceType);
  }

  /**
   * Fallback -1: no thread.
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
      return "getOrCreateThreadIdFor";
  }
}

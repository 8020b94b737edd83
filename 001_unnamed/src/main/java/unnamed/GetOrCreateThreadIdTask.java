package unnamed;

import java.util.Set;

/*
* SyncTask for getOrCreateThreadId
*
* Result type = Long
*/
public class GetOrCreateThreadIdTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final Set recipients;

  public GetOrCreateThreadIdTask(MessageStorageFacade storage, Set recipients) {
      super();
      this.storage = storage;
      this.recipients = recipients;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Long queryResult() {
      return storage.storage.getOrCreateThreadId(recipients);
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
      return "getOrCreateThreadId";
  }
}

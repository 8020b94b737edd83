package unnamed;

import java.util.List;

/*
* SyncTask for getLastSmsList
*
* Result type = List
*/
public class GetLastSmsListTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final long threadId;
  final long begin;

  public GetLastSmsListTask(MessageStorageFacade storage, long threadId, long begin) {
      super();
      this.storage = storage;
      this.threadId = threadId;
      this.begin = begin;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public List queryResult() {
      return storage.storage.getLastSmsList(threadId, begin);
  }

  /**
   * Fallback null: no list.
   */
  @Override
  public Object computeFallback() {
      return fallbackResult();
  }

  public List fallbackResult() {
      return null;
  }

  @Override
  public String getTitle() {
      return "getLastSmsList";
  }
}

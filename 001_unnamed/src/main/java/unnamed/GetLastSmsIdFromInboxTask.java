package unnamed;

/*
* SyncTask for getLastSmsIdFromInbox
*
* Result type = Long
*/
public class GetLastSmsIdFromInboxTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final boolean isFromThread;
  final long threadId;
  final long value;
  final long end;

  public GetLastSmsIdFromInboxTask(MessageStorageFacade storage, boolean isFromThread, long threadId, long value, long end) {
      super();
      this.storage = storage;
      this.isFromThread = isFromThread;
      this.threadId = threadId;
      this.value = value;
      this.end = end;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Long queryResult() {
      return storage.storage.getLastSmsIdFromInbox(isFromThread, threadId, value, end);
  }

  /**
   * Fallback -1: no message found.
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
      return "getLastSmsIdFromInbox";
  }
}

package unnamed;

/*
* SyncTask for getLastMsgInRange
*
* Result type = MessageItem
*/
public class GetLastMsgInRangeTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final long start;
  final long end;

  public GetLastMsgInRangeTask(MessageStorageFacade storage, long start, long end) {
      super();
      this.storage = storage;
      this.start = start;
      this.end = end;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public MessageItem queryResult() {
      return storage.storage.getLastMsgInRange(start, end);
  }

  /**
   * Fallback null: no message in the range.
   */
  @Override
  public Object computeFallback() {
      return fallbackResult();
  }

  public MessageItem fallbackResult() {
      return null;
  }

  @Override
  public String getTitle() {
      return "getLastMsgInRange";
  }
}

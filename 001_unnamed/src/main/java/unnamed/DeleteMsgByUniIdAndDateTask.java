package unnamed;

/*
* SyncTask for deleteMsgByUniIdAndDate
*
* Result type = Boolean
*/
public class DeleteMsgByUniIdAndDateTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final long uniId;
  final long time;

  public DeleteMsgByUniIdAndDateTask(MessageStorageFacade storage, long uniId, long time) {
      super();
      this.storage = storage;
      this.uniId = uniId;
      this.time = time;
  }

  @Override
  public Object computeResult() {
      return queryResult();
  }

  public Boolean queryResult() {
      return storage.storage.deleteMsgByUniIdAndDate(uniId, time);
  }

  /**
   * Fallback false: the message counts as not deleted.
   */
  @Override
  public Object computeFallback() {
      return fallbackResult();
  }

  public Boolean fallbackResult() {
      return false;
  }

  @Override
  public String getTitle() {
      return "deleteMsgByUniIdAndDate";
  }
}

package unnamed;

/*
* SyncTask for deleteMsgById
*
* Result type = Integer
*/
class DeleteMsgByIdTask extends BlockingStorageTask {
  final MessageStorageFacade storage;
  final long msgId;
  final String where;

  DeleteMsgByIdTask(MessageStorageFacade storage, long msgId, String where) {
      super();
      this.storage = storage;
      this.msgId = msgId;
      this.where = where;
  }

  @Override
  public Object computeResult() {
      return storage.storage.deleteMsgById(msgId, where);
  }

  /**
   * Fallback 0: nothing deleted.
   */
  @Override
  public Object computeFallback() {
      return 0;
  }

  @Override
  public String getTitle() {
      return "deleteMsgById";
  }
}

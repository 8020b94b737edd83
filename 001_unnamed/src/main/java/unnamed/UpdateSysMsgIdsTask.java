/*
 * Sets a system message id and a system thread id on one message through the dao's updateSysIds
 * and returns its int; -1 is the fallback.
 */
package unnamed;

class UpdateSysMsgIdsTask extends BlockingStorageTask {
    final MessageStorage store;
    /**
     * The order to updateSysIds is msgUniId, sysMsgUniId, then sysThreadId, the same as the
     * constructor.
     */
    final long msgUniId;
    final long sysMsgUniId;
    final long sysThreadId;

    UpdateSysMsgIdsTask(MessageStorage store, long msgUniId, long sysMsgUniId, long sysThreadId) {
        this.store = store;
        this.msgUniId = msgUniId;
        this.sysMsgUniId = sysMsgUniId;
        this.sysThreadId = sysThreadId;
    }

    @Override
    public Object computeResult() {
        return this.execute();
    }

    @Override
    public Object computeFallback() {
        return this.fallbackValue();
    }

    public Integer execute() {
        // BatchUpdateSysMsgIdsTask is the list-based counterpart and passes only a List to
        // batchUpdateSysIds.
        int ret = this.store.dao.updateSysIds(this.msgUniId, this.sysMsgUniId, this.sysThreadId);
        return Integer.valueOf(ret);
    }

    @Override
    public String getTitle() {
        return "updateSysMsgUniIdAndSysThreadIdByMsgUniId";
    }

    public Integer fallbackValue() {
        return Integer.valueOf(-1);
    }

}

/*
 * Sets an exchange status code on one message through the dao and reports the dao's boolean, or
 * false on the fallback path.
 */
package unnamed;

class UpdateExchangeStatusTask extends BlockingStorageTask {

    final MessageStorage store;
    final long msgUniId;
    final int status;

    UpdateExchangeStatusTask(MessageStorage store, long msgUniId, int status) {
        this.store = store;
        this.msgUniId = msgUniId;
        this.status = status;
    }

    @Override
    public Object computeResult() {
        return this.execute();
    }

    @Override
    public Object computeFallback() {
        return this.fallbackValue();
    }

    public Boolean execute() {
        // The int status is forwarded without any range check.
        boolean ret = this.store.dao.updateExchangeStatus(this.msgUniId, this.status);
        return Boolean.valueOf(ret);
    }

    @Override
    public String getTitle() {
        return "updateExchangeStatus";
    }

    public Boolean fallbackValue() {
        return Boolean.valueOf(false);
    }

}

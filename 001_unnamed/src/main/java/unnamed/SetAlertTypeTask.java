/*
 * Writes a thread's alert type through the dao; GetAlertTypeTask reads it back through
 * getAlertType.
 */
package unnamed;

class SetAlertTypeTask extends BlockingStorageTask {
    final MessageStorage store;
    final long threadId;  // 会话线程
    final int alertType;  // 提醒类型

    SetAlertTypeTask(MessageStorage store, long threadId, int alertType) {
        this.store = store;
        this.threadId = threadId;
        this.alertType = alertType;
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
        // Any value updateAlertType returns is ignored. execute returns true whenever this call
        // returns, and false comes only from the fallback.
        this.store.dao.updateAlertType(this.threadId, this.alertType);
        return Boolean.valueOf(true);
    }

    @Override
    public String getTitle() {
        return "setAlertType";
    }

    public Boolean fallbackValue() {
        return Boolean.valueOf(false);
    }
}

/*
 * Reads a thread's alert type through the dao and boxes it as an Integer; -1 is the fallback.
 */
package unnamed;

class GetAlertTypeTask extends BlockingStorageTask {
    final MessageStorage store;
    final long threadId;  // 会话线程

    GetAlertTypeTask(MessageStorage store, long threadId) {
        this.store = store;
        this.threadId = threadId;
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
        // SetAlertTypeTask writes through the dao's updateAlertType with the same kind of thread
        // id, while this task reads through getAlertType.
        int alertType = this.store.dao.getAlertType(this.threadId);
        return Integer.valueOf(alertType);
    }

    @Override
    public String getTitle() {
        return "getAlertType";
    }

    public Integer fallbackValue() {
        return Integer.valueOf(-1);
    }

}

/*
 * Blocking task that asks storage for the last inbox SMS of a thread between intervalStart and
 * intervalEnd. It passes a flag through unchanged and returns a Long.
 */
package unnamed;

class GetLastSmsFromInboxTask extends BlockingStorageTask{

    final MessageStorageFacade storage;
    final boolean flag;
    final long threadId;
    final long intervalStart;
    final long intervalEnd;
    

    GetLastSmsFromInboxTask(MessageStorageFacade storage, boolean flag,
            long threadId, long intervalStart, long intervalEnd) {
        super();
        this.storage = storage;
        this.flag = flag;
        this.threadId = threadId;
        this.intervalStart = intervalStart;
        this.intervalEnd = intervalEnd;
    }

    @Override
    public Object computeResult() {
        return queryResult();
    }

    @Override
    public String getTitle() {
        return "getLastSmsFromInbox";
    }
    

    public Long queryResult(){
        return storage.storage.getLastSmsFromInbox(flag,
                threadId, intervalStart, intervalEnd);
    }



    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    public Long fallbackResult(){
        // The fallback is -1 rather than null, so a caller unboxing the result gets a number even
        // on the fallback path.
        return (long) -1;
    }
}

/*
 * Blocking task that builds a SQL selection for one thread's failed messages and runs it through
 * getMsgListByWhere; the fallback is null.
 */
package unnamed;

import java.util.List;

class GetAllFailMsgsByThreadIdTask extends BlockingStorageTask{
    final MessageStorageFacade storage;
    final long threadId;

    GetAllFailMsgsByThreadIdTask(MessageStorageFacade storage, long threadId) {
        super();
        this.storage = storage;
        this.threadId = threadId;
    }

    @Override
    public Object computeResult() {
        return queryResult();
    }

    @Override
    public String getTitle() {
        return "getAllFailMsgsByThreadId";
    }
    

    public List queryResult(){
        // For threadId 42 the text becomes "thread_id = 42 AND (type = 5 OR status = X)", where X
        // is DbUtils.toSqlBoolean of whether storeType is 1. The parentheses keep the OR inside
        // the thread filter.
        StringBuilder selection = new StringBuilder();
        selection.append("thread_id = " + threadId);
        selection.append(" AND (");
        selection.append("type = 5");
        selection.append(" OR ");
        selection.append("status = "
                + DbUtils.toSqlBoolean(storage.storeType == 1));
        selection.append(")");
        return storage.storage.getMsgListByWhere(selection.toString(), -1, -1, false);
    }



    @Override
    public Object computeFallback() {
        return fallbackResult();
    }
    public List fallbackResult(){
        return null;
    }
}

/*
 * Exposes three SMS maintenance calls that each wrap a SysMsgExtendDao operation in its task, run
 * it on the inherited dbThread and return the task's result, which is -1 on the fallback path.
 */
package unnamed;

public class SysMsgOperations extends MessageStorageFacade {

    /**
     * One DAO instance is shared by all three tasks through their owner reference.
     */
    final SysMsgExtendDao sysMsgDao = new SysMsgExtendDao();

    public SysMsgOperations() {
        super(0);
    }

    public int getPendingMsgCount()
    {
        BlockingStorageTask asyncTask = new PendingMsgCountTask(this);
        asyncTask.execute(dbThread);
        // The cast unboxes into int, so a null result would throw a NullPointerException.
        return (Integer) asyncTask.getResult();
    }

    public int moveAllOutBoxToQueue()
    {
        BlockingStorageTask asyncTask = new MoveAllOutBoxToQueueTask(this);
        asyncTask.execute(dbThread);
        return (Integer) asyncTask.getResult();
    }

    public int moveAllPendingToFail()
    {
        BlockingStorageTask asyncTask = new MoveAllPendingToFailTask(this);
        asyncTask.execute(dbThread);
        return (Integer) asyncTask.getResult();
    }

}

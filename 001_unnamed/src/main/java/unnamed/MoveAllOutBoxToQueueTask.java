/*
 * Wraps the type 4 to type 6 SMS update as a BlockingStorageTask: computeResult runs it through
 * the owner's shared sysMsgDao, and computeFallback supplies -1, which no real row count can
 * equal.
 */
package unnamed;

class MoveAllOutBoxToQueueTask extends BlockingStorageTask {

    final SysMsgOperations owner;

    MoveAllOutBoxToQueueTask(SysMsgOperations owner) {
        this.owner = owner;
    }

    @Override
    public Object computeResult() {
        return moveOutBoxToQueue();
    }

    @Override
    public Object computeFallback() {
        return fallbackValue();
    }

    public Integer fallbackValue() {
        return -1;
    }

    public Integer moveOutBoxToQueue() {
        return owner.sysMsgDao.moveAllOutBoxToQueue();
    }

    @Override
    public String getTitle() {
        return "moveAllOutBoxToQueue";
    }
}

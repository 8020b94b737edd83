/*
 * Wraps the pending-to-type-5 SMS update as a BlockingStorageTask: computeResult runs it through
 * the owner's shared sysMsgDao, and computeFallback supplies -1 so it cannot be mistaken for a
 * real count.
 */
package unnamed;

class MoveAllPendingToFailTask extends BlockingStorageTask {

    final SysMsgOperations owner;

    MoveAllPendingToFailTask(SysMsgOperations owner) {
        this.owner = owner;
    }

    @Override
    public Object computeResult() {
        return moveAllPendingToFailCount();
    }

    @Override
    public Object computeFallback() {
        return fallbackValue();
    }

    public Integer fallbackValue() {
        return -1;
    }

    public Integer moveAllPendingToFailCount() {
        return owner.sysMsgDao.moveAllPendingToFail();
    }

    @Override
    public String getTitle() {
        return "moveAllPendingToFail";
    }
}

/*
 * Wraps the pending SMS count as a BlockingStorageTask: computeResult asks the owner's sysMsgDao,
 * and computeFallback supplies -1, which stays distinct from a real count of 0.
 */
package unnamed;

class PendingMsgCountTask extends BlockingStorageTask {

    final SysMsgOperations owner;

    PendingMsgCountTask(SysMsgOperations owner) {
        this.owner = owner;
    }

    @Override
    public Object computeResult() {
        return countPending();
    }

    @Override
    public Object computeFallback() {
        return fallbackValue();
    }

    public Integer fallbackValue() {
        return -1;
    }

    public Integer countPending() {
        return owner.sysMsgDao.countPendingSms();
    }

    @Override
    public String getTitle() {
        return "getPendingMsgCount";
    }
}

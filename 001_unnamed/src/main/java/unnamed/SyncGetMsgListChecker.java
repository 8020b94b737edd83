package unnamed;

/**
 * Adapts SyncGetMsgListTask to MessageFilter: shouldContinue turns false once the task is marked
 * dirty.
 */
class SyncGetMsgListChecker implements MessageFilter{
    
    final SyncGetMsgListTask task;

    SyncGetMsgListChecker(SyncGetMsgListTask task) {
        super();
        this.task = task;
    }

    @Override
    public boolean shouldContinue() {
        return !task.isDirty();
    }
}

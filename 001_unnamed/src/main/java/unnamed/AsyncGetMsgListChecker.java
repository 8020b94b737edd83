/*
 * Adapts AsyncGetMsgListTask to MessageFilter: shouldContinue turns false once the task is marked
 * dirty.
 */
package unnamed;

class AsyncGetMsgListChecker implements MessageFilter{
    
    final AsyncGetMsgListTask task;

    AsyncGetMsgListChecker(AsyncGetMsgListTask task) {
        super();
        this.task = task;
    }

    @Override
    public boolean shouldContinue() {
        return !task.isDirty();
    }
}

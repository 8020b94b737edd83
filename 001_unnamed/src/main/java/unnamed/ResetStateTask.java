/*
 * Runs a fixed sequence on the owner while holding queueLock, so code locking the same object
 * waits for all of it. It sets both engine states to 0, refreshes friends and groups, sends the
 * first queued message, reloads contacts and finishes with syncAfterLogin.
 */
package unnamed;

class ResetStateTask implements Runnable {
    final MicroMsgEngine owner;

    ResetStateTask(MicroMsgEngine owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        synchronized (owner.queueLock) {
            owner.onQxinEngineStateChanged(0);
            owner.onMicroMsgEngineStateChanged(0);
            owner.resetLxState();
            owner.checkFetchFriendList();
            FriendEngine.getInstance().setEngine(owner.engine);
            owner.notifyAllGroupAddresses();

            owner.sendFirstQueuedMessage2(true);
            owner.contactManager.reload();

            owner.syncAfterLogin();
        }
    }
}

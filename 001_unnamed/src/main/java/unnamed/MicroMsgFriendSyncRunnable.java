/*
 * Runnable whose only action, when run, is to call the owner's syncFriendsIfFetched.
 */
package unnamed;

class MicroMsgFriendSyncRunnable implements Runnable {
    final MicroMsgEngine owner;

    MicroMsgFriendSyncRunnable(MicroMsgEngine owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.syncFriendsIfFetched();
    }
}

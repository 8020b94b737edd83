/*
 * Runnable that fetches the friend list once and then calls syncFriendsIfFetched, in that order.
 */
package unnamed;

class ReloadTask implements Runnable {
    final MicroMsgEngine owner;

    ReloadTask(MicroMsgEngine owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fetchFriendListOnce();
        owner.syncFriendsIfFetched();
    }
}

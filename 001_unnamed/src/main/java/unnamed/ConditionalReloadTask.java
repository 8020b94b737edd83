/*
 * If the owner reports friend info as expired, fetches the friend list once and then marks it
 * fetched; otherwise does nothing.
 */
package unnamed;

class ConditionalReloadTask implements Runnable {
    final MicroMsgEngine owner;

    ConditionalReloadTask(MicroMsgEngine owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.isFriendInfoExpired()) {
            owner.fetchFriendListOnce();
            owner.markFriendInfoFetched();
        }
    }
}

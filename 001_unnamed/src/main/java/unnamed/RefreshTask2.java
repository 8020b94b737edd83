package unnamed;

class RefreshTask2 implements Runnable {
    final MicroMsgEngine owner;

    RefreshTask2(MicroMsgEngine owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.syncFriendsIfFetched();
    }
}

package unnamed;

class SyncTask2 implements Runnable {
    final MicroMsgEngine owner;

    SyncTask2(MicroMsgEngine owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startSync(null, null, false);
    }
}

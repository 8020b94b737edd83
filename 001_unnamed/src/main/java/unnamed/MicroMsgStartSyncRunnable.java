/*
 * Runnable that, when run, starts the owner's sync with two null arguments and false.
 */
package unnamed;

class MicroMsgStartSyncRunnable implements Runnable {
    final MicroMsgEngine owner;

    MicroMsgStartSyncRunnable(MicroMsgEngine owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startSync(null, null, false);
    }
}

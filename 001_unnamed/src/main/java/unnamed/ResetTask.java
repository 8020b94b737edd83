/*
 * Runnable whose only action, when run, is to call the owner's doReset.
 */
package unnamed;

class ResetTask implements Runnable {
    final MicroMsgEngine owner;

    ResetTask(MicroMsgEngine owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.doReset();
    }
}

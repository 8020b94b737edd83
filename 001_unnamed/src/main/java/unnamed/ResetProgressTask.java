/*
 * Runnable that, when run, reports the stored int to the owner's onMicroMsgEngineStateChanged.
 */
package unnamed;

class ResetProgressTask implements Runnable {
    final MicroMsgEngine owner;

    final int value;

    ResetProgressTask(MicroMsgEngine owner, int value) {
        super();
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        owner.onMicroMsgEngineStateChanged(value);
    }
}

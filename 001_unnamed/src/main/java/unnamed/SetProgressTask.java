/*
 * Runnable that, when run, reports the stored int to the owner's onQxinEngineStateChanged.
 */
package unnamed;

class SetProgressTask implements Runnable {
    final MicroMsgEngine owner;

    final int value;

    SetProgressTask(MicroMsgEngine owner, int value) {
        super();
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        owner.onQxinEngineStateChanged(value);
    }
}

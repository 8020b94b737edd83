/*
 * Runnable that calls the owner's applyNetworkState when run.
 */
package unnamed;

class ReloadAllTask implements Runnable {
    final MicroMsgEngine owner;

    ReloadAllTask(MicroMsgEngine owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.applyNetworkState();
    }
}

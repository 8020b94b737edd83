/*
 * Runnable that resets the owner's session when mode is 1 and runs cleanupOnLogout for any other
 * mode value, including 0.
 */
package unnamed;

class ModeSwitchTask implements Runnable {
    final MicroMsgEngine owner;

    final int mode;

    ModeSwitchTask(MicroMsgEngine owner, int mode) {
        super();
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            owner.resetSession();
        } else {
            owner.cleanupOnLogout();
        }
    }
}

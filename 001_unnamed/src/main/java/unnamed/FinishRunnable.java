/*
 * Calls the saver's callback with null; ContactSaver posts it only when that callback was set.
 */
package unnamed;

class FinishRunnable
implements Runnable {
    final ContactSaver owner;

    FinishRunnable(ContactSaver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.callback.onResult(null);
    }
}

/*
 * Runnable that closes the owner's database while holding the shared TmsDatabase lock, and skips
 * the close when the owner's closed flag is already set.
 */
package unnamed;

class DbCloseTask implements Runnable {
    final TmsDatabase owner;

    DbCloseTask(TmsDatabase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!this.owner.closed) {
            synchronized (TmsDatabase.lock) {
                this.owner.database.close();
            }
        }
    }
}

/*
 * Runnable that passes the items of the stored SyncList to the owner's contactManager.updateItems.
 */
package unnamed;

class ResultPointTask implements Runnable {
    final MicroMsgEngine owner;

    final SyncList result;

    ResultPointTask(MicroMsgEngine owner, SyncList result) {
        super();
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.contactManager.updateItems(result.items);
    }
}

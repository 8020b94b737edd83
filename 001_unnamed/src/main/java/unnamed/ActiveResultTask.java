/*
 * Runnable that, when run, logs a debug line and then passes the stored SyncItem to the owning
 * engine's cancelRequest.
 */
package unnamed;

class ActiveResultTask implements Runnable {
    final MicroMsgEngine owner;

    final SyncItem result;

    ActiveResultTask(MicroMsgEngine owner, SyncItem result) {
        super();
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        Logger.d("MSG_QXIN_STATE", "shecdulHandleSaveActiviteResult handleActiveResult");
        owner.cancelRequest(result);
    }
}

/*
 * Runnable that re-initialises the manager's attachment assembler, using the manager's own
 * qxinNetwork.
 */
package unnamed;

class NetworkRefreshTask implements Runnable {

    final QxinNetworkManager manager;

    NetworkRefreshTask(QxinNetworkManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.initAttachmentAssembler(this.manager.qxinNetwork);
    }
}

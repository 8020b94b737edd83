/*
 * Runnable that logs a message, then asks the manager's qxinNetwork to run checkLoginThread with
 * 16 and true.
 */
package unnamed;

class ReLoginTask implements Runnable {

    final QxinNetworkManager manager;

    ReLoginTask(QxinNetworkManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger.debug("reLogin", "QXinMsgCode.MSG_RCV_KEY_ERROR|refreshNetwork");
        this.manager.qxinNetwork.checkLoginThread(16, true);
    }
}

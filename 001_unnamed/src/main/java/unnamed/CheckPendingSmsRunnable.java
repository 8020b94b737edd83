/*
 * Counts pending system messages through a new SysMsgOperations and calls the manager's
 * showPendingCount only when that count is above zero.
 */
package unnamed;

class CheckPendingSmsRunnable implements Runnable {

    final PendingSmsManager manager;

    CheckPendingSmsRunnable(PendingSmsManager pendingManager) {
        manager = pendingManager;
    }

    public void run() {
        SysMsgOperations sysMsgOps = new SysMsgOperations();
        int i = sysMsgOps.getPendingMsgCount();

        if (i > 0) manager.showPendingCount(i);
    }
}

package unnamed;

class CheckPendingSmsRunnable implements Runnable {

    final PendingSmsManager manager;

    CheckPendingSmsRunnable(PendingSmsManager pendingsmsmanager) {
        manager = pendingsmsmanager;
    }

    public void run() {
        SysMsgOperations sysmsgoperations = new SysMsgOperations();
        int i = sysmsgoperations.getPendingMsgCount();

        // A count of zero shows no dialog and leaves the flag unset, so the check runs again next
        // time.
        if (i > 0) manager.showPendingCount(i);
    }
}

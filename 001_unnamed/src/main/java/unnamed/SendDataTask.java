/*
 * Queued form of the Qxin send. It skips sending when canSendPacket reports true; otherwise it
 * tries up to three times. On success it marks the network reachable and, in real login sync mode,
 * starts a sync record. The outcome, sent or not, is then reported to the network sender with the
 * mode string for the protocol used.
 */
package unnamed;

class SendDataTask extends BaseItem {
    final ConnectionManager manager;
    final boolean forceSend;
    final boolean skipCheck;
    final byte[] data;
    final boolean useNewProtocol;
    final int sequence;
    final int cmdId;
    final int priority;

    SendDataTask(ConnectionManager manager, boolean forceSend, boolean skipCheck, byte[] data, boolean useNewProtocol, int sequence, int cmdId, int priority) {
        super();
        this.manager = manager;
        this.forceSend = forceSend;
        this.skipCheck = skipCheck;
        this.data = data;
        this.useNewProtocol = useNewProtocol;
        this.sequence = sequence;
        this.cmdId = cmdId;
        this.priority = priority;
    }

    @Override
    public int getMsgCount() {
        return this.priority < -1 || this.priority > 1 ? 0 : this.priority;
    }

    @Override
    public String getTitle() {
        return "sendDataAsyncNewInLoop_Async";
    }

    @Override
    public void run() {
        if (manager.canSendPacket(this.forceSend, this.skipCheck)) {
            Logger.e(ConnectionManager.TAG, "sendDataAsyncNewInLoop_Async()", "shouldReturn");
            // The early return also skips the network sender report.
            return;
        }

        boolean sent = manager.tcpSender.sendDataWithRetry(this.data, this.useNewProtocol, 3);
        if (sent) {
            if (manager.reachability != null) {
                // The flag is true only when the network type is 4.
                boolean isNetTypeFour = 4 == NetConfig.networkType ? true : false;
                manager.reachability.markReachable(this.data.length, isNetTypeFour);
            }

            if (manager.usingRealLoginSync) {
                manager.ensureSyncPacket();
                if (manager.plotStatistics != null) {
                    // The recorded size is the payload length plus 36, so 100 bytes are recorded
                    // as 136.
                    manager.plotStatistics.startRecord(this.sequence, this.data.length + 8 + 28);
                }
            }
        }

        if (manager.networkSender != null) {
            // Called after failed sends too, with sent false.
            manager.networkSender.sendReliable(sent, this.sequence, this.cmdId, this.data, 1, this.useNewProtocol ? "Mode_Type_Qxin_new" : "Mode_Type_Qxin_old");
        }
    }
}

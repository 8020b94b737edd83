/*
 * Wraps one blocking send through the shared TCP sender as a storage task whose result is a
 * Boolean, with null as the fallback result.
 */
package unnamed;

class AsyncSendTask extends BlockingStorageTask {
    final ConnectionManager manager;
    final boolean forceSend;
    final boolean skipCheck;
    final byte[] data;
    final boolean useNewProtocol;
    final int priority;

    AsyncSendTask(ConnectionManager manager, boolean forceSend, boolean skipCheck, byte[] data, boolean useNewProtocol, int priority) {
        super();
        this.manager = manager;
        this.forceSend = forceSend;
        this.skipCheck = skipCheck;
        this.data = data;
        this.useNewProtocol = useNewProtocol;
        this.priority = priority;
    }

    @Override
    public Object computeResult() {
        return this.sendSync();
    }

    @Override
    public Object computeFallback() {
        return this.getFallbackResult();
    }

    public Boolean sendSync() {
        Boolean result;
        // When canSendPacket reports true, the data is not sent and false is returned; otherwise
        // up to three send attempts are made and their outcome is returned.
        if (manager.canSendPacket(this.forceSend, this.skipCheck)) {
            Logger.e(ConnectionManager.TAG, "sendDataAsyncNewInLoop()", "shouldReturn");
            result = Boolean.valueOf(false);
        } else {
            result = Boolean.valueOf(manager.tcpSender.sendDataWithRetry(this.data, this.useNewProtocol, 3));
        }

        return result;
    }

    public Boolean getFallbackResult() {
        return null;
    }

    @Override
    public int getMsgCount() {
        // Clamps priority to the range -1..1: values outside it count as 0, so 5 gives 0 and -1
        // stays -1.
        return this.priority < -1 || this.priority > 1 ? 0 : this.priority;
    }

    @Override
    public String getTitle() {
        return "sendDataAsyncNewInLoop";
    }
}

package unnamed;

/**
 * Callbacks for one file transfer; each gets the transfer's info object.
 */
public interface TransferListener {

    /**
     * 数据到达时回调此方法
     * 
     * @param infos
     * @param data
     * @param length
     */
    public void onDataReceived(FileTransferInfo infos, byte[] data, int length);

    /**
     * 传输状态发生变化时回调此方法
     * 
     * @param state
     * @param cause
     * @param infos
     */
    public void onTransferStateChanged(byte state, long cause,
            FileTransferInfo infos);
}

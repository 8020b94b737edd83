package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 *进行数据块的传输
 *
 */
public interface TransferHandler {
    /**
     * 读取数据
     * @return 读取的数据
     */
    public byte[] readChunk(String request, byte[] buffer, AtomicInteger bytesRead);

    /**
     * 写入数据
     * @return 写入结果
     */
    public int writeChunk(String request, byte[] buffer, int length, int priority);

    /**
     * 优先级设置
     * @param priority 传输的优先级
     */
    public void setPriority(int priority);

    /**
     * 关闭
     */
    public void close();

    /**
     * 进度回调
     */
    public void onProgress(int id, int uin);

    /**
     * Error callback with the error code, the id and the operation type of the failed transfer.
     */
    public void onError(int errorCode, int id, int optype);

}

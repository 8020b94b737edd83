package unnamed;

/**
 * 文件传输信息结构
 *
 */
public class FileTransferInfo {

    // 会话ID
    public String sessionId;

    // 文件路径
    public String filePath;

    /**
     * Defaults to true when the object is created.
     */
    public boolean enabled = true;

    // 文件名
    public String fileName;

    // 文件大小
    public long fileSize;

    // 已传输的大小
    public long transferredSize;
    
    // 传输错误码
    public int errorCode = 0;
    
    /** 传输回调 */
    public TransferListener listener;
    
}

/*
 * Receives the state codes and progress that DownloadModel sends out.
 */
package unnamed;

/**
 * 监听资源状态
 * 
 */
public interface ResourceListener
{
	void onStateChanged(byte state, long errorCode, FileTransferInfo _transInfo);

	void onProgress(FileTransferInfo info);
}

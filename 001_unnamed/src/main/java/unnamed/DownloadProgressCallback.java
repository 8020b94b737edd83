/*
 * Receives bytes written so far and the expected total from HttpUtil.download.
 */
package unnamed;

public interface DownloadProgressCallback
{
    public void onProgress(int downSize, int fileLength);
}

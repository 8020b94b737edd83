/*
 * Receives each progress update: failed flag, percent done and error code.
 */
package unnamed;

/**
 * 进度监听器
 */
public interface TransferProgressListener
{
    public void onProgress(boolean failed, int percent, int errorCode);
}

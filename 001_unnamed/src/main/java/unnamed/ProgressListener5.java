package unnamed;

/**
 * 进度监听器
 */
public interface ProgressListener5
{
    public void onProgress(boolean failed, int percent, int errorCode);
}

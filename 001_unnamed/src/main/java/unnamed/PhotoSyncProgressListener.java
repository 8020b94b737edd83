/*
 * Callback reporting how many items are processed out of a total.
 */
package unnamed;

/**
 * 进度回调
 */
public interface PhotoSyncProgressListener {
    public void onProgress(int current, int total);
}

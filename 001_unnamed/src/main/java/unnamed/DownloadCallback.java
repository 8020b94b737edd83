package unnamed;

/**
 * Listener of a file download: each status change (7 is finished) with the file length, and each
 * progress update.
 */
public interface DownloadCallback {
    void onStatusChanged(byte status, long fileLength, FileDownloadTask task);

    void onTaskUpdate(FileDownloadTask task);
}

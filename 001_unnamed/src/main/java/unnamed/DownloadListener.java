/*
 * Receives a finished attachment download with its bytes, ids, paths and an operate code; the
 * callbacks here send 0, -3, -4 or -6.
 */
package unnamed;

public interface DownloadListener {
    //@param MediaType 媒体类型
    public void onDownloadDone(MediaType type, boolean success, int statusCode, int total, byte[] data, long clientId, long msgId, String title, long fileId, int operateCode, String path);
}

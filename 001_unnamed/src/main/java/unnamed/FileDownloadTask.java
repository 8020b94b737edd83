package unnamed;

/**
 * One file download as its callbacks see it: filePath carries the resource id the download was
 * asked for, sessionId the path of the downloaded file.
 */
public class FileDownloadTask {
    public String filePath;
    public String sessionId;
}

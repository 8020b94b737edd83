/*
 * Mutable record for a file transfer. It holds the target id, a uuid and timestamp, the media
 * type, a file key, and either raw data or url and thumbnail url, plus status, expiry time and
 * width. None of the setters validate or copy their input.
 */
package unnamed;

public class QxinFileTransferInfo {

    private QxinId target;
    private long uuid;
    private long timeStamp;
    private QxinMediaType mediaType;
    private String fileKey;
    private byte[] fileData;
    private String url;
    private String thumbUrl;
    private int status;
    private long expireTime;
    private int width;

    public QxinId getTarget() {
        return target;
    }

    public void setTarget(QxinId target) {
        this.target = target;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public byte[] getFileData() {
        return fileData;
    }

    /**
     * The caller's array is kept as is, so later changes to it show through getFileData.
     */
    public void setFileData(byte[] data) {
        this.fileData = data;
    }

    public QxinMediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(QxinMediaType mediaType) {
        this.mediaType = mediaType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }


    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}

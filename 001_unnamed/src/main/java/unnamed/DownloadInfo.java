package unnamed;

/**
 * One queued download or routing record: its row id, url, current and total size, last update
 * time and status.
 */
public class DownloadInfo {
    private long taskId;
    private String url;
    private long cursize;
    private long totalSize;
    private long updateTime;
    private byte status;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getCursize() {
        return cursize;
    }

    public void setCursize(long cursize) {
        this.cursize = cursize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }
}

package unnamed;

/**
 * A group conversation's row in microthreads: taskId is grp_id, name grp_name, flags grp_level,
 * retryLimit alert_type, errorCode visible, httpStatus mem_count, contentLength fetch_info_stamp,
 * location mem_nature.
 */
public class ServerInfo {
    private long taskId;
    private String name;
    private int flags;
    private int retryLimit;
    private int errorCode;
    private int httpStatus;
    private long contentLength;
    private String location;

    public long getTaskId() { return taskId; }
    public void setTaskId(long taskId) { this.taskId = taskId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getFlags() { return flags; }
    public void setFlags(int flags) { this.flags = flags; }
    public int getRetryLimit() { return retryLimit; }
    public void setRetryLimit(int retryLimit) { this.retryLimit = retryLimit; }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public int getHttpStatus() { return httpStatus; }
    public void setHttpStatus(int httpStatus) { this.httpStatus = httpStatus; }
    public long getContentLength() { return contentLength; }
    public void setContentLength(long contentLength) { this.contentLength = contentLength; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
}

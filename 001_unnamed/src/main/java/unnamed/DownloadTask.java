package unnamed;

/**
 * One friend_info row (FriendDao.readFriend): currentSize is the row id, totalSize the mobile
 * number (0 when unknown), url the encrypted number, startOffset the user's uuid, fileName the
 * string id, threadNum the id type; the other fields are the friend's profile and state.
 */
public class DownloadTask {
    private long currentSize;
    private long totalSize;
    private String url;
    private long startOffset;
    private int threadNum;
    private int state;
    private long lastUpdateTime;
    private int retryCount;
    private long createTime;
    private boolean finished;
    private String errorMessage;
    private boolean supportsRange;
    private boolean verified;
    private String contentType;
    private String fileName;
    private long dataVersion;
    private String displayName;
    private int friendType;
    private boolean mayKnow;
    private int rank;
    private long rankTime;
    /** The smart-route status; none (mask 0) until the server reports one. */
    private ByteFlags settings = new ByteFlags();
    private String signature;
    private int source;
    private boolean supportVoip;
    private long resumeOffset;

    public long getCurrentSize() { return currentSize; }
    public void setCurrentSize(long currentSize) { this.currentSize = currentSize; }
    public long getTotalSize() { return totalSize; }
    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
    public boolean isTotalSizeUnknown() { return totalSize <= 0L; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public long getStartOffset() { return startOffset; }
    public void setStartOffset(long startOffset) { this.startOffset = startOffset; }
    public int getThreadNum() { return threadNum; }
    public void setThreadNum(int threadNum) { this.threadNum = threadNum; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public long getLastUpdateTime() { return lastUpdateTime; }
    public void setLastUpdateTime(long lastUpdateTime) { this.lastUpdateTime = lastUpdateTime; }
    public int getRetryCount() { return retryCount; }
    public void setRetryCount(int retryCount) { this.retryCount = retryCount; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public void setFinished(boolean finished) { this.finished = finished; }
    public boolean isFinished() { return finished; }
    public String getErrorMessage() { return errorMessage; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
    public void setSupportsRange(boolean supportsRange) { this.supportsRange = supportsRange; }
    public boolean isVerified() { return verified; }
    public void setVerified(boolean verified) { this.verified = verified; }
    public String getContentType() { return contentType; }
    public void setContentType(String contentType) { this.contentType = contentType; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public void setDataVersion(long dataVersion) { this.dataVersion = dataVersion; }
    public long getDataVersion() { return dataVersion; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public int getFriendType() { return friendType; }
    public void setFriendType(int friendType) { this.friendType = friendType; }
    public boolean isMayKnow() { return mayKnow; }
    public void setMayKnow(boolean mayKnow) { this.mayKnow = mayKnow; }
    public void setRank(int rank) { this.rank = rank; }
    public void setRankTime(long rankTime) { this.rankTime = rankTime; }
    public ByteFlags getSettings() { return settings; }
    public void setSettings(ByteFlags settings) { this.settings = settings; }
    public String getReason() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public void setSource(int source) { this.source = source; }
    public void setSupportVoip(boolean supportVoip) { this.supportVoip = supportVoip; }
    public boolean isSupportVoip() { return supportVoip; }
    public void setResumeOffset(long resumeOffset) { this.resumeOffset = resumeOffset; }

    public long getId() { return currentSize; }
    public long getTelno() { return totalSize; }
    public long getPhone() { return totalSize; }
    public String getNumber() { return totalSize > 0L ? String.valueOf(totalSize) : fileName; }
    public long getUuid() { return startOffset; }
    public long getLinkedId() { return startOffset; }
    public String getIdString() { return fileName; }
    public String getExtra() { return fileName; }
    public String getName() { return displayName; }
    public String getUserName() { return displayName; }
    public String getNickname() { return displayName; }
    public String getTag() { return contentType; }

    /** Type (state) 1 is an opened (activated) user; 2 blocked; 3 ignored; below 0 deleted. is_new is finished. */
    public boolean isNew() { return finished; }
    public boolean isDeleted() { return state < 0; }
    public boolean isBlocked() { return state == 2; }
    public boolean isIgnored() { return state == 3; }
    public boolean isDisabled() { return state != 1; }
    /** Friend types: 3 friend, 4 stranger, 5 card only, 6 special. */
    public boolean isStranger() { return friendType == 4; }
    public boolean isCardOnly() { return friendType == 5; }
    public boolean isSpecialFriend() { return friendType == 6; }
    public boolean canUpgrade() { return !isTotalSizeUnknown() && !isBlocked(); }

    /** Fills the display name from the number when the row has none. */
    public void prepare() {
        if (displayName == null || displayName.length() == 0) {
            displayName = getNumber();
        }
    }
}

package unnamed;

/**
 * A friend row as written to friend_info: the record plus its string id (title, the idinfo_id
 * column) and its in-network flag (maxSpeed, the mfriend_in_network column).
 */
public class DownloadTaskCopy extends DownloadTask {
    private String title;
    private int maxSpeed;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getMaxSpeed() { return maxSpeed; }
    public void setMaxSpeed(int maxSpeed) { this.maxSpeed = maxSpeed; }

    public static DownloadTaskCopy copyOf(DownloadTask friend) {
        DownloadTaskCopy copy = new DownloadTaskCopy();
        copy.setCurrentSize(friend.getCurrentSize());
        copy.setTotalSize(friend.getTotalSize());
        copy.setUrl(friend.getUrl());
        copy.setStartOffset(friend.getStartOffset());
        copy.setThreadNum(friend.getThreadNum());
        copy.setState(friend.getState());
        copy.setLastUpdateTime(friend.getLastUpdateTime());
        copy.setRetryCount(friend.getRetryCount());
        copy.setCreateTime(friend.getCreateTime());
        copy.setFinished(friend.isFinished());
        copy.setErrorMessage(friend.getErrorMessage());
        copy.setFileName(friend.getFileName());
        copy.setTitle(friend.getIdString());
        copy.setFriendType(friend.getFriendType());
        copy.setDisplayName(friend.getName());
        copy.setSettings(friend.getSettings());
        return copy;
    }
}

package unnamed;

/**
 * Base of the conversation records read from the thread tables; each record caches its messages
 * as a CachedItemList. simColumn names the column that
 * holds a message's SIM (subscriber id for SMS, the MMS identifier for MMS); the readers set it per
 * thread before they look the SIM up.
 */
public abstract class ConversationThreadEntity extends CachedItemList {
    public static String simColumn;

    // 1 for a Qxin group thread (MessageDao.getGroupThreads), 0 otherwise.
    protected int groupFlag;

    public void setGroupFlag(int groupFlag) {
        this.groupFlag = groupFlag;
    }
}

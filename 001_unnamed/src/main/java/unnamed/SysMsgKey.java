package unnamed;

/**
 * Identifies the Qxin copy of a system message: the system message's unique id, its date and its
 * read flag (MsgUtil.syncQxinMessages, MessageDao.getBySysMsgKeys).
 */
public class SysMsgKey {
    private final long sysMsgUniId;
    private final long date;
    private final int read;

    public SysMsgKey(long sysMsgUniId, long date, int read) {
        this.sysMsgUniId = sysMsgUniId;
        this.date = date;
        this.read = read;
    }

    public long getSysMsgUniId() {
        return sysMsgUniId;
    }

    public long getDate() {
        return date;
    }
}

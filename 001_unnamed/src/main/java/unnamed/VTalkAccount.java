package unnamed;

/**
 * A VTalk account: the IM account id a call is addressed to and the friend record it belongs to.
 */
public class VTalkAccount {
    private final long accountId;
    private final long userId;

    VTalkAccount(DownloadTask friend) {
        this.accountId = friend.getUuid();
        this.userId = friend.getId();
    }

    public long getAccountId() {
        return this.accountId;
    }

    public long getUserId() {
        return this.userId;
    }
}

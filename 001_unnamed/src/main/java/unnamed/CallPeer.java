package unnamed;

/**
 * The other side of a VTalk call: the phone number and the IM account id it talks through.
 */
public class CallPeer {
    private final String number;
    private final long accountId;

    private CallPeer(String number, long accountId) {
        this.number = number;
        this.accountId = accountId;
    }

    public static CallPeer create(String number, long accountId) {
        return new CallPeer(number, accountId);
    }

    public String getNumber() {
        return this.number;
    }

    public long getAccountId() {
        return this.accountId;
    }
}

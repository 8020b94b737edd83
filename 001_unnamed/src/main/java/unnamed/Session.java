package unnamed;

/**
 * A paged answer being assembled: its type and the sequence number of the request it answers.
 */
public class Session {
    final byte type;
    final int seqNo;

    public Session(byte type, int seqNo) {
        this.type = type;
        this.seqNo = seqNo;
    }
}

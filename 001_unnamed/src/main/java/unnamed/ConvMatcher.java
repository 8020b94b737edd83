package unnamed;

/**
 * A status change of one message, carried as an event payload and matched against the cached
 * conversations. status and type stay -1 when the change does not set them, so the matched
 * message keeps its own.
 */
public class ConvMatcher {
    public long msgId;
    public long itemId;
    public int msgType;
    public int status = -1;
    public int type = -1;
    public int errorCode;
}

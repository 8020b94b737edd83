package unnamed;

/**
 * A request waiting for its reply: id is its sequence number; cancelled is set when the wait is
 * over (answered or cancelled), done when it was answered successfully, result holds the answer.
 */
public class RequestEntry {
    public int id;
    public volatile boolean cancelled;
    public volatile boolean done;
    public volatile Object result;
}

package unnamed;

/** The connection a sync post pauses: reset before the post, enabled again after it. */
public interface NetworkConnector {
    void reset();

    void setEnabled(boolean enabled);
}

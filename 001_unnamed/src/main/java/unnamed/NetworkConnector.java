package unnamed;

/**
 * The sync's view of its network request state: reset before a request, enabled once it is done.
 */
public interface NetworkConnector {

    void reset();

    void setEnabled(boolean enabled);
}

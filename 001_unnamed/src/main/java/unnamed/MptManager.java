package unnamed;

/**
 * The secure-communication service (looked up by its class); it reports to one listener.
 */
public interface MptManager {
    void setListener(MptListener listener);
}

package unnamed;

/**
 * Listener a ScrollCallback view is handed through setListener.
 */
public interface ScrollListener {
}

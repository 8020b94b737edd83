package unnamed;

/**
 * When a plug-in is loaded or initialised: at the manager's start, or on first use.
 */
public enum LoadPolicy {
    AUTO_LOAD,
    LAZY_LOAD
}

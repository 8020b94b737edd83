package unnamed;

/**
 * State of a root-plug-in feature as the plug-in reports it.
 */
public enum FeatureState {
    UNKNOWN, ENABLE, DISABLE, ENABLE_BUT_NOT_SUPPORT
}

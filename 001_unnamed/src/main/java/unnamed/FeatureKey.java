package unnamed;

/**
 * The features of the root plug-in whose state (FeatureState) can be read and set.
 */
public enum FeatureKey {
    CLEAR_MISSCALL_NOTIFICATION, SET_PREFERRED_APPLICATION
}

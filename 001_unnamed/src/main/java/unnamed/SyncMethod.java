/*
 * Three sync modes; getAll returns them in declaration order as a new array.
 */
package unnamed;

public enum SyncMethod {
    AUTO_WITHOUT_WIFI,
    AUTO_WITH_WIFI,
    MANUAL;

    public static SyncMethod[] getAll() {
        return values().clone();
    }
}

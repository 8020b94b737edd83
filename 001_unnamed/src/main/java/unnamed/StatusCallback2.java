/*
 * Callback for connectivity changes, giving connection state, type and subtype.
 */
package unnamed;

public interface StatusCallback2 {

    void onStatusChanged(boolean connected, int type, int subType);
}

/*
 * Callback through which the proximity listener reports near (true) or far (false).
 */
package unnamed;

public interface ProximityCallback {
    public void onNearChanged(boolean isNear);
}

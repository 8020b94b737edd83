/*
 * Single-method callback that receives one integer position value.
 */
package unnamed;

public interface PositionCallback {
    void onPosition(int position);
}

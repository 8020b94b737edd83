/*
 * Callback that receives one BackgroundRecord through onData.
 */
package unnamed;

public interface DataCallback {

    public void onData(BackgroundRecord data);
}

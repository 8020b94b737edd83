/*
 * Receives data by head, reset notices and status results with a code.
 */
package unnamed;

public interface ProtocolListener {
    void onData(int head, byte[] data);
    void onReset();
    void onStatus(boolean success, int code);
}

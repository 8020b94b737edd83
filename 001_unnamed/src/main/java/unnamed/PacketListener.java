/*
 * Receives incoming data tagged with its command number, either as raw bytes or as a decoded
 * object.
 */
package unnamed;

public interface PacketListener {
  void onBytesReceived(int cmd, byte[] data);

  void onObjectReceived(int cmd, Object o);
}

/*
 * Sends messages identified by service type and command, each with an encryption type and key;
 * sendPayload also takes a send count, and HasType supplies a type.
 */
package unnamed;

public interface NetworkSender extends HasType {

	public void sendReliable(boolean reliable, int serviceType, int command,
			byte[] message, int encryptType, String key);

	public void sendUnreliable(boolean reliable, int serviceType, int command,
			byte[] message, int encryptType, String key);

	public void sendPayload(int encryptType, byte[] payload, int sendTimes,
			String key);

	public void sendPacket(int serviceType, int command, byte[] message,
			int encryptType, String key);

}

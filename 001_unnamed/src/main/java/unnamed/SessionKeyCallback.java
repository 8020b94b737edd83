/*
 * Copies the session key stored by the 1010 reply into the AtomicReference from
 * syncSendSessionKeyPacket; syncSessionKey then saves it as the token.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

class SessionKeyCallback implements PacketResultCallback
{
	final ContactRecordHolder handler;
	
	SessionKeyCallback(ContactRecordHolder handler)
	{
		this.handler = handler;
	}

	@Override
	public void onResult(Object result, Object... flags)
	{
		String value = (String) result;
		AtomicReference<String> outSessionKey = ((AtomicReference<String>)flags[0]);
		outSessionKey.set(value);
	}
}

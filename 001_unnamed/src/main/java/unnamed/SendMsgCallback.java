/*
 * Hands the TimeCount from a send-message reply to the caller's AtomicReference, and sendStream
 * reads its count as the retCode.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

class SendMsgCallback implements PacketResultCallback
{
	final QxinMsgHandler owner;

	SendMsgCallback(QxinMsgHandler owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResult(Object result, Object... flags)
	{
		AtomicReference<TimeCount> outExtraResult = (AtomicReference<TimeCount>) flags[0];
		outExtraResult.set((TimeCount) result);
	}
}

package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Copies each field of a SyncLoginReply into the out-parameters; flags must follow the order given
 * in syncSendLoginPacket.
 */
class SyncLoginReplyCallback implements PacketResultCallback
{
	final ContactRecordHolder handler;
	
	SyncLoginReplyCallback(ContactRecordHolder handler)
	{
		this.handler = handler;
	}

	@Override
	public void onResult(Object result, Object... flags)
	{
		final SyncLoginReply value = (SyncLoginReply) result;
		
		((AtomicLong)flags[0]).set(value.uin);
		((AtomicLong)flags[1]).set(value.sessionHandle);
		((AtomicInteger)flags[2]).set(value.subRet);
		((AtomicReference<byte[]>)flags[3]).set(value.verifyCode);
		((AtomicReference<String>)flags[4]).set(value.verifyMessage);
		((AtomicInteger)flags[5]).set(value.verifyFlag);
	}
}

/*
 * Stores the ArrayList delivered for a reset-info request in the AtomicReference that getResetInfo
 * passes as the first flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

class ResetInfoCallback implements PacketResultCallback
{
	final QxinMsgHandler owner;
	
	ResetInfoCallback(QxinMsgHandler owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResult(Object result, Object... flags)
	{
		ArrayList list = (ArrayList)result;
		AtomicReference<ArrayList> outList = (AtomicReference)flags[0];
		outList.set(list);
	}
}

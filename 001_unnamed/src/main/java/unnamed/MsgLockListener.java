/*
 * Receives list results for the all-conversations request of a MsgSetLock and publishes each one
 * unchanged as a code-311 conversation event, with no merging. The other callbacks are empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

class MsgLockListener implements MessageResultListener {
    final MsgSetLock msgSetLock;

	MsgLockListener(MsgSetLock mMsgSetLock) {
		this.msgSetLock = mMsgSetLock;
	}

	@Override
	public void onResultList(WeakCallbackHolder token, LinkedList result, int index,
			int query_type) {
		EventCenterHelper.getInstance().publishConvEvent(
				311, 0, 0,
				result);
	}

	@Override
	public void onResult(WeakCallbackHolder token, ArrayList result) {
	}

	@Override
	public void onResultListSecond(WeakCallbackHolder token, LinkedList result,
			int index, int query_type) {
	}

	@Override
	public void onResultMap(WeakCallbackHolder token, HashMap result, int index,
			int query_type) {
	}

	@Override
	public void onResultPage(WeakCallbackHolder token, ArrayList result, int index,
			int query_type) {
	}
}

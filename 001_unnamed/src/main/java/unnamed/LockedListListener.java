/*
 * Works as the message-side counterpart of ConvListListener for a MsgSetLock. A list result
 * becomes the locked message list, and if the locked conversation list is already loaded, the two
 * are merged by date and published with code 311. A page result becomes the message list and is
 * always merged with whatever conversation list is current, then published with code 305; unlike
 * the conversation side, no batch write is done.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

class LockedListListener implements MessageResultListener {
    final MsgSetLock msgSetLock;

	LockedListListener(MsgSetLock mMsgSetLock) {
        this.msgSetLock = mMsgSetLock;
    }

	@Override
	public void onResult(WeakCallbackHolder token, ArrayList result) {
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResultList(WeakCallbackHolder token, LinkedList result, int index,
			int query_type) {
		// requestDataSet clears both loaded flags before it queues, so this merge waits until the
		// conversation result of the same request has also been stored.
		msgSetLock.lockedMsgList = result;
    	msgSetLock.msgListLoaded=true;
		//合并数据
        if(msgSetLock.convListLoaded){
        	int convListSize=msgSetLock.lockedConvList!=null?msgSetLock.lockedConvList.size():0;        	
        	int messageListSize=msgSetLock.lockedMsgList!=null?msgSetLock.lockedMsgList.size():0;             	
        	List tempList = MessageListUtils.mergeSortedByDate(msgSetLock.lockedConvList, msgSetLock.lockedMsgList, convListSize+messageListSize);
    		EventCenterHelper.getInstance().publishConvEvent(
    				311, 0, 0,
    				tempList);
        }
	}

	@Override
	public void onResultListSecond(WeakCallbackHolder token, LinkedList result,
			int index, int query_type) {
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResultMap(WeakCallbackHolder token, HashMap result, int index,
			int query_type) {
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResultPage(WeakCallbackHolder token, ArrayList result, int index,
			int query_type) {
    	// The page is published even while convList is still null; the merge receives whatever
    	// convList currently holds.
    	msgSetLock.msgList = result;
        List tempList = MessageListUtils.mergeSortedByDate(msgSetLock.convList, msgSetLock.msgList, query_type);
		EventCenterHelper.getInstance().publishConvEvent(
				305, 0, 0, tempList);
	}
}

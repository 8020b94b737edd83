/*
 * Receives storage-query results for the conversation side of a MsgSetLock and publishes merged
 * lists as conversation events. A list result becomes the locked conversation list. Once the
 * locked message list has also been loaded, the two are merged by date and published with code
 * 311. A page result replaces the conversation list, is written through a MessageBatchWriter, and
 * is merged with the current message list for code 305. The other callbacks do nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

class ConvListListener implements MessageResultListener {
    final MsgSetLock msgSetLock;

	ConvListListener(MsgSetLock mMsgSetLock) {
        this.msgSetLock = mMsgSetLock;
    }

	@Override
	public void onResult(WeakCallbackHolder token, ArrayList result) {
		
	}

	@Override
	public void onResultList(WeakCallbackHolder token, LinkedList result, int index,
			int query_type) {
    	// The flag is set before the other flag is checked, so whichever of this listener and
    	// LockedListListener stores its list second is the one that merges and publishes.
    	msgSetLock.lockedConvList = result;
    	msgSetLock.convListLoaded=true;
		//合并数据
		
        if(msgSetLock.msgListLoaded){
        	// A null list counts as size 0, and the summed size is passed as the merge's third
        	// argument; for example, 3 conversations and 4 messages give 7.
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

	@Override
	public void onResultMap(WeakCallbackHolder token, HashMap result, int index,
			int query_type) {
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResultPage(WeakCallbackHolder token, ArrayList result, int index,
			int query_type) {
    	// For pages, query_type is passed to the merge as its third argument, instead of the
    	// summed size used for the locked lists.
    	msgSetLock.convList =result; 
        MessageBatchWriter helper = new MessageBatchWriter(false);
        helper.writeMessages(msgSetLock.convList);
		//合并数据

        List tempList = MessageListUtils.mergeSortedByDate(msgSetLock.convList, msgSetLock.msgList, query_type);
            EventCenterHelper.getInstance().publishConvEvent(
    				305, 0, 0,
    				tempList);
		
	}
}

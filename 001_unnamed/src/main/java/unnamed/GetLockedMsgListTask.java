/*
 * Runs on the facade's database loop and delivers one page of messages whose condition is "locked=
 * 1". The page goes to the facade's listener through onResultPage, tagged with this task's holder
 * and bounds.
 */
package unnamed;

import java.util.ArrayList;

class GetLockedMsgListTask extends BaseItem {

	final MessageStorageFacade storage;
	final int start;
	final int end;

	GetLockedMsgListTask(MessageStorageFacade msgStorage, int from, int to){
		storage = msgStorage;
		start = from;
		end = to;
	}

	@Override
	public String getTitle(){
		return "GetLockedMsgList";
	}
	
	@Override
	public void run(){
		String keyword = "locked= 1";
		ArrayList result = storage.storage.getMsgsByKeyword(keyword, start, end,
				true);
		if (storage.callback != null) {
			// Delivery needs both a listener and a task that is not dirty. Otherwise the query
			// result is dropped with nothing returned.
			if (!isDirty())
				storage.callback.onResultPage(getHelper(), result, start, end);
		}
	}

}

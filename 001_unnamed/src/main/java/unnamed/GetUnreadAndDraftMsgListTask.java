/*
 * Fetches unread and draft messages as a blocking storage task. It delegates to
 * getUnreadAndDraftMsgs on the facade's MessageStorageApi, and the fallback is null.
 */
package unnamed;

import java.util.LinkedList;

class GetUnreadAndDraftMsgListTask extends BlockingStorageTask {

	final MessageStorageFacade storage;

	GetUnreadAndDraftMsgListTask(MessageStorageFacade msgStorage){
		storage = msgStorage;
	}

	@Override
	public String getTitle(){
		return "getUnReadAndDraftMsgList";
	}
	
	@Override
	public Object computeResult(){
		return loadUnreadAndDraftMsgs();
	}

	@Override
	public Object computeFallback(){
		return emptyMsgs();
	}

	public LinkedList loadUnreadAndDraftMsgs(){
		return storage.storage.getUnreadAndDraftMsgs();
	}

	public LinkedList emptyMsgs(){
		return null;
	}

}

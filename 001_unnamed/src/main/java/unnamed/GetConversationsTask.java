/*
 * Fetches a list of conversations as a blocking storage task. The recipient id set and the two
 * flags pass unchanged to getConversationsList on the facade's MessageStorageApi, and the fallback
 * is null.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Set;

class GetConversationsTask extends BlockingStorageTask {

	final MessageStorageFacade storage;
	final Set recipientIds;
	final boolean fetchGroupData;
	final boolean fetchSingleData;

	/**
	 * The set is held by reference rather than copied, so changes the caller makes before the task
	 * runs are seen by the query.
	 */
	GetConversationsTask(MessageStorageFacade msgStorage, Set ids, boolean fetchGrp, boolean fetchSingle){
		this.storage = msgStorage;
		this.recipientIds = ids;
		this.fetchGroupData = fetchGrp;
		this.fetchSingleData = fetchSingle;
	}

	@Override
	public String getTitle(){
		return "getConversations";
	}

	@Override
	public Object computeResult(){
		return loadConversations();
	}

	@Override
	public Object computeFallback(){
		return emptyConversations();
	}

	public LinkedList loadConversations(){
		return storage.storage.getConversationsList(recipientIds, fetchGroupData,
				fetchSingleData);
	}

	public LinkedList emptyConversations(){
		return null;
	}
}

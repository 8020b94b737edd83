/*
 * Looks up one conversation by thread id as a blocking storage task. loadConversation turns the id
 * into an id condition for the facade's MessageStorageApi, and the fallback is null.
 */
package unnamed;

class GetConversationTask extends BlockingStorageTask {

	final MessageStorageFacade storage;
	final long threadId;

	GetConversationTask(MessageStorageFacade msgStorage, long id){
		this.storage = msgStorage;
		this.threadId = id;
	}

	@Override
	public String getTitle(){
		return "getConversation";
	}

	@Override
	public Object computeResult(){
		return loadConversation();
	}

	@Override
	public Object computeFallback(){
		return emptyConversation();
	}

	public BackgroundQuery loadConversation(){
		StringBuilder cond = new StringBuilder();
		// The condition is the id appended to "_id="; for example, thread 42 gives "_id=42". A
		// thread id of -1 gives "_id=-1".
		cond.append("_id=").append(threadId);
		return storage.storage.getConversationByRecipients(cond.toString());
	}

	public BackgroundQuery emptyConversation(){
		return null;
	}

}

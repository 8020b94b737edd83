package unnamed;

import java.util.LinkedList;
import java.util.Set;

/**
 * Loads messages for a set of thread ids. MessageStorageFacade screens out null and empty sets before
 * building this task.
 */
class GetMsgListTask extends BlockingStorageTask {

	final MessageStorageFacade storage;
	final Set threadIds;

	GetMsgListTask(MessageStorageFacade storage, Set ids){
		this.storage = storage;
		this.threadIds = ids;
	}

	@Override
	public String getTitle(){
		return "getMsgList";
	}

	@Override
	public Object computeResult(){
		return loadMsgList();
	}

	@Override
	public Object computeFallback(){
		return emptyMsgList();
	}

	public LinkedList loadMsgList(){
		return storage.storage.getMsgList(threadIds);
	}

	public LinkedList emptyMsgList(){
		return null;
	}

}

/*
 * Wraps the conversation digest query as a blocking storage task. computeResult reads it through
 * the facade's MessageStorageApi, and computeFallback yields null.
 */
package unnamed;

import java.util.ArrayList;

class GetConvDigestTask extends BlockingStorageTask {

	final MessageStorageFacade storage;

	GetConvDigestTask(MessageStorageFacade storage){
		this.storage = storage;
	}

	@Override
	public int getMsgCount(){
		return 1;
	}

	@Override
	public String getTitle(){
		return "getConvDigest";
	}

	@Override
	public Object computeResult(){
		return loadDigest();
	}

	@Override
	public Object computeFallback(){
		return emptyDigest();
	}

	public ArrayList loadDigest(){
		return storage.storage.getConvDigest();
	}

	public ArrayList emptyDigest(){
		return null;
	}

}

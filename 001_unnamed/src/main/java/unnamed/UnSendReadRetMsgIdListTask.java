/*
 * Runs dao.getUnsentMsgIds for one thread id and a list of message ids as a blocking storage task;
 * computeFallback returns null rather than an empty ArrayList.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.List;

class UnSendReadRetMsgIdListTask extends BlockingStorageTask {
	final MessageStorage storage;
	/**
	 * Typed as the imported Id rather than a long, and handed to the dao as is.
	 */
	final Id threadId;
	final List msgIdList;

	UnSendReadRetMsgIdListTask(final MessageStorage storage, final Id threadId, final List msgIdList) {
		this.storage = storage;
		this.threadId = threadId;
		this.msgIdList = msgIdList;
	}

	@Override
	public Object computeResult() {
		return this.query();
	}

	public ArrayList query() {
		return this.storage.dao.getUnsentMsgIds(this.threadId, this.msgIdList);
	}

	@Override
	public String getTitle() {
		return "getUnSendReadRetMsgIdList";
	}

	public ArrayList getDefaultValue() {
		return null;
	}

	@Override
	public Object computeFallback() {
		return this.getDefaultValue();
	}
}

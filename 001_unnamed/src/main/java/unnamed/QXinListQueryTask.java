/*
 * Runs dao.getBySysMsgKeys for a list of system-message keys as a blocking storage task, passing
 * the containLocked flag along; computeFallback returns null rather than an empty list.
 */
package unnamed;

import java.util.ArrayList;

class QXinListQueryTask extends BlockingStorageTask {
	final MessageStorage storage;
	/**
	 * Stored by reference and passed to the dao unchanged.
	 */
	final ArrayList list;
	final boolean containLocked;

	QXinListQueryTask(final MessageStorage storage, final ArrayList list, final boolean containLocked) {
		this.storage = storage;
		this.list = list;
		this.containLocked = containLocked;
	}

	@Override
	public Object computeResult() {
		return this.query();
	}

	public ArrayList query() {
		return this.storage.dao.getBySysMsgKeys(this.list, this.containLocked);
	}

	@Override
	public String getTitle() {
		return "getQXinListBySysMsgIdDateList";
	}

	public ArrayList getDefaultValue() {
		return null;
	}

	@Override
	public Object computeFallback() {
		return this.getDefaultValue();
	}
}

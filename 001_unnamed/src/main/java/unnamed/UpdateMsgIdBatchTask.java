/*
 * Sends a batch of id and read-flag updates to dao.updateReadBySysMsgIds as one blocking storage
 * task; the four arrays are kept by reference and passed as they are, and the task falls back to
 * false.
 */
package unnamed;

class UpdateMsgIdBatchTask extends BlockingStorageTask {
	final MessageStorage storage;
	final long[] oldIds;
	final long[] newIds;
	final Long[] sysIds;
	final Integer[] readFlags;

	UpdateMsgIdBatchTask(final MessageStorage messageStorage, final long[] oldIds, final long[] newIds, final Long[] sysIds, final Integer[] readFlags) {
		this.storage = messageStorage;
		this.oldIds = oldIds;
		this.newIds = newIds;
		this.sysIds = sysIds;
		this.readFlags = readFlags;
	}

	@Override
	public Object computeResult() {
		return this.query();
	}

	public Boolean query() {
		return this.storage.dao.updateReadBySysMsgIds(this.oldIds, this.newIds, this.sysIds, this.readFlags);
	}

	@Override
	public String getTitle() {
		// Shares the title updateMsgId with UpdateMsgIdTask, so the two tasks cannot be told apart
		// by title.
		return "updateMsgId";
	}

	public Boolean getDefaultValue() {
		return false;
	}

	@Override
	public Object computeFallback() {
		return this.getDefaultValue();
	}
}

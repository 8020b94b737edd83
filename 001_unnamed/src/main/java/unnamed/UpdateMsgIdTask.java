/*
 * Changes one message's ids and read state through dao.updateSysMsgIdAndRead as a blocking storage
 * task, passing oldId, sysMsgId, newId and read in that order; computeFallback gives false.
 */
package unnamed;

class UpdateMsgIdTask extends BlockingStorageTask {
	final MessageStorage storage;
	final long oldId;
	final long sysMsgId;
	final long newId;
	/**
	 * Boxed Integer, so null reaches the dao unchanged.
	 */
	final Integer read;

	UpdateMsgIdTask(final MessageStorage storage, final long oldId, final long sysMsgId, final long newId, final Integer read) {
		this.storage = storage;
		this.oldId = oldId;
		this.sysMsgId = sysMsgId;
		this.newId = newId;
		this.read = read;
	}

	@Override
	public Object computeResult() {
		return this.query();
	}

	public Boolean query() {
		return this.storage.dao.updateSysMsgIdAndRead(this.oldId, this.sysMsgId, this.newId, this.read);
	}

	@Override
	public String getTitle() {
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

/*
 * Wraps dao.insertMessage as a blocking storage task for MessageStorage.insertMicroMsg: query
 * returns the dao's Long, and computeFallback returns -1, which that method unboxes like any other
 * result.
 */
package unnamed;

class InsertMicroMsgTask extends BlockingStorageTask {
	final MessageStorage storage;
	final QxinMessage msg;

	InsertMicroMsgTask(final MessageStorage storage, final QxinMessage msg) {
		this.storage = storage;
		this.msg = msg;
	}

	@Override
	public Object computeResult() {
		return this.query();
	}

	public Long query() {
		return this.storage.dao.insertMessage(this.msg);
	}

	@Override
	public String getTitle() {
		return "insertMicroMsg";
	}

	public Long getDefaultValue() {
		return -1L;
	}

	@Override
	public Object computeFallback() {
		return this.getDefaultValue();
	}
}

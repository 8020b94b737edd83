/*
 * Runs one insert of a message into a folder as a blocking storage task: computeResult calls
 * query, which forwards the message, folder id, thread id and lock flag to the shared
 * MessageStorage's dao and returns its Long, and computeFallback supplies -1 instead.
 */
package unnamed;

class AddMessageToFolderTask extends BlockingStorageTask {
	final MessageStorage storage;
	final QxinMessage msg;
	final int folderId;
	/**
	 * Boxed, so a null thread id reaches the dao unchanged.
	 */
	final Long threadId;
	final boolean includeLocked;

	AddMessageToFolderTask(final MessageStorage storage, final QxinMessage msg, final int folderId, final Long threadId, final boolean includeLocked) {
		this.storage = storage;
		this.msg = msg;
		this.folderId = folderId;
		this.threadId = threadId;
		this.includeLocked = includeLocked;
	}

	@Override
	public Object computeResult() {
		return this.query();
	}

	public Long query() {
		return this.storage.dao.insertMessageToFolder(this.msg, this.folderId, this.threadId, this.includeLocked);
	}

	@Override
	public String getTitle() {
		return "addMessageToFolder";
	}

	public Long getDefaultValue() {
		return -1L;
	}

	@Override
	public Object computeFallback() {
		return this.getDefaultValue();
	}
}

/*
 * Checks through dao.existsMessage whether a message is already stored, as a blocking task for
 * MessageStorage.isRepeat; computeFallback yields false, so a fallback reads as not a duplicate.
 */
package unnamed;

class IsRepeatTask extends BlockingStorageTask {
	final MessageStorage storage;
	final MessageItem msg;

	IsRepeatTask(final MessageStorage storage, final MessageItem microMsg) {
		this.storage = storage;
		this.msg = microMsg;
	}

	@Override
	public Object computeResult() {
		return this.query();
	}

	public Boolean query() {
		return this.storage.dao.existsMessage(this.msg);
	}

	@Override
	public String getTitle() {
		return "isRepeat";
	}

	public Boolean getDefaultValue() {
		return false;
	}

	@Override
	public Object computeFallback() {
		return this.getDefaultValue();
	}
}

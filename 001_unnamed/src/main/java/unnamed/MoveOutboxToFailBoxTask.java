/*
 * Wraps dao.convertType4ToType5 as a blocking storage task for
 * MessageStorage.advanceOutBoxMsgToFailBox, returning its Boolean, or false as the fallback.
 */
package unnamed;

class MoveOutboxToFailBoxTask extends BlockingStorageTask {
	final MessageStorage storage;

	MoveOutboxToFailBoxTask(final MessageStorage storage) {
		this.storage = storage;
	}

	@Override
	public Object computeResult() {
		return this.query();
	}

	public Boolean query() {
		return this.storage.dao.convertType4ToType5();
	}

	@Override
	public String getTitle() {
		return "moveOutboxMsgToFailBox";
	}

	/**
	 * The only task shown here that overrides getMsgCount, and it returns -1.
	 */
	@Override
	public int getMsgCount() {
		return -1;
	}

	public Boolean getDefaultValue() {
		return false;
	}

	@Override
	public Object computeFallback() {
		return this.getDefaultValue();
	}
}

/*
 * Stores a one-byte resend flag for msgUniId through dao.updateResendFlag as a blocking storage
 * task; query returns the dao's Boolean and computeFallback returns false, which
 * MessageStorage.updateNeedResendBySysMsgWhenFail unboxes.
 */
package unnamed;

class UpdateNeedResendTask extends BlockingStorageTask {
	final MessageStorage storage;
	final long msgUniId;
	final byte needResend;

	UpdateNeedResendTask(final MessageStorage storage, final long msgUniId, final byte needResend) {
		this.storage = storage;
		this.msgUniId = msgUniId;
		this.needResend = needResend;
	}

	@Override
	public Object computeResult() {
		return this.query();
	}

	public Boolean query() {
		return this.storage.dao.updateResendFlag(this.msgUniId, this.needResend);
	}

	@Override
	public String getTitle() {
		return "updateNeedResendBySysMsgWhenFail";
	}

	public Boolean getDefaultValue() {
		return false;
	}

	@Override
	public Object computeFallback() {
		return this.getDefaultValue();
	}
}

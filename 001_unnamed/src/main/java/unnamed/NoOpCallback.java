package unnamed;

/**
 * Callback for SmsRequestSender requests that ignores every result, so outcomes arrive only
 * through the out-parameters.
 */
class NoOpCallback implements XmlRequestCallback {
	final SmsRequestSender owner;

	NoOpCallback(SmsRequestSender sender) {
		this.owner = sender;
	}

	@Override
	public void onResult(int operationCode, int resultCode, Object resultData) {}
}

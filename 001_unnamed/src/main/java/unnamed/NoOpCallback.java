package unnamed;

class NoOpCallback implements ResponseCallback2 {
	final SmsRequestSender owner;

	NoOpCallback(SmsRequestSender sender) {
		this.owner = sender;
	}

	@Override
	public void onResult(int operationCode, int resultCode, Object resultData) {}
}

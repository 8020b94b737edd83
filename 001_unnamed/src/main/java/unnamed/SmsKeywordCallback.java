package unnamed;

/**
 * What SmsObserver hands an incoming SMS that holds its keywords to: the SMS's text.
 */
public interface SmsKeywordCallback {
	void onResult(String pdu);
}

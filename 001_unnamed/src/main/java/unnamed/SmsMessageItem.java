package unnamed;

/**
 * An SMS row (content://sms or the app's own store) as a message item. All fields and their
 * accessors are BaseMessage's; Qxin messages take the same base as QxinMessage, so the type tells
 * an SMS apart.
 */
public class SmsMessageItem extends BaseMessage {

	public SmsMessageItem() {
		super();
	}
}

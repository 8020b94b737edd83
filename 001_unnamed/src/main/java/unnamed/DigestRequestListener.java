package unnamed;

/**
 * Base of the listeners on the private conversation event topic ("msg_conv_evt_private_topic"),
 * where the digest loaders, the conversation sets and the storage observers post their events.
 * It subscribes itself on construction; release() (or stop()) unsubscribes it. Each event reaches
 * onEvent(code, arg1, arg2, data), which by default hands it on to onRecvPrivateEvent.
 */
public abstract class DigestRequestListener implements EventListener {
	private static final String[] TOPICS = {"msg_conv_evt_private_topic"};

	public DigestRequestListener() {
		EventCenterHelper.getInstance().subscribe(this, TOPICS);
	}

	public void onEvent(String topic, int eventCode, int arg1, int arg2, Object data) {
		if (TOPICS[0].equals(topic)) {
			onEvent(eventCode, arg1, arg2, data);
		}
	}

	public void onEvent(int eventCode, int arg1, int arg2, Object data) {
		onRecvPrivateEvent(eventCode, arg1, arg2, data);
	}

	public void onRecvPrivateEvent(int eventCode, int arg1, int arg2, Object data) {
	}

	/** Unsubscribes from the private topic; no event reaches this listener afterwards. */
	public void release() {
		EventCenterHelper.getInstance().subscribeTopics(TOPICS, this);
	}

	public void stop() {
		release();
	}
}

package unnamed;

/**
 * Base of the conversation manager's listener on the app-wide topics: the caller events of the
 * message screens ("msg_conv_evt_topic_caller") and the Qxin on/off events ("globalevent_qxin")
 * reach onPublicEvent; the private-space message events ("privatemsgevent_*") reach
 * onPrivateEvent. It subscribes itself on construction; release() unsubscribes it.
 */
public abstract class LoadListener implements EventListener {
    private static final String[] PUBLIC_TOPICS = {"msg_conv_evt_topic_caller", "globalevent_qxin"};
    private static final String[] PRIVATE_TOPICS = {"privatemsgevent_new_incoming", "privatemsgevent_change"};

    public LoadListener() {
        EventCenterHelper.getInstance().subscribe(this, PUBLIC_TOPICS);
        EventCenterHelper.getInstance().subscribe(this, PRIVATE_TOPICS);
    }

    public void onEvent(String topic, int eventCode, int arg1, int arg2, Object data) {
        for (String t : PUBLIC_TOPICS) {
            if (t.equals(topic)) {
                onPublicEvent(eventCode, arg1, arg2, data);
                return;
            }
        }
        onPrivateEvent(eventCode, arg1, arg2, data);
    }

    public void onPrivateEvent(int eventCode, int arg1, int arg2, Object data) {
    }

    public void onPublicEvent(int eventCode, int arg1, int arg2, Object data) {
    }

    public void release() {
        EventCenterHelper.getInstance().subscribeTopics(PUBLIC_TOPICS, this);
        EventCenterHelper.getInstance().subscribeTopics(PRIVATE_TOPICS, this);
    }
}

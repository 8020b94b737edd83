package unnamed;

/**
 * Lazily created singleton that routes listeners and conversation events through the EventCenter
 * service.
 */
public class EventCenterHelper {

    private static EventCenterHelper instance = null;

    private EventCenter eventCenter;

    EventCenterHelper() {
        this.eventCenter = (EventCenter) ServiceLocator.get("EventCenter");
    }

    public static synchronized EventCenterHelper getInstance() {
        if (instance == null) {
            instance = new EventCenterHelper();
        }
        return instance;
    }

    public void subscribe(EventListener listener, String[] topics) {
        this.eventCenter.addListener(listener, topics);
    }

    /**
     * Despite the name, this removes the listener from the given topics.
     */
    public void subscribeTopics(String[] topics, EventListener listener) {
        this.eventCenter.removeListener(topics, listener);
    }

    public void publishConvEvent(int eventId, int what, int arg1, Object obj) {
        this.eventCenter.post("msg_conv_evt_topic", eventId, what, arg1, obj);
    }

    public void publishPrivateConvEvent(int eventId, int what, int arg1, Object obj) {
        this.eventCenter.post("msg_conv_evt_private_topic", eventId, what, arg1, obj);
    }

    /**
     * The varargs array is passed as a single object argument.
     */
    public void publishPrivateConvEventArgs(int eventId, int what, int arg1, Object... args) {
        this.eventCenter.post("msg_conv_evt_private_topic", eventId, what, arg1, args);
    }

    public void dispatchEvent(int eventId, int what, int arg1, Object... args) {
        publishPrivateConvEventArgs(eventId, what, arg1, args);
    }

    public void postEvent(int eventId, int what, int arg1, Object obj) {
        publishPrivateConvEvent(eventId, what, arg1, obj);
    }
}

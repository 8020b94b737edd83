package unnamed;

/**
 * Posts app-wide events (what, arg1, object) on the "globalevent_qxin" topic of the EventCenter
 * service, where the main screen and the profile screens listen.
 */
public class EventPoster {
    private static EventPoster instance;

    public static synchronized EventPoster getInstance() {
        if (instance == null) {
            instance = new EventPoster();
        }
        return instance;
    }

    public void post(int what, int arg1, Object obj) {
        EventCenter center = (EventCenter) ServiceLocator.getService("EventCenter");
        if (center != null) {
            center.post("globalevent_qxin", what, arg1, 0, obj);
        }
    }

    public void postEvent(int what, int arg1, Object obj) {
        post(what, arg1, obj);
    }

    public void sendEvent(int what, int arg1, Object obj) {
        post(what, arg1, obj);
    }
}

package unnamed;

/**
 * Receives the events the retry alarm and the SMS queue post: the event type, an operation and
 * its arguments.
 */
public interface AdEventListener {

    void onAdEvent(String type, int op, int arg, Object data);
}

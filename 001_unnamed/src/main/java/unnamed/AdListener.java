package unnamed;

/**
 * The call window's swipe gestures on its slide handle: left rejects, right answers, up sends the
 * quick reply.
 */
public interface AdListener {

    void onSwipeLeft();

    void onSwipeRight();

    void onSwipeUp();
}

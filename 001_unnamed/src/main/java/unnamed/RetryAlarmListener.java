package unnamed;

/**
 * 定时重发消息
 *
 */
final class RetryAlarmListener implements AdEventListener {
    /**
     * @param eventType String
     * @param op int
     * @param delta int
     * @param listener Object
     * @see AdEventListener#onAdEvent(String, int, int, Object)
     */
    @Override
    public void onAdEvent(final String eventType, final int op, final int delta,
                          final Object listener) {
        // Other event types are ignored, so the listener only reacts to the retry alarm it was
        // registered for.
        if ("ACTION_MSG_RETRY".equals(eventType)) {
            RetryManager.retryPendingMessages();
        }
    }
}

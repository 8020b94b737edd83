package unnamed;

/**
 * Told once when a friend check finishes, with its result and the number of friends found.
 */
public interface CheckResultListener {
    void onCheckResult(ExchangeResult result, int successCount);
}

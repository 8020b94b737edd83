package unnamed;

/**
 * The connection the reconnect scheduler (HalfPlot) works for.
 */
public interface RetryListener {
}

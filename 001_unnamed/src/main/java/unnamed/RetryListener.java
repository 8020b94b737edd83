package unnamed;

/**
 * The connection the reconnect scheduler (HalfPlot) works for.
 */
public interface RetryListener {
  /** Closes the line. */
  boolean disconnect();

  /** True ends the closed spell: the line logs in again. */
  void setEnabled(boolean enabled);
}

package unnamed;

/**
 * Receives a SafeCursor when a query finishes.
 */
public interface ResultCallback6 {
	void onResult(SafeCursor cursor);
}

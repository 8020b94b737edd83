package unnamed;

/**
 * Told by ScrollListView on each move away from the top: 0 for a move under 2px, 1 otherwise.
 */
public interface ScrollDirectionListener {
	void onScrollDirection(int direction);
}

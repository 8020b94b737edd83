package unnamed;

/**
 * Told by ScrollListView whether the pull-down passed its threshold: 0 past it, 1 not.
 */
public interface HeaderStateListener {
	void onHeaderStateChanged(int state);
}

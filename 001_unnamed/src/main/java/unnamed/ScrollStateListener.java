/*
 * Told when a scroll ends, with a flag for full openness.
 */
package unnamed;

public interface ScrollStateListener {
	void onScrollEnd(boolean isFullOpen);
}

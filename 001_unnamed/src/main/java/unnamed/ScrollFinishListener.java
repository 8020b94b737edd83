/*
 * Told when a scroll ends, with whether it ended fully open.
 */
package unnamed;

public interface ScrollFinishListener {
	void onScrollEnd(boolean isFullOpen);
}

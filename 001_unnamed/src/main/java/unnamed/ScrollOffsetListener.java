/*
 * Receives a scroll notification as a position and an offset.
 */
package unnamed;

public interface ScrollOffsetListener {
	void onScrolled(int position, int offset);
}

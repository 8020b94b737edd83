/*
 * Receives a position and an offset after a scroll.
 */
package unnamed;

public interface ScrollPositionListener2 {
	void onScrolled(int position, int offset);
}

/*
 * Receives a scroll notification carrying start and end integers.
 */
package unnamed;

public interface ScrollRangeListener {
	void onScrolled(int start, int end);
}

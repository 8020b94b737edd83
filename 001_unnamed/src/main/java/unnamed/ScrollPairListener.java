/*
 * Receives a scroll notification as a start and end value.
 */
package unnamed;

public interface ScrollPairListener {

    void onScrolled(int start, int end);
}

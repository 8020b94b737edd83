/*
 * Callback reporting the offset at which scrolling came to rest.
 */
package unnamed;

public interface ScrollSettleListener
{
    void onSettled(int offset);
}

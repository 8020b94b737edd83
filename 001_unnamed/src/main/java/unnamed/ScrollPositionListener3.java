/*
 * Callback reporting a new position as an int.
 */
package unnamed;

public interface ScrollPositionListener3
{
    void onPositionChanged(int pos);
}

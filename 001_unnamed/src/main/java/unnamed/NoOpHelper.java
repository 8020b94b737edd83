/*
 * Offers a static method that does nothing.
 */
package unnamed;

public final class NoOpHelper
{
    public static void noOp()
    {
        // do nothing
    }
}

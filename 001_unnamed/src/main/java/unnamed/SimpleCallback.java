/*
 * A one-method hook, onDone, which takes no arguments and returns nothing.
 */
package unnamed;

public interface SimpleCallback
{
    public abstract void onDone();
}

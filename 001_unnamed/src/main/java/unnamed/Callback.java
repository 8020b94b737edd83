/*
 * A one-method hook, onComplete, which takes no arguments and returns nothing.
 */
package unnamed;

public interface Callback
{

    public abstract void onComplete();
}

/*
 * Receives a key code when dial-pad input starts and again when it ends.
 */
package unnamed;

public interface DialPadCallback
{

    public abstract void onInputStart(int i);

    public abstract void onInputEnd(int i);
}

/*
 * Receives the result of a named request: its id, an error code and the response bytes.
 */
package unnamed;

public interface RequestResultCallback
{
    public void onResult(String name, int id, int errorCode, byte[] buffer);
}

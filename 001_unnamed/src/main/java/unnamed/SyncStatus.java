/*
 * Plain holder for a timestamp, an error code, a kind and a state.
 */
package unnamed;

public class SyncStatus
{

    public long timestamp;

    public int errorCode;

    public int kind;

    public int state;
}

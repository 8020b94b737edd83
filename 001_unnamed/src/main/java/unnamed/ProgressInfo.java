/*
 * Progress state that senders update; setting cancelled stops a transfer.
 */
package unnamed;

public class ProgressInfo
{
    public boolean failed;
    public int percent;
    public int errorCode;
    public int totalSize;

    public boolean cancelled = false;

    public byte[] buffer;
}

/*
 * Sync result: added and removed lists, hasMore and finished flags, and cookie bytes.
 */
package unnamed;

import java.util.ArrayList;

public class SyncInfo {
    public ArrayList added;
    public ArrayList removed;
    public boolean hasMore;
    public boolean finished;
    public byte[] cookie;

}

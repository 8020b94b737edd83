package unnamed;

/** Changes the sync server holds for this device (its last init's status): added, modified and deleted entries. */
public class SyncChangeSet {
    public int addCount;
    public int modifyCount;
    public int deleteCount;
}

package unnamed;

/** Local changes of one data type since the last sync: added, modified and deleted entries. */
public class LocalChangeInfo {
    public int addCount;
    public int modifyCount;
    public int deleteCount;
}

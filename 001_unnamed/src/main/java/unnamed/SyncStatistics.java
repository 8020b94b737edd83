package unnamed;

import com.tencent.tccsync.ITccSyncDbAdapter.DbAdapterType;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Whether local data changed since its last sync, from the change counters the contact observer
 * keeps (ContactAutoSync's contacts_*_count preferences); only contacts are counted.
 */
public class SyncStatistics {

    /** Fills the added and deleted counts of the type; true when nothing changed. */
    public static boolean isLocalInSync(DbAdapterType type, String account, AtomicInteger addNum, AtomicInteger delNum) {
        LocalChangeInfo info = collectLocalChange(type);
        addNum.set(info.addCount);
        delNum.set(info.deleteCount);
        return info.addCount == 0 && info.deleteCount == 0 && info.modifyCount == 0;
    }

    static LocalChangeInfo collectLocalChange(DbAdapterType type) {
        LocalChangeInfo info = new LocalChangeInfo();
        if (type == DbAdapterType.CONTACT) {
            ConfigStore preferences = ConfigManager.getInstance().getPreferences();
            info.addCount = preferences.getIntValue("contacts_add_count");
            info.modifyCount = preferences.getIntValue("contacts_modify_count");
            info.deleteCount = preferences.getIntValue("contacts_delete_count");
        }
        return info;
    }
}

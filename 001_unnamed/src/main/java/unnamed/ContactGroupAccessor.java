/*
 * Abstract contract for contact and group access. Its static create factory picks the concrete
 * implementation each time it is called.
 */
package unnamed;

import java.util.List;

public abstract class ContactGroupAccessor implements GroupDao {
    private static Object lock = new Object();

    /**
     * Returns ContactAccessorV2 when SyncSdkContext.isSdkBelow5() is true, otherwise
     * ContactGroupDao. Each call builds a new object while holding the static lock.
     */
    public static ContactGroupAccessor create() {
        synchronized (lock) {
            if (SyncSdkContext.isSdkBelow5()) {
                return new ContactAccessorV2();
            } else {
                return new ContactGroupDao();
            }
        }
    }

    public abstract long lookupId(String id);

    public abstract boolean removeContact(int id);

    public abstract boolean linkContactToGroup(int fastingGroupId,  int contactId);

    public abstract boolean updateDisplayName(int contactId, String displayName);

    public abstract List listAll();

    public abstract boolean unlinkContactFromGroup(int contactId, int groupId);


}

/*
 * Stores a record map and returns a contact detail by index.
 */
package unnamed;

import java.util.Map;

public interface ContactStore {
    void putRecords(Map records, boolean forceReload);

    ContactDetail getRecord(int index);
}

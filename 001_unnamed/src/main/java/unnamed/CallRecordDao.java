/*
 * Abstract contact record store with a factory that picks a subclass by platform SDK level. Static
 * helpers find a ContactValueItem in a list by data id or by value. The abstract methods define
 * querying, inserting, updating, deleting and syncing of contact records.
 */
package unnamed;

import android.os.Build;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CallRecordDao {
     private static Object LOCK = new Object();
     
     /**
      * Builds a new instance on every call rather than caching one; the lock only serialises
      * construction. SDK levels below 5 get ContactProviderDao, all others get
      * AndroidContactRepository.
      */
     public static CallRecordDao getInstance() {
          synchronized (LOCK) {
		     if (isLegacySdk()) {
		         return new ContactProviderDao(AppContext.context);
		     } else {
		         return new AndroidContactRepository(AppContext.context);
		     }
		}
     }
     
     public static boolean isLegacySdk() {
		return getSdkVersion() < 5;
	}
     
     public static int getSdkVersion(){
	    // Parses the string SDK field, so a non-numeric value would throw NumberFormatException.
	    return Integer.valueOf(Build.VERSION.SDK).intValue();
	}
    
    /**
     * Returns the index of the first entry whose data id equals the item's. It returns -1 for a
     * null item, an id of 0 or below, or no match. Entries must be ContactValueItem or the cast
     * throws. Example: id 7 in [3, 7, 7] gives 1.
     */
    public static int indexOfById(ContactValueItem item, List items) {
        if (item == null || item.getDataId() <= 0) {
            return -1;
        }
        
        for (int i = 0; i < items.size(); i++) {
            ContactValueItem curItems = (ContactValueItem) items.get(i);
            if (curItems.getDataId() == item.getDataId()) {
                return i;
            }
        }
        
        return -1;
    }
    
    /**
     * Same first-match scan, but it compares values with equals. A list entry with a null value
     * never matches, while a null item or item value returns -1 at once.
     */
    public static int indexOfByName(ContactValueItem item, List items) {
        if (item == null || item.getValue() == null) {
            return -1;
        }
        
        for (int i = 0; i < items.size(); i++) {
            ContactValueItem curItems = (ContactValueItem) items.get(i);
            if (item.getValue().equals(curItems.getValue())) {
                return i;
            }
        }
        
        return -1;
    }
    
    public abstract List queryByName(String query);
    
    public abstract long insertRecord(ContactData data);
    
    public abstract boolean updateRecord(long id, String name, boolean hasPhoto, int version);
    
    public abstract ContactData findByName(String name);
    
    public abstract int deleteByIds(String contactId[]);
    
    public abstract void updateName(long contactId, String name);
    
    public abstract void updateMembers(long contactId, List contactValues);
    
    public abstract boolean syncRecords(ContactData firstContents, ContactData secondContents, AtomicBoolean flag);
    
    public abstract boolean syncLists(List list, List list2, AtomicBoolean flag);
}

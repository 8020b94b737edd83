/*
 * Abstract contact data-access layer with one shared instance, created lazily by getInstance. The
 * first call chooses LegacyContactDao when SyncSdkContext reports an SDK below 5 and
 * ContactExDaoV2 otherwise, then caches that choice in a static field for every later call.
 * Subclasses supply id queries, flags, photo and blob access, observer registration and lookup by
 * number.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Map;

public abstract class ContactsProvider {
	public abstract ArrayList getAllIds();
	public abstract ArrayList getIdsByType(int flags);

	public abstract int queryIds(int[] array);
	public abstract long getRawIdOf(long rawContactId);
	public abstract long getLastModified(long rawContactId);
	
	public abstract Uri getContentUri();
	public abstract Uri toSyncUri(Uri uri);
	
	public abstract boolean setFlag(int id, boolean value);
	public abstract boolean isEnabled(int mode);
	public abstract Map getAccountMap(String account);
	public abstract byte[] readPhotoBytes(String uri);

	public abstract boolean writeBlob(int rawContactId, byte[] data);

	public abstract void registerObserver(ContentResolver cr, ContentObserver observer);
	
	public abstract ContactItem findContact(String number);
	
	public abstract void setListener(ContactCursorCallback listener);
	
	/**
	 * Cached implementation, assigned only inside the lock in getInstance.
	 */
	private static ContactsProvider instance = null;
	private static Object lock = new Object();
	
	protected ContactsProvider() {
	}
	
	public static ContactsProvider getInstance() {
		if (instance != null) {
			return instance;
		}
		
		synchronized (lock) {
			// Checked again because another thread may have set the instance while this one waited
			// for the lock; without it two first callers could each build one.
			if (instance != null) {
				return instance;
			}
			
			if (SyncSdkContext.isSdkBelow5()) {
				instance = LegacyContactDao.getInstance2();
			} else {
				instance = ContactExDaoV2.getInstance3();
			}
		} // end synchronized
		
		return instance;
	}
}

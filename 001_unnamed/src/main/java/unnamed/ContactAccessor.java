package unnamed;

import java.util.List;

/**
 * The contact side of the sync layer's DAO: contacts read as field lines in batches, and the
 * contact photos the photo sync reads and writes (keyed by contact id).
 */
public interface ContactAccessor {

	ContactCursorReader[] toContactInfos(List ids);

	/** Replaces the contact's photo; false when the contact has none to replace. */
	boolean saveContact(String id, byte[] photo);

	byte[] getContactData(String id);

	/** Adds the photo to the contact; the new photo row's id, or null. */
	String getContactId(String id, byte[] photo);

	/** Ids of the contacts that have a photo. */
	List getAllContacts();
}

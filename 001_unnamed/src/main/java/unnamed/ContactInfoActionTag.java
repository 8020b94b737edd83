/*
 * Tag for a contact info row: actionType starts as ACTION_NONE (100), and text holds what a copy
 * action copies.
 */
package unnamed;

class ContactInfoActionTag {

	final ContactInfoAdapter adapter;
	int actionType;
	String text;

	ContactInfoActionTag(ContactInfoAdapter contactinfoadapter)
	{
		adapter = contactinfoadapter;
		actionType = ContactDetailActionTag.ACTION_NONE;
		text = null;
	}
}

/*
 * Runnable that shows the first character of the contact name at a given adapter position in the
 * selector's toast text.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.qqpimsecure.view.ContactSelectorView;

public class ContactLetterUpdater implements Runnable {

	final ContactSelectorView view;
	final int position;

	public ContactLetterUpdater(ContactSelectorView view, int position) {
		this.view = view;
		this.position = position;
	}

	@Override
	public void run() {
		// The position is fixed at construction; it must still be valid in the adapter when run()
		// executes.
		Contact contact = (Contact) ((RecordListAdapter) view.getUIAdapter())
				.getItem(position);
		// Shows an empty text when the name is empty or null.
		String text = (contact.name == null || contact.name.length() == 0) ? ""
				: contact.name.substring(0, 1);
		// For the name "Anna" this sets "A"; for null or "" it clears the text.
		ContactSelectorView.peekToastText(view).setText(text);
	}

}

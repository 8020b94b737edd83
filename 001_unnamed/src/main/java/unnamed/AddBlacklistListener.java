/*
 * Handles the positive button of the add-to-blacklist confirmation. It builds a contact from the
 * stored name and normalized number, tags it with the log entry, and hands it to the manager's
 * shared contact saver, whose AddContactCallback shows the success toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

class AddBlacklistListener implements DialogInterface.OnClickListener {
	final LogManager manager;
	final String name;
	final String number;
	final SmsLogEntry entry;

	AddBlacklistListener(LogManager manager, String name, String number, SmsLogEntry entry) {
		this.manager = manager;
		this.name = name;
		this.number = number;
		this.entry = entry;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON1) {
			Contact contact = new Contact(name, PhoneFormatter.normalize(number), 0);
			if (contact.phonenum == null) {
				Toast.makeText(AppContext.context, "联系人号码为空!", Toast.LENGTH_LONG).show();
			} else {
				contact.tag = entry;
				// Setting the callback replaces whatever callback the shared saver held, so it
				// must come before addContact for this add to be reported.
				manager.blacklistManager.setCallback(new AddContactCallback(this));
				manager.blacklistManager.addContact(contact, 0);
			}
		}
	}
}

/*
 * Dialog button handler for the contact detail screen: only the positive button (BUTTON1) deletes
 * the contact through ContactDetailActivity.deleteContact, and other buttons do nothing here.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

public class ContactDetailDeleteListener implements DialogInterface.OnClickListener {

	final ContactDetailActivity activity;

	public ContactDetailDeleteListener(ContactDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON1) {
			ContactDetailActivity.deleteContact(activity);
		}
	}
}

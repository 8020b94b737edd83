/*
 * Handles the choice from the two-item dialog built by PrivateContactItemClickListener: position 0
 * opens editing of the entry, and any other position asks the user to confirm its removal.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateContactActivity;

class PrivateContactActionListener implements DialogInterface.OnClickListener {
	final PrivateContactItemClickListener outer;
	final String phoneNumber;
	final KeywordEntry contact;

	PrivateContactActionListener(PrivateContactItemClickListener outer, String phoneNumber, KeywordEntry contact) {
		this.outer = outer;
		this.phoneNumber = phoneNumber;
		this.contact = contact;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			PrivateContactActivity.editContact(this.outer.activity, this.contact);
		} else {
			PrivateContactActivity.confirmRemove(this.outer.activity, this.contact);
		}
	}
}

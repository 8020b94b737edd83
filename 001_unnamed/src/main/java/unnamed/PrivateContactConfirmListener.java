/*
 * Confirmation listener for removing a private contact that acts only on the positive button.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateContactActivity;

public class PrivateContactConfirmListener implements DialogInterface.OnClickListener {
	final PrivateContactActivity activity;
	final KeywordEntry contact;

	public PrivateContactConfirmListener(PrivateContactActivity activity, KeywordEntry contact) {
	     this.activity = activity;
	     this.contact = contact;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	    switch (which) {
	        case DialogInterface.BUTTON_POSITIVE:
	        	boolean canexec = PrivateContactActivity.removePrivateContact(this.activity, this.contact);
	        	// After a successful removal of a plain number, a PrivateContactRefreshTask is
	        	// posted on the contact list view to run 200 ms later. Entries containing * skip
	        	// this step.
	        	if (canexec && !this.contact.getKeyword().contains("*")) {
                    PrivateContactActivity.getContactList(this.activity).postDelayed(new PrivateContactRefreshTask(this), 200);
	        	}
	            break;
	    }
	}
}

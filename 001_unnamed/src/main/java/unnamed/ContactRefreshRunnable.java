package unnamed;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * Binds the editor to the contact handed over whole in the "NewEditContact" extra, then runs the
 * extra actions (edit name, photo, birthday).
 */
public class ContactRefreshRunnable implements Runnable {

	final ContactEditActivity activity;

	public ContactRefreshRunnable(ContactEditActivity activity) {
		this.activity = activity;
	}

	public void run() {
		ContactEditActivity.callBindViews(activity);
		ContactEditActivity.callProcessExtraActions(activity);
	}
}

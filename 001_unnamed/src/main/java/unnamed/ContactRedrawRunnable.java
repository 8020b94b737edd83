package unnamed;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * New contact without a friend id: binds the editor (bindViews also copies the insert extras
 * onto the entity), then runs the extra actions.
 */
public class ContactRedrawRunnable implements Runnable {

	final ContactEditActivity activity;

	public ContactRedrawRunnable(ContactEditActivity activity) {
		this.activity = activity;
	}

	public void run() {
		ContactEditActivity.callBindViews(activity);
		ContactEditActivity.callProcessExtraActions(activity);
	}
}
